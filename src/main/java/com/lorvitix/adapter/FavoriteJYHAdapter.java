/*
 * Lists favorited JYH entries. Each row shows one of three content views, chosen by the entry's
 * type, plus a bottom view that every row fills. A tap opens the detail screen unless taps come
 * too fast. A long press opens a confirmation dialog that sends a removal request built from the
 * entry's type and id. A zero error code posts a removal event; some other codes clear the stored
 * user data. Paging and loading flags are only held for the list's owner.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import app.util.ClickThrottle;
import app.util.JsonUtil;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.event.FavoriteJYHEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.ui.activity.jyh.JYHDetailActivity;
import com.lorvitix.widget.jyh.JYHCommodityView;
import com.lorvitix.widget.jyh.JYHItemBottomView;
import com.lorvitix.widget.jyh.JYHPromotionView;
import com.lorvitix.widget.jyh.JYHShopView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavoriteJYHAdapter extends BaseListAdapter<JYHDetail> {
    /**
     * Starts true, unlike the favorite goods adapter, so a caller that reads it before any setter
     * sees a refresh.
     */
    private boolean isRefresh = true;
    private boolean isLoading = false;
    private int page = 1;

    public FavoriteJYHAdapter(List<JYHDetail> list) {
        super(list);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a new view is inflated; a recycled one already holds its holder in the tag.
        if (null == convertView) {
            convertView = getItemView(R.layout.item_favorite_jyh, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JYHDetail jyhDetail = getItem(position);
        bindItem(holder, jyhDetail);
        return convertView;
    }

    private void bindItem(ViewHolder holder, final JYHDetail detail) {
        if (null == detail) {
            return;
        }
        // Type 1 shows the commodity view, 2 the shop view and 3 the promotion view; any other
        // value hides all three, leaving only the bottom view. Each branch sets all three
        // visibilities so a reused row drops the old layout. For example, a row reused from a type
        // 1 entry for a type 3 entry hides the commodity view and shows the promotion view.
        int type = detail.getType();
        switch (type) {
            case 1:
                holder.commodityView.setVisibility(View.VISIBLE);
                holder.commodityView.setCommodity(detail);
                holder.shopView.setVisibility(View.GONE);
                holder.promotionView.setVisibility(View.GONE);
                break;
            case 3:
                holder.commodityView.setVisibility(View.GONE);
                holder.shopView.setVisibility(View.GONE);
                holder.promotionView.setVisibility(View.VISIBLE);
                holder.promotionView.setPromotion(detail);
                break;
            case 2:
                holder.commodityView.setVisibility(View.GONE);
                holder.shopView.setVisibility(View.VISIBLE);
                holder.shopView.setShop(detail);
                holder.promotionView.setVisibility(View.GONE);
                break;
            default:
                holder.commodityView.setVisibility(View.GONE);
                holder.shopView.setVisibility(View.GONE);
                holder.promotionView.setVisibility(View.GONE);
                break;
        }
        // Filled for every type, including unknown ones that show no content view.
        holder.bottomView.setBottom(detail);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The throttle drops rapid repeat taps, so one burst of taps starts the detail
                // screen only once.
                if (!ClickThrottle.isRapidClick()) {
                    JYHDetailActivity.start(mContext, detail.getType(), detail.getId(), detail.getTitle());
                }
            }
        });

        // Consuming the long press keeps the tap listener from also opening the detail screen.
        holder.itemView.setOnLongClickListener(v -> {
            promptCancelJYH(FavoriteJYHAdapter.this, detail);
            return true;
        });
    }

    /**
     * 选择取消收藏对话框
     */
    public static void promptCancelJYH(FavoriteJYHAdapter adapter, final JYHDetail detail) {
        // Forwards to the given adapter's instance dialog, which then uses that adapter's context.
        adapter.showCancelDialog(detail);
    }

    /**
     * 展示取消收藏对话框
     */
    private void showCancelDialog(final JYHDetail detail) {
        ConfirmDialog cancelDialog = new ConfirmDialog();
        cancelDialog.setMessage("确定要取消该收藏吗?");
        cancelDialog.setCancelable(true);
        cancelDialog.setCanceledOnTouchOutside(true);
        cancelDialog.setPositiveButton("确定", new ConfirmDialog.OnPositiveListener() {
            @Override
            public void onClicked() {
                ApiHelper.cancelJyhFav(detail.getType(), detail.getId(), new LoadServiceHelper.OnloadDataListener() {
                    @Override
                    public void onLoadSuccess(int tag, String result) {
                        ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, result);
                        if (responseStatus == null) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            return;
                        }
                        int errorCode = responseStatus.getError_code();
                        // Code 0 shows the message and posts the event with type, id and true.
                        // Codes 2, 3, 5 and 6 show the message and clear stored user data without
                        // posting. Any other code only shows the message. For example, code 5
                        // clears user data and posts no removal event.
                        switch (errorCode) {
                            case 0:
                                ToastUtil.showToast(responseStatus.getError_message());
                                EventBus.getDefault().post(new FavoriteJYHEvent(detail.getType(), detail.getId(), true));
                                break;
                            case 2:
                            case 5:
                            case 6:
                            case 3:
                                ToastUtil.showToast(responseStatus.getError_message());
                                UserUtil.clearUserData();
                                break;
                            default:
                                ToastUtil.showToast(responseStatus.getError_message());
                                break;
                        }
                    }

                    @Override
                    public void onLoadFail(Throwable e, String result) {
                        // Every failure shows the same network message, whatever the throwable or
                        // body.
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
        // Needs an AppCompatActivity context, since the dialog goes through its support fragment
        // manager.
        cancelDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), TAG);
    }


    /**
     * Reads the field named page under the same accessor names the goods adapter uses.
     */
    public int getPageNum() {
        return page;
    }

    public void setPageNum(int pageNum) {
        this.page = pageNum;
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
        @BindView(R.id.jyh_item_commodityview)
        public JYHCommodityView commodityView;

        @BindView(R.id.jyh_item_shopview)
        public JYHShopView shopView;

        @BindView(R.id.jyh_item_promotionview)
        public JYHPromotionView promotionView;

        @BindView(R.id.jyh_item_jyhItemBottomView)
        public JYHItemBottomView bottomView;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
