/*
 * Detail-page presenter: comment pages go through the shared paging logic, and onPage pushes the
 * bottom bar, share data, comment total and a refresh signal to the view on each page. Posting,
 * replying and deleting each go straight to the model with a Done callback whose done() edits the
 * view's list only when the model reports updated data; every other outcome ends in a toast.
 */
package com.lorvitix.presenter.impl;

import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.HWSCommendAdapter;
import com.lorvitix.contract.HWSDetailContract;
import com.lorvitix.entity.HWSCommentDetail;
import com.lorvitix.entity.PageDetail;
import com.lorvitix.enumerate.ReqFinishEnum;
import com.lorvitix.interfaces.ILoadData;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.model.impl.HWSDetailModelImpl;

/**
 * 好物说详情：评论分页，底部商品、分享和评论总数随第一页到达；评论、回复和删除的结果直接改列表。
 */
public class HWSDetailPresenterImpl extends HWSListPresenter<HWSDetailContract.View, HWSDetailModelImpl, HWSCommendAdapter> implements HWSDetailContract.Presenter<HWSCommendAdapter> {
    public HWSDetailPresenterImpl(HWSDetailContract.View view, HWSDetailModelImpl model) {
        super(view, model);
    }

    @Override
    void onPage(PageDetail pageDetail) {
        HWSCommentDetail detail = (HWSCommentDetail) pageDetail;
        // A missing bottom block leaves the current bottom bar as it is, while share, total and
        // refresh are pushed unconditionally.
        if (detail.getBottom() != null) {
            view.updateBottom(detail.getBottom());
        }
        view.updateShare(detail.getShare_hws());
        view.updateCommentTatal(detail.getTotal());
        view.updateRefresh();
    }

    @Override
    public int getMore() {
        // Before any page has loaded the model holds no PageDetail, so this reports 0, the same as
        // no more pages.
        return model.getPageDetail() == null ? 0 : model.getPageDetail().getMore();
    }

    @Override
    public void loadDoCommendData(ParamDetail paramDetail) {
        model.loadDoCommendData(paramDetail, new Done() {
            @Override
            void done() {
                // Passes the comment data the model holds once this request has succeeded.
                view.addComment(model.getCommendDetailInfos());
            }
        });
    }

    @Override
    public void loadDeleteCommentData(ParamDetail paramDetail) {
        model.loadDeleteCommentData(paramDetail, new Done() {
            @Override
            void done() {
                view.removeComment();
            }
        });
    }

    @Override
    public void loadDeleteRelpyData(ParamDetail paramDetail) {
        model.loadDeleteRelpyData(paramDetail, new Done() {
            @Override
            void done() {
                view.removeReply();
            }
        });
    }

    @Override
    public void loadReplyCommentData(ParamDetail paramDetail) {
        model.loadReplyCommentData(paramDetail, new Done() {
            @Override
            void done() {
                view.addReply(model.getReplyDetailInfos());
            }
        });
    }

    /**
     * Adapts ILoadData for single actions: it always hides the full-screen progress bar first,
     * then SUC_UPDATE_DATA runs done(), SUC_TOAST shows the model's error message and any other
     * result shows the empty-response toast; failures show the network toast.
     */
    private abstract class Done implements ILoadData {
        abstract void done();

        @Override
        public void loadSuccess(ReqFinishEnum from) {
            view.hideFullScreenProgressBar();
            if (from == ReqFinishEnum.SUC_UPDATE_DATA) {
                done();
            } else if (from == ReqFinishEnum.SUC_TOAST) {
                ToastUtil.showToast(model.getError_message());
            } else {
                ToastUtil.showToastRes(R.string.server_response_null);
            }
        }

        @Override
        public void loadFailure(ReqFinishEnum from) {
            view.hideFullScreenProgressBar();
            ToastUtil.showToastRes(R.string.network_bad);
        }
    }
}
