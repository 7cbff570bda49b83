/*
 * Loads one page of commodities through the model and applies the result to the view, the ShowView
 * footer widget and the adapter, all from an ILoadData callback. Both outcomes hide the
 * full-screen progress bar, settle the ShowView and clear the loading flag on paramDetail. The
 * caller keeps and reuses paramDetail across calls, and its refresh, loading and page values
 * decide how each response is merged.
 */
package presenter;

import android.content.Context;

import app.util.RowGrouper;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.CommodityListFromShareRecommendAdapter;
import com.lorvitix.contract.ShareRecommendCommodityContract;
import com.lorvitix.entity.PageDetail;
import com.lorvitix.enumerate.ReqFinishEnum;
import com.lorvitix.interfaces.ILoadData;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.widget.ShowView;

public class ShareRecommendCommodityPresenter extends SimpleDataHolder<ShareRecommendCommodityContract.View, ShareRecommendCommodityContract.Model> implements ShareRecommendCommodityContract.Presenter<CommodityListFromShareRecommendAdapter> {

    /**
     * The view and model passed here are the first and second that loadData calls back into.
     */
    public ShareRecommendCommodityPresenter(ShareRecommendCommodityContract.View first, ShareRecommendCommodityContract.Model second) {
        super(first, second);
    }

    @Override
    public void loadData( final Context context, final ParamDetail paramDetail, final ShowView showView, final CommodityListFromShareRecommendAdapter adapter) {
        second.loadData(paramDetail, new ILoadData() {

            @Override
            public void loadFailure(ReqFinishEnum reqFinishEnum) {
                first. hideFullScreenProgressBar();
                showView.reset();
                paramDetail.setLoading(false);
                // 下拉刷新时，
                if (paramDetail.isRefresh()) {
                    first.showNoWifi();
                    return;
                }

                ToastUtil.showToastRes(R.string.network_bad);
            }

            @Override
            public void loadSuccess(ReqFinishEnum reqFinishEnum) {
                first. hideFullScreenProgressBar();
                showView.stop();
                paramDetail.setLoading(false);
                switch (reqFinishEnum) {
                    case SUC_UPDATE_DATA:
                        // Old items are cleared only after a refresh succeeds, so a failed refresh
                        // leaves the list intact. Dropping the refresh flag makes later pages
                        // append.
                        if (paramDetail.isRefresh()) {
                            showView.refreshDefaultValue();
                            adapter.getItems().clear();
                            paramDetail.setRefresh(false);
                        }

                        final PageDetail page = second.getPageDetail();
                        // The model's current page list is merged into the adapter's own item
                        // list, and the adapter is notified right after.
                        RowGrouper.pairCommodities(page.getList(), adapter.getItems());
                        adapter.notifyDataSetChanged();
                        // 没有下一页
                        if (page.getNextpage() == 0) {
                            showView.setFootNoMore();
                        } else {
                            paramDetail.setPage(paramDetail.getPage() + 1);
                        }
                        break;
                    case SUC_EXCEPTION_DATA:
                        ToastUtil.showToastRes(R.string.server_response_null);
                        break;
                    // The switch has no default, so any other result only does the shared UI reset
                    // above.
                    case SUC_TOAST:
                    case SUC_EXPIRE_ACCOUNT:
                        ToastUtil.showToast(second.getError_message());
                        break;
                }
            }
        });
    }

}
