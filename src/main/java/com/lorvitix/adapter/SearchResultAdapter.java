/*
 * Binds CommodityInfo items into rows of a list view, each row holding an optional header area, a
 * goods view and a share menu. getView inflates or reuses a row through its tagged ViewHolder and
 * hands the item to bindItem. bindItem sets header visibility from the item's is_tbk_first flag
 * and the two tip sets supplied by the setters, then fills the goods and menu views and wires tap
 * and long-press handlers. It also copies three display settings from each item it binds and
 * records the header row in headPostion, so those getters report whichever row was bound last.
 * longClickPosition is shared by all rows and picks the one row whose menu is shown.
 */
package com.lorvitix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.calreria.CalreRiaHelper;
import app.util.LogUtils;

import com.lorvitix.R;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.SearchTipDetails;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.widget.CoverMenuView;
import com.lorvitix.widget.GoodsItemView;
import com.lorvitix.widget.LongClickLayout;

import java.util.List;

public class SearchResultAdapter extends BaseListAdapter<CommodityInfo> {
    private SearchTipDetails.SearchTipDetailInfos searchTipDetailInfosOut1;
    private SearchTipDetails.SearchTipDetailInfos searchTipDetailInfosOut2;
    /**
     * Integer.MAX_VALUE means no flagged row has been bound yet; resetHeadPostion restores it.
     */
    private int headPostion = Integer.MAX_VALUE;
    private int app_goods_mode = 0;
    private String show_mode = "";
    private String show_commission_cent = "";
    /**
     * pageNum, isRefresh and isLoading are never read by this adapter; they are stored only for
     * callers.
     */
    private int pageNum = 1;
    private boolean isRefresh = false;
    private boolean isLoading = false;
    /*长按显示分享布局标记*/
    private int longClickPosition = -1;

    public SearchResultAdapter(List<CommodityInfo> list) {
        super(list);
    }

