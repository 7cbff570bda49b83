/*
 * Lists favorited items (HWSDetail) and lets the user remove a favorite by long-pressing its row.
 * getView recycles rows through the tagged ViewHolder. setData hands the item to HWSItemView and
 * installs the long-press listener. showCancelDialog asks for confirmation before calling
 * CommunityRequestHelper.cancelFavorite. On a successful response the adapter shows a toast and
 * posts a FavoriteHWSEvent with the item id, but it does not change its own list. The paging
 * fields are only stored here for callers through their accessors.
 */
package com.lorvitix.adapter;

import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.entity.HWSDetail;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.event.FavoriteHWSEvent;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.LoadServiceHelper;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;
import com.lorvitix.widget.hws.HWSItemView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavoriteHWSAdapter extends BaseListAdapter<HWSDetail> {

    /**
     * Starts at 1 and changes only through setPageNum; no method in this class reads it.
     */
    private int pageNum = 1;
    private boolean isRefresh = false;
    private boolean isLoading = false;

    public FavoriteHWSAdapter(List<HWSDetail> hwsDetailList) {
        super(hwsDetailList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = getItemView(R.layout.item_favorite_hws, parent);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        setData(holder, position, getItem(position));

        return convertView;
    }

    private void setData(ViewHolder holder, int position, final HWSDetail hwsDetail) {
        // This returns before any view is touched, so with a null item a recycled row keeps its
        // previous content and listener.
        if (hwsDetail == null) {
            return;
        }

        // Only the first row shows the top divider. Both branches set visibility, so a recycled
        // first-row view used at another position hides the divider again.
        if (position == 0) {
            holder.topDivider.setVisibility(View.VISIBLE);
        } else {
            holder.topDivider.setVisibility(View.GONE);
        }

        holder.hwsItemView.setData(hwsDetail);
        // A new listener is attached on every bind, so it captures the item now shown rather than
        // the item the recycled view was built for.
        holder.hwsItemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showCancelDialog(hwsDetail);
                // Returning true consumes the long press, so the click listener on the same view
                // does not fire on release.
                return true;
            }
        });
    }

    private void showCancelDialog(final HWSDetail hwsDetail) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setMessage("确定要取消该收藏吗?");
        // The dialog can also be dismissed with back or by touching outside it; like the negative
        // button, that sends nothing.
        confirmDialog.setCancelable(true);
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.setPositiveButton("确定", new ConfirmDialog.OnPositiveListener() {
            @Override
            public void onClicked() {
                CommunityRequestHelper.cancelFavorite(hwsDetail.getId(), new LoadServiceHelper.OnloadDataListener() {

                    @Override
                    public void onLoadSuccess(int flag, String content) {
                        // The body is parsed into a ResponseStatus, which leads to three outcomes.
                        // A null result shows the server-null toast. A non-zero error_code shows
                        // the server's message. An error_code of 0 also shows the message, then
                        // posts the event.
                        ResponseStatus responseStatus = JsonUtil.fromJson(ResponseStatus.class, content);
                        if (responseStatus == null) {
                            ToastUtil.showShort(R.string.server_response_null);
                        } else if (responseStatus.getError_code() != 0) {
                            ToastUtil.show(responseStatus.getError_message());
                        } else {
                            LogUtils.d(TAG, responseStatus.getError_message());
                            ToastUtil.show(responseStatus.getError_message());

                            // The adapter's list is not edited here; the event carries the item id
                            // and true to whoever subscribes.
                            EventBus.getDefault().post(new FavoriteHWSEvent(hwsDetail.getId(), true));
                        }
                    }

                    @Override
                    public void onLoadFail(Throwable error, String content) {
                        // On a network failure only a toast appears; no event is posted and the
                        // row stays.
                        ToastUtil.showShort(R.string.network_bad);
                    }
                });
            }
        });
        confirmDialog.setNegativeButton("取消", new ConfirmDialog.OnNegativeListener() {

            @Override
            public void onClicked() {
            }
        });
        // getContext() must be an AppCompatActivity, because the dialog is shown through its
        // support fragment manager under TAG.
        confirmDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), TAG);
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * isRefresh and isLoading, like pageNum, are not read anywhere in this class.
     */
    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.hws_item_divider_view)
        View topDivider;
        @BindView(R.id.hws_item_goods_view)
        HWSItemView hwsItemView;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
