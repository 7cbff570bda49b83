/*
 * Header placed above the ranking list. Its image height is scaled to the screen width. setData
 * shows the page title, or hides the title view when the text is empty.
 */
package com.lorvitix.goods.rank;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;

import app.util2.DeviceUtil;

public class GoodsRankHeadView extends BaseLayout<String> {

    @BindView(R.id.goods_rank_head_img)
    public ImageView headImg;

    @BindView(R.id.goods_rank_title_txt)
    public TextView titleTxt;

    public GoodsRankHeadView(Context context) {
        super(context);
    }

    public GoodsRankHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsRankHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_rank_head;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // The image keeps a 366:1125 ratio to the screen width, for example 1080 * 366 / 1125 =
        // 351 pixels.
        headImg.getLayoutParams().height = DeviceUtil.getScreenWidth() * 366 / 1125;
    }

    @Override
    public void setData(String data) {
        super.setData(data);
        // A null or empty title hides the text view instead of showing a blank line.
        if (TextUtils.isEmpty(data)) titleTxt.setVisibility(GONE);
        else {
            titleTxt.setVisibility(VISIBLE);
            titleTxt.setText(data + "");
        }
    }
}
