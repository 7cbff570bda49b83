/*
 * Supplies category lists and paged article data for a tabbed reading screen. getCacheSortData
 * chooses a PreferenceStore key by tab index, falls back to a built-in JSON literal when the
 * stored string is empty, and parses the result into SortDetailInfos. loadData requests a channel
 * page using sort, cid, page and a next-page flag, and stores the parsed page in the inherited
 * pageDetail field. It also writes the server's next-page flag back into the same ParamDetail for
 * the following request and posts a header event on page 1. Outcomes reach ILoadData as
 * ReqFinishEnum values, with early returns on parse failure, a nonzero error code or missing data.
 */
package app.detail;

import android.content.Context;
import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;

import com.lorvitix.contract.ReadingArticlesIndexContract;
import com.lorvitix.entity.ReadingArticlesDetail;
import com.lorvitix.entity.ReadingArticlesDetailInfos;
import com.lorvitix.entity.ReadingArticlesDetails;
import com.lorvitix.entity.SortDetail;
import com.lorvitix.entity.SortDetailInfos;
import com.lorvitix.enumerate.ReqFinishEnum;
import com.lorvitix.event.ReadingActiclesHeadEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.interfaces.ILoadData;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.model.impl.BaseListModelImpl;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 阅读文章列表
 */

public class ReadingArticlesListModel extends BaseListModelImpl<ReadingArticlesDetailInfos> implements ReadingArticlesIndexContract.Model {

    @Override
    public List<SortDetailInfos> getCacheSortData(Context context, int shareTab) {
        // Stays null when parsing fails, so callers receive null rather than an empty list.
        List<SortDetailInfos> sortDetailInfoses = null;
        String str;
        // Tab 0, tab 1 and any unknown value all read "article_classify" with the same fallback;
        // tabs 2 and 3 use their own keys. The fallback literals label entries as title, cname or
        // name, so how each maps onto SortDetailInfos depends on that class.
        switch (shareTab){
            case 0:
            default://阅读文章
                str = PreferenceStore.getString("article_classify", "");
                // TextUtils.isEmpty treats both null and "" as empty, so a missing key and a blank
                // stored value both fall back to the literal.
                if(TextUtils.isEmpty(str)){
                    str = "{\"list\":[{\"id\":0,\"title\":\"\\u5168\\u90e8\"},{\"id\":\"4\",\"title\":\"\\u4eba\\u751f\\u54f2\\u7406\"},{\"id\":\"1\",\"title\":\"\\u5a31\\u4e50\\u65b0\\u95fb\"},{\"id\":\"5\",\"title\":\"\\u7f8e\\u5bb9\\u7626\\u8eab\"},{\"id\":\"2\",\"title\":\"\\u751f\\u6d3b\\u767e\\u79d1\"},{\"id\":\"3\",\"title\":\"\\u5065\\u5eb7\\u517b\\u751f\"}]}";
                }
                break;
            case 2:
                str = PreferenceStore.getString("jyh2_classify", "");
                if(TextUtils.isEmpty(str)){
                    str = "{\"list\":[{\"id\":0,\"cname\":\"\\u5168\\u90e8\"},{\"id\":12,\"cname\":\"\\u7206\\u6599\"},{\"id\":1,\"cname\":\"\\u7537\\u88c5\\u5973\\u88c5\\u6bcd\\u5a74\"},{\"id\":10,\"cname\":\"\\u7f8e\\u98df\\u7f8e\\u5986\\u978b\\u5305\"},{\"id\":8,\"cname\":\"\\u6570\\u7801\\u5bb6\\u5c45\\u914d\\u9970\"},{\"id\":9,\"cname\":\"\\u6587\\u4f53&\\u4e2d\\u8001\\u5e74\"}]}";
                }
                break;
            case 3:
                str = PreferenceStore.getString("hws_classify", "");
                if(TextUtils.isEmpty(str)){
                    str = "{\"list\":[{\"id\":0,\"name\":\"\\u5168\\u90e8\"},{\"id\":14,\"name\":\"\\u6bcd\\u5a74\\u4e13\\u573a\"},{\"id\":3,\"name\":\"\\u7f8e\\u98df\"},{\"id\":9,\"name\":\"\\u6bcd\\u5a74\"},{\"id\":16,\"name\":\"\\u6587\\u4f53\"},{\"id\":8,\"name\":\"\\u914d\\u9970\"},{\"id\":4,\"name\":\"\\u7f8e\\u5986\"},{\"id\":15,\"name\":\"\\u8521\\u4f9d\\u6797SING\"},{\"id\":2,\"name\":\"\\u7537\\u88c5\"},{\"id\":1,\"name\":\"\\u5973\\u88c5-\\u5168\\u90e8\"},{\"id\":7,\"name\":\"\\u5bb6\\u5177\"},{\"id\":6,\"name\":\"\\u6570\\u7801\"},{\"id\":5,\"name\":\"\\u978b\\u5305\"},{\"id\":12,\"name\":\"\\u597d\\u597d\\u7684\\u4e13\\u5c5e\"},{\"id\":11,\"name\":\"\\u84dd\\u6d1e\\u4e13\\u5c5e\"},{\"id\":10,\"name\":\"\\u4e13\\u5c5e\\u52ff\\u6d4b\"},{\"id\":13,\"name\":\"\\u591a\\u591a\\u4e13\\u5c5e\"}]}";
                }
                break;
            case 1:
                str = PreferenceStore.getString("article_classify", "");
                if(TextUtils.isEmpty(str)){
                    str = "{\"list\":[{\"id\":0,\"title\":\"\\u5168\\u90e8\"},{\"id\":\"4\",\"title\":\"\\u4eba\\u751f\\u54f2\\u7406\"},{\"id\":\"1\",\"title\":\"\\u5a31\\u4e50\\u65b0\\u95fb\"},{\"id\":\"5\",\"title\":\"\\u7f8e\\u5bb9\\u7626\\u8eab\"},{\"id\":\"2\",\"title\":\"\\u751f\\u6d3b\\u767e\\u79d1\"},{\"id\":\"3\",\"title\":\"\\u5065\\u5eb7\\u517b\\u751f\"}]}";
                }
                break;
        }

        // Logs the JSON actually parsed, whether it came from preferences or from the fallback.
        LogUtils.d(TAG, "getCacheSortData:" + str);
        SortDetail sortDetail = JsonUtil.parseObject(SortDetail.class, str);
        if(sortDetail != null){
            sortDetailInfoses = sortDetail.getList();
        }

        return sortDetailInfoses;
    }

