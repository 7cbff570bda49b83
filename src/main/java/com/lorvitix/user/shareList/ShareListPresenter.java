/*
 * Presenter for the share list that creates a ShareListModel and uses its single list request for
 * both refresh and load-more. Refresh first pushes the response's data object to the view header,
 * then replaces the list. Load-more only replaces the list with what the same request returns.
 */
package com.lorvitix.user.shareList;

import com.base.enumerate.APIRespOperEnum;
import com.lorvitix.common.bean.ShareListBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;

public class ShareListPresenter extends ExtraListBasePresenter<IShareListContract.View, IShareListContract.Model> implements IShareListContract.Presenter {

    public ShareListPresenter(IShareListContract.View view) {
        super(view);
    }

    @Override
    public IShareListContract.Model createModel() {
        return new ShareListModel(this);
    }

    @Override
    public APIRespOperEnum respOperParam() {
        return APIRespOperEnum.EMPTY;
    }

    @Override
    public void onLoadMore() {
        // Load more replaces the current data with the fetched full list and leaves the header alone.
        model.list(new OnExtraListLoadedListener<ShareListBean>(this) {
            @Override
            public void handleData(ShareListBean shareListBean) {
                setNewData(shareListBean.getData().getList());
            }
        });
    }

    @Override
    public void onRefresh() {
        model.list(new OnExtraListLoadedListener<ShareListBean>(this) {
            @Override
            public void handleData(final ShareListBean shareListBean) {
                // 更新头
                baseView.updateHead(shareListBean.getData());
                // Both steps read getData(), so a successful bean is expected to carry a non-null
                // data object; the header is updated before the list is replaced.
                setNewData(shareListBean.getData().getList());
            }
        });
    }

}
