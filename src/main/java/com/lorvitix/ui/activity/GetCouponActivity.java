/*
 * Lists the coupons the user has claimed, under a header note saying that only coupons for on-site
 * items are recorded. start opens the screen only when a token exists and otherwise goes to login.
 * init wires pull-to-refresh and load-more to the presenter, shows the loading view and asks for
 * the first page. The presenter hands back the adapter and calls requestFinish, which stops the
 * list's refresh and shows the content.
 */
package com.lorvitix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.adapter.GetCouponAdapter;
import com.lorvitix.contract.GetCouponContract;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.ui.activity.base.MVPActivity;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;

import org.greenrobot.eventbus.Subscribe;

import presenter.GetCouponPresenter;

/**
 * 已领优惠券
 */

@Deprecated
public class GetCouponActivity extends MVPActivity<GetCouponContract.Presenter> implements GetCouponContract.View {

    @BindView(R.id.common_show_view)
    public ShowView mShowView;

    public static void start(Context context) {
        if (UserUtil.hasToken()) {
            context.startActivity(new Intent(context, GetCouponActivity.class));
        } else {
            LoginActivity.start(context, 2014);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setBarTitle("已领优惠券");

        // The header is a plain TextView built in code: 10dp padding converted to pixels, full
        // screen width, 12sp text and 8px of extra line spacing.
        int padding_dp_10 = DensityUtil.dp2px(10f);
        TextView textView = new TextView(this);
        textView.setWidth(CommonUtil.getScreenWidth());
        textView.setText("这里只记录一折特卖站内商品的优惠券，未记录一折特卖站外商品的优惠券");
        textView.setPadding(padding_dp_10, padding_dp_10, padding_dp_10, padding_dp_10);
        textView.setBackgroundColor(Color.parseColor("#fff6bd"));
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setTextSize(12f); //12sp
        textView.setLineSpacing(8f, 1f); //行间距增加8px，行间距乘数1
        mShowView.addHeaderView(textView);

        mShowView.setGotoTopCount(5);
        mShowView.setDividerHeight(0);
        mShowView.setXListViewListener(new PullRefreshListView.IXListViewListener() {
            public void onRefresh() {
                // Refresh calls refreshDefaultValue on the list before the presenter reloads, the
                // same order onToolbarDoubleClick uses.
                mShowView.refreshDefaultValue();
                mPresenter.onRefresh();
            }

            public void onLoadMore() {
                mPresenter.onLoadMore();
            }
        });

        showLoadingView();
        mPresenter.initRequestData();

    }

    /**
     * Double-tapping the toolbar scrolls to the top, resets the list and reloads from the first
     * page.
     */
    @Override
    public void onToolbarDoubleClick() {
        mShowView.gotoTop();
        mShowView.refreshDefaultValue();
        mPresenter.initRequestData();
    }

    @Override
    public void requestFinish() {
        mShowView.stop();
        showContentView();
    }

    @Override
    public GetCouponContract.Presenter getPresenter() {
        return new GetCouponPresenter(self, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_show_view;
    }

    /**
     * When a LoginSuccessEvent is delivered, the first page is requested again, as in init.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        mPresenter.initRequestData();
    }

    @Override
    public void onRetry() {
        mPresenter.onRetry();
    }

    @Override
    public void setAdapter(GetCouponAdapter adapter) {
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
     * An expired session hides the whole list, and nothing in this class makes it visible again.
     */
    @Override
    public void userExpired() {
        mShowView.setVisibility(View.GONE);
    }
}
