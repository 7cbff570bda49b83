/*
 * Shows the goods for one item id in a pull-to-refresh list and lets a logged-in user share them.
 * init puts the id from the intent into the object from getParamDetail and builds an empty
 * adapter. It then passes the list, adapter and params to the presenter's loadData. Refresh,
 * load-more and retry call loadData again with that same object, and refresh and load-more first
 * check its loading flag. updateRebateTip, a contract callback, shows the share button, keeps the
 * rebate amount and, after a delay, shows or hides a tip popup anchored to that button. The share
 * button runs login and authorization checks before it builds a ShareDialog from the
 * HWSShareDetail passed to start.
 */
package com.lorvitix.ui.activity.hws;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.adapter.HWSCommodityAdapter;
import com.lorvitix.contract.HWSCommodityContract;
import com.lorvitix.dialog.ShareDialog;
import com.lorvitix.entity.HWSShareDetail;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.LogoutSuccessEvent;
import com.lorvitix.helper.BaiChuanHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.interfaces.BCLoginCallback;
import com.lorvitix.model.impl.HWSCommodityModel;
import com.lorvitix.presenter.impl.HWSCommodityPresenter;
import com.lorvitix.ui.activity.base.MVPHWSActivity;
import app.util.LogUtils;
import com.lorvitix.helper.ShareHelper;
import app.util.ToastUtil;
import app.util.UserUtil;
import app.util.StringUtil;
import com.lorvitix.utils.ScreenUtils;
import app.util2.DensityUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.ShowView;
import com.lorvitix.widget.hws.HWSShareView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 商品查看页面
 */
public class HWSCommodityActivity extends MVPHWSActivity<HWSCommodityContract.Presenter> implements HWSCommodityContract.View, PullRefreshListView.IXListViewListener {
    @BindView(R.id.hws_listView)
    ShowView mShowView;
    @BindView(R.id.custom_tollbar_share_btn)
    View customTollbarShareBtn;

    private PopupWindow mPopupWindow;
    private HWSShareView hwsShareView;
    private HWSShareDetail shareDetail;
    private HWSCommodityAdapter mAdapter;
    //返利数
    private String shareRebateTotal = "";

    /**
     * A null or empty id makes this return without starting anything; shareDetail travels as a
     * Serializable extra.
     */
    public static void start(Context context, String id, HWSShareDetail shareDetail) {
        if (TextUtils.isEmpty(id)) return;
        Intent intent = new Intent(context, HWSCommodityActivity.class);
        intent.putExtra("hws_id", id);
        intent.putExtra("share_detail", shareDetail);
        context.startActivity(intent);
    }

    @Override
    public HWSCommodityPresenter getPresenter() {
        return new HWSCommodityPresenter(this, new HWSCommodityModel());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hwscommodity;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_hws_commodity_toolbar_layout;
    }

    /**
     * 初始化
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setBarTitle("查看商品");
        // The id is stored in the object from getParamDetail, which every later loadData call
        // reuses.
        getParamDetail().setId(getIntent().getStringExtra("hws_id"));
        shareDetail = (HWSShareDetail) getIntent().getSerializableExtra("share_detail");
        //列表
        mAdapter = new HWSCommodityAdapter(new ArrayList<>());
        // Pull-up loading is switched off, so the list starts with only pull-down refresh.
        mShowView.setPullLoadEnable(false); //上拉加载失效
        mShowView.setAdapter(mAdapter);
        mShowView.setXListViewListener(this);
        //请求数据
        showFullScreenProgressBar();
        // The request starts before initPopupWindow runs. updateRebateTip touches the popup only
        // in a runnable delayed by 500 ms, which on the main thread runs after init has returned
        // and the popup fields are set.
        mPresenter.loadData(self, getParamDetail(), mShowView, mAdapter);
        //popupWindow
        initPopupWindow();
    }

    //popupWindow
    private void initPopupWindow() {
        View view = View.inflate(self, R.layout.view_hws_commodity_tip, null);
        // The popup wraps its content in both directions; the share view's close layout dismisses
        // it only while it is showing.
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        hwsShareView = (HWSShareView) view.findViewById(R.id.hws_share_view);
        hwsShareView.getHwsShareCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        // Dismissing a popup that was never shown has no visible effect; updateRebateTip is what
        // shows it.
        mPopupWindow.dismiss();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        if (ScreenUtils.isNetworkAvailable()) { //有网络
            // The loading flag stops a second pull from starting while a request is still marked
            // as running; it is set here, before loadData.
            if (!getParamDetail().isLoading()) {
                getParamDetail().setLoading(true);
                getParamDetail().setRefresh(true);
                // A refresh goes back to page 1 and marks the request as a refresh.
                getParamDetail().setPage(1);
                mPresenter.loadData(self, getParamDetail(), mShowView, mAdapter);
            }
        } else { //无网络
            ToastUtil.showShort(R.string.network_bad);
            // Without a network no request is made: stop is called on the list and the loading
            // flag is left as it was.
            mShowView.stop();
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // Unlike onRefresh, this keeps the page and refresh values already in the shared param
        // object and does not check the network.
        if (!getParamDetail().isLoading()) {
            getParamDetail().setLoading(true);
            mPresenter.loadData(self, getParamDetail(), mShowView, mAdapter);
        }
    }

    /**
     * 重试
     */
    @Override
    public void onRetry() {
        // Retry reuses the params unchanged, and unlike refresh it checks neither the network nor
        // the loading flag.
        showNoWifi(false);
        showFullScreenProgressBar();
        mPresenter.loadData(self, getParamDetail(), mShowView, mAdapter);
    }

