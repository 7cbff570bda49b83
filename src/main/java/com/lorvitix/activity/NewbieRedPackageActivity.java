package com.lorvitix.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import app.util.AppInfo;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.RequestParamsBuilder;
import app.util.ToastUtil;
import app.util.UserUtil;
import app.util.WebLauncher;
import app.util.WebViewSecurity;

import com.lorvitix.R;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.entity.VideoDetail;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper.OnloadDataListener;
import com.lorvitix.helper.UrlConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 新手红包，问答任务
 */

public class NewbieRedPackageActivity extends ExtraBaseActivity {

    /**
     * Bound from the layout given by getLayoutID; initUI configures and loads it.
     */
    @BindView(R.id.newbie_redpackage_webview)
    public WebView mWebView;
    /**
     * H5地址，由Android侧动态生成
     */
    private String mUrl;

    /**
     * Shows the progress bar when each page starts loading and hides it when the page finishes.
     */
    private final WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgressBar();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgressBar();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.log(TAG, "url:" + url);
            // These are exact string matches, so any extra character falls through to normal
            // loading.
            if (url.equals("http://protocol//jfb")) {
                WebActivity.startActivity(self, "集分宝如何当钱花",
                        UrlConfig.getInstance().getCentDetailUrl());
                return true;
            }

            if (url.equals("http://protocol//exchangecenter")) {
                startActivity(new Intent(self, IntegralShopActivity.class));
                return true;
            }

            // The prefix is stripped and the rest is URL-decoded as UTF-8, then parsed as a
            // VideoDetail. Every failure still returns true, so the WebView never tries to load
            // the protocol address itself.
            if (url.startsWith("http://protocol//video//")) {
                url = url.replaceFirst("http://protocol//video//", "");
                String videoDetailStr = "";
                try {
                    videoDetailStr = URLDecoder.decode(url, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    return true;
                }
                if (TextUtils.isEmpty(videoDetailStr)) {
                    return true;
                }

                VideoDetail vd = JsonUtil.parseObject(VideoDetail.class, videoDetailStr);
                if (vd == null) {
                    return true;
                }

                WebLauncher.launch(self, vd.getUrl());
                return true;
            }

            // The progress bar stays visible until onloadNewbieRedPackageDataListener, or the
            // user-info call it chains, hides it.
            if (url.equals("http://protocol//newbieredpackage")) {
                showProgressBar();
                ApiHelper.receiveNoviceGift(onloadNewbieRedPackageDataListener);
                return true;
            }

            // Any other address is handled by the default WebViewClient behavior.
            return super.shouldOverrideUrlLoading(view, url);
        }

        // Cancels the load on any certificate error, so such pages are not shown.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    };

    private final OnloadDataListener onloadNewbieRedPackageDataListener = new OnloadDataListener() {

        @Override
        public void onLoadSuccess(int errorCode, String content) {
            LogUtils.log(TAG, "success content:" + content);
            ResponseStatus mResponseStatus = JsonUtil.parseObject(ResponseStatus.class, content);
            if (mResponseStatus != null) {
                switch (mResponseStatus.getError_code()) {
                    // Code 0 stores gift_get as "1", so getStatus now returns 1 and the page is
                    // switched to that state. The progress bar stays up until getAccountInfo
                    // finishes.
                    case 0:
                        PreferenceStore.putString("gift_get", "1");
                        setStatus(getStatus());
                        getAccountInfo(mResponseStatus.getError_message());
                        break;
                    // Code 100 also marks the page as status 1, and shows the dialog in mode 13,
                    // which has no OK button.
                    case 100:
                        hideProgressBar();
                        setStatus(1);
                        // The dialog is shown only while the activity is not finishing, because
                        // showing it on a closing window can fail.
                        if (!NewbieRedPackageActivity.this.isFinishing()) {
                            showNewBieDialog(13, mResponseStatus.getError_message());
                        }
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        hideProgressBar();
                        ToastUtil.showToast(mResponseStatus.getError_message());
                        break;
                    default:
                        hideProgressBar();
                        ToastUtil.showToast(mResponseStatus.getError_message());
                        break;
                }
            } else {
                hideProgressBar();
                ToastUtil.showToastRes(R.string.server_response_null);
            }
        }

        @Override
        public void onLoadFail(Throwable throwable, String content) {
            hideProgressBar();
            LogUtils.log(TAG, "fail content:" + content);
            dealThrowable(throwable, false);
        }
    };

