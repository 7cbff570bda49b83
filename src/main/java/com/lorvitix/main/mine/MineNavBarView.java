/*
 * Runs the header bar of the "mine" screen. Its click handlers open the settings, message, sign-in
 * and profile screens, each recording a statistics event first except the message entry. They also
 * run an invite-code dialog that sends the code through ApiHelper and reports the reply. Whether
 * the invite entry, title and avatar show depends on UserUtil.hasToken() and on the fraction
 * passed to setPercent. Two PreferenceStore booleans, shared by the settings click and
 * updateSettingTip, decide the settings "new" marker. Every method reads the @BindView fields,
 * which MineNavBarView_ViewBinding fills, so they must run only while those fields are bound.
 */
package com.lorvitix.main.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.ClickThrottle;
import app.util.JsonUtil;
import app.util.KeyboardUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.MessageActivity;
import com.lorvitix.activity.MineInfoActivity;
import com.lorvitix.activity.SettingActivity;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.event.InviteCodeSuccessEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.lorvitix.user.signin.SignInNewActivity;
import com.lorvitix.utils.EmulatorDetector;
import com.lorvitix.widget.MessageView;

import org.greenrobot.eventbus.EventBus;

/**
 * Layout comes from getLayoutId; BaseLayout is expected to call initView and onResume.
 */
public class MineNavBarView extends BaseLayout {

    /**
     * Inner invite entry; its visibility follows the token state. It is a separate view from
     * mineNavBarInviteOutLayout, which a successful invite hides.
     */
    @BindView(R.id.mine_nav_bar_invite_layout)
    public LinearLayout mineNavBarInviteLayout;
    @BindView(R.id.mine_nav_bar_invite_out_layout)
    public LinearLayout mineNavBarInviteOutLayout;
    @BindView(R.id.mine_nav_bar_setting_layout)
    public RelativeLayout mineNavBarSettingLayout;
    @BindView(R.id.mine_nav_bar_setting_new_txt)
    public TextView mineNavBarSettingNewTxt;
    @BindView(R.id.mine_nav_bar_message_view)
    public MessageView mineNavBarMessageView;
    @BindView(R.id.mine_nav_bar_signin_layout)
    public RelativeLayout mineNavBarSigninLayout;
    @BindView(R.id.mine_title_txt)
    public TextView mineTitleTxt;
    @BindView(R.id.mine_nav_bar_sculpture_layout)
    public RelativeLayout mineNavBarSculptureLayout;
    @BindView(R.id.mine_nav_bar_sculpture_img)
    public ImageView mineNavBarSculptureImg;

    public MineNavBarView(Context context) {
        super(context);
    }

