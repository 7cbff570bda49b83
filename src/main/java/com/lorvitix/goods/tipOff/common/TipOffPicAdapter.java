/*
 * Adapter that shows each picture bean in an item_tip_off_pic row. TipOffView fills it with the
 * item's pictures and opens a preview when one is tapped.
 */
package com.lorvitix.goods.tipOff.common;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.util2.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.adapter.ItemViewHolder;
import com.lorvitix.common.bean.TipOffPicInfo;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.util.List;

/**
 * <p>描述：爆料商品图片适配器</p>
 */
public class TipOffPicAdapter extends BaseQuickAdapter<TipOffPicInfo, ItemViewHolder> {

    public TipOffPicAdapter(@Nullable List<TipOffPicInfo> data) {
        super(R.layout.item_tip_off_pic, data);
    }

    @Override
    public void convert(ItemViewHolder helper, TipOffPicInfo item) {
        ImageView picImg = helper.getView(R.id.tip_off_pic_img);
        // Loads the bean's picture into the row's image, passing 10dp converted to pixels as the
        // size argument.
        ImageLoaderHelper2.getInstance().displayWithSize(item.getPic(), picImg, DensityUtil.dip2px(10.0F));
    }
}