    @Override
    public void loadData(final ParamDetail paramDetail, final ILoadData iLoadData) {
        // The next-page flag sent here is the one written into paramDetail by the previous
        // response; paramDetail is final so the listener can update it.
        ApiHelper.getChannelPageList(paramDetail.getSort(), paramDetail.getCid(), paramDetail.getPage(), paramDetail.getNext_page_flag(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable error, String content) {
                if(iLoadData != null) {
                    iLoadData.loadFailure(ReqFinishEnum.FAI_NONETWORK);
                }
            }

            @Override
            public void onLoadSuccess(int status, String content) {

                ReadingArticlesDetails articleDetail = JsonUtil.parseObject(ReadingArticlesDetails.class, content);
                if(articleDetail == null){

                    if(iLoadData != null){
                        iLoadData.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                    }

                    return;
                }

                // The message is stored before the code check so the SUC_TOAST path can expose it.
                setError_message(articleDetail.getError_message());
                if(articleDetail.getError_code() != 0){

                    if(iLoadData != null){
                        iLoadData.loadSuccess(ReqFinishEnum.SUC_TOAST);
                    }

                    return;
                }else{
                    //具体业务
                    ReadingArticlesDetail readingArticlesDetail = articleDetail.getData();
                    if(readingArticlesDetail == null){
                        if(iLoadData != null){
                            iLoadData.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                        }

                        return;
                    }


                    // The inherited page is replaced before the list check, so a response whose
                    // list is null still overwrites the previous page.
                    ReadingArticlesListModel.this.pageDetail = readingArticlesDetail;
                    // Mutates the caller's ParamDetail, so the next loadData call with the same
                    // object continues from the flag the server returned.
                    paramDetail.setNext_page_flag(readingArticlesDetail.getNext_page_flag());
                    // The header counts are posted only for the first page, and before the list
                    // check, so a page-1 response with a null list still sends them.
                    if(paramDetail.getPage() == 1){
                        EventBus.getDefault().post(new ReadingActiclesHeadEvent(readingArticlesDetail.getZB_uid_count(),
                                readingArticlesDetail.getZB_today_get()));
                    }

                    if(readingArticlesDetail.getList() == null){
                        if(iLoadData != null){
                            iLoadData.loadSuccess(ReqFinishEnum.SUC_EXCEPTION_DATA);
                        }

                        return;
                    }
                }

                // Reached only when the code is 0, the data is present and its list is non-null.
                if(iLoadData != null){
                    iLoadData.loadSuccess(ReqFinishEnum.SUC_UPDATE_DATA);
                }

            }
        });
    }
}
