/*
 * Fills each row of a ranking list of commodities and manages a long-press menu on each row.
 * getView inflates item_rank_top only when there is no row to reuse, keeps a ViewHolder in the
 * view's tag and passes the item to bindItem. bindItem sets the rank badge, a sales line that
 * depends on the channel, the title and the click handlers. longClickPosition is the only state
 * the rows share. The long-press listener sets it, and a tap on the goods view or
 * resetLongClickPosition clears it. Each of these then calls notifyDataSetChanged, so every
 * visible row rebinds and only the matching row shows its menu.
 */
package com.lorvitix.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import app.util.CommodityDetailHelper;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.ShareHelper;
import com.lorvitix.widget.CoverMenuView;
import com.lorvitix.widget.GoodsItemView;
import com.lorvitix.widget.LongClickLayout;

import java.util.List;

public class RankTopAdapter extends BaseListAdapter<CommodityInfo> {
    /**
     * Paging state kept for the caller, starting at page 1. Nothing in this class reads these
     * three fields.
     */
    private int pageNum = 1;
    private boolean isRefresh = false;
    private boolean isLoading = false;
    /**
     * Position whose cover menu is open, or -1 for none. At most one row shows the menu at a time.
     */
    private int longClickPosition = -1;
    /**
     * Chooses the sales line in bindItem. Only the values 5 to 8 change it, and it stays 0 until
     * setChannel is called.
     */
    private int channel;

