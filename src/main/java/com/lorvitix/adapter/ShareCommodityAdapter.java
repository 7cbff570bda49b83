/*
 * Shows each share image in a cell with its picture, a selection tick, and a QR-code block on the
 * first entry only. Tapping the tick flips the entry's selected flag in place and calls the
 * selection listener. Tapping elsewhere in the cell opens the preview screen with the share title,
 * the adapter's list and the entry's position. The title and listener are read when a click
 * happens, so they may be set after construction.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util2.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.entity.ShareCommodityImgInfo;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.ui.activity.ShareCommodityPreActivity;

import java.util.List;

public class ShareCommodityAdapter extends BaseQuickAdapter<ShareCommodityImgInfo, ItemViewHolder> {
    public String shareTitle;
    public OnShareCommodityPicSelectedListener selectedListener;

    public ShareCommodityAdapter(List<ShareCommodityImgInfo> data) {
        super(R.layout.item_share_commodity, data);
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setSelectedListener(OnShareCommodityPicSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    @Override
    public void convert(ItemViewHolder helper, final ShareCommodityImgInfo item) {
        if (item != null) {
            ImageView shareCommodityImg = helper.getView(R.id.share_commodity_img);
            // The third argument is 4dp converted to pixels for the current screen density.
            ImageLoaderHelper2
                    .getInstance()
                    .displaySized(item.getPic(), shareCommodityImg, DensityUtil.dp2px(4.0F), R.drawable.default_big_bg);
            final ImageView selectImg = helper.getView(R.id.share_commodity_select_img);
            if (item.isSelected()) {
                selectImg.setImageResource(R.drawable.icon_share_commodity_selected);
            } else {
                selectImg.setImageResource(R.drawable.icon_share_commodity_unselected);
            }
            // Toggles the flag on the entry object itself and swaps the icon directly, without
            // asking the adapter to rebind the cell.
            helper.setOnClickListener(R.id.share_commodity_select_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isSelected()) {
                        item.setSelected(false);
                        selectImg.setImageResource(R.drawable.icon_share_commodity_unselected);
                    } else {
                        item.setSelected(true);
                        selectImg.setImageResource(R.drawable.icon_share_commodity_selected);
                    }
                    if (selectedListener != null) {
                        selectedListener.onShareCommodityPicSelectedListener();
                    }
                }
            });
            LinearLayout qrcodeLayout = helper.getView(R.id.share_commodity_qrcode_layout);
            // Visibility is set in both branches because cells are reused. indexOf matches by
            // equals, so in [a, b, c] only a shows the block, and an entry equal to an earlier one
            // would not.
            if (getData().indexOf(item) == 0) {
                qrcodeLayout.setVisibility(View.VISIBLE);
            } else {
                qrcodeLayout.setVisibility(View.GONE);
            }
            // The position is fixed at bind time, so if the list changes without a rebind, the
            // preview opens at the old index.
            final int indexOf = getData().indexOf(item);
            helper.setOnClickListener(R.id.share_commodity_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareCommodityPreActivity.start(mContext, shareTitle, getData(), indexOf);
                }
            });
        }
    }

    /**
     * 选择图片监听
     */
    public interface OnShareCommodityPicSelectedListener {
        /**
         * Takes no arguments and is called after every toggle, so the host must read the selection
         * flags from the data itself.
         */
        public void onShareCommodityPicSelectedListener();
    }
}
