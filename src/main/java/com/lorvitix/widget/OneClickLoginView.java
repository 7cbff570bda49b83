/*
 * A BaseView whose view_one_click_login layout holds a QQ layout and four auth entries with ids
 * wx, taobao, qq and weibo. ButterKnife sends clicks on those four entries to onViewClicked. That
 * method first asks OneClickLoginHelper whether the auth page is active. If it is not, it shows a
 * toast asking the user to agree to the terms and stops. Otherwise it starts the matching
 * LoginOneClickActivity flow with this view's context. onInit and setData are empty.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.activity.LoginOneClickActivity;
import com.lorvitix.helper.OneClickLoginHelper;

/**
 * des:一键登录页面视图
 */
public class OneClickLoginView extends BaseView {
    /**
     * Bound as a field only. It has no click handling, unlike qq_auth_layout below.
     */
    @BindView(R.id.qq_layout)
    public LinearLayout qqLayout;//qq布局
    @BindView(R.id.wx_auth_layout)
    public LinearLayout wxAuthLayout;
    @BindView(R.id.taobao_auth_layout)
    public LinearLayout taobaoAuthLayout;
    @BindView(R.id.qq_auth_layout)
    public LinearLayout qqAuthLayout;
    @BindView(R.id.weibo_auth_layout)
    public LinearLayout weiboAuthLayout;

    public OneClickLoginView(Context context) {
        super(context);
    }

    public OneClickLoginView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OneClickLoginView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public int onLayoutId() {
        return R.layout.view_one_click_login;
    }

    @OnClick({R.id.wx_auth_layout, R.id.taobao_auth_layout, R.id.qq_auth_layout, R.id.weibo_auth_layout})
    public void onViewClicked(View view) {
        // The check runs before any id is examined, so no login flow starts while the helper
        // reports the page as inactive.
        if (!OneClickLoginHelper.getInstance().isAuthPageActive()) {
            ToastUtil.showToast("请同意并勾选相关协议~");
            return;
        }
        switch (view.getId()) {
            case R.id.wx_auth_layout:
                LoginOneClickActivity.startThirdLoginWeiXin(getContext());
                break;
            case R.id.taobao_auth_layout:
                LoginOneClickActivity.startThirdLoginTaoBao(getContext());
                break;
            case R.id.qq_auth_layout:
                LoginOneClickActivity.startThirdLoginQQ(getContext());
                break;
            case R.id.weibo_auth_layout:
                LoginOneClickActivity.startThirdLoginWeiBo(getContext());
                break;
            // Ids not listed here, which only this method's bindings could supply, do nothing.
            default:
                break;
        }

    }

    /**
     * Returns the bound qq_layout. It is null before binding and after unbind.
     */
    public View getQQLayout() {
        return this.qqLayout;
    }
}