    public RankTopAdapter(List<CommodityInfo> list) {
        super(list);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        RankTopAdapter.ViewHolder holder;
        // A null view means there is no row to recycle, so one is inflated and its new holder is
        // stored in the tag. Otherwise the holder kept in the tag is reused.
        if (null == view) {
            view = getItemView(R.layout.item_rank_top, viewGroup);
            holder = new RankTopAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (RankTopAdapter.ViewHolder) view.getTag();
        }

        CommodityInfo commodity = getItem(position);
        bindItem(commodity, holder, position);
        return view;
    }


    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.rank_top_menu_view)
        CoverMenuView rankTopMenuView;
        @BindView(R.id.rank_top_long_click_layout)
        LongClickLayout rankTopLongClickLayout;
        @BindView(R.id.rank_top_goods_view)
        GoodsItemView rankTopGoodsView;
        @BindView(R.id.rank_top_top_txt)
        TextView rankTopTopTxt;
        @BindView(R.id.rank_top_top_layout)
        RelativeLayout rankTopTopLayout;
        @BindView(R.id.rank_top_txt)
        TextView rankTopTxt;
        @BindView(R.id.rank_top_pop_txt)
        TextView rankTopPopTxt;
        @BindView(R.id.rank_top_pop_layout)
        LinearLayout rankTopPopLayout;

        public ViewHolder(View view) {
            super(view);
        }

    }

    private void bindItem(final CommodityInfo commodity, final ViewHolder holder, final int position) {
        // A null item leaves the row showing whatever it was last bound to.
        if (null != commodity) {
            // The rank shown is 1-based: position 0 shows 1 and position 3 shows 4.
            holder.rankTopTopTxt.setText(position + 1 + "");
            // Positions 0 to 2 (ranks 1 to 3) get the first gradient; every later row gets the
            // second.
            if (position < 3) {
                holder.rankTopTopLayout.setBackgroundResource(R.drawable.shape_rank_top_1_gradient);
            } else {
                holder.rankTopTopLayout.setBackgroundResource(R.drawable.shape_rank_top_2_gradient);
            }

            // Each case wraps the value in a coloured font tag and renders it as HTML. Only case 5
            // shows the popularity layout; the other cases hide it. Any other channel value
            // changes neither view.
            switch (channel) {
                case 5: // popularity ranking
                    holder.rankTopPopLayout.setVisibility(View.VISIBLE);
                    holder.rankTopPopTxt.setText(Html.fromHtml("人气值<font color=\"#ff6c00\">" + commodity.getHits() + "</font>"));
                    holder.rankTopTxt.setText(Html.fromHtml("销量增量<font color=\"#ff6c00\">" + commodity.getVolume_info() + "</font>"));
                    break;
                case 6: // two-hour sales
                    holder.rankTopPopLayout.setVisibility(View.GONE);
                    holder.rankTopTxt.setText(Html.fromHtml("2小时销量<font color=\"#ff6c00\">" + commodity.getVolume_info() + "</font>件"));
                    break;
                case 7: // today's sales
                    holder.rankTopPopLayout.setVisibility(View.GONE);
                    holder.rankTopTxt.setText(Html.fromHtml("今日已成交<font color=\"#ff6c00\">" + commodity.getVolume_info() + "</font>件"));
                    break;
                case 8: // yesterday's sales
                    holder.rankTopPopLayout.setVisibility(View.GONE);
                    holder.rankTopTxt.setText(Html.fromHtml("昨日累计成交<font color=\"#ff6c00\">" + commodity.getVolume_info() + "</font>件"));
                    break;
            }

            holder.rankTopGoodsView.setData(commodity, position);
            // These two views are hidden after setData, so on this list they stay hidden whatever
            // setData did with them.
            holder.rankTopGoodsView.getNewImg().setVisibility(View.GONE);
            holder.rankTopGoodsView.getCountTxt().setVisibility(View.GONE);

            TextView txt = holder.rankTopGoodsView.getNameText();
            String ispost = commodity.getIspost();
            // The title always starts with four spaces. Only when ispost is exactly "1" is the
            // bracketed tag added, so title X becomes four spaces, the tag, a space, then X.
            String isPostTxt = "    ";
            if (!TextUtils.isEmpty(ispost) && ispost.equals("1")) {
                isPostTxt += "[包邮] ";
            }
            String title = isPostTxt + commodity.getTitle();
            txt.setText(title + "");

            // Sharing from a row first logs a statistics event and always uses the VOLUME share
            // type.
            holder.rankTopGoodsView.getGoodsItemShareView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatisticsHelper.getInstance().onEvent(getContext(), "sharego");
                    ShareHelper.share(getContext(), ShareTypeEnum.VOLUME.getCode(), commodity);
                }
            });


            // Items with an empty or null spare id get the OTHER share type; all others get MAIN.
            if (TextUtils.isEmpty(commodity.getSpare_id())) {
                holder.rankTopMenuView.setData(ShareTypeEnum.OTHER.getCode(), commodity);
            } else {
                holder.rankTopMenuView.setData(ShareTypeEnum.MAIN.getCode(), commodity);
            }

            holder.rankTopMenuView.setOrientation(LinearLayout.HORIZONTAL);
            // Visibility is worked out again on every bind, so a recycled row does not keep a menu
            // that was opened for another position.
            if (longClickPosition == position) {
                holder.rankTopMenuView.setVisibility(View.VISIBLE);
            } else {
                holder.rankTopMenuView.setVisibility(View.GONE);
            }
            holder.rankTopLongClickLayout.setOnCustomLongClickListener(new LongClickLayout.OnCustomLongClickListener() {
                @Override
                public void onCustomeLongClick() {
                    // Stores the pressed position and rebinds the list, which hides any menu open
                    // on a different row.
                    longClickPosition = position;
                    holder.rankTopMenuView.setVisibility(View.VISIBLE);
                    notifyDataSetChanged();
                }
            });

            holder.rankTopGoodsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap closes any open menu before opening the detail screen.
                    if (longClickPosition != -1) {
                        longClickPosition = -1;
                        notifyDataSetChanged();
                    }
                    CommodityDetailHelper.getInstance().openDetail(mContext, commodity);

                }
            });
        }
    }

    public int getPageNum() {
        return pageNum;
    }

    public boolean isLoading() {
        return isLoading;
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

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    /**
     * Closes any open menu from outside the list and rebinds every visible row.
     */
    public void resetLongClickPosition() {
        this.longClickPosition = -1;
        notifyDataSetChanged();
    }
}
