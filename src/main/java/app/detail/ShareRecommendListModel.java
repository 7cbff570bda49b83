/*
 * Loads the commodity list for one id through ApiHelper.getCommentDetailBy and hands the result to
 * ILoadData as a ReqFinishEnum value. The response is parsed and its error message stored. On code
 * 0, the PageDetail the server returns is kept as it is in the inherited pageDetail field, with no
 * paging flag computed locally. Parse failure, missing data or a null list give
 * SUC_EXCEPTION_DATA, a nonzero code gives SUC_TOAST, and a network failure gives FAI_NONETWORK.
 */
package app.detail;

import app.util.JsonUtil;

import com.lorvitix.contract.ShareRecommendCommodityContract;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.HWSCommodityDetails;
import com.lorvitix.entity.PageDetail;
import com.lorvitix.enumerate.ReqFinishEnum;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.interfaces.ILoadData;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.model.impl.BaseListModelImpl;

/**
 * 分享推荐商品Model
 */

public class ShareRecommendListModel extends BaseListModelImpl<CommodityInfo> implements ShareRecommendCommodityContract.Model {

    @Override
    public void loadData(ParamDetail paramDetail, final ILoadData iLoadData) {
        // Only the id is sent, with no page or sort value, so every call for the same id makes the
        // same request.
        ApiHelper.getCommentDetailBy(paramDetail.getId(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable error, String content) {
                if(iLoadData != null){
                    iLoadData.loadFailure(ReqFinishEnum.FAI_NONETWORK);
                }
            }

            @Override
            public void onLoadSuccess(int status, String content) {
                HWSCommodityDetails latestCommodityInfo = JsonUtil.parseObject(HWSCommodityDetails.class, content);
                if(latestCommodityInfo == null){

                    if(iLoadData != null){
                        iLoadData.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                    }

                    return;
                }

                // The message is recorded before the code is checked, so it is also kept when the
                // code is nonzero.
                setError_message(latestCommodityInfo.getError_message());
                if(latestCommodityInfo.getError_code() != 0){

                    if(iLoadData != null){
                        iLoadData.loadSuccess(ReqFinishEnum.SUC_TOAST);
                    }

                    return;
                }else{
                    //具体业务
                    PageDetail<CommodityInfo> pageDetail = latestCommodityInfo.getData();
                    if(pageDetail == null){
                        if(iLoadData != null){
                            iLoadData.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                        }

                        return;
                    }

                    // Stored before the list check, so a page with a null list still replaces the
                    // previous one.
                    ShareRecommendListModel.this.pageDetail = pageDetail;
                    if(pageDetail.getList() == null){
                        if(iLoadData != null){
                            iLoadData.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                        }

                        return;
                    }
                }

                // Reached only when the code is 0 and both the page and its list are non-null.
                if(iLoadData != null){
                    iLoadData.loadSuccess(ReqFinishEnum.SUC_UPDATE_DATA);
                }

            }
        });
    }


}
