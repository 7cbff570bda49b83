/*
 * Runs a shake-to-draw screen where a device shake (via ShakeListener) or a tap on the icon area
 * passes a permission check, then a server pre-check through ReqHelper.checkShake, then fetches a
 * server timestamp, encrypts it with the device uuid and submits the draw through ApiHelper.shake.
 * The draw response updates the remaining free times, the saved cent values and the award dialog.
 * iconLayout's clickable flag works as an in-progress guard: it is cleared when a draw or dialog
 * starts and restored on each exit path. Shake detection is switched off during the same periods
 * and restored through resetShake. isShowDialog records whether a ReqHelper dialog is open so
 * onResume does not re-arm shaking underneath it, and EventBus events from other screens also
 * restore or pause this state.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.AppInfo;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ShakeTaskHelper;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.dialog.AwardDialog;
import com.lorvitix.dialog.ShareDialog;
import com.lorvitix.dialog.SignInEventDialog;
import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.LimitTaskDetail;
import com.lorvitix.entity.ShakeStatus;
import com.lorvitix.entity.SignInActionDetails;
import com.lorvitix.entity.TimeStampDetails;
import com.lorvitix.entity.WinningDetails;
import com.lorvitix.enumerate.AESEnum;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.event.BindRidEvent;
import com.lorvitix.event.FailGrantPermissionCancelEvent;
import com.lorvitix.event.ShakeLimitTaskEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.CryptoHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.interfaces.OnGrantCanncelPermissionListener;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.lorvitix.utils.EmulatorDetector;
import com.lorvitix.utils.ShakeListener;
import com.lorvitix.widget.LimitTaskView;
import com.lorvitix.widget.UpgradeView;
import com.lorvitix.widget.VipLevelView;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnShakeListener so each detected shake reaches shakeAction, and OnShareListener so
 * share results reach OnShare.
 */
public class ShakeActivity extends ExtraBase2Activity implements ShakeListener.OnShakeListener, ShareDialog.OnShareListener {

    @BindView(R.id.shake_layout)
    public RelativeLayout shakeLayout;

    @BindView(R.id.shake_iconlayout)
    public RelativeLayout iconLayout;

    @BindView(R.id.shake_times)
    public TextView timesTxt;

    @BindView(R.id.jifenbao_introduce)
    public TextView jifenbaoIntroduceTxt;

    @BindView(R.id.invite_skip)
    public LinearLayout inviteSkipLayout;


    @BindView(R.id.limit_tast_view)
    public LimitTaskView limitTastView;

    @BindView(R.id.viplevel_view)
    public VipLevelView vipLevelView;

    private final String shakeTime = "";

    private AwardDialog awardDialog;

    @BindView(R.id.placedraw_skip)
    public LinearLayout placedrawSkipLayout;
    /**
     * Set true by the onShow callbacks and false by the onDismiss callbacks of ReqHelper requests;
     * onResume reads it to decide whether to register shaking.
     */
    private boolean isShowDialog = false;

