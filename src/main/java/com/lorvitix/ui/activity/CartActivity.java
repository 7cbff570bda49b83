/*
 * Shows the shopping cart with its coupon and rebate totals by loading the cart page in a hidden
 * WebView and turning what it reports into a list. start opens the screen only when there is a
 * network connection, and logs in through BaiChuanHelper first if needed. CartHelper's listener
 * posts the cart JSON through the handler to the presenter, which calls back setAdapter,
 * updateHead and requestFinish; requestFinish swaps the WebView for the list. Refresh and retry
 * reload the page under the loading tip.
 */
package com.lorvitix.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.LogUtils;
import app.util.CommonUtil;
import app.util.ShowUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.CartAdapter;
import com.lorvitix.contract.CartContract;
import com.lorvitix.entity.CartInfo;
import com.lorvitix.enumerate.MainTabEnum;
import com.lorvitix.helper.BaiChuanHelper;
import com.lorvitix.helper.CartHelper;
import com.lorvitix.interfaces.BCLoginCallback;
import com.lorvitix.main.MainNewActivity;
import com.lorvitix.ui.activity.base.MVPActivity;
import com.lorvitix.widget.ShowView;

import org.greenrobot.eventbus.EventBus;

import presenter.CartPresenter;

/**
 * 购物车
 */

public class CartActivity extends MVPActivity<CartContract.Presenter> implements CartContract.View {

    @BindView(R.id.cart_show_view)
    public ShowView mShowView;
    @BindView(R.id.cart_web_view)
    public WebView webView;
    @BindView(R.id.cart_coupon_count_txt)
    public TextView cartCouponCountTxt;
    @BindView(R.id.cart_coupon_price_txt)
    public TextView cartCouponPriceTxt;
    @BindView(R.id.cart_rebate_txt)
    public TextView cartRebateTxt;
    @BindView(R.id.cart_list_layout)
    public RelativeLayout cartListLayout;
    @BindView(R.id.cart_coupon_no_txt)
    public TextView cartCouponNoTxt;
    @BindView(R.id.cart_taobao_layout)
    public LinearLayout cartTaobaoLayout;
    @BindView(R.id.custom_toolbar_refresh_layout)
    public LinearLayout customToolbarRefreshLayout;
    @BindView(R.id.cart_tip_txt)
    public TextView cartTipTxt;
    @BindView(R.id.cart_coupon_info_layout)
    public LinearLayout cartCouponInfoLayout;

    /**
     * Tip text shown with the loading indicator each time the cart page is loaded or reloaded.
     */
    private final String msg_tip = "正在找券中...";
    /**
     * Moves cart JSON from the CartHelper listener to the presenter; only messages with what 1 are
     * handled, and nothing is done once the activity is finishing.
     */
    private final Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if(isFinishing()){
                    return;
                }