    private void bindItem(final CommodityInfo commodity, ViewHolder holder, final int position) {
        if (commodity == null) {
            return;
        }
        /*头部布局处理*/
        String is_tbk_first = commodity.getIs_tbk_first();
        // Overwritten on every bind, so after scrolling these hold the values of the most recently
        // bound row, not those of any fixed item.
        app_goods_mode = commodity.getApp_goods_mode();
        show_mode = commodity.getShow_mode();
        show_commission_cent = commodity.getShow_commission_cent();
        // Calling equals on the literal also handles a null flag, which takes the no-header
        // branch.
        if ("1".equals(is_tbk_first)) {
            // The first row hides the divider, title area and remark area even when it is flagged.
            if (position == 0) {
                holder.itemHeadDividerView.setVisibility(View.GONE);
                holder.itemHeadLayout.setVisibility(View.GONE);
                holder.itemHeadDetailJifenbaoRemarkLayout.setVisibility(View.GONE);
            } else {
                if (searchTipDetailInfosOut1 != null) {
                    // Only a tip with a non-empty title shows the title area; otherwise the title
                    // area, divider and image layout are hidden together.
                    if(!TextUtils.isEmpty(searchTipDetailInfosOut1.getTitle())) {
                        holder.itemHeadLayout.setVisibility(View.VISIBLE);
                        holder.itemHeadDividerView.setVisibility(View.VISIBLE);
                        holder.itemHeadImgLayout.setVisibility(View.VISIBLE);
                        holder.itemHeadTitleTxt.setText(searchTipDetailInfosOut1.getTitle());
                        final String urlTitle = searchTipDetailInfosOut1.getUrl_title();
                        final String urlHttp = searchTipDetailInfosOut1.getUrl_http();
                        // With no URL the click listener is cleared, so a reused row does not keep
                        // opening the page of the item it showed before.
                        if(!TextUtils.isEmpty(urlHttp)){
                            holder.itemHeadLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    WebActivity.startActivity(mContext, urlTitle,urlHttp);
                                }
                            });
                        }else{
                            holder.itemHeadLayout.setOnClickListener(null);
                        }
                    }else{
                        holder.itemHeadImgLayout.setVisibility(View.GONE);
                        holder.itemHeadDividerView.setVisibility(View.GONE);
                        holder.itemHeadLayout.setVisibility(View.GONE);
                    }
                } else {
                    holder.itemHeadDividerView.setVisibility(View.GONE);
                    holder.itemHeadLayout.setVisibility(View.GONE);
                }
                // The second tip drives the remark area independently of the first, with the same
                // title check and the same URL click handling.
                if (searchTipDetailInfosOut2 != null) {
                    if(!TextUtils.isEmpty(searchTipDetailInfosOut2.getTitle())) {
                        holder.itemHeadDetailJifenbaoRemarkLayout.setVisibility(View.VISIBLE);
                        holder.itemHeadDetailJifenbaoRemarkTxt.setText(searchTipDetailInfosOut2.getTitle());
                        final String urlTitle = searchTipDetailInfosOut2.getUrl_title();
                        final String urlHttp = searchTipDetailInfosOut2.getUrl_http();
                        if(!TextUtils.isEmpty(urlHttp)){
                            holder.itemHeadDetailJifenbaoRemarkLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    WebActivity.startActivity(mContext, urlTitle,urlHttp);
                                }
                            });
                        }else{
                            holder.itemHeadDetailJifenbaoRemarkLayout.setOnClickListener(null);
                        }
                    }else{
                        holder.itemHeadDetailJifenbaoRemarkLayout.setVisibility(View.GONE);
                    }
                } else {
                    holder.itemHeadDetailJifenbaoRemarkLayout.setVisibility(View.GONE);
                }
            }
            // Records this row as the header row even when it is row 0 and the header is hidden;
            // if two flagged rows are bound, the later one wins.
            headPostion = position;
            LogUtils.log(TAG, "headPostion:" + headPostion);
        } else {
            // Unflagged rows hide all three header parts, because a reused row may have shown them
            // for an earlier item.
            holder.itemHeadDetailJifenbaoRemarkLayout.setVisibility(View.GONE);
            holder.itemHeadLayout.setVisibility(View.GONE);
            holder.itemHeadDividerView.setVisibility(View.GONE);
        }
        /*左边布局*/
        holder.goodsView.setData(commodity, position);
        // A null or empty spare id selects the OTHER share type, and any other value selects MAIN.
        if(TextUtils.isEmpty(commodity.getSpare_id())){
            holder.menuView.setData(ShareTypeEnum.OTHER.getCode(),commodity);
        }else{
            holder.menuView.setData(ShareTypeEnum.MAIN.getCode(),commodity);
        }

        holder.menuView.setOrientation(LinearLayout.HORIZONTAL);
        // Both visibilities are set because the row may be reused; after a long press on row 2,
        // only the row bound at position 2 shows its menu.
        if (longClickPosition == position) {
            holder.menuView.setVisibility(View.VISIBLE);
        }else{
            holder.menuView.setVisibility(View.GONE);
        }
        // Listeners are set on every bind so they capture this row's position and item rather than
        // those of the item the view showed before.
        holder.longClickLayout.setOnCustomLongClickListener(new LongClickLayout.OnCustomLongClickListener() {
            @Override
            public void onCustomeLongClick() {
                longClickPosition = position;
                notifyDataSetChanged();
            }
        });
        holder.goodsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap first closes any open menu and refreshes the list, then opens the item.
                if (longClickPosition != -1) {
                    longClickPosition = -1;
                    notifyDataSetChanged();
                }
                CalreRiaHelper.getInstance().openCommodity(mContext, commodity);
            }
        });
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = getItemView(R.layout.search_result_listview_item, parent);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CommodityInfo commodity = getItem(position);
        bindItem(commodity, viewHolder, position);
        return convertView;
    }

    public void resetLongClickPosition() {
        this.longClickPosition = -1;
        notifyDataSetChanged();
    }


    public class ViewHolder extends BaseListAdapter<CommodityInfo>.BaseViewHolder {
        @BindView(R.id.item_head_divider)
        public View itemHeadDividerView;
        @BindView(R.id.item_head)
        public LinearLayout itemHeadLayout;
        @BindView(R.id.item_head_title)
        public TextView itemHeadTitleTxt;
        @BindView(R.id.item_head_detailjifenbao_remark)
        public LinearLayout itemHeadDetailJifenbaoRemarkLayout;
        @BindView(R.id.item_headdetailjifenbao_remark_txt)
        public TextView itemHeadDetailJifenbaoRemarkTxt;
        @BindView(R.id.item_head_img_layout) public View itemHeadImgLayout;
        @BindView(R.id.search_result_item_left_view)
        public GoodsItemView goodsView;
        @BindView(R.id.search_result_item_menu_view)
        public CoverMenuView menuView;
        @BindView(R.id.longClickLayout) public LongClickLayout longClickLayout;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Returns Integer.MAX_VALUE until a flagged row has been bound or after a reset.
     */
    public int getHeadPostion() {
        return headPostion;
    }

    public void resetHeadPostion() {
        headPostion = Integer.MAX_VALUE;
    }

    public int getApp_goods_mode() {
        return app_goods_mode;
    }

    /**
     * Takes effect only when rows are next bound, since no refresh happens here.
     */
    public void setSearchTipDetailInfosOut1(SearchTipDetails.SearchTipDetailInfos searchTipDetailInfosOut1) {
        this.searchTipDetailInfosOut1 = searchTipDetailInfosOut1;
    }

    public void setSearchTipDetailInfosOut2(SearchTipDetails.SearchTipDetailInfos searchTipDetailInfosOut2) {
        this.searchTipDetailInfosOut2 = searchTipDetailInfosOut2;
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getShow_commission_cent() {
        return show_commission_cent;
    }

    public String getShow_mode() {
        return show_mode;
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
}
