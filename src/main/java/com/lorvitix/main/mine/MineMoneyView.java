/*
 * Custom layout for the money section of the "mine" page: the balance, a VIP prompt with the
 * current level, and a recent order tracking list. initView attaches two click handlers; each
 * sends a user without a token to login, and otherwise opens the VIP intro web page or the points
 * screen. update, also called from onResume, reads the balance and VIP state and sets the texts,
 * icon and visibility. Order tracking is separate: updateOrderTrackRecentList loads it and
 * updateTrackOrderFromLogout clears it, and callers must invoke both themselves.
 */
package com.lorvitix.main.mine;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.PriceFormatter;
import app.util.UserUtil;
import app.util.PreferenceStore;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.MineJiFenBaoActivity;
import com.lorvitix.common.bean.OrderTrackRecentData;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.ui.activity.UpgradeWebActivity;
import com.lorvitix.widget.TrackOrderView;

/**
 * 我的-赚钱板块
 */
public class MineMoneyView extends BaseLayout {

    @BindView(R.id.mine_money_vip_layout)
    public RelativeLayout mineMoneyVipLayout;
    @BindView(R.id.mine_money_info_layout)
    public RelativeLayout mineMoneyInfoLayout;

    @BindView(R.id.mine_money_rmb_txt)
    public TextView mineMoneyRmbTxt;
    @BindView(R.id.mine_money_coin_txt)
    public TextView mineMoneyCoinTxt;

    // 升级VIP福利view
    @BindView(R.id.mine_vip_tip_txt)
    public TextView mineVipTipTxt;
    @BindView(R.id.mine_vip_current_img)
    public ImageView mineVipCurrentImg;
    @BindView(R.id.mine_vip_current_txt)
    public TextView mineVipCurrentTxt;

    // 订单追踪
    @BindView(R.id.mine_taobao_track_order_view)
    public TrackOrderView trackOrderView;

    public MineMoneyView(Context context) {
        super(context);
    }

    public MineMoneyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MineMoneyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_mine_money;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // 立即升级Vip按钮监听
        mineMoneyVipLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtil.hasToken()) {
                    LoginActivity.start(getContext(), 1001);
                    return;
                }
                // The stored "token_and_uid" string is handed to the web page as bytes; if nothing
                // is stored, the default "0" is sent.
                String strCookie = PreferenceStore.getString("token_and_uid", "0");
                UpgradeWebActivity.startActivity(getContext(), "VIP用户", UrlConfig.getInstance().getVipIntroUrl(),
                        strCookie.getBytes());
            }
        });

        // 跳转到积分宝
        mineMoneyInfoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtil.hasToken()) {
                    LoginActivity.start(getContext(), 1001);
                    return;
                }
                // Reached only with a token, because the check above returns early after opening
                // login.
                MineJiFenBaoActivity.start(getContext());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up balance or VIP changes made on other screens while
        // this one was hidden.
        update();
    }


    public void update() {
        // 更新金额
        String allAvailableCent = PreferenceStore.getString("all_available_cent", "0");
        mineMoneyCoinTxt.setText("(" + allAvailableCent + "Z币)");
        mineMoneyRmbTxt.setText(PriceFormatter.formatPrice(allAvailableCent));
        // vip福利文本
        String vipLevel = UserUtil.getVipLevel();
        // The tip text follows UserUtil.isVip, while the level indicator below follows the level
        // string; the two are read separately.
        if (UserUtil.isVip()) {
            mineVipTipTxt.setText("VIP享更多权益");
        } else {
            mineVipTipTxt.setText("升级VIP享更多权益");
        }

        // 提醒当前vip等级
        if ("0".equals(vipLevel)) {
            mineVipCurrentTxt.setVisibility(VISIBLE);
            mineVipCurrentImg.setVisibility(GONE);
        } else if ("1".equals(vipLevel)) {
            mineVipCurrentTxt.setVisibility(GONE);
            mineVipCurrentImg.setVisibility(VISIBLE);
            mineVipCurrentImg.setImageResource(R.mipmap.icon_mine_vip_1);
        } else if ("2".equals(vipLevel)) {
            mineVipCurrentTxt.setVisibility(GONE);
            mineVipCurrentImg.setVisibility(VISIBLE);
            mineVipCurrentImg.setImageResource(R.mipmap.icon_mine_vip_2);
        }
    }

    public void updateOrderTrackRecentList() {
        // The result arrives later, so by then the view may have lost its context or its activity
        // may be finishing; the checks below skip the update in those cases.
        ReqHelper.getInstance().loadOrderTrackRecent(new OnRespListener<OrderTrackRecentData>() {
            @Override
            public void onSuccess(OrderTrackRecentData data) {
                try {
                    if (getContext() == null) return;
                    // The cast assumes the context is an Activity; any exception while setting the
                    // data is caught and dropped, leaving the previous list on screen.
                    if (((Activity) getContext()).isFinishing()) return;
                    trackOrderView.setData(data);
                } catch (Exception e) {
                    return;
                }
            }
        });
    }

    public void updateTrackOrderFromLogout() {
        // Passing null empties the list; how a null is drawn is decided by TrackOrderView.setData.
        trackOrderView.setData(null);
    }
}