    public MineNavBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MineNavBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 填写邀请码
     */
    private void fillCodeDialog() {
        // Returns early on rapid repeat taps, so two dialogs cannot be opened at once.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        final Dialog dialog = new Dialog(getContext(), R.style.cash_dialog);
        View shareView = View.inflate(getContext(), R.layout.invite_fillinvitecode_dialog, null);
        final EditText et = shareView.findViewById(R.id.invite_fillinvitecode_edit);
        TextView tv = shareView.findViewById(R.id.invite_fillinvitecode_detailtxt);
        tv.setText("填写好友邀请码，即可被邀请成功，你的好友可获得30Z币，同时你自己也可以获得10Z币哦");
        // The view with id invite_btn_confirm only closes the dialog and sends nothing.
        shareView.findViewById(R.id.invite_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The view with id invite_btn_cancel is the one that submits the code. An empty code or an
        // emulator keeps the dialog open with a toast.
        shareView.findViewById(R.id.invite_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String code = et.getText().toString().trim();
                // Input of only spaces trims to "" and shows the prompt toast.
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("请输入邀请码");
                    return;
                }
                if (EmulatorDetector.isEmulator()) {
                    ToastUtil.showToastRes(R.string.simulator);
                    return;
                }
                // The dialog is closed before the request is sent, so after a failure the user
                // must open it again to retry.
                dialog.dismiss();
                ApiHelper.useInviteCode(code, new LoadServiceHelper.OnloadDataListener() {
                    @Override
                    public void onLoadSuccess(int tag, String content) {
                        LogUtils.info(TAG, "loadFillInviteCodeData:" + content);
                        // If the reply does not parse to a ResponseStatus, the
                        // server_response_null toast is shown instead.
                        ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, content);
                        if (responseStatus != null) {
                            // Only error_code 0 changes any state: it hides the outer invite
                            // layout and posts InviteCodeSuccessEvent on the default EventBus.
                            // Every other code, listed or not, only toasts the server's message.
                            switch (responseStatus.getError_code()) {
                                case 0:
                                    //填写成功
                                    ToastUtil.showToast("" + responseStatus.getError_message());
                                    mineNavBarInviteOutLayout.setVisibility(GONE);
                                    EventBus.getDefault().post(new InviteCodeSuccessEvent());
                                    break;
                                case 100:
                                    ToastUtil.showToast(responseStatus.getError_message());
                                    break;
                                case 2:
                                case 3:
                                case 5:
                                case 6:
                                    ToastUtil.showToast(responseStatus.getError_message());
                                    break;

                                default:
                                    ToastUtil.showToast(responseStatus.getError_message());
                                    break;
                            }
                        } else {
                            ToastUtil.showToastRes(R.string.server_response_null);
                        }
                    }

                    @Override
                    public void onLoadFail(Throwable ex, String errberMsg) {
                        // Any transport failure shows the same network_bad toast, whatever ex
                        // holds.
                        ToastUtil.showToastRes(R.string.network_bad);
                    }
                });
            }
        });
        // The content goes onto the dialog's window after both listeners are set, and only then is
        // the dialog shown.
        dialog.getWindow().setContentView(shareView);
        dialog.show();
        // The new Handler binds to the calling thread's Looper. It asks for the keyboard 200 ms
        // after show(), so the request comes after the dialog is on screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showSoftInput2(et);
            }
        }, 200);
    }

    /**
     * Besides returning the outer layout, this getter resets the inner invite entry's visibility
     * from the token state.
     */
    public LinearLayout getMineNavBarInviteOutLayout() {
        if (UserUtil.hasToken()){
            mineNavBarInviteLayout.setVisibility(VISIBLE);
        } else {
            mineNavBarInviteLayout.setVisibility(GONE);
        }
        return mineNavBarInviteOutLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_mine_nav_bar;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        //去填写邀请码
        mineNavBarInviteLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without storage and phone permission, the dialog does not open at once. On
                // grant, the listener is cleared and loadInviteStatusNotify(true, …) runs, and its
                // update callback opens the dialog.
                if (!PermissionHelper.getInstance().hasStorageAndPhone()) {
                    // Casts the context to Activity, so this view must be inflated with an
                    // Activity context or a ClassCastException follows.
                    PermissionHelper.getInstance().requestWithTip((Activity) getContext(), PermissionEntryEnum.FILLCODE_MINE,
                            new OnGrantedPermissionListener() {
                                @Override
                                public void onGrantedPermissionListener() {
                                    PermissionHelper.getInstance().setListener(null);
                                    LogUtils.info(TAG, "mineNavBarInviteLayout onGrantedPermissionListener");
                                    ReqHelper.getInstance().loadInviteStatusNotify(true, new ReqHelper.UpdateUI() {
                                        @Override
                                        public void update() {
                                            fillCodeDialog(); //直接打开弹窗
                                        }
                                    });
                                }
                            });
                } else {
                    fillCodeDialog(); //直接打开弹窗
                }
            }
        });

        mineNavBarSettingLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tip flag is cleared only when control_commodity_native is on. With both keys
                // unset, defaults are true and true, so the first click writes false and the
                // marker hides.
                if (PreferenceStore.getBoolean("control_commodity_native", true)) {
                    PreferenceStore.putBoolean("mine_toolbar_setting_tip", false);
                }
                //置false后刷新显示“新”红点
                updateSettingTip();
                // The statistics event is recorded before SettingActivity starts.
                StatisticsHelper.getInstance().recordEvent(getContext(), "tab5_set");
                SettingActivity.start(getContext());
            }
        });

        mineNavBarMessageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsHelper.getInstance().recordEvent(getContext(), "znxx");
                MessageActivity.start(getContext());
            }
        });

        mineNavBarSigninLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsHelper.getInstance().recordEvent(getContext(), "tab5_qianyao");
                SignInNewActivity.start(getContext());
            }
        });

        mineNavBarSculptureLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isRapidClick()) {
                    return;
                }
                StatisticsHelper.getInstance().recordEvent(getContext(), "tab5_zil");
                MineInfoActivity.start(getContext());
            }
        });

        // Initial state set at init: the settings marker, the invite visibility from the token,
        // and the message badge.
        updateSettingTip();

        if (UserUtil.hasToken()){
            mineNavBarInviteLayout.setVisibility(VISIBLE);
        } else {
            mineNavBarInviteLayout.setVisibility(GONE);
        }
        mineNavBarMessageView.setMessage();
    }

    /**
     * Shows the marker only when both keys read true. Both default to true when unset, so a fresh
     * install shows it. If control_commodity_native is false, the marker stays hidden whatever the
     * tip key holds.
     */
    private void updateSettingTip() {
        if (PreferenceStore.getBoolean("control_commodity_native", true)) {
            if (PreferenceStore.getBoolean("mine_toolbar_setting_tip", true)) {
                mineNavBarSettingNewTxt.setVisibility(VISIBLE);
            } else {
                mineNavBarSettingNewTxt.setVisibility(GONE);
            }
        } else {
            mineNavBarSettingNewTxt.setVisibility(GONE);
        }
    }

    @Override
    public void onResume() {
        // Reloads the avatar and message badge each resume, so changes made on other screens
        // appear on return.
        super.onResume();
        LogUtils.info(TAG, "mineNavBarMessageView onResume");
        updateSculpture();
        mineNavBarMessageView.setMessage();
    }

    /**
     * 消息入口视图
     */
    public MessageView getMineNavBarMessageView() {
        return mineNavBarMessageView;
    }

    private void updateSculpture() {
        // An empty or missing head_sculpture value shows the bundled icon_head; otherwise
        // ImageLoaderHelper2 loads the stored value.
        String headSculpture = PreferenceStore.getString("head_sculpture", "");
        if (TextUtils.isEmpty(headSculpture)) {
            mineNavBarSculptureImg.setImageResource(R.drawable.icon_head);
        } else {
            ImageLoaderHelper2.getInstance().displayHeadIcon(headSculpture, mineNavBarSculptureImg);
        }
    }

    /**
     * Threshold is strictly above 0.5: p = 0.5 takes the collapsed branch, hiding the title and
     * avatar. In either branch the invite entry follows the token state.
     */
    public void setPercent(float p) {
        if (p > 0.5) {
            mineTitleTxt.setVisibility(VISIBLE);
            if (UserUtil.hasToken()){
                mineNavBarInviteLayout.setVisibility(VISIBLE);
                mineNavBarSculptureLayout.setVisibility(VISIBLE);
                // Any VIP level other than "0", including null, gets the VIP stroke. For example,
                // a logged-in user at level "2" with p = 0.6 sees the title, avatar and VIP
                // border.
                if (!"0".equals(UserUtil.getVipLevel())) {
                    mineNavBarSculptureLayout.setBackgroundResource(R.drawable.shape_mine_nav_bar_sculpture_stroke_vip);
                } else {
                    mineNavBarSculptureLayout.setBackgroundResource(R.drawable.shape_mine_nav_bar_sculpture_stroke);
                }
                updateSculpture();
            } else {
                mineNavBarInviteLayout.setVisibility(GONE);
                mineNavBarSculptureLayout.setVisibility(GONE);
            }
        } else {
            mineTitleTxt.setVisibility(GONE);
            if (UserUtil.hasToken()){
                mineNavBarInviteLayout.setVisibility(VISIBLE);
            } else {
                mineNavBarInviteLayout.setVisibility(GONE);
            }
            mineNavBarSculptureLayout.setVisibility(GONE);
        }
    }
}
