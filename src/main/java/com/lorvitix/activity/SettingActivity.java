/*
 * Settings screen that reads and writes preference flags, shows them in checkboxes and menu hints,
 * and reacts to taps. init sets each checkbox from its stored value before attaching this activity
 * as the change listener, so restoring state fires no handler; onCheckedChanged then saves toggles
 * by view id and updates push, picture size and the remote wx reminder. The version check runs
 * through UpdateCheckCallback and its dialog listeners, which reach back into this activity's
 * loading dialog. The wx reminder checkbox is filled from a server call, sent back on toggle, and
 * reverted with its listener detached when the server refuses or the call fails. openLogCount
 * counts taps on the server-id row, is reset in init, onResume, onPause and onDestroy, and opens a
 * log-upload prompt once it passes ten.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.config2.AppConfig;

import app.util.ClickThrottle;
import app.util.CommonUtil;
import app.util.AppInfo;
import app.util.FileUtil2;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ShowUtil;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.base.dialog.TipDialog;
import com.lorvitix.R;
import com.lorvitix.assist.permission.PermissionActivity;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.entity.NotificationSettingDetails;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.event.CommunityPostEvent;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.helper.PushHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.UpdateHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.widget.MenuItemView;

import java.io.File;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.rx.SchedulerProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;

/**
 * Implementing OnCheckedChangeListener lets one method handle all five checkboxes, with the branch
 * chosen by the view id.
 */
public class SettingActivity extends ExtraBase2Activity implements CompoundButton.OnCheckedChangeListener {
    /**
     * These fields are filled by ButterKnife from the ids in setting_activity and must be bound
     * before init uses them.
     */
    @BindView(R.id.settings_update_view)
    public MenuItemView mUpdateView;
    @BindView(R.id.settings_environment_view)
    public MenuItemView mEnvView;
    @BindView(R.id.settings_server_id_view)
    public MenuItemView mServerIdView;
    @BindView(R.id.settings_log_view)
    public MenuItemView mLogView;
    @BindView(R.id.settings_cache_view)
    public MenuItemView mCacheView;
    @BindView(R.id.exist_account)
    public Button mLogoutBtn;

    @BindView(R.id.set_ordermessage_txt)
    public TextView setOrdermessageTxt;
    @BindView(R.id.set_ordermessage_layout)
    public RelativeLayout setOrdermessageLayout;
    @BindView(R.id.set_flow)
    public CheckBox setFlow;
    @BindView(R.id.set_pushmessage)
    public CheckBox pushMessageCheckBox;
    @BindView(R.id.set_pushmessage_tip)
    public TextView setPushmessageTip;
    @BindView(R.id.set_ordermessage)
    public CheckBox setOrdermessage;

    @BindView(R.id.set_commodity_layout)
    public RelativeLayout setCommodityLayout;
    @BindView(R.id.set_commodity)
    public CheckBox setCommodity;
    @BindView(R.id.setting_goods_detail_check_tip_img)
    public ImageView settingGoodsDetailCheckTipImg;

    @BindView(R.id.set_wxremindlayout)
    public RelativeLayout setWxremindlayout;
    @BindView(R.id.set_wxremindcheckbox)
    public CheckBox setWxremindcheckbox;

    @BindView(R.id.settings_secret_view)
    public MenuItemView settingsSecretView;
    @BindView(R.id.settings_permission_view)
    public MenuItemView settingsPermissionView;

