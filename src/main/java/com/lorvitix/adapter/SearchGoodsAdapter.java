/*
 * Binds search results into rows of a list, each row combining a goods view, an optional header
 * built from stored search tips, and a share menu. The constructor reads the tips once from
 * PreferenceStore under the key SearchTips and parses them from JSON; convert uses them only for
 * the row at headPosition. longClickPosition marks the one row whose share menu is visible: a long
 * press sets it and resetLongClickPosition clears it, and each change is followed by a full
 * refresh.
 */
package com.lorvitix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.calreria.CalreRiaHelper;
import app.util.CommodityUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.SearchTipDetails;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.goods.search.SearchItemHeadView;
import com.lorvitix.widget.CoverMenuView;
import com.lorvitix.widget.GoodsItemView;
import com.lorvitix.widget.LongClickLayout;

import java.util.List;

public class SearchGoodsAdapter extends BaseAdapter<CommodityInfo, BaseAdapterHolder> {
    public SearchTipDetails.SearchTipDetailInfos searchTipDetailInfosOut1;
    public SearchTipDetails.SearchTipDetailInfos searchTipDetailInfosOut2;
    public int headPosition = -1;
    public int longClickPosition = -1;

    public SearchGoodsAdapter(@Nullable List<CommodityInfo> data) {
        super(R.layout.item_search_goods, data);
        String rankType = PreferenceStore.getString("SearchTips", "");
        LogUtils.log(BaseQuickAdapter.TAG, "searchTip:" + rankType);
        SearchTipDetails.SearchTipDetail searchTipDetail = JsonUtil.parseObject(SearchTipDetails
                .SearchTipDetail.class, rankType);
        // If parsing yields null, both tip fields stay null and are passed on as null to the
        // header view.
        if (searchTipDetail != null) {
            searchTipDetailInfosOut1 = searchTipDetail.getOut_1();
            searchTipDetailInfosOut2 = searchTipDetail.getOut_2();
        }
    }

    @Override
    public void convert(BaseAdapterHolder helper, final CommodityInfo item) {
        GoodsItemView goodsItemView = (GoodsItemView) helper.getView(R.id.goods_item_view);
        // The position is the index of the first element in the data list equal to item, or -1 if
        // none is, and the long-press listener below captures it.
        final int position = getData().indexOf(item);
        goodsItemView.setData(item, position);
        goodsItemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                CalreRiaHelper.getInstance().openCommodity(mContext, item);
            }
        });
        /*拼接头部数据*/
        SearchItemHeadView searchItemHeadView = (SearchItemHeadView) helper.getView(R.id.goods_search_item_head_view);
        // The header is built only for the row at headPosition and never for row 0; every other
        // row hides it, because a reused row may still show a header from an earlier item.
        if (headPosition == position) {
            if (position == 0) {
                searchItemHeadView.setVisibility(View.GONE);
            } else {
                searchItemHeadView.setSearch(getSiteType(item.getSite()), searchTipDetailInfosOut1,
                        searchTipDetailInfosOut2, true);
            }
        } else {
            searchItemHeadView.setVisibility(View.GONE);
        }
        /*拼接分享数据*/
        CoverMenuView coverMenuView = (CoverMenuView) helper.getView(R.id.search_cover_menu_view);

        // An item whose spare id is null or empty gets the OTHER share type; any other item gets
        // MAIN.
        if (TextUtils.isEmpty(item.getSpare_id())) {
            coverMenuView.setData(ShareTypeEnum.OTHER.getCode(), item);
        } else {
            coverMenuView.setData(ShareTypeEnum.MAIN.getCode(), item);
        }

        coverMenuView.setOrientation(LinearLayout.HORIZONTAL);
        // After a long press on row 4, only the row bound at position 4 is VISIBLE and the rest
        // are set GONE on their next bind.
        if (longClickPosition == position) {
            coverMenuView.setVisibility(View.VISIBLE);
        } else {
            coverMenuView.setVisibility(View.GONE);
        }
        LongClickLayout longClickLayout = (LongClickLayout) helper.getView(R.id.long_click_layout);
        longClickLayout.setOnCustomLongClickListener(new LongClickLayout
                .OnCustomLongClickListener() {
            @Override
            public void onCustomeLongClick() {
                longClickPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Runs the CommodityUtil site tests in a fixed order and returns 0 to 4 for the first that
     * matches; a site that matches none also returns 0, the same as the first test.
     */
    public int getSiteType(String site) {
        if (CommodityUtil.isTaobao(site)) {
            return 0;
        } else if (CommodityUtil.isJd(site)) {
            return 1;
        } else if (CommodityUtil.isPdd(site)) {
            return 2;
        } else if (CommodityUtil.isWph(site)) {
            return 3;
        } else if (CommodityUtil.isSuning(site)) {
            return 4;
        }
        return 0;
    }

    public void resetLongClickPosition() {
        // Refreshes only when a menu is actually open, so calling this with nothing open causes no
        // rebind.
        if (longClickPosition != -1) {
            this.longClickPosition = -1;
            notifyDataSetChanged();
        }
    }

    public int getHeadPosition() {
        return headPosition;
    }

    public void setHeadPosition(int headPosition) {
        this.headPosition = headPosition;
    }
}
