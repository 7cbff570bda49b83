/*
 * Draws the top bar of the goods detail page and switches it between two looks as the page
 * scrolls. One look is a transparent bar with no tabs and light status bar icons. The other is a
 * white bar that shows three tabs and alternate icons, with dark status bar icons set through
 * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. getLayoutId names the layout, and initView titles the tabs.
 * defaultUI resets the bar to the transparent look. updateUI takes scroll values, picks the look,
 * selects the tab for the current section and may post a GoodsDetailVideoStopEvent on EventBus.
 * Clicks either close the activity or open favorites.
 */
package com.lorvitix.goods.detail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.LogUtils;
import app.util.UserUtil;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.MineFavoriteActivity;
import com.lorvitix.event.GoodsDetailVideoStopEvent;
import com.lorvitix.helper.StatisticsHelper;

import app.util2.DeviceUtil;
import app.util2.StatusBarHelper;
import app.util2.StatusBarHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情导航栏
 */

public class GoodsDetailNavBarView extends BaseLayout {
    /**
     * Filled in by GoodsDetailNavBarView_ViewBinding and set back to null by its unbind, so these
     * must not be used after unbinding.
     */
    @BindView(R.id.goods_detail_nav_bar_back_img)
    public ImageView goodsDetailNavBarBackImg;
    @BindView(R.id.goods_detail_nav_bar_layout)
    public RelativeLayout goodsDetailNavBarLayout;
    @BindView(R.id.goods_detail_tab_top_item_view)
    public GoodsDetailTabItemView goodsDetailTabTopItemView;
    @BindView(R.id.goods_detail_tab_pic_item_view)
    public GoodsDetailTabItemView goodsDetailTabPicItemView;
    @BindView(R.id.goods_detail_tab_recommend_item_view)
    public GoodsDetailTabItemView goodsDetailTabRecommendItemView;
    @BindView(R.id.goods_detail_tab_layout)
    public LinearLayout goodsDetailTabLayout;
    @BindView(R.id.goods_detail_nav_bar_more_img)
    public ImageView goodsDetailNavBarMoreImg;
    @BindView(R.id.goods_detail_nav_bar_favorite_img)
    public ImageView goodsDetailNavBarFavoriteImg;
    public GoodsDetailNavBarView(Context context) {
        super(context);
    }