    /**
     * 登录成功/注销成功
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        LogUtils.i(TAG, "LoginSuccessEvent=========");
        if (mAdapter != null) {
            // Only rebinds the existing rows after a login state change; no new data is requested.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEvent(LogoutSuccessEvent event) {
        LogUtils.i(TAG, "LogoutSuccessEvent=========");
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击事件处理/配置
     */
    @OnClick(R.id.custom_tollbar_share_btn)
    public void onViewClicked() {
        //记录点击事件
        StatisticsHelper.getInstance().recordEvent(self, "hws_share");
        //判断是否登录
        if (!UserUtil.isLogin()) {
            // The click was recorded above before any check, so taps by logged-out users are
            // counted too; 1001 is the request code passed to the login screen.
            LoginActivity.start(self, 1001);
            return;
        }
        //判断是否授权
        if (!UserUtil.isBCLogin()) {
            // When UserUtil reports no BaiChuan authorization, sharing goes through ShareHelper:
            // at once if BaiChuanHelper already has a session, otherwise after its login succeeds.
            // A failed login does nothing, and in either case the dialog below is not built.
            if (!BaiChuanHelper.getInstance().isLogin()) { //直接授权登录
                BaiChuanHelper.getInstance().login(self, new BCLoginCallback() {

                    @Override
                    public void onSuccess(String openId, String accessToken, String expiresIn) {
                        ShareHelper.share(self);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {

                    }

                });
            } else {
                ShareHelper.share(self);
            }
            return;
        }
        //显示分享
        String content = shareDetail.getContent();
        String shareWxUrl = shareDetail.getWx_url();
        // The QQ link comes from the non-WeChat url field of the share detail.
        String shareQqUrl = shareDetail.getUnwx_url();
        String shareTitle = shareDetail.getTitle();
        String shareImg = shareDetail.getSmall_logo();
        String shareTip = getResources().getString(R.string.share_commidity_tip_title);
        if (StringUtil.isNotEmpty(shareRebateTotal)) {
            // With a rebate of "12.5" the tip becomes the fixed text followed by 12.5元 inside a
            // red font tag, so the tip is HTML markup.
            shareTip = "好友购买分享的商品后你最高可赚：<font color=\"#ff5346\">" + shareRebateTotal + "元</font>";
        }
        ShareDialog shareDialog = new ShareDialog(self, true, false, true, false, false);
        // Argument order: title, the title joined to the content by a full-width comma, content,
        // image, WeChat url, QQ url, tip, an empty string and 2001.
        shareDialog.setShareContent(shareTitle, shareTitle + "，" + content, content,
                shareImg, shareWxUrl, shareQqUrl, shareTip, "", 2001);
        shareDialog.setOnShareListener(new ShareDialog.OnShareListener() {
            @Override
            public void OnShare(String mInfo) {
                // Only "wx" and "qq" are recorded; any other channel value is ignored.
                if ("wx".equals(mInfo)) {
                    StatisticsHelper.getInstance().recordEvent(self, "hws_share_wx");

                } else if ("qq".equals(mInfo)) {
                    StatisticsHelper.getInstance().recordEvent(self, "hws_share_qq");
                }
            }
        });
    }

    @Override
    public void updateRebateTip(String shareRebateTotal) {
        // The share button becomes visible on every call, even when the amount is empty.
        customTollbarShareBtn.setVisibility(View.VISIBLE);
        this.shareRebateTotal = shareRebateTotal;
        //popup--window
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Prevents the popup from being shown on an activity that began finishing during
                // the 500 ms wait.
                if (isFinishing()) return;
                // The field is read when the runnable runs, so the amount from the latest call
                // decides the result; an empty amount closes a popup that is already showing.
                if (StringUtil.isNotEmpty(HWSCommodityActivity.this.shareRebateTotal)) {
                    hwsShareView.setData(HWSCommodityActivity.this.shareRebateTotal);
                    // The popup sits just below the share button, raised by 3 dp converted to
                    // pixels.
                    mPopupWindow.showAsDropDown(customTollbarShareBtn, 0, -DensityUtil.dip2px(3.0F));
                } else {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
            }
        }, 500);
    }
}
