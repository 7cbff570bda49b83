/*
 * Renders a mixed list of JYHDetail entries. Each row shows a commodity, shop or promotion block
 * chosen by the entry's type, plus a shared bottom bar and two overlay menus. getView recycles
 * rows through a tagged ViewHolder, and bindItem rebuilds every part of the row each time. A
 * single longClickPosition, -1 when no row is marked, decides which row shows an overlay. Overlay
 * callbacks and row taps reset it, and resetLongClickPosition also redraws.
 */
package com.lorvitix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import app.util.ClickThrottle;
import app.util2.DensityUtil;

import com.lorvitix.R;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.ui.activity.jyh.JYHDetailActivity;
import com.lorvitix.widget.CoverMenuView;
import com.lorvitix.widget.LongClickLayout;
import com.lorvitix.widget.jyh.JYHCommodityView;
import com.lorvitix.widget.jyh.JYHCoverView;
import com.lorvitix.widget.jyh.JYHItemBottomView;
import com.lorvitix.widget.jyh.JYHPromotionView;
import com.lorvitix.widget.jyh.JYHReasonView;
import com.lorvitix.widget.jyh.JYHShopView;

import java.util.List;

public class JYHAdapter extends BaseListAdapter<JYHDetail> {

    //是否刷新
    private boolean isRefresh = true;
    //是否加载更多
    private boolean isLoading = false;
    //当前页码
    private int page = 1;
    /**
     * Held for callers through getId/setId; nothing in this class reads it.
     */
    private int id;
    //当前长按位置
    private int longClickPosition = -1;
    /**
     * Only the value 2001 is tested, in bindItem's padding step; the default 1001 leaves padding
     * as the layout sets it.
     */
    private int mode = 1001;