    public GoodsDetailNavBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDetailNavBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_detail_nav_bar;
    }

    public ImageView getGoodsDetailNavBarMoreImg() {
        return goodsDetailNavBarMoreImg;
    }

    public GoodsDetailTabItemView getGoodsDetailTabPicItemView() {
        return goodsDetailTabPicItemView;
    }

    public GoodsDetailTabItemView getGoodsDetailTabRecommendItemView() {
        return goodsDetailTabRecommendItemView;
    }

    public GoodsDetailTabItemView getGoodsDetailTabTopItemView() {
        return goodsDetailTabTopItemView;
    }

    /**
     * Restores the transparent look and selects the first tab; like updateUI, it casts the context
     * to Activity, so the view must live in an Activity.
     */
    public void defaultUI() {
        goodsDetailTabLayout.setVisibility(View.GONE);
        // Alpha 00 makes the bar fully transparent, so the content beneath it shows through.
        setBackgroundColor(Color.parseColor("#00ffffff"));
        goodsDetailNavBarBackImg.setImageResource(R.mipmap.icon_goods_detail_back);
        goodsDetailNavBarMoreImg.setImageResource(R.mipmap.icon_goods_detail_top_more);
        goodsDetailNavBarFavoriteImg.setImageResource(R.mipmap.icon_goods_detail_top_favorite);
        // LAYOUT_FULLSCREEN lets content draw under the status bar; without the light-status-bar
        // flag, the status bar icons stay light.
        StatusBarHelper.setStatusBarDarkBackground(((Activity) getContext()).getWindow());
        ((Activity)getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getGoodsDetailTabTopItemView().setSelected(true);
        getGoodsDetailTabPicItemView().setSelected(false);
        getGoodsDetailTabRecommendItemView().setSelected(false);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // Pads the inner bar layout for the status bar, because the fullscreen layout flag set in
        // defaultUI and updateUI lets content draw beneath it.
        StatusBarHelper.fitStatusBar(goodsDetailNavBarLayout);
        getGoodsDetailTabTopItemView().getGoodsDetailTabItemTitleTxt().setText("商品");
        getGoodsDetailTabPicItemView().getGoodsDetailTabItemTitleTxt().setText("详情");
        getGoodsDetailTabRecommendItemView().getGoodsDetailTabItemTitleTxt().setText("推荐");
    }

    /**
     * 更新Tab UI
     *
     * @param position
     * @param top
     */
    public void updateUI(int position, int top, int picY, int recommendY, int navbarHeight, boolean isDetail) {
        // position above zero means the recommend area has been reached; at position zero, top is
        // the scroll offset, negative once scrolled, and picY and recommendY are the section
        // offsets that the tab thresholds come from.
        LogUtils.log(TAG, "position：" + position + "，top：" + top + "，picY：" + picY+",recommendY："+recommendY+",navbarHeight:"+navbarHeight);
        // Any positive position selects the recommend tab outright and ignores top, picY and
        // recommendY.
        if (position > 0) {
            //更新Tab状态
            getGoodsDetailTabTopItemView().setSelected(false);
            getGoodsDetailTabPicItemView().setSelected(false);
            getGoodsDetailTabRecommendItemView().setSelected(true);
            StatusBarHelper.setStatusBarLightBackground(((Activity) getContext()).getWindow());
            ((Activity)getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // When isDetail is true, the bar's look is left as it is and only the tab selection
            // below changes.
            if(!isDetail){
                // A negative top switches to the white bar with tabs; zero or a positive value
                // returns to the transparent look, as in defaultUI, but without touching the tab
                // selection.
                if (top < 0) {
                    goodsDetailTabLayout.setVisibility(View.VISIBLE);
                    setBackgroundColor(Color.parseColor("#ffffff"));
                    goodsDetailNavBarBackImg.setImageResource(R.mipmap.icon_goods_detail_top_back);
                    goodsDetailNavBarMoreImg.setImageResource(R.mipmap.icon_goods_detail_top_more_top);
                    goodsDetailNavBarFavoriteImg.setImageResource(R.mipmap.icon_goods_detail_top_favorite_top);
                    StatusBarHelper.setStatusBarLightBackground(((Activity) getContext()).getWindow());
                    ((Activity)getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    goodsDetailTabLayout.setVisibility(View.GONE);
                    setBackgroundColor(Color.parseColor("#00ffffff"));
                    goodsDetailNavBarBackImg.setImageResource(R.mipmap.icon_goods_detail_back);
                    goodsDetailNavBarMoreImg.setImageResource(R.mipmap.icon_goods_detail_top_more);
                    goodsDetailNavBarFavoriteImg.setImageResource(R.mipmap.icon_goods_detail_top_favorite);
                    StatusBarHelper.setStatusBarDarkBackground(((Activity) getContext()).getWindow());
                    ((Activity)getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
            // Each boundary is a section offset minus the bar height, so a section counts as
            // reached once it slides under the bar. With picY 800, recommendY 2000 and
            // navbarHeight 100, |top| 500 selects the first tab, 1200 the pic tab and 1950 the
            // recommend tab. A top of 0 matches no branch and keeps the current selection.
            if (Math.abs(top) > 0 && Math.abs(top) < picY - navbarHeight) {
                getGoodsDetailTabTopItemView().setSelected(true);
                getGoodsDetailTabPicItemView().setSelected(false);
                getGoodsDetailTabRecommendItemView().setSelected(false);
            } else if (Math.abs(top) >= picY - navbarHeight && Math.abs(top) < recommendY - navbarHeight) {
                getGoodsDetailTabTopItemView().setSelected(false);
                getGoodsDetailTabPicItemView().setSelected(true);
                getGoodsDetailTabRecommendItemView().setSelected(false);
            } else if (Math.abs(top) >= recommendY - navbarHeight) {
                getGoodsDetailTabTopItemView().setSelected(false);
                getGoodsDetailTabPicItemView().setSelected(false);
                getGoodsDetailTabRecommendItemView().setSelected(true);
            }
        }

        // At position zero, the stop event fires once |top| reaches the screen width minus the bar
        // height, for example 1080 − 150 = 930, and it is posted again on every later call past
        // that point. Any positive position forces the white bar and always posts it.
        if(position==0){
            if(Math.abs(top)>=DeviceUtil.getScreenWidth()-navbarHeight){
                EventBus.getDefault().post(new GoodsDetailVideoStopEvent());
            }
        }else{
            goodsDetailTabLayout.setVisibility(View.VISIBLE);
            setBackgroundColor(Color.parseColor("#ffffff"));
            EventBus.getDefault().post(new GoodsDetailVideoStopEvent());
        }
    }

    /**
     * 导航栏点击
     *
     * @param view
     */
    @OnClick({R.id.goods_detail_nav_bar_back_img, R.id.goods_detail_nav_bar_favorite_img})
    public void onViewClicked(View view) {
        // Back finishes the hosting Activity. Favorite first logs a statistics event; without a
        // user token it starts LoginActivity with 1001 and returns, and otherwise it opens
        // MineFavoriteActivity.
        switch (view.getId()) {
            case R.id.goods_detail_nav_bar_back_img:
                ((Activity)getContext()).finish();
                break;
            case R.id.goods_detail_nav_bar_favorite_img:
                StatisticsHelper.getInstance().onEvent("xiangqingye_wdshouc");
                if (!UserUtil.hasToken()) {
                    LoginActivity.start(getContext(), 1001);
                    return;
                }
                MineFavoriteActivity.start(getContext());
                break;
        }
    }
}
