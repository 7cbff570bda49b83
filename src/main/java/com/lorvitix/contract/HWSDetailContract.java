/*
 * Interfaces for a paged detail screen with comments and replies, built on the shared list model
 * and presenter.
 */
package com.lorvitix.contract;

import com.lorvitix.entity.HWSCommentDetailInfos;
import com.lorvitix.entity.HWSDetailDetail;
import com.lorvitix.entity.HWSReplyDetailInfos;
import com.lorvitix.entity.HWSShareDetail;
import com.lorvitix.interfaces.ILoadData;
import com.lorvitix.model.Base2ListModel;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.presenter.BaseListPresenter;
import com.lorvitix.ui.view.Base2View;

public interface HWSDetailContract {
  interface View extends Base2View {
    void updateRefresh();

    void updateBottom(HWSDetailDetail detailDetail);

    void updateShare(HWSShareDetail detailDetail);

    void addComment(HWSCommentDetailInfos detailInfos);

    void removeComment();

    void addReply(HWSReplyDetailInfos detailInfos);

    void removeReply();

    void updateCommentTatal(int total);
  }

  interface Model<T> extends Base2ListModel<T> {
    /**
     * Each load method reports through its ILoadData callback; the presenter then reads the result
     * back through getCommendDetailInfos or getReplyDetailInfos and passes it to the view.
     */
    void loadDoCommendData(ParamDetail paramDetail, ILoadData callback);

    void loadDeleteCommentData(ParamDetail paramDetail, ILoadData callback);

    void loadDeleteRelpyData(ParamDetail paramDetail, ILoadData callback);

    void loadReplyCommentData(ParamDetail paramDetail, ILoadData callback);

    HWSCommentDetailInfos getCommendDetailInfos();

    HWSReplyDetailInfos getReplyDetailInfos();
  }

  /**
   * The presenter's single-argument load methods mirror the model's, and the view methods add or
   * remove comments and replies, update the bottom bar, share data and comment total.
   */
  interface Presenter<T> extends BaseListPresenter<T> {
    int getMore();

    void loadDoCommendData(ParamDetail paramDetail);

    void loadDeleteCommentData(ParamDetail paramDetail);

    void loadDeleteRelpyData(ParamDetail paramDetail);

    void loadReplyCommentData(ParamDetail paramDetail);
  }
}