                String data = (String) msg.obj;
                mPresenter.initRequestData(data);

            }
        }
    };

    /**
     * With no network a toast is shown and nothing starts. If the user is not logged in, the
     * screen opens only after a successful login, and a failed login does nothing. The context is
     * cast to Activity for login, so a non-Activity context throws there.
     */
    public static void start(Context context) {
        if (!CommonUtil.isNetworkConnected()) {
            ToastUtil.showToastRes(R.string.network_bad);
            return;
        }
        if (BaiChuanHelper.getInstance().isLoggedIn()) {
            context.startActivity(new Intent(context, CartActivity.class));
        } else {
            BaiChuanHelper.getInstance().login((Activity) context, new BCLoginCallback() {
                @Override
                public void onFailure(int i, String s) {

                }

                @Override
                public void onSuccess(String s, String s1, String s2) {
                    context.startActivity(new Intent(context, CartActivity.class));
                }
            });
        }

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setBarTitle("省钱购物车");

        CartHelper.getInstance().setupWebView(self, webView);
        CartHelper.getInstance().setListener(new CartHelper.OnTaoBaoCartListener() {
            @Override
            public void onTaoBaoCartListener(String jsonStr) {
                LogUtils.log(TAG, "onTaoBaoCartListener:" + jsonStr);
                if(isFinishing()){
                    return;
                }

                // The JSON goes through the handler, which was created on the main thread with the
                // activity, so initRequestData runs on the main thread whatever thread the
                // listener was called on.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = jsonStr;
                CartActivity.this.handler.sendMessage(msg);
            }

            @Override
            public void onTaoBaoCartFailureListener() {
                showNoWifi();
            }
        });

        CartHelper.getInstance().loadCartPage(webView);

        // The list is filled from the cart data in one go, so pull-to-refresh and load-more are
        // both off; refreshing goes through the toolbar button instead.
        mShowView.setGotoTopCount(5);
        mShowView.setDividerHeight(0);
        mShowView.setPullRefreshEnable(false);
        mShowView.setPullLoadEnable(false);
        //不显示没有更多数据
        mShowView.getListView().setPullLoadEnable(false);

        showLoadingShareRecommend(msg_tip);
        // The empty-cart button posts HOME on EventBus before starting MainNewActivity.
        View emptyView = setEmptyView(R.layout.view_cart_empty);
        View btn = emptyView.findViewById(R.id.cart_empty_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(MainTabEnum.HOME);
                startActivity(new Intent(self, MainNewActivity.class));
            }
        });

    }

    @Override
    public void onDestroy() {
        // The listener is cleared first so a late cart callback cannot reach this finishing
        // activity; then the WebView is stopped and destroyed, and the field is nulled so it no
        // longer points at the destroyed view.
        CartHelper.getInstance().setListener(null);
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        webView=null;
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onToolbarDoubleClick() {

    }

    @Override
    public void onRetry() {
        // Retry shows the content again, reloads the cart page from the start and puts the loading
        // tip back up.
        showContentView();

        CartHelper.getInstance().loadCartPage(webView);
        showLoadingShareRecommend(msg_tip);
    }

    @Override
    public CartContract.Presenter getPresenter() {
        return new CartPresenter(self, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_cart_toolbar_layout;
    }

    @Override
    public void setAdapter(CartAdapter adapter) {
        mShowView.setAdapter(adapter);
    }

    @Override
    public void setFootNoMore() {
        mShowView.setFootNoMore();
    }

    @Override
    public void setNoMoreData() {
        mShowView.setNoMoreData();
    }

    /**
     * Does nothing once the activity is finishing. Hides the tip when tip_msg is null or empty,
     * fills in the count, sum and rebate, swaps the no-coupon text for the coupon info, shows the
     * refresh button and scrolls the list to the top.
     */
    @Override
    public void updateHead(CartInfo info) {
        if(isFinishing()){
            return;
        }

        LogUtils.log(TAG,"updateHead==");
        customToolbarRefreshLayout.setVisibility(View.VISIBLE);

        String tip_msg = info.getTip_msg();
        if (TextUtils.isEmpty(tip_msg)) {
            cartTipTxt.setVisibility(View.GONE);
        } else {
            cartTipTxt.setVisibility(View.VISIBLE);
            cartTipTxt.setText(tip_msg);
        }

        // Adding an empty string turns the count and rebate into text; an int passed directly to
        // setText would be read as a string resource id.
        cartCouponCountTxt.setText(info.getCount() + "");
        cartCouponPriceTxt.setText(info.getSum());
        cartRebateTxt.setText(info.getSum_rebate() + "");
        cartCouponInfoLayout.setVisibility(View.VISIBLE);
        cartCouponNoTxt.setVisibility(View.GONE);
        mShowView.gotoTop();

    }

    @Override
    public void requestFinish() {
        if(isFinishing()){
            return;
        }

        // Replaces the WebView with the list once the presenter has processed the cart data, and
        // removes the loading tip.
        cartListLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        hideLoadingShareRecommend();
        showContentView();

    }

    @Override
    public void userExpired() {
    }

    @OnClick({R.id.cart_taobao_layout, R.id.custom_toolbar_refresh_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cart_taobao_layout:
                ShowUtil.openTaobaoCart(self);
                break;
            // Refresh hides its own button and the list, then reloads the WebView; updateHead
            // shows the button again only when new data arrives, so it cannot be pressed a second
            // time during a load.
            case R.id.custom_toolbar_refresh_layout:

                customToolbarRefreshLayout.setVisibility(View.GONE);
                showContentView();
                cartListLayout.setVisibility(View.GONE);
                webView.reload();

                showLoadingShareRecommend(msg_tip);
                break;
        }
    }

    /**
     * Stops the animation, recycles each frame's bitmap when the frame is a BitmapDrawable, and
     * clears the frame and drawable callbacks so they no longer hold a view.
     */
    private static void tryRecycleAnimationDrawable(AnimationDrawable drawable) {
        if (drawable != null) {
            drawable.stop();
            for (int i = 0; i < drawable.getNumberOfFrames(); i++) {
                Drawable frame = drawable.getFrame(i);
                if (frame instanceof BitmapDrawable) {
                    ((BitmapDrawable) frame).getBitmap().recycle();
                }
                frame.setCallback(null);
            }
            drawable.setCallback(null);
        }
    }
}
