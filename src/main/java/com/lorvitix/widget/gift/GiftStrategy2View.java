/*
 * Shows one gift strategy card with a picture, a title and thin top and bottom images.
 * Construction inflates the card layout, binds its views, sizes the images to the screen width
 * minus 20dp, and only then adds the layout to this view. setGiftStrategy fills in the title and
 * picture and makes a tap open the strategy page in GiftStrategyWebActivity.
 */
package com.lorvitix.widget.gift;

import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.entity.GiftEssenceDetailInfo;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.ui.activity.gift.GiftStrategyWebActivity;
import app.util2.DensityUtil;
import com.lorvitix.utils.ScreenUtils;

public class GiftStrategy2View extends LinearLayout {

    @BindView(R.id.gift_strategy_pic_img)
    ImageView picImg;
    @BindView(R.id.gift_strategy_pic_top_img)
    ImageView topImg;
    @BindView(R.id.gift_strategy_pic_bottom_img)
    ImageView bottomImg;
    @BindView(R.id.gift_strategy_title_txt)
    TextView titleTxt;

    public GiftStrategy2View(Context context) {
        super(context);
        init();
    }

    public GiftStrategy2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public GiftStrategy2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout is inflated unattached so the image sizes can be set before addView runs at
        // the end of init.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_gift_strategy2, this, false);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, view);
        // For a 1080px screen at 3x density, width = 1080 - 60 = 1020 and the picture height is
        // 1020 * 300 / 640 = 478 in integer math, a 640 by 300 ratio. Multiplying before dividing
        // keeps that precision.
        int width = ScreenUtils.getScreenWidth() - DensityUtil.dp2px(20.0F);
        picImg.getLayoutParams().width = width;
        picImg.getLayoutParams().height = width * 300 / 640;
        topImg.getLayoutParams().width = width;
        // The strip heights are raw pixels, unlike the widths, which follow the screen.
        topImg.getLayoutParams().height = 11;
        bottomImg.getLayoutParams().width = width;
        bottomImg.getLayoutParams().height = 11;
        addView(view);
    }

    public void setGiftStrategy(final GiftEssenceDetailInfo info){
        // A null info changes nothing, so an earlier title, picture and click listener stay in
        // place.
        if (info != null) {
            // Concatenating with "" makes setText receive a String whatever type getTitle returns.
            titleTxt.setText(""+info.getTitle());
            ImageLoader.getInstance()
                    .display(info
                                    .getPic_url(),
                            picImg, 0,
                            R.drawable.gift_strategy_default);
            // The listener captures this info, so each call replaces the target page with the
            // newest strategy's title and id.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    GiftStrategyWebActivity.start(getContext(), info.getTitle(), UrlConfig.getInstance().getGiftStrategyUrl(info.getId()));
                }
            });
        }
    }
}
