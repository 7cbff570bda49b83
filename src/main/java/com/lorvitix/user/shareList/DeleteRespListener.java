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
     * Removes the row at the index captured at bind time. The bounds check skips removal, and the
     * delete callback, when that index is no longer in the list.
     */
    @Override
    public void onSuccess(ShareListDeleteBean bean) {
        if (clickListener.adapter.getData().size() > clickListener.position
                && clickListener.position >= 0) {
            clickListener.adapter.getData().remove(clickListener.position);
            clickListener.adapter.notifyDataSetChanged();
            if (clickListener.adapter.deleteListener != null) {
                clickListener.adapter.deleteListener.onDeleteListener(bean.getData());
            }
            clickListener.adapter.getData().size();
        }
    }
}
