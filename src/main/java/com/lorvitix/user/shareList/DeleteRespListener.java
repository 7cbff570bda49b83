package com.lorvitix.user.shareList;

import com.lorvitix.common.bean.ShareListDeleteBean;
import com.lorvitix.common.interfaces.OnRespListener;

/**
 * 删除响应
 */
public class DeleteRespListener extends OnRespListener<ShareListDeleteBean> {
    private final DeleteClickListener clickListener;

    public DeleteRespListener(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Removes the row holding the item the delete was tapped on. Removal, and the delete callback,
     * are skipped when that item is no longer in the list.
     */
    @Override
    public void onSuccess(ShareListDeleteBean bean) {
        int index = clickListener.adapter.getData().indexOf(clickListener.commodity);
        if (index >= 0) {
            clickListener.adapter.getData().remove(index);
            clickListener.adapter.notifyDataSetChanged();
            if (clickListener.adapter.deleteListener != null) {
                clickListener.adapter.deleteListener.onDeleteListener(bean.getData());
            }
            clickListener.adapter.getData().size();
        }
    }
}
