/*
 * Binds browsing history items to rows and gives each row three behaviours. A normal tap requests
 * updated price fields before reporting the item. In edit mode a tap toggles selection. A long
 * press opens a delete cover on one row at a time. selectedPosition and editMode are shared by all
 * rows, so each change to them is followed by a full notifyDataSetChanged. A deleted item leaves
 * the list only after the server replies, and DeleteGoodsSucEvent is posted once the list becomes
 * empty.
 */
package com.lorvitix.user.browse;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.calreria.CalreRiaHelper;

import app.util.CommodityUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ShareCommodityUtil;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.lorvitix.R;
import com.lorvitix.common.bean.GoodsChangeBean;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.common.interfaces.OnSelectChangeListener;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.event.DeleteGoodsSucEvent;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.DeleteCoverMenuView;
import com.lorvitix.widget.GoodsItemView;
import com.lorvitix.widget.SearchSameView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BrowseAdapter extends BaseAdapter<CommodityInfo, BaseAdapterHolder> {
    /**
     * Optional; called after each selection toggle in edit mode with the row position and item.
     */
    public OnSelectChangeListener selectChangeListener;

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.selectChangeListener = listener;
    }

    public BrowseAdapter(@Nullable List<CommodityInfo> data) {
        super(R.layout.item_browse, data);
    }

    /**
     * Row index whose delete cover is shown, or -1 when none is open.
     */
    public int selectedPosition = -1;

    @Override
    public void convert(BaseAdapterHolder helper, final CommodityInfo item) {
        // Position comes from indexOf, so it tracks the item's place in the current data; if two
        // items are equal, both rows get the first matching index.
        final int position = getData().indexOf(item);
        String timeFormat = item.getView_time();
        TextView txtTime = helper.getView(R.id.browse_time_text);
        final GoodsItemView goodsItemView = helper.getView(R.id.browse_item_view);
        txtTime.setText(timeFormat + "");
        // Shows the time header only at the start of a run of equal view times: for times A, A, B
        // it is shown at rows 0 and 2 and hidden at row 1.
        if (position > 0) {
            if (timeFormat.equals(getItem(position - 1).getView_time())) {
                txtTime.setVisibility(View.GONE);
            } else {
                txtTime.setVisibility(View.VISIBLE);
            }
        } else {
            txtTime.setVisibility(View.VISIBLE);
        }
        goodsItemView.setData(item, position);
        goodsItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In edit mode a tap flips the item's selection and redraws. Otherwise it requests
                // updated price fields, copies five of them onto the item, redraws, and then
                // passes the updated item to sendCommodityInfo.
                if (editMode) {
                    item.setLocal_selected(!item.isLocal_selected());
                    notifyDataSetChanged();
                    if (selectChangeListener != null) {
                        selectChangeListener.onSelectChangeListener(position, item);
                    }
                } else {
                    CalreRiaHelper.getInstance().requestGoodsChange(mContext, item, new OnRespListener<GoodsChangeBean>() {
                        @Override
                        public void onSuccess(GoodsChangeBean t) {

                            item.setPromotion_price(t.getData().getPromotion_price());
                            item.setApp_coupon_money(t.getData().getApp_coupon_money());
                            item.setRebate(t.getData().getRebate());
                            item.setShare_rebate(t.getData().getShare_rebate());
                            item.setPrice(t.getData().getPrice());
                            LogUtils.i(TAG, "change item:" + JsonUtil.toJson(item));
                            BrowseAdapter.this.notifyDataSetChanged();

                            ReqHelper.getInstance().sendCommodityInfo(item);
                        }
                    });
                }
            }
        });
        final RelativeLayout itemLayout = helper.getView(R.id.browse_layout);
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row background reacts only in edit mode, where it does the same selection
                // toggle as the item view.
                if (editMode) {
                    item.setLocal_selected(!item.isLocal_selected());
                    notifyDataSetChanged();
                    if (selectChangeListener != null) {
                        selectChangeListener.onSelectChangeListener(position, item);
                    }
                }
            }
        });
        goodsItemView.getGoodsItemShareView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsHelper.getInstance().onEvent(mContext, "sharego");
                // When isTaobao is true, an empty spare_id with type "1" shares by id and num_iid
                // under the JYH code, an empty spare_id with any other type uses OTHER, and a set
                // spare_id uses MAIN. Items on any other site pass their own from value.
                if (CommodityUtil.isTaobao(item.getSite())) {
                    //自营
                    if (TextUtils.isEmpty(item.getSpare_id())) {
                        //自建、直播
                        if ("1".equals(item.getType())) {
                            //自建
                            ShareCommodityUtil.startShareByNumIid(mContext, ShareTypeEnum.JYH.getCode(),item.getId(), item.getNum_iid());
                        } else {
                            //直播的商品
                            ShareCommodityUtil.startShareFromCommodity(mContext, ShareTypeEnum.OTHER.getCode(), item);
                        }

                    } else {
                        //淘宝自营
                        ShareCommodityUtil.startShareFromCommodity(mContext, ShareTypeEnum.MAIN.getCode(), item);
                    }
                } else {
                    ShareCommodityUtil.startShareFromCommodity(mContext, item.getFrom(), item);
                }
            }
        });
        SearchSameView searchSameView = helper.getView(R.id.browse_search_same);
        searchSameView.setData(item);
        DeleteCoverMenuView deleteCoverMenuView = helper.getView(R.id.browse_item_menu_view);
        deleteCoverMenuView.setData(item);
        // In edit mode the long press is consumed and no menu opens. Otherwise this row is marked
        // for the delete cover. Returning true stops the ordinary click from firing on release.
        goodsItemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (editMode) {
                    return true;
                }
                selectedPosition = position;
                notifyDataSetChanged();
                return true;
            }
        });
        // Set on every bind so a recycled row shows the cover only when it sits at
        // selectedPosition.
        deleteCoverMenuView.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        deleteCoverMenuView.setListener(new DeleteCoverMenuView.OnDeleteMenuListener() {
            @Override
            public void onDelete() {
                ReqHelper.getInstance().submitWithBase(item.getSite(), item.getNum_iid(), item.getSeller_id(), new OnRespListener() {
                    @Override
                    public void onSuccess(Object o) {
                        try {
                            BrowseAdapter.this.getData().remove(item);
                            notifyDataSetChanged();
                            // DeleteGoodsSucEvent is posted only when this removal leaves the list
                            // empty.
                            if (getData().size() <= 0) {
                                EventBus.getDefault().post(new DeleteGoodsSucEvent());
                            }
                        } catch (Exception e) {

                        }
                    }
                });
                // Runs without waiting for the reply, so the cover closes while the delete request
                // is still pending.
                hideDeleteMenu();
            }

            @Override
            public void onShare() {
                hideDeleteMenu();
            }

            @Override
            public void onHide() {
                hideDeleteMenu();
            }
        });
        // In edit mode the icon shows the item's selection flag, and the share and search-same
        // views are hidden; outside edit mode the icon is hidden and search-same is shown.
        ImageView imgSelect = helper.getView(R.id.browse_status_img);
        if (editMode) {
            imgSelect.setVisibility(View.VISIBLE);
            if (item.isLocal_selected()) {
                imgSelect.setImageResource(R.mipmap.icon_selected);
            } else {
                imgSelect.setImageResource(R.mipmap.icon_select_not);
            }
            goodsItemView.getGoodsItemShareView().setVisibility(View.GONE);
            searchSameView.setVisibility(View.GONE);
        } else {
            imgSelect.setVisibility(View.GONE);
            searchSameView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Redraws only when a cover was open, so repeated calls cost nothing.
     */
    public void hideDeleteMenu() {
        if (selectedPosition != -1) {
            selectedPosition = -1;
            notifyDataSetChanged();
        }
    }
    /**
     * Read at bind time and inside every click handler; changing it through setEditMode is what
     * triggers the redraw.
     */
    public boolean editMode = false;

    /**
     * Always redraws, and closes any open delete cover so it cannot stay visible once edit mode
     * changes.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        //隐藏删除菜单
        if (selectedPosition != -1) {
            selectedPosition = -1;
        }
        notifyDataSetChanged();
    }


}