    //摇一摇 监听
    private ShakeListener shakeListener;
    //获取 屏幕 图片 高度
    private int picHeight;
    /**
     * Created during activity construction on the main thread, so Runnables posted to it run on
     * the UI thread and may touch views.
     */
    private final Handler handler = new Handler();
    /**
     * 获取摇一摇 状态数据
     */
    private final LoadServiceHelper.OnloadDataListener getShakeStatusListener = new LoadServiceHelper.OnloadDataListener() {

        @Override
        public void onLoadSuccess(int statusCode, String content) {
            LogUtils.log(TAG, "loadShakeStatusData");
            LogUtils.log(TAG, "content:" + content);
            // A null result means the body could not be parsed into ShakeStatus, so nothing below
            // can be read.
            ShakeStatus resultdetails = JsonUtil.parseObject(ShakeStatus.class, content);
            if (resultdetails == null) {
                ToastUtil.showRes(R.string.server_response_null);
                return;
            }
            int errorCode = resultdetails.getError_code();
            switch (errorCode) {
                case 0:
                    ShakeStatus.ShakeStatusInfo shakeStatusInfo = resultdetails.getData();
                    if (shakeStatusInfo == null) {
                        ToastUtil.showRes(R.string.server_response_null);
                        return;
                    }
                    timesTxt.setText(resultdetails.getData().getFreetimes());

                    // The VIP level is persisted and then read back, so the view shows the same
                    // stored value that initNavButtons shows on later starts; "0" is the fallback
                    // when no level is stored.
                    PreferenceStore.putString("vip_level", shakeStatusInfo.getVip());
                    vipLevelView.show(PreferenceStore.getString("vip_level", "0"));
                    break;
                // Codes 2, 3, 5 and 6 are treated alike: the server message is shown and the user
                // is logged out.
                case 2:
                case 3:
                case 5:
                case 6:
                    ToastUtil.showText(resultdetails.getError_message());
                    UserUtil.logout();
                    break;
                // Code 100 is ignored for the status request, while the draw response below treats
                // it as "no draws left".
                case 100:
                    break;

                default:
                    ToastUtil.showText(resultdetails.getError_message());
                    break;
            }

        }

        @Override
        public void onLoadFail(Throwable t, String strResponse) {
            ToastUtil.showRes(R.string.network_bad);
        }
    };
    /**
     * Second step of a draw, started from checkShake's onSuccess. Each failure branch cancels the
     * loading dialog, re-arms shaking and re-enables the icon. The success branch does none of
     * this because the draw request is still pending.
     */
    private final LoadServiceHelper.OnloadDataListener getTimestampListener = new LoadServiceHelper.OnloadDataListener() {

        @Override
        public void onLoadFail(Throwable t, String strResponse) {
            mLoadingDialog.cancel();
            iconLayout.setClickable(true);
            LogUtils.log(TAG, "stamp onLoadFail:" + strResponse);
            ToastUtil.showRes(R.string.network_bad);
        }

        @Override
        public void onLoadSuccess(int statusCode, String content) {
            LogUtils.log(TAG, "stamp onLoadSuccess:" + content);
            TimeStampDetails timestampR = JsonUtil.parseObject(TimeStampDetails.class, content);
            if (timestampR == null) {
                ToastUtil.showRes(R.string.server_response_null);
                mLoadingDialog.cancel();
                resetShake();
                iconLayout.setClickable(true);
                return;
            }
            TimeStampDetails.TimeStampDetail timestamp = timestampR.getData();
            if (timestamp == null) {
                ToastUtil.showText(timestampR.getError_message());
                mLoadingDialog.cancel();
                resetShake();
                iconLayout.setClickable(true);
                return;
            }
            // An empty time cannot form the plaintext below, so it is handled like a missing
            // payload.
            if (TextUtils.isEmpty(timestamp.getTime())) {
                ToastUtil.showText(timestampR.getError_message());
                mLoadingDialog.cancel();
                resetShake();
                iconLayout.setClickable(true);
                return;
            }
            String uuid = AppInfo.getUuid();
            // Plaintext is the server time, a pipe, then the device uuid; for a time of "123456"
            // it is "123456|" followed by the uuid. It is then encrypted with the CryptoHelper
            // singleton under AESEnum.AGING.
            String timeStamp = timestamp.getTime() + "|" + uuid;
            LogUtils.log(TAG, "timeStamp:" + timeStamp);
            String aesTimeStamp = null;
            try {
                CryptoHelper cryptoHelper = CryptoHelper.getInstance();
                aesTimeStamp = cryptoHelper.encrypt(timeStamp, AESEnum.AGING);
                LogUtils.log(TAG, "timeStamp aes:" + aesTimeStamp);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showText(timestampR.getError_message());
                mLoadingDialog.cancel();
                resetShake();
                iconLayout.setClickable(true);
                return;
            }
            // Hands the encrypted value to the draw request. The loading dialog stays up until
            // onShakeActionListener answers.
            ApiHelper.shake(aesTimeStamp, onShakeActionListener);
        }

    };
    /**
     * Final step of a draw. Each branch below ends by making the icon clickable again.
     */
    private final LoadServiceHelper.OnloadDataListener onShakeActionListener = new LoadServiceHelper.OnloadDataListener() {

        @Override
        public void onLoadFail(Throwable t, String strResponse) {
            if (isFinishing()) {
                return;
            }
            try {
                mLoadingDialog.cancel();
                ToastUtil.showRes(R.string.network_bad);
                iconLayout.setClickable(true);
            } catch (Exception e) {
            }
        }

        @Override
        public void onLoadSuccess(int statusCode, String content) {
            LogUtils.log(TAG, "content:" + content);
            // Returns early if the activity is closing so views of a finishing screen are not
            // touched.
            if (isFinishing()) {
                return;
            }
            // The loading dialog is cancelled before parsing so it is gone on every branch below.
            mLoadingDialog.cancel();
            WinningDetails resultdetails = JsonUtil.parseObject(WinningDetails.class, content);
            if (resultdetails != null) {
                int errorCode = resultdetails.getError_code();
                WinningDetails.WinningDetail data = resultdetails.getData();
                switch (errorCode) {
                    case 0:
                        if (data != null) {

                            // The returned value is saved under both cent keys with the same flag.
                            String cent = data.getValue();
                            CommonUtil.saveValue(self, "cent_available", cent, true);
                            CommonUtil.saveValue(self, "all_available_cent", cent, true);
                            timesTxt.setText(data.getFreetimes());

                            // The award dialog made in initDialog is reused and is created again
                            // only if the reference has been cleared.
                            SignInActionDetails.SignInActionDetailInfo windowInfo = data.getWindow_info();
                            if (windowInfo != null) {
                                if (awardDialog == null) {
                                    awardDialog = new AwardDialog(self, ShakeActivity.this);
                                }
                                awardDialog.setData(windowInfo, cent);
                                // Closing the award re-arms shaking and the icon. If
                                // ShakeTaskHelper is enabled, a SignInEventDialog of type 2
                                // follows; otherwise the helper is enabled instead.
                                awardDialog.setOnClickCloseListener(new AwardDialog.OnClickCloseListener() {

                                    @Override
                                    public void onClickClose() {
                                        LogUtils.log(TAG, "setOnClickCloseListener");
                                        resetShake();
                                        iconLayout.setClickable(true);
                                        if (ShakeTaskHelper.isEnabled()) {
                                            new SignInEventDialog(self).showType(2);
                                        } else {
                                            ShakeTaskHelper.enable(self, null);
                                        }
                                    }
                                });
                            }
                            // Only the icon is re-enabled here. Shake detection comes back through
                            // resetShake in the close handler above or through the lifecycle and
                            // event handlers.
                            iconLayout.setClickable(true);
                        } else {
                            iconLayout.setClickable(true);
                        }
                        break;
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.showText(resultdetails.getError_message());
                        UserUtil.logout();
                        iconLayout.setClickable(true);

                        break;
                    // Code 100 means no free draws remain, so the counter is forced to "0". The
                    // limit window reuses the existing award dialog.
                    case 100:
                        timesTxt.setText("0");
                        SignInActionDetails.SignInActionDetailInfo windowInfo = data != null ? data.getWindow_info() : null;
                        if (windowInfo != null) {

                            awardDialog.setLimitData(windowInfo);
                            awardDialog.setOnClickCloseListener(new AwardDialog.OnClickCloseListener() {

                                @Override
                                public void onClickClose() {
                                    LogUtils.log(TAG, "setOnClickCloseListener");
                                    resetShake();
                                    iconLayout.setClickable(true);
                                    new SignInEventDialog(self).showType(2);
                                }
                            });
                        } else {
                            ToastUtil.showText(resultdetails.getError_message());
                            iconLayout.setClickable(true);
                        }
                        break;
                    default:
                        ToastUtil.showText(resultdetails.getError_message());
                        iconLayout.setClickable(true);
                        break;
                }

            } else {
                ToastUtil.showRes(R.string.server_response_null);
                iconLayout.setClickable(true);
            }

        }
    };