    public JYHAdapter(List<JYHDetail> mListData) {
        super(mListData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getItemView(R.layout.item_jyh, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindItem(holder, position, getItem(position));
        return convertView;
    }

    /**
     * 绑定item
     */
    private void bindItem(ViewHolder holder, final int position, final JYHDetail jyhDetail) {
        // A null entry returns before any view is touched, so a recycled row keeps the previous
        // entry's content and listeners.
        if (jyhDetail == null) {
            return;
        }
        // Each branch sets the visibility of all four blocks because recycled rows arrive with
        // whatever the last entry left. Type 1 shows the reason view only when getReason_new is
        // non-empty, and unknown types hide everything.
        switch (jyhDetail.getType()) {
            case 1:
                holder.commodityView.setVisibility(View.VISIBLE);
                holder.commodityView.setCommodity(jyhDetail);
                holder.shopView.setVisibility(View.GONE);
                holder.promotionView.setVisibility(View.GONE);
                if (TextUtils.isEmpty(jyhDetail.getReason_new())) {
                    holder.mReasonView.setVisibility(View.GONE);
                } else {
                    holder.mReasonView.setReason(jyhDetail.getReason_new());
                    holder.mReasonView.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                holder.commodityView.setVisibility(View.GONE);
                holder.shopView.setVisibility(View.VISIBLE);
                holder.shopView.setShop(jyhDetail);
                holder.promotionView.setVisibility(View.GONE);
                holder.mReasonView.setVisibility(View.GONE);
                break;
            case 3:
                holder.commodityView.setVisibility(View.GONE);
                holder.shopView.setVisibility(View.GONE);
                holder.promotionView.setVisibility(View.VISIBLE);
                holder.promotionView.setPromotion(jyhDetail);
                holder.mReasonView.setVisibility(View.GONE);
                break;
            default:
                holder.commodityView.setVisibility(View.GONE);
                holder.shopView.setVisibility(View.GONE);
                holder.promotionView.setVisibility(View.GONE);
                holder.mReasonView.setVisibility(View.GONE);
                break;
        }
        holder.mItemBottomView.setBottom(jyhDetail);
        // Both overlays are filled and given listeners on every bind, even when hidden. Their
        // callbacks only clear longClickPosition without calling notifyDataSetChanged, so the
        // change appears on the next redraw.
        holder.jyhCoverView.setData(jyhDetail.getType(), String.valueOf(jyhDetail.getId()));
        holder.jyhCoverView.setOnMenuListener(new JYHCoverView.OnMenuListener() {
            @Override
            public void onFavoriteCancel() {
                longClickPosition = -1;
            }

            @Override
            public void onFavoriteOk() {
                longClickPosition = -1;
            }

            @Override
            public void onHide() {
                longClickPosition = -1;
            }
        });
        holder.coverMenuView.setData(ShareTypeEnum.JYH.getCode(), jyhDetail);
        holder.coverMenuView.setOnMenuListener(new CoverMenuView.OnMenuListener() {
            @Override
            public void onFavoriteCancel() {
                longClickPosition = -1;
            }

            @Override
            public void onFavoriteOk() {
                longClickPosition = -1;
            }

            @Override
            public void onHide() {
                longClickPosition = -1;
            }
        });
        // On the marked row, type 1 entries get coverMenuView and other types get jyhCoverView;
        // every other row hides both. For example, with longClickPosition 3 only row 3 shows an
        // overlay.
        if (longClickPosition == position) {
            if (jyhDetail.getType() == 1) {
                holder.coverMenuView.setVisibility(View.VISIBLE);
                holder.jyhCoverView.setVisibility(View.GONE);
            } else {
                holder.coverMenuView.setVisibility(View.GONE);
                holder.jyhCoverView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.jyhCoverView.setVisibility(View.GONE);
            holder.coverMenuView.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while an overlay is open first clears it and redraws the list, and the
                // same tap still goes on to open the detail screen.
                if (longClickPosition != -1) {
                    longClickPosition = -1;
                    //关闭封面视图
                    notifyDataSetChanged();
                }
                // The detail screen opens only when ClickThrottle.isRapidClick returns false.
                if (!ClickThrottle.isRapidClick()) {
                    JYHDetailActivity.start(mContext, jyhDetail.getType(), jyhDetail.getId(), jyhDetail.getTitle());
                }
            }
        });

        // In mode 2001 the first row gets no top padding and later rows get 5dp converted to
        // pixels; in other modes padding is never set here.
        if (mode == 2001) {
            if (position == 0) {
                holder.longClickLayout.setPadding(0, 0, 0, 0);
            } else {
                holder.longClickLayout.setPadding(0, DensityUtil.dpToPx(5.0f), 0, 0);
            }
        }

    }

    /**
     * 解除长按
     */
    public void resetLongClickPosition() {
        // Clears the mark and redraws, so any open overlay closes at once, unlike with the overlay
        // callbacks.
        longClickPosition = -1;
        notifyDataSetChanged();
    }


    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.jyh_item_commodityview)
        public JYHCommodityView commodityView;
        @BindView(R.id.jyh_item_shopview)
        public JYHShopView shopView;
        @BindView(R.id.jyh_item_promotionview)
        public JYHPromotionView promotionView;
        @BindView(R.id.jyh_item_jyhItemBottomView)
        public JYHItemBottomView mItemBottomView;
        @BindView(R.id.jyh_item_reason_view)
        public JYHReasonView mReasonView;
        @BindView(R.id.jyh_item_cover_menu_view)
        public JYHCoverView jyhCoverView;
        @BindView(R.id.jyh_item_cover_goods_view)
        public CoverMenuView coverMenuView;
        @BindView(R.id.longClickLayout)
        public LongClickLayout longClickLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // coverMenuView must already be bound when super returns, otherwise this call throws a
            // NullPointerException.
            coverMenuView.setOrientation(LinearLayout.HORIZONTAL);
        }
    }

    /**
     * These static accessors let outside code read and set the marked row of a given adapter.
     * Setting it does not redraw, so the overlay appears only after notifyDataSetChanged or a
     * later bind.
     */
    public static int getLongClickPosition(JYHAdapter adapter) {
        return adapter.longClickPosition;
    }

    public static void setLongClickPosition(JYHAdapter adapter, int longClickPosition) {
        adapter.longClickPosition = longClickPosition;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Page, refresh and loading values are only stored and returned here; page starts at 1 and
     * isRefresh starts true.
     */
    public int getPage() {
        return page;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
