/*
 * Shows a list of favorited commodities, reusing row views through a holder stored in each view's
 * tag. Each row shows its top divider only at position zero and opens the commodity on tap. A long
 * press asks, through a confirmation dialog, whether to remove the favorite. On confirm a removal
 * request is sent, and a zero error code posts an event with the spare id. The page number and the
 * loading and refresh flags are only held for the list's owner; nothing here reads them.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import app.calreria.CalreRiaHelper;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.event.FavoriteEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.widget.GoodsItemView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavoriteGoodsAdapter extends BaseListAdapter<CommodityInfo> {
    /**
     * Paging state starts at page 1 with both flags false, and changes only through the setters
     * below.
     */
    private int  pageNum   = 1;
    private boolean isRefresh = false;
    private boolean isLoading = false;

    public FavoriteGoodsAdapter(List<CommodityInfo> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view already carries its holder in the tag, so only a new view is inflated
        // and bound to a holder, once.
        if (convertView == null) {
            convertView = getItemView(R.layout.item_favorite_goods, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindItem(getItem(position), holder, position);
        return convertView;
    }

    private void bindItem(final CommodityInfo commodity, ViewHolder viewHolder, int pos) {
        if (commodity == null) {
            return;
        }
        // Both branches set visibility so a recycled row cannot keep the first row's divider; GONE
        // also removes the divider's space on other rows.
        if (pos == 0) {
            viewHolder.topDivider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.topDivider.setVisibility(View.GONE);
        }

        viewHolder.goodsView.setData(commodity, pos);

        // Listeners are replaced on every bind, so a recycled row acts on the commodity it now
        // shows and not on the one it showed before.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalreRiaHelper.getInstance().openCommodity(getContext(), commodity);
            }
        });

        // Returning true consumes the long press, so the tap listener does not also fire for the
        // same touch.
        viewHolder.itemView.setOnLongClickListener(v -> {
            promptCancelGoods(FavoriteGoodsAdapter.this, commodity.getSpare_id(), commodity.getSite());
            return true;
        });
    }

    /**
     * 选择取消收藏对话框
     */
    public static void promptCancelGoods(FavoriteGoodsAdapter adapter, final String spareId, final String site) {
        // Forwards to the given adapter's instance dialog, so that adapter's context hosts the
        // dialog.
        adapter.showCancelDialog(spareId, site);
    }

    /**
     * 展示取消商品收藏对话框
     */
    private void showCancelDialog(final String spareId, final String site) {
        ConfirmDialog cancelDialog = new ConfirmDialog();
        cancelDialog.setMessage("确定要取消该收藏吗?");
        cancelDialog.setCancelable(true);
        cancelDialog.setCanceledOnTouchOutside(true);
        cancelDialog.setPositiveButton("确定", new ConfirmDialog.OnPositiveListener() {
            @Override
            public void onClicked() {
                ApiHelper.cancelFavorite(spareId, site, new LoadServiceHelper.OnloadDataListener() {
                    @Override
                    public void onLoadSuccess(int tag, String result) {
                        ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, result);
                        if (responseStatus == null) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            return;
                        }
                        // A nonzero code only shows the server message. Zero shows the message
                        // too, then posts the favorite event with the spare id and true.
                        if (0 != responseStatus.getError_code()) {
                            ToastUtil.showToast(responseStatus.getError_message());
                        } else {
                            LogUtils.info(TAG, responseStatus.getError_message());
                            ToastUtil.showToast(responseStatus.getError_message());
                            EventBus.getDefault().post(new FavoriteEvent(spareId, true));
                        }
                    }

                    @Override
                    public void onLoadFail(Throwable e, String result) {
                        ToastUtil.showToastRes(R.string.network_bad);
                    }
                });
            }
        });
        cancelDialog.setNegativeButton("取消", new ConfirmDialog.OnNegativeListener() {
            @Override
            public void onClicked() {
            }
        });
        // The context must be an AppCompatActivity, because the dialog is shown through its
        // support fragment manager; any other context fails this cast.
        cancelDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), TAG);
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.favorite_goods_item_divider_view)
        public View topDivider;
        @BindView(R.id.favorite_goods_item_goods_view)
        public GoodsItemView goodsView;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
