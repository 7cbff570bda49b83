/*
 * Fetches one page of topic items through ApiHelper.getTopicPage and reports the outcome to an
 * ILoadData callback as a ReqFinishEnum value. The listener parses the JSON response and records
 * the server's error message. On success it wraps the returned list in a new PageDetail, stores it
 * in the inherited pageDetail field and then signals an update. Every parse, server-error or
 * missing-data path returns early, so at most one callback fires per response, and every callback
 * is skipped when iLoadData is null.
 */
package app.detail;

import app.util.JsonUtil;
import app.util.LogUtils;

import com.lorvitix.contract.JYHHottestContract;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.entity.JYHDetails;
import com.lorvitix.entity.PageDetail;
import com.lorvitix.enumerate.ReqFinishEnum;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.interfaces.ILoadData;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.model.impl.BaseListModelImpl;

/**
 * 爆款集model
 */

public class HottestListModel extends BaseListModelImpl<JYHDetail> implements JYHHottestContract.Model {


    @Override
    public void loadData(ParamDetail paramDetail, final ILoadData iLoadData) {
        // Page and sort come from paramDetail, and the result arrives later through the listener,
        // not as a return value.
        ApiHelper.getTopicPage(paramDetail.getPage(), paramDetail.getSort(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable error, String content) {
                LogUtils.d(TAG, "getJYHDetail onLoadFail:"+content);
                if(iLoadData != null){
                    // Any transport failure maps to FAI_NONETWORK whatever the error was; the
                    // content is only logged.
                    iLoadData.loadFailure(ReqFinishEnum.FAI_NONETWORK);
                }
            }

            @Override
            public void onLoadSuccess(int status, String content) {
                JYHDetails jyhDetails = JsonUtil.parseObject(JYHDetails.class, content);
                if(jyhDetails == null){
                    if(iLoadData != null){
                        iLoadData.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                    }

                    return;
                }

                // The message is stored before the code check, so it is kept on the error path and
                // the success path alike.
                setError_message(jyhDetails.getError_message());
                if(jyhDetails.getError_code() != 0){
                    if(iLoadData != null){
                        iLoadData.loadSuccess(ReqFinishEnum.SUC_TOAST);
                    }

                    return;
                }else{
                    //具体业务
                    if(jyhDetails.getData() == null){
                        if(iLoadData != null){
                            iLoadData.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                        }

                        return;
                    }

                    PageDetail<JYHDetail> pageDetail = new PageDetail<>();
                    pageDetail.setList(jyhDetails.getData());
                    // A short page means there is nothing more to fetch: 12 items give more = 0,
                    // while exactly 20 items give more = 1 and allow another request.
                    pageDetail.setMore(jyhDetails.getData().size() < 20?0:1);
                    // The inherited field is replaced before the list check below, so a later
                    // exception result still leaves this page stored.
                    HottestListModel.this.pageDetail = pageDetail;

                    if(pageDetail.getList() == null){
                        if(iLoadData != null){
                            iLoadData.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                        }

                        return;
                    }
                }

                if(iLoadData != null){
                    iLoadData.loadSuccess(ReqFinishEnum.SUC_UPDATE_DATA);
                }

            }
        });
    }
}
