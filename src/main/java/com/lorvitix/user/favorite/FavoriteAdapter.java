/*
 * Binds each favorite commodity row and handles its taps, long presses, share and delete actions.
 * The row's behaviour depends on two shared fields, editMode and selectedPosition, and every
 * change to either calls notifyDataSetChanged so convert runs again for all rows and recomputes
 * icons, menus and visibility. Outside edit mode a tap asks CalreRiaHelper for fresh values,
 * copies them into the same CommodityInfo object and passes it to ReqHelper. A long press opens
 * the delete menu on exactly one row. A delete goes through ReqHelper.loadIndexOne and removes the
 * item only on success, posting DeleteGoodsSucEvent once the list is empty.
 */
package com.lorvitix.user.favorite;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public class FavoriteAdapter extends BaseAdapter<CommodityInfo, BaseAdapterHolder> {

    /**
     * Index of the one row whose DeleteCoverMenuView is shown; -1 means no row shows it, since no
     * bound position is negative.
     */
    public int selectedPosition = -1;
    /**
     * Switches taps from opening details to toggling selection, and switches the status icon and
     * the share and search-same views; set it through setEditMode so any open menu is also closed.
     */
    public boolean editMode = false;
    public OnSelectChangeListener selectListener;

    public FavoriteAdapter(@Nullable List<CommodityInfo> data) {
        super(R.layout.item_favorite, data);
    }

    @Override
    public void convert(BaseAdapterHolder helper, final CommodityInfo item) {
        final GoodsItemView view = helper.getView(R.id.favorite_item_view);
        // The position is the index at bind time and is captured by the listeners below; after a
        // removal the full redraw rebinds rows with new indexes. With equal items indexOf returns
        // the first match, so they share that index.
        final int position = getData().indexOf(item);
        view.setData(item, position);

        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggling changes only the item's local flag; the full redraw is what swaps the
                // status icon, and the listener is told after the redraw is requested.
                if (editMode) {//编辑模式
                    item.setLocal_selected(!item.isLocal_selected());
                    notifyDataSetChanged();

                    if (selectListener != null) {
                        selectListener.onSelectChangeListener(position, item);
                    }
                } else {
                    // The response values overwrite fields on the item object held in the
                    // adapter's list, so the row and later binds show them without a new list.
                    CalreRiaHelper.getInstance().requestGoodsChangeAlt(mContext, item, new OnRespListener<GoodsChangeBean>() {
                        @Override
                        public void onSuccess(GoodsChangeBean goodsChangeBean) {
                            item.setPromotion_price(goodsChangeBean.getData().getPromotion_price());
                            item.setApp_coupon_money(goodsChangeBean.getData().getApp_coupon_money());
                            item.setRebate(goodsChangeBean.getData().getRebate());
                            item.setShare_rebate(goodsChangeBean.getData().getShare_rebate());
                            item.setPrice(goodsChangeBean.getData().getPrice());
                            item.setPromotion_price_reduce_tip(goodsChangeBean.getData().getPromotion_price_reduce_tip());
                            item.setTitle(goodsChangeBean.getData().getTitle());
                            item.setVolume(goodsChangeBean.getData().getVolume());
                            // The picture is replaced only by a non-empty value, so a response
                            // without a picture keeps the current image.
                            if (!TextUtils.isEmpty(goodsChangeBean.getData().getPic()))
                                item.setPic(goodsChangeBean.getData().getPic());

                            LogUtils.info(TAG, "change item:" + JsonUtil.toJson(item));
                            // Redraw comes before the updated item is sent on, so the row reflects
                            // the new values even if that send does nothing visible.
                            notifyDataSetChanged();
                            //上传改版后的item
                            ReqHelper.getInstance().sendCommodityInfo(item);
                        }
                    });
                }

            }
        });

        RelativeLayout layout = helper.getView(R.id.favorite_layout);
        // The outer layout reacts only in edit mode, which widens the tap area for selection;
        // outside edit mode a tap here does nothing.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {//编辑模式
                    item.setLocal_selected(!item.isLocal_selected());
                    notifyDataSetChanged();

                    if (selectListener != null) {
                        selectListener.onSelectChangeListener(position, item);
                    }
                }
            }
        });

        // Share route: for sites accepted by the CommodityUtil check, an empty spare_id with type
        // "1" shares by num_iid with the JYH code, an empty spare_id otherwise uses OTHER, and a
        // set spare_id uses MAIN; any other site passes item.getFrom() as the share type.
        view.getGoodsItemShareView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsHelper.getInstance().sendEvent(mContext, "sharego");
                //商品分享的跳转逻辑
                if (CommodityUtil.isTaobao(item.getSite())) {//淘宝
                    if (TextUtils.isEmpty(item.getSpare_id())) {
                        if ("1".equals(item.getType())) {
                            ShareCommodityUtil.startShareByNumIid(mContext, ShareTypeEnum.JYH.getCode(), item.getId(), item.getNum_iid());
                        } else {
                            ShareCommodityUtil.startShareFromCommodity(mContext, ShareTypeEnum.OTHER.getCode(), item);
                        }

                    } else {//辅助商品
                        ShareCommodityUtil.startShareFromCommodity(mContext, ShareTypeEnum.MAIN.getCode(), item);
                    }
                } else {//其它平台
                    ShareCommodityUtil.startShareFromCommodity(mContext, item.getFrom(), item);
                }
            }
        });

        final SearchSameView searchSameView = helper.getView(R.id.favorite_search_same);
        searchSameView.setData(item);

        //隐藏最低价标识
        view.getGoodsPriceView().setVisibility(View.INVISIBLE);

        //添加降价监控
        final FavoritePriceLowView priceLowView = helper.getView(R.id.favorite_price_low_view);
        // Passing editMode lets the view hide the price-reduction tip while rows are being
        // selected.
        priceLowView.setData(item, editMode);

        final DeleteCoverMenuView menuView = helper.getView(R.id.favorite_item_menu_view);
        menuView.setData(item);

        // In edit mode the long press is consumed and no menu opens. Otherwise this row becomes
        // the one with the open menu, and returning true consumes the event so no click follows.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            // Setting selectedPosition and redrawing closes any menu open on another row, because
            // only one index is kept.
            @Override
            public boolean onLongClick(View v) {
                if (editMode) {//编辑状态下屏蔽长按删除状态
                    return true;
                }

                selectedPosition = position;
                notifyDataSetChanged();
                return true;
            }
        });

        // Recomputed on every bind, so resetting selectedPosition and redrawing is enough to close
        // the menu.
        menuView.setVisibility((selectedPosition == position) ? View.VISIBLE : View.GONE);
        menuView.setListener(new DeleteCoverMenuView.OnDeleteMenuListener() {
            @Override
            public void onShare() {
                resetSelectedPosition();
            }

            @Override
            public void onHide() {
                resetSelectedPosition();
            }

            @Override
            public void onDelete() {
                // The menu is closed at once by the reset below, before the request answers; the
                // row disappears only when onSuccess runs.
                ReqHelper.getInstance().loadIndexOne(
                        item.getSite(),
                        item.getNum_iid(),
                        item.getSeller_id(),
                        new OnRespListener() {
                            @Override
                            public void onSuccess(Object o) {

                                // Removal is by object, not by the captured position, so it still
                                // finds the item if earlier rows were removed meanwhile.
                                getData().remove(item);
                                notifyDataSetChanged();

                                // The event is posted only when this removal leaves the list
                                // empty.
                                if (getData().size() > 0) return;

                                //列表已删除完所有数据
                                EventBus.getDefault().post(new DeleteGoodsSucEvent());
                            }
                        });

                resetSelectedPosition();
            }
        });

        ImageView statusImg = helper.getView(R.id.favorite_status_img);
        // Edit mode shows the selected or unselected icon and hides share and search-same; the
        // other branch hides the icon and shows search-same again.
        if (editMode) {//编辑模式
            statusImg.setVisibility(View.VISIBLE);
            if (item.isLocal_selected()) {
                statusImg.setImageResource(R.mipmap.icon_selected);
            } else {
                statusImg.setImageResource(R.mipmap.icon_select_not);
            }

            //分享和搜同款隐藏
            view.getGoodsItemShareView().setVisibility(View.GONE);
            searchSameView.setVisibility(View.GONE);
        } else {
            statusImg.setVisibility(View.GONE);
            //搜同款显示
            searchSameView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Redraws only when a menu was open, so calls with nothing selected cost no rebind.
     */
    public void resetSelectedPosition() {
        if (selectedPosition != -1) {
            selectedPosition = -1;
            notifyDataSetChanged();
        }
    }

    /**
     * Any open delete menu is closed whenever edit mode is set, and every row is redrawn so icons
     * and click behaviour match the new mode.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (selectedPosition != -1) {//取消删除分享
            selectedPosition = -1;
        }
        notifyDataSetChanged();
    }

    /**
     * The listener gets the position and item after each toggle; while it is null, toggles still
     * happen but are not reported.
     */
    public void setSelectChangeListener(OnSelectChangeListener listener) {
        this.selectListener = listener;
    }
}