    /**
     * 提交分享 请求结果
     */
    private final LoadServiceHelper.OnloadDataListener CommitShareListener = new LoadServiceHelper.OnloadDataListener() {

        @Override
        public void onLoadSuccess(int statusCode, String statusContent) {
            LogUtils.log(TAG, "CommitShareListener onLoadSuccess:" + statusContent);

            if (TextUtils.isEmpty(statusContent)) {
                return;

            }

        }

        @Override
        public void onLoadFail(Throwable arg0, String strResponse) {
            LogUtils.log(TAG, "CommitShareListener onLoadFail:" + strResponse);
        }

    };

    /**
     * Sizes the icon area and wires the tap path that starts a draw.
     */
    private void initNavButtons() {

        // Multiplying before dividing keeps integer precision and gives a 470:640 height-to-width
        // ratio. For example, a width of 1080 gives 1080*470/640 = 793. The outer layout is 11dp
        // taller than the icon area.
        picHeight = CommonUtil.getScreenWidth() * 470 / 640;
        shakeLayout.getLayoutParams().height = picHeight + DensityUtil.dp2px(11.0F);
        iconLayout.getLayoutParams().height = picHeight;

        // The tap path matches shakeAction except that it skips the network and time checks. It
        // calls shakeListener without a null check, so it relies on initShake having run before
        // any tap.
        iconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is disabled and shaking is stopped before the permission flow, so a
                // shake or second tap during it cannot start another draw.
                iconLayout.setClickable(false);
                shakeListener.unregister();
                PermissionHelper.getInstance().dispatchEntry(self, PermissionEntryEnum.TASK, new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {
                        // Clears the listener stored in the PermissionHelper singleton once this
                        // one-shot callback has fired.
                        PermissionHelper.getInstance().setListener(null);
                        if (EmulatorDetector.isEmulator()) {
                            ToastUtil.showRes(R.string.simulator);
                            return;
                        }
                        mLoadingDialog.show();
                        // onShow and onDismiss bracket a ReqHelper dialog. onSuccess starts the
                        // timestamp step, and onCancel restores the idle state.
                        ReqHelper.getInstance().checkShake(self, new ResponseCallback() {
                            @Override
                            public void onDismiss() {
                                resetShake();
                                iconLayout.setClickable(true);
                                isShowDialog = false;
                            }

                            @Override
                            public void onShow() {
                                if (shakeListener != null) {
                                    shakeListener.unregister();
                                }
                                iconLayout.setClickable(false);
                                isShowDialog = true;
                            }

                            @Override
                            public void onSuccess() {
                                if (shakeListener != null) {
                                    shakeListener.unregister();
                                }
                                iconLayout.setClickable(false);
                                mLoadingDialog.show();
                                ApiHelper.getTimestamp(getTimestampListener);
                                // Task 2 is reported at the same time as the timestamp request is
                                // sent, without waiting for the draw result.
                                ReqHelper.getInstance().updateTask(2, null);
                            }

                            @Override
                            public void onCancel() {
                                resetShake();
                                iconLayout.setClickable(true);
                                mLoadingDialog.cancel();
                            }
                        });
                    }
                }, new OnGrantCanncelPermissionListener() {
                    @Override
                    public void OnGrantCanncelPermissionListener() {
                        LogUtils.log(TAG, "OnGrantCanncelPermissionListener");
                        resetShake();
                        iconLayout.setClickable(true);
                    }
                });
            }
        });

        // Shows the stored VIP level, which is "0" until a status response has stored one.
        vipLevelView.show(PreferenceStore.getString("vip_level", "0"));

    }

    /**
     * Wires the links and upgrade view, then requests the status last so the views it fills are
     * already bound.
     */
    private void initRuleTimes() {
        placedrawSkipLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WebActivity.startActivity(self, getString(R.string.placedraw_title), UrlConfig.getInstance().getPlacedrawUrl());
            }
        });
        inviteSkipLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WebActivity.startActivity(self, getString(R.string.invite_strategy), UrlConfig.getInstance().getInviteStrategyUrl());
            }
        });
        jifenbaoIntroduceTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineJiFenBaoActivity.start(self);
            }
        });
        UpgradeView upgradeView = (UpgradeView) findViewById(R.id.upgradeView);
        upgradeView.setOnClickUpgrade(new UpgradeView.OnClickUpgradeListener() {

            @Override
            public void onClickUpgradeListener() {
                // The upgrade click only records the "yj_vip" event.
                countEvent("yj_vip");
            }
        });
        ApiHelper.getShakeStatus(getShakeStatusListener);
    }

    /**
     * Registration is not done here; onResume, which runs after init, registers the listener.
     */
    private void initShake() {
        shakeListener = new ShakeListener(ShakeActivity.this);
        shakeListener.setVibrateEnabled(true);
        shakeListener.setOnShakeListener(ShakeActivity.this);
    }

    /**
     * Restarts detection by unregistering and then registering. It does nothing before initShake
     * has created the listener.
     */
    private void resetShake() {
        if (shakeListener != null) {
            shakeListener.unregister();//停止监听
            shakeListener.register();//开始监听
        }
    }

    /**
     * Users who are not logged in are sent to LoginActivity with request code 2001 instead.
     */
    public static void start(Context context) {
        if (UserUtil.isLogin()) {
            Intent intent = new Intent(context, ShakeActivity.class);
            context.startActivity(intent);
        } else {
            LoginActivity.start(context, 2001);
        }
    }

    @Override
    public void OnShare(String ShareFrom) {
        LogUtils.log(TAG, "ShareFrom:" + ShareFrom);
        String taskType = null;
        if (ShareFrom.equals("qq")) {
            taskType = "yq_qq";
        } else if (ShareFrom.equals("wx")) {
            taskType = "yq_wx";
        } else if (ShareFrom.equals("xl")) {
            taskType = "yq_xl";
        }

        if (taskType != null) {
            // Commits only while the stored flag is 0, which is also the default when the flag has
            // never been stored.
            if (PreferenceStore.getInt("newbietask_first_share", 0) == 0) {
                ApiHelper.commitShare(taskType, CommitShareListener);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.signin_shake;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initDialog();
        initNavButtons();
        initShake();
        initRuleTimes();

        // Limit-task dialogs pause shaking while shown and restore it on dismissal, in the same
        // way as the draw pre-check.
        ReqHelper.getInstance().checkLimitTask(self, new ResponseCallback() {
            @Override
            public void onDismiss() {
                resetShake();
                iconLayout.setClickable(true);
                isShowDialog = false;
            }

            @Override
            public void onShow() {
                if (shakeListener != null) {
                    shakeListener.unregister();
                }
                iconLayout.setClickable(false);
                isShowDialog = true;
            }

            @Override
            public void onLimitTask(LimitTaskDetail taskDetail) {
                // The check skips updating the view when the response arrives after the activity
                // has begun finishing.
                if (isFinishing()) {
                    return;
                }
                limitTastView.setData(taskDetail);
            }
        });
    }

    private void initDialog() {
        awardDialog = new AwardDialog(self, ShakeActivity.this);
    }

    /**
     * Drops the dialog reference and resets the flag before the base class tears down.
     */
    @Override
    public void onDestroy() {
        awardDialog = null;
        isShowDialog = false;
        super.onDestroy();
    }

    /**
     * Another screen signals that the limit task is done, so shaking and the icon are restored.
     */
    @Subscribe
    public void onEvent(ShakeLimitTaskEvent event) {
        LogUtils.log(TAG, "ShakeLimitTaskEvent");
        resetShake();
        iconLayout.setClickable(true);
    }

    /**
     * Shake-triggered draw, which runs the same chain as the icon tap plus a network check.
     */
    private void shakeAction() {
        PermissionHelper.getInstance().dispatchEntry(self, PermissionEntryEnum.TASK, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                PermissionHelper.getInstance().setListener(null);
                if (isFinishing()) {
                    return;
                }
                iconLayout.setClickable(false);
                LogUtils.log(TAG, "shakeAction");
                String nowTime = CommonUtil.getNowTime();

                // Without a network, the listener is registered again directly and the icon
                // re-enabled, so the next shake can retry.
                if (!CommonUtil.isNetworkConnected()) {
                    if (shakeListener != null) {
                        shakeListener.register();
                    }
                    iconLayout.setClickable(true);
                    ToastUtil.showRes(R.string.network_bad);
                } else if (nowTime != null && shakeTime != null && nowTime.equals("")) {
                    LogUtils.log(TAG, " ==shakeTime");
                    iconLayout.setClickable(true);
                } else {
                    // Draws are refused when running on an emulator.
                    if (EmulatorDetector.isEmulator()) {
                        ToastUtil.showRes(R.string.simulator);
                        return;
                    }
                    LogUtils.log(TAG, " !=shakeAction");
                    mLoadingDialog.show();
                    ReqHelper.getInstance().checkShake(self, new ResponseCallback() {
                        @Override
                        public void onDismiss() {
                            resetShake();
                            iconLayout.setClickable(true);
                            isShowDialog = false;
                        }

                        @Override
                        public void onShow() {
                            if (shakeListener != null) {
                                shakeListener.unregister();
                            }
                            iconLayout.setClickable(false);
                            isShowDialog = true;
                        }

                        @Override
                        public void onSuccess() {
                            if (shakeListener != null) {
                                shakeListener.unregister();
                            }
                            iconLayout.setClickable(false);
                            mLoadingDialog.show();
                            ApiHelper.getTimestamp(getTimestampListener);
                            ReqHelper.getInstance().updateTask(2, null);
                        }

                        @Override
                        public void onCancel() {
                            resetShake();
                            iconLayout.setClickable(true);
                            mLoadingDialog.cancel();
                        }
                    });
                }
            }
        }, new OnGrantCanncelPermissionListener() {
            @Override
            public void OnGrantCanncelPermissionListener() {
                resetShake();
                iconLayout.setClickable(true);
            }
        });
    }

    /**
     * Each shake that ShakeListener reports is routed through the full permission and pre-check
     * chain.
     */
    @Override
    public void onShake() {
        //开始摇一摇
        shakeAction();
    }

    /**
     * Releasing the back key restores shaking and the icon before the normal back handling runs.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        LogUtils.log(TAG, "event.getAction():" + event.getAction() + ",KeyEvent.KEYCODE_BACK" + KeyEvent.KEYCODE_BACK);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            resetShake();
            iconLayout.setClickable(true);
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Sensor listening stops while the screen is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (shakeListener != null) {
            shakeListener.unregister();
        }
    }


    /**
     * Shaking is re-armed only when neither the award dialog nor a ReqHelper dialog is open.
     * awardDialog must be non-null here, which initDialog guarantees after init.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (shakeListener != null && !awardDialog.isDialogShowing() && !isShowDialog) {
            shakeListener.register();
        }
        LogUtils.log(TAG, "onResume BindRidEvent");
    }

    /**
     * After a bind event, the bind prompt is hidden and shaking is paused for 500 ms before the
     * bind check runs.
     */
    @Subscribe
    public void onEvent(BindRidEvent event) {
        LogUtils.log(TAG, "BindRidEvent===");
        if (event == null) return;
        if (self.isFinishing()) {
            return;
        }
        limitTastView.updateBindVisibility(View.GONE);
        if (shakeListener != null) {
            shakeListener.unregister();
        }
        iconLayout.setClickable(false);
        // Finishing is checked again inside the Runnable because the activity may close during the
        // delay.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.log(TAG, "BindRidEvent dialog show");
                if (self.isFinishing()) {
                    return;
                }
                // State is restored first; checkBindRid's onShow pauses it again if a dialog
                // appears.
                resetShake();
                iconLayout.setClickable(true);
                isShowDialog = false;
                ReqHelper.getInstance().checkBindRid(self, new ResponseCallback() {
                    @Override
                    public void onDismiss() {
                        resetShake();
                        iconLayout.setClickable(true);
                        isShowDialog = false;
                    }

                    @Override
                    public void onShow() {
                        if (shakeListener != null) {
                            shakeListener.unregister();
                        }
                        iconLayout.setClickable(false);
                        isShowDialog = true;
                    }

                    // Cancel falls back to ResponseCallback's default and restores nothing here.
                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }
                });
            }
        }, 500);

    }

    /**
     * Cancelling a failed permission grant elsewhere returns this screen to its idle state.
     */
    @Subscribe
    public void onEvent(FailGrantPermissionCancelEvent event) {
        resetShake();
        iconLayout.setClickable(true);
    }
}
