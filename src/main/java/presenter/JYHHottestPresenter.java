/*
 * Loads pages of hottest items through a HottestListModel held in second and writes them straight
 * into the adapter the caller passes in. View calls go through first. The caller's ParamDetail
 * carries refresh, loading and page state between calls. On success, a refresh first empties the
 * adapter's items and its de-duplication map, then the new page is appended. The page advances
 * unless the server's more value is 0.
 */
package presenter;

import android.content.Context;

import app.detail.HottestListModel;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.JYHAdapter;
import com.lorvitix.contract.JYHHottestContract;
import com.lorvitix.entity.PageDetail;
import com.lorvitix.enumerate.ReqFinishEnum;
import com.lorvitix.interfaces.ILoadData;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.widget.ShowView;

/**
 * JYH类最热项目P层
 */
public class JYHHottestPresenter
    extends SimpleDataHolder<JYHHottestContract.View, JYHHottestContract.Model>
    implements JYHHottestContract.Presenter<JYHAdapter> {

    public JYHHottestPresenter(JYHHottestContract.View view) {
        super(view);
        // The holder's second slot gets its model here, so loadData relies on the constructor
        // having run.
        second = new HottestListModel();
    }

    @Override
    public void loadData(final Context context, final ParamDetail detail,
                         final ShowView showView, final JYHAdapter adapter) {
        // This method only clears detail's loading flag, in both callbacks; setting it before a
        // request is left to whoever calls loadData.
        second.loadData(detail, new ILoadData() {
            @Override
            public void loadSuccess(ReqFinishEnum reqFinishEnum) {
                // 隐藏进度条
                first.hideFullScreenProgressBar();
                // 终止
                showView.stop();
                // 加载结束
                detail.setLoading(false);
                // 根据结果作处理
                switch (reqFinishEnum) {
                    // Old items are dropped only when a refresh succeeds. After a failed refresh,
                    // the existing items stay, and the refresh flag stays set so the next success
                    // still clears the list.
                    case SUC_UPDATE_DATA:
                        // 分页信息
                        PageDetail pageDetail = second.getPageDetail();
                        // 是否加载刷新
                        if (detail.isRefresh()) {
                            // 刷新默认值
                            showView.refreshDefaultValue();
                            // 清空去重集合
                            adapter.getRemoveDuplicateMap().clear();
                            // 清空list集合
                            adapter.getItems().clear();
                            // 关闭刷新标志
                            detail.setRefresh(false);
                        }
                        // 追加数据
                        adapter.getItems().addAll(pageDetail.getList());
                        // 刷新adapter
                        adapter.notifyDataSetChanged();
                        // more为0表示没有更多
                        if (pageDetail.getMore() == 0) {
                            // 设置上拉刷新提示
                            showView.setFootNoMore();
                        } else {
                            // The page advances by one only when more is non-zero; for example,
                            // page 3 with more 1 becomes 4.
                            detail.setPage(detail.getPage() + 1);
                        }
                        break;
                    case SUC_EXCEPTION_DATA:
                        // 服务器返回数据异常
                        ToastUtil.showToastRes(R.string.server_response_null);
                        break;
                    case SUC_TOAST:
                    case SUC_EXPIRE_ACCOUNT:
                        // Both toast results show the model's error message; an expired account is
                        // not handled further here.
                        ToastUtil.showToast(second.getError_message());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void loadFailure(ReqFinishEnum reqFinishEnum) {
                first.hideFullScreenProgressBar();
                showView.reset();
                detail.setLoading(false);
                // A failed refresh replaces the screen with the no-network view, while a failed
                // load-more only shows a toast above the items already loaded.
                if (detail.isRefresh()) {
                    first.showNoWifi();
                } else {
                    ToastUtil.showToastRes(R.string.network_bad);
                }
            }
        });
    }
}