    /**
     * msg is the server message from the claim. The dialog shows it only after the user details
     * are saved; on failure the progress bar is hidden and no dialog appears.
     */
    private void getAccountInfo(final String msg) {
        ApiHelper.getAllUserInfo(new OnloadDataListener() {

            @Override
            public void onLoadSuccess(int errorCode, String content) {
                hideProgressBar();
                LogUtils.log(TAG, "success content:" + content);
                UserUtil.saveUserDetails(content);
                if (!NewbieRedPackageActivity.this.isFinishing()) {
                    showNewBieDialog(0, msg);
                }

            }

            @Override
            public void onLoadFail(Throwable throwable, String content) {
                hideProgressBar();
                LogUtils.log(TAG, "fail content:" + content);
            }
        });
    }

    /**
     * Status 13 hides the OK button and makes the divider INVISIBLE, so the divider keeps its
     * space. Any other status wires OK to open the guide page. The link text always opens that
     * page and cancels the dialog, and the cancel button only dismisses it.
     */
    private void showNewBieDialog(int status, String content) {
        final String url = UrlConfig.getInstance().getAppH5Page20160119Url();
        final Dialog dialog = new Dialog(this, R.style.cash_dialog);
        View contentView = View.inflate(this, R.layout.newbie_dialog_layout, null);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.newbie_dialog_msg_text);
        tvTitle.setText(content);
        final TextView tvDivider = (TextView) contentView.findViewById(R.id.newbie_dialog_divider);
        TextView mTextView = (TextView) contentView.findViewById(R.id.newbie_dialog_deal_jifenbao_text);
        mTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WebActivity.startActivity(self, "如何天天赚Z币当钱花", url);
                dialog.cancel();
            }
        });
        contentView.findViewById(R.id.newbie_dialog_cancel_btn).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final Button okBtn = (Button) contentView.findViewById(R.id.newbie_dialog_ok_btn);
        if (status == 13) {
            tvDivider.setVisibility(View.INVISIBLE);
            okBtn.setVisibility(View.GONE);
        } else {
            okBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    WebActivity.startActivity(self, "如何天天赚Z币当钱花", url);
                    dialog.dismiss();
                }
            });
        }

        // The content is set on the dialog's window, which is themed by R.style.cash_dialog.
        dialog.getWindow().setContentView(contentView);
        dialog.show();
    }

    /**
     * Returns 1 when gift_get is anything but "0", whatever device_gift_get holds. Otherwise it
     * returns 0 if device_gift_get is "0" and 2 if not. Missing keys default to "0", so a fresh
     * install gives 0, while gift_get "0" with device_gift_get "1" gives 2.
     */
    public int getStatus() {
        if (PreferenceStore.getString("gift_get", "0").equals("0")) {
            if ("0".equals(PreferenceStore.getString("device_gift_get", "0"))) {
                return 0; //没领过
            } else {
                return 2;
            }
        } else {
            return 1; //已经领取过
        }
    }

    @Override
    public void initUI() {
        setBarTitle("一折特卖介绍");
        // The current claim status is baked into the URL, so the page opens already in the right
        // state.
        mUrl =
                UrlConfig.getInstance().getQuestionTaskUrl(AppInfo.getDeviceId2(),
                        AppInfo.getServerId(), getStatus());
        LogUtils.log(TAG, "mUrl:" + mUrl);
        final WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 为h5页面指定UA
        RequestParamsBuilder.appendUserAgent(this, settings);
        mWebView.setWebViewClient(webViewClient);
        WebViewSecurity.secureWebView(mWebView);
        showProgressBar();
        // The second argument is a map of extra HTTP headers sent with this first request.
        mWebView.loadUrl(mUrl,RequestParamsBuilder.buildBaseParams());
    }

    /**
     * Runs a javascript: URL that calls the page's change_btn with the status and two empty
     * strings. With status 1, for example, it runs "var status = 1; ...
     * change_btn(status,qi_txt,jin_txt);", so the page must define change_btn.
     */
    public void setStatus(int status) {
        String url = "javascript:var status = " + status + "; var qi_txt= '';" + " var jin_txt= '';" + "change_btn(status,qi_txt,jin_txt);";
        LogUtils.log(TAG, "js:" + url);
        mWebView.loadUrl(url);
    }


    /**
     * Launches this screen with no extras; the URL is built in initUI.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, NewbieRedPackageActivity.class));
    }


    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_newbie_redpackage;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_web_toolbar_layout;
    }

}