    /**
     * Request code for launching DebugActivity; onActivityResult refreshes the environment hint
     * only for this code.
     */
    private static final int ENV_REQUEST_CODE = 0;
    // 连续点击log的次数
    private int openLogCount = 0;
    // 连续点击清除serverId的次数
    private int clearServerIdCount = 0;
    // 缓存目录
    private File cacheFile;

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity;
    }

    /**
     * Order matters throughout: each checkbox gets its stored value through setChecked before the
     * listener is attached, so the initial state writes no preferences, sends no statistics and
     * shows no toasts.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        openLogCount = 0;
        getTitleText().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        getTitleText().setTextSize(17);
        // The key is spelled moible_flow here and in onCheckedChanged; reads and writes only meet
        // if both keep this exact spelling.
        boolean flow = PreferenceStore.getBoolean("moible_flow", false);
        setFlow.setChecked(flow);
        setFlow.setOnCheckedChangeListener(this);

        String cachePath = AppConfig.CACHE_ROOT_DIR;
        // Drops the last character of CACHE_ROOT_DIR, so a path such as "/data/cache/" becomes
        // "/data/cache" before the File is built for size checks and deletion.
        cachePath = cachePath.substring(0, cachePath.length() - 1);
        LogUtils.log(TAG, "path:" + cachePath);
        cacheFile = new File(cachePath);
        //消息推送比选框
        boolean push = PreferenceStore.getBoolean("push_message", true);
        // Push defaults to on; when off, the order-message checkbox and its text are dimmed to 0.3
        // alpha and made non-clickable, the same look onCheckedChanged gives on toggle.
        pushMessageCheckBox.setChecked(push);
        pushMessageCheckBox.setOnCheckedChangeListener(this);
        if (push) {
            setOrdermessageTxt.setAlpha(1.0f);
            setOrdermessage.setAlpha(1.0f);
        } else {
            setOrdermessageTxt.setAlpha(0.3f);
            setOrdermessage.setAlpha(0.3f);
        }
        setOrdermessage.setFocusable(push);
        setOrdermessage.setClickable(push);

        // A control_order_track value of 1 shows both the push tip and the order-message row; any
        // other value, including the default 0, hides both.
        int controlOrderTrack = PreferenceStore.getInt("control_order_track", 0);
        if (controlOrderTrack == 1) {
            setPushmessageTip.setVisibility(View.VISIBLE);
        } else {
            setPushmessageTip.setVisibility(View.GONE);
        }

        // Order messages default to on and are set before the listener, so restoring the state
        // sends no tz_orderRemind event.
        boolean order = PreferenceStore.getBoolean("order_message", true);
        setOrdermessage.setChecked(order);
        setOrdermessage.setOnCheckedChangeListener(this);
        if (PreferenceStore.getInt("control_order_track", 0) == 1) {
            setOrdermessageLayout.setVisibility(View.VISIBLE);
        } else {
            setOrdermessageLayout.setVisibility(View.GONE);
        }

        // The commodity row shows unless control_commodity_native is false; the guide image
        // appears only on the first visit, because the flag is cleared before the image is shown.
        if (PreferenceStore.getBoolean("control_commodity_native", true)) {
            setCommodityLayout.setVisibility(View.VISIBLE);
            boolean isFirst = PreferenceStore.getBoolean("setting_goods_detail_check_tip", true);
            if (isFirst) {
                PreferenceStore.putBoolean("setting_goods_detail_check_tip", false);
                settingGoodsDetailCheckTipImg.setVisibility(View.VISIBLE);
                //5秒之后取消引导图
                Observable.timer(5, TimeUnit.SECONDS).observeOn(SchedulerProvider.getScheduler())
                        .subscribe(new Subscriber<Long>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Long aLong) {
                                try {
                                    // The timer tick may arrive after the user has left; the
                                    // finishing check and the empty catch keep a late tick from
                                    // acting on a closing screen.
                                    if (self != null && !self.isFinishing()) {
                                        settingGoodsDetailCheckTipImg.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                }

                            }
                        });
            }
        } else {
            setCommodityLayout.setVisibility(View.GONE);
        }

        // commodity_switch defaults to true and is restored even when its row is hidden.
        boolean check = PreferenceStore.getBoolean("commodity_switch", true);
        setCommodity.setChecked(check);
        setCommodity.setOnCheckedChangeListener(this);

        // 更新
        mUpdateView.setHint("V" + AppInfo.getVersionName());
        // 环境
        mEnvView.setHint(getEnvModelTxt());
        // 服务器ID
        mServerIdView.setHint(PreferenceStore.getString("server_id", ""));
        // 缓存信息
        mCacheView.setHint(Formatter.formatFileSize(this, CommonUtil.getDirSize(cacheFile)));

        // The server-id row hides when the stored id is empty, matching the empty default used for
        // its hint.
        if (TextUtils.isEmpty(PreferenceStore.getString("server_id", ""))) {
            mServerIdView.setVisibility(View.GONE);
        } else {
            mServerIdView.setVisibility(View.VISIBLE);
        }

        // Logout shows only with a token; onEvent(LoginSuccessEvent) makes it visible again after
        // a login from this screen.
        if (UserUtil.hasToken()) {
            mLogoutBtn.setVisibility(View.VISIBLE);
        } else {
            mLogoutBtn.setVisibility(View.GONE);
        }

        mServerIdView.setDividerBottomSpace(false);
        // Environment and log rows are hidden on every init, whatever the stored state.
        mEnvView.setVisibility(View.GONE);
        mLogView.setVisibility(View.GONE);

        // Loads the wx reminder state; this depends on the token check inside and on a server
        // reply arriving later.
        initWxRemind();

        settingsSecretView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebTActivity.startActivity(self, "隐私政策", UrlConfig.getInstance().getSecretUrl());
            }
        });

        settingsPermissionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission screen opens only while online; offline a bad-network toast is
                // shown instead.
                if (!CommonUtil.isNetworkConnected()) {
                    ToastUtil.showToastRes(R.string.network_bad);
                } else {
                    Intent openPermissionSettingIntent = new Intent(self, PermissionActivity.class);
                    startActivity(openPermissionSettingIntent);
                }
            }
        });
    }

    /**
     * resultCode and data are ignored: returning from DebugActivity just re-reads ENVMODEL to
     * refresh the hint, whatever the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ENV_REQUEST_CODE) {
            mEnvView.setHint(getEnvModelTxt());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here means the more-than-ten tap count has to be reached while the screen
        // stays in front.
        openLogCount = 0;
    }

    @OnClick({R.id.mine_material})
    public void infoClick() {
        // Drops a tap that follows another too quickly, so a double tap opens one profile screen.
        if (ClickThrottle.isRapidClick()) {
            return;
        }

        MineInfoActivity.start(self);
    }

    @OnClick(R.id.exist_account)
    public void logoutClick() {
      // The event is posted before the confirm dialog, so subscribers receive it even when the
      // user then cancels the logout.
      EventBus.getDefault().post(new CommunityPostEvent());
        showExitDialog();
    }

    @OnClick(R.id.settings_introduce_view)
    public void introducedClick() {
        String url = UrlConfig.getInstance().getIntroducedUrl();
        WebActivity.startActivity(self, "功能介绍", url);
    }

    @OnClick(R.id.settings_update_view)
    public void updateClick() {
        // The loading dialog shown here is cancelled by UpdateCheckCallback in onChecked or
        // onFailure.
        if (CommonUtil.isNetworkConnected()) {
            mLoadingDialog.show();
            checkNewVersion();
        } else {
            ToastUtil.showToastRes(R.string.network_bad);
        }
    }

    @OnClick(R.id.settings_environment_view)
    public void environmentClick() {
        Intent intent = new Intent(self, DebugActivity.class);
        // The result comes back to onActivityResult under ENV_REQUEST_CODE.
        startActivityForResult(intent, ENV_REQUEST_CODE);
    }

    @OnClick(R.id.settings_server_id_view)
    public void serverIdClick() {
        // Offline taps are not counted at all.
        if (!CommonUtil.isNetworkConnected()) {
            return;
        }
        // Worked example: taps one to ten only count; the eleventh makes the count 11, which is
        // greater than 10, so it resets to 0 and the upload prompt opens.
        openLogCount++;

        if (openLogCount > 10) {
            openLogCount = 0;
            mLoadingDialog.show();
            // Log file path is the internal files directory plus the name LogUtils derives from
            // the current date.
            final String filePath = FileUtil2.getInternalFilesDirPath() + LogUtils.getLogFileName(new Date());
            mLoadingDialog.cancel();

            final TipDialog tipDialog = new TipDialog(self);
            tipDialog.setCanceledOnTouchOutside(false);
            tipDialog.setCancelable(false);

            // The first dialog confirms the upload; on mobile data a second non-cancellable dialog
            // asks again before uploadLog runs, while on other connections the upload starts at
            // once.
            tipDialog.setContent("您确定上传日志文件，进行问题排查吗？")
                    .setConfirmText("确定").setCancelText("取消")
                    .show().setConfirmListener(v -> {
                        tipDialog.dismiss();
                        if (CommonUtil.isMobileConnected()) {
                            TipDialog tipDialog2 = new TipDialog(self);
                            tipDialog2.setCanceledOnTouchOutside(false);
                            tipDialog2.setCancelable(false);
                            tipDialog2.setContent("当前处于移动网络环境，将会消耗一定的移动流量，是否继续上传？")
                                    .setConfirmText("继续上传").setCancelText("取消")
                                    .show().setConfirmListener(v1 -> {
                                tipDialog2.dismiss();
                                // This loading dialog is cancelled in uploadLog's onStart or
                                // onSuccess callback.
                                mLoadingDialog.show();
                                uploadLog(filePath);
                            }).setCancelListener(v1 -> tipDialog2.dismiss());
                        } else {
                            mLoadingDialog.show();
                            uploadLog(filePath);
                        }
                    }).setCancelListener(v -> tipDialog.dismiss());
        }
    }

    @OnClick(R.id.settings_log_view)
    public void logClick() {
        // 没有存储权限则返回
        if (!PermissionHelper.getInstance().isStorageGranted()) {
            return;
        }
        // Writes the log for the current date through LogUtils and toasts, with the loading dialog
        // shown and cancelled around the write call.
        mLoadingDialog.show();
        LogUtils.writeLog(new Date());
        ToastUtil.showToast("log输出成功");
        mLoadingDialog.cancel();
    }

    @OnClick(R.id.settings_cache_view)
    public void cacheClick() {
        // Deletes the cache directory tree, then sets the hint to a fixed zero-size string instead
        // of measuring the directory again.
        CommonUtil.deleteRecursively(cacheFile);
        mCacheView.setHint("0.00 B");
        ToastUtil.showToast("已清除缓存");
    }

    @OnClick(R.id.set_wxremindlayout)
    public void wxRemind(){
        // Without a token this opens login with request code 1001; with a token the row tap does
        // nothing further here.
        if (!UserUtil.hasToken()) {
            LoginActivity.start(self, 1001);
            return;
        }
    }

    @OnClick({R.id.settings_feedback_view})
    public void feedbackClick() {
        // Token and token uid are embedded in the feedback page URL built by UrlConfig.
        String token = UserUtil.getToken();
        String tokenUid = UserUtil.getTokenUid();
        String url = UrlConfig.getInstance().getModuleTokenUrl("html5", "feedback", "index", token, tokenUid);
        WebTActivity.startActivity(self, "意见反馈", url);
    }

    @OnClick({R.id.settings_about_view})
    public void aboutClick() {
        String url = UrlConfig.getInstance().getAboutUrl();
        WebActivity.startActivity(self, "关于惠购商城", url);
    }

    @OnClick(R.id.settings_show_mode_view)
    public void showModeClick() {
        // The stored show_mode is only logged; the URL is built from ShowUtil.getShowMode().
        int mode = PreferenceStore.getInt("show_mode", 0);
        LogUtils.log(TAG, "show mode mode:" + mode);
        String url = UrlConfig.getInstance().getModuleUrl("html5", "mode_way", "index", ShowUtil.getShowMode());
        WebActivity.startActivity(self, "淘宝购物模式", url);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reset on pause as well, so leaving the screen clears the tap count.
        openLogCount = 0;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Ids not listed below fall through and are ignored.
        switch (buttonView.getId()) {
            case R.id.set_pushmessage:
                // Saved first; then push is opened or closed and the order checkbox is enabled or
                // dimmed to match the look init gives it.
                PreferenceStore.putBoolean("push_message", isChecked);
                if (isChecked) {
                    PushHelper.getInstance().openPush(self);
                    ToastUtil.showToast("您已打开消息推送");
                    setOrdermessage.setFocusable(true);
                    setOrdermessage.setClickable(true);
                    setOrdermessageTxt.setAlpha(1.0f);
                    setOrdermessage.setAlpha(1.0f);
                } else {
                    PushHelper.getInstance().closePush(self);
                    ToastUtil.showToast("您已关闭消息推送");
                    setOrdermessage.setFocusable(false);
                    setOrdermessage.setClickable(false);
                    setOrdermessage.setFocusableInTouchMode(false);
                    setOrdermessageTxt.setAlpha(0.3f);
                    setOrdermessage.setAlpha(0.3f);
                }
                break;
            case R.id.set_ordermessage:
                // The statistics event is sent on every toggle, on or off.
                StatisticsHelper.getInstance().onEvent("tz_orderRemind");
                PreferenceStore.putBoolean("order_message", isChecked);
                break;
            case R.id.set_commodity:
                PreferenceStore.putBoolean("commodity_switch", isChecked);
                if (isChecked) {
                    StatisticsHelper.getInstance().onEvent("kq_detailPage");
                    ToastUtil.showToast("已为你开启详情页展示");
                } else {
                    StatisticsHelper.getInstance().onEvent("gb_detailPage");
                    ToastUtil.showToast("已为你关闭详情页展示");
                }
                break;
            case R.id.set_flow:
                // The preference is written and a toast shown only when the stored flag differs
                // from the new state; e.g. stored false with isChecked true writes true and
                // toasts, while a repeat true event changes nothing.
                boolean flow = PreferenceStore.getBoolean("moible_flow", false);
                if (isChecked) {
                    if (!flow) {
                        ToastUtil.showToast("您已打开省流量模式");
                        PreferenceStore.putBoolean("moible_flow", isChecked);
                    }
                } else {
                    if (flow) {
                        PreferenceStore.putBoolean("moible_flow", isChecked);
                        ToastUtil.showToast("您已关闭省流量模式");
                    }
                }
                // Picture size changes only on mobile data: a true flag sets "180", false clears
                // it; on other connections the current size is kept.
                if (CommonUtil.isMobileConnected()) {
                    boolean flag = PreferenceStore.getBoolean("moible_flow", false);
                    LogUtils.log(TAG, "flow:" + flag);
                    if (flag) {
                        UrlConfig.getInstance().setPicSize("180");
                    } else {
                        UrlConfig.getInstance().setPicSize("");
                    }
                }
                break;
            case R.id.set_wxremindcheckbox:
                // Without a token login opens with request code 1001 and no request is sent to the
                // server.
                if (!UserUtil.hasToken()) {
                    LoginActivity.start(self, 1001);
                    return;
                }
                // The progress bar is hidden by setWxRemind's success or failure callback.
                showFullScreenProgressBar();
                setWxRemind(isChecked);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        openLogCount = 0;
    }

    /**
     * Nothing runs on a finishing activity; without a token the checkbox is made non-interactive
     * and nothing is fetched, while with one it becomes clickable and the server state is
     * requested.
     */
    private void initWxRemind() {
        if (self.isFinishing()) {
            LogUtils.log(TAG, "1111111111");
            return;
        }

        if(!UserUtil.hasToken()){
            setWxremindcheckbox.setFocusable(false);
            setWxremindcheckbox.setClickable(false);
            setWxremindcheckbox.setFocusableInTouchMode(false);
            return;
        }else{
            setWxremindcheckbox.setFocusable(true);
            setWxremindcheckbox.setClickable(true);
        }

        LogUtils.log(TAG, "2222");
        // The listener is attached only after a reply with code 0 and after setChecked, so loading
        // the state does not send it back to the server.
        ApiHelper.getInterfaceConfig(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int requestCode, String jsonStr) {
                LogUtils.log(TAG, "getNotificationSettingStatus onLoadSuccess:" + jsonStr);
                // The reply can come after the screen has closed; stop then, and ignore a null
                // parse result so the checkbox keeps its current state.
                if (self.isFinishing()) {
                    return;
                }
                NotificationSettingDetails details = JsonUtil.parseObject(NotificationSettingDetails.class, jsonStr);
                if (details == null) {
                    return;
                }

                if (details.getCode() == 0) {
                    NotificationSettingDetails.NotificationSettingDetail detail = details.getData();
                    // An open value of 1 checks the box; any other value unchecks it.
                    int open = detail.getOpen();
                    if (open == 1) {
                        setWxremindcheckbox.setChecked(true);
                    }else{
                        setWxremindcheckbox.setChecked(false);
                    }
                    setWxremindcheckbox.setOnCheckedChangeListener(SettingActivity.this);
                }
            }

            @Override
            public void onLoadFail(Throwable e, String details) {
                LogUtils.log(TAG, "getNotificationSettingStatus onLoadFail");
            }
        });

    }

    /**
     * Sends 1 for on and 0 for off; a non-zero error_code or a network failure flips the checkbox
     * back with revertWxRemind, while a null or unparsable body only shows a toast.
     */
    private void setWxRemind(boolean open) {
        ApiHelper.setOpenStatus(open == true ? 1 : 0,new LoadServiceHelper.OnloadDataListener(){

            @Override
            public void onLoadSuccess(int requestCode, String jsonStr) {
                LogUtils.log(TAG, "getNotificationSettingSet onLoadSuccess:"+jsonStr);
                hideFullScreenProgressBar();
                if (jsonStr == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }

                ResponseStatus status = JsonUtil.parseObject(ResponseStatus.class, jsonStr);
                if (status == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }

                // An error_code of 0 means the server accepted the change; its error_message is
                // toasted in both branches.
                if (status.getError_code() == 0) {
                    ToastUtil.showToast(status.getError_message());
                } else {
                    revertWxRemind(open);
                    ToastUtil.showToast(status.getError_message());
                }
            }

            @Override
            public void onLoadFail(Throwable e, String details) {
                LogUtils.log(TAG, "getNotificationSettingSet onLoadFail:");
                hideFullScreenProgressBar();
                revertWxRemind(open);
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }

    /**
     * The listener is removed around setChecked so the revert does not re-enter onCheckedChanged
     * and send another request; e.g. a failed attempt to turn on (open true) leaves the box
     * unchecked.
     */
    private void revertWxRemind(boolean open) {
        setWxremindcheckbox.setOnCheckedChangeListener(null);
        setWxremindcheckbox.setChecked(!open);
        setWxremindcheckbox.setOnCheckedChangeListener(this);
    }


    /**
     * 获取环境模式文案
     */
    private String getEnvModelTxt() {
        // Maps the stored ENVMODEL base URL, defaulting to CURRENT_APPS_URL, to a label by exact
        // string match; any URL outside the four known ones is labelled custom mode.
        String url = PreferenceStore.getString("ENVMODEL", AppConfig.CURRENT_APPS_URL);
        if (url.equals("https://apps.shop.example/android/?")) {
            return "正式模式";
        } else if (url.equals("http://edit.app.shop-staging.example/android/?")) {
            return "预发布模式";
        } else if (url.equals("http://test.app.shop.example/android/?")) {
            return "外网测试模式";
        } else if (url.equals("http://192.168.62.163/android/?")) {
            return "内网模式";
        } else {
            return "自定义模式";
        }
    }

    /**
     * Confirming clears user data and closes the screen; cancelling does nothing, and the dialog
     * can be dismissed with back but not by an outside touch.
     */
    private void showExitDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setMessage("确定要退出吗？");
        confirmDialog.setCancelable(true);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setPositiveButton("是的", new ConfirmDialog.OnPositiveListener() {
            @Override
            public void onClicked() {
                // 清除用户数据
                UserUtil.clearUserData();
                finish();
            }
        });
        confirmDialog.setNegativeButton("取消", new ConfirmDialog.OnNegativeListener() {
            @Override
            public void onClicked() {
            }
        });
        confirmDialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Cancels the loading dialog when the request starts and again on success, each time only if
     * the activity is not finishing.
     */
    private void uploadLog(String filePath) {
        ReqHelper.getInstance().loadStatus(filePath, new OnRespListener<ResponseStatus>() {

            @Override
            public void onStart() {
                if (self.isFinishing()) {
                    return;
                }
                mLoadingDialog.cancel();
            }

            @Override
            public void onSuccess(ResponseStatus responseStatus) {
                if (self.isFinishing()) {
                    return;
                }
                mLoadingDialog.cancel();
            }

        });
    }

    /**
     * 检测新版本安装包
     */
    private void checkNewVersion() {
        // The callback keeps this activity so the result handler can show dialogs and cancel the
        // loading dialog.
        UpdateHelper.getInstance().checkVersion(self, new UpdateCheckCallback(this));
    }

    /**
     * Launches the settings screen from any Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }


    /**
     * After login, re-reads the wx reminder state with the new token and shows the logout button.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        LogUtils.log(TAG, "LoginSuccessEvent");
        initWxRemind();
        mLogoutBtn.setVisibility(View.VISIBLE);
    }
}
