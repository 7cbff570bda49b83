/*
 * Preview layout for a shared commodity that, once inflated, shows the commodity view and its
 * entry text and hides the single image. It sets no data itself; the layout id and the three bound
 * views are all it adds to BaseLayout.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.R;

public class ShareRecommendPreImgView extends BaseLayout {
    @BindView(R.id.share_commodity_view)
    public ShareCommodityView shareCommodityView;
    @BindView(R.id.share_commodity_entry_txt)
    public TextView shareCommodityEntryTxt;
    @BindView(R.id.share_commodity_img)
    public ImageView shareCommodityImg;

    public ShareRecommendPreImgView(Context context) {
        super(context);
    }

    public ShareRecommendPreImgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        shareCommodityView.setVisibility(View.VISIBLE);
        shareCommodityEntryTxt.setVisibility(View.VISIBLE);

        // GONE rather than INVISIBLE, so the image takes no room in the layout.
        shareCommodityImg.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_share_recommend_pre_img;
    }


}
