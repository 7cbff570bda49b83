/*
 * Binds each shared item in the list to a row and wires the row's taps: opening the item, sharing
 * it, deleting it through DeleteClickListener, and moving it to the top after a server call. Items
 * whose is_show is "false" get a cover layer, and opening or sharing them only shows a toast.
 * After a delete succeeds, DeleteRespListener removes the row and passes the server's data to
 * deleteListener when one is set.
 */
package com.lorvitix.user.shareList;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.CommodityUtil;
import app.util.ShareCommodityUtil;
import app.util.ToastUtil;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.lorvitix.R;
import com.lorvitix.common.bean.ShareListDeleteData;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.GoodsItemView;

import app.calreria.CalreRiaHelper;

import java.util.List;

public class ShareListAdapter extends BaseAdapter<CommodityInfo, BaseAdapterHolder> {

    @Override
    public void convert(BaseAdapterHolder helper, final CommodityInfo item) {
        // The index comes from indexOf on the current data list at bind time; delete and
        // move-to-top find their row again by the item when the server answers.
        final int position = getData().indexOf(item);
        GoodsItemView goodsItemView = helper.getView(R.id.goods_item_view);
        goodsItemView.setData(item, position);

        goodsItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact text "false" marks an item as no longer valid; any other value,
                // including null, opens it.
                if ("false".equals(item.getIs_show())) {
                    ToastUtil.showToast("该宝贝已失效~");
                    return;
                }
                CalreRiaHelper.getInstance().openCommodity(mContext, item);
            }
        });

        goodsItemView.getGoodsItemShareView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share event is recorded before the validity check, so taps on invalid items
                // are counted too.
                StatisticsHelper.getInstance().onEvent(mContext, "sharego");
                if ("false".equals(item.getIs_show())) {
                    ToastUtil.showToast("该宝贝已失效~");
                    return;
                }
                // Picks the share type. A Taobao item with no spare_id shares by num_iid with the
                // JYH code when its type is "1", and with OTHER otherwise. A Taobao item with a
                // spare_id uses MAIN. Items from other sites pass their own from value as the
                // type.
                if (CommodityUtil.isTaobao(item.getSite())) {
                    if (TextUtils.isEmpty(item.getSpare_id())) {
                        if ("1".equals(item.getType())) {
                            ShareCommodityUtil.startShareByNumIid(mContext, ShareTypeEnum.JYH.getCode(), item.getId(), item.getNum_iid());
                        } else {
                            ShareCommodityUtil.startShareFromCommodity(mContext, ShareTypeEnum.OTHER.getCode(), item);
                        }
                    } else {
                        ShareCommodityUtil.startShareFromCommodity(mContext, ShareTypeEnum.MAIN.getCode(), item);
                    }
                } else {
                    ShareCommodityUtil.startShareFromCommodity(mContext, item.getFrom(), item);
                }
            }
        });

        // The coupon, rebate and VIP parts of the goods item view are always hidden here; the
        // coupon amount shows through ShareListCouponView instead.
        goodsItemView.getCouponLayout().setVisibility(View.GONE);
        goodsItemView.getGoodsItemRebateValueView().setVisibility(View.GONE);
        goodsItemView.getGoodsItemListVipView().setVisibility(View.GONE);

        ShareListCouponView couponView = helper.getView(R.id.share_list_coupon_view);
        couponView.setData(item);

        // 遮盖层
        View offLayout = helper.getView(R.id.share_list_off_layout);
        if ("false".equals(item.getIs_show())) {
            offLayout.setVisibility(View.VISIBLE);
        } else {
            offLayout.setVisibility(View.GONE);
        }

        View deleteLayout = helper.getView(R.id.share_list_delete_layout);
        deleteLayout.setOnClickListener(new DeleteClickListener(this, item, position));

        // 置顶图标
        View topLayout = helper.getView(R.id.share_list_top_layout);
        // The first row is already on top, so its top button is hidden; an item at index 3, for
        // example, shows it.
        if (position == 0) {
            topLayout.setVisibility(View.GONE);
        } else {
            topLayout.setVisibility(View.VISIBLE);
        }
        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReqHelper.getInstance().loadBaseBeanAction(item.getSite(), item.getNum_iid(), new OnRespListener<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // On success the item is taken out by equality and put back at index 0.
                        // The whole list is then redrawn, so every row rebinds and the top buttons
                        // follow the new order.
                        getData().remove(item);
                        getData().add(0, item);
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Optional; DeleteRespListener checks it for null before calling it.
     */
    public OnDeleteListener deleteListener;

    public ShareListAdapter(@Nullable List<CommodityInfo> list) {
        super(R.layout.item_share_list, list);
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface OnDeleteListener {
        void onDeleteListener(ShareListDeleteData data);
    }
}
