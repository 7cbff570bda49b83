/*
 * Runs the daily sign-in screen: it draws a seven-day reward strip and a sign-in button from a
 * JSON status cached in PreferenceStore under "signin_status". For logged-in users it refreshes
 * that cache from the server, and for guests it writes a fixed default schedule. Pressing the
 * button runs a chain of checkSignIn, a server time stamp request, encryption of that time stamp
 * joined with the device id, and then the sign-in request. On success the response marks the cache
 * as signed and opens an award dialog; on code 101 it opens a share dialog, first fetching an
 * invite code if none is stored. Shared state sits in PreferenceStore keys and in static flags on
 * AppSession and AppCleaner, which gate once-only loads and the user-info refresh in onResume. The
 * other handlers open feature screens, several only after login, and keep red-point and "new"
 * marks that depend on click counters capped at three.
 */
package com.lorvitix.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.lorvitix.R;
import com.lorvitix.adapter.ShareSevenDayAdapter;
import com.lorvitix.adapter.SignInAdapter;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.common.AppConstants;
import com.lorvitix.common.AppSession;
import com.lorvitix.common.AppCleaner;
import com.lorvitix.dialog.AwardDialog;
import com.lorvitix.dialog.GoodTopicDialog;
import com.lorvitix.dialog.ShareDialog;
import com.lorvitix.dialog.ExplainDialog;
import com.lorvitix.dialog.CentRewardDialog;
import com.lorvitix.dialog.SignGuideDialog;
import com.lorvitix.dialog.TaskTipDialog;
import com.lorvitix.entity.AppInitEvent;
import com.lorvitix.entity.InnerADDetails;
import com.lorvitix.entity.InviteDetails;
import com.lorvitix.entity.InviteShareDetails;
import com.lorvitix.entity.ItemControlDetailInfos;
import com.lorvitix.entity.SevenDaySigninShareDetailInfo;
import com.lorvitix.entity.SevenDaySigninShareDetails;
import com.lorvitix.entity.ShareOption;
import com.lorvitix.entity.SignInActionDetails;
import com.lorvitix.entity.SignInStatusDetails;
import com.lorvitix.entity.TimeStampDetails;
import com.lorvitix.enumerate.AESEnum;
import com.lorvitix.event.MessageEvent;
import com.lorvitix.helper.CryptoHelper;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.DoTaskHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.QQShareHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.WXShareHelper;
import com.lorvitix.helper.WeiboShareHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.interfaces.ItemCallback;
import com.lorvitix.ui.activity.ReadingArticlesActivity;
import com.lorvitix.utils.InviteLauncher;
import app.util.JsonUtil;
import app.util.LogUtils;
import com.lorvitix.utils.MarketingUtils;
import app.util.PreferenceStore;
import com.lorvitix.utils.ShareInfoUtils;
import app.util.ToastUtil;
import com.lorvitix.utils.ShareStatUtils;
import app.util.UserUtil;
import com.lorvitix.utils.ClickUtils;
import com.lorvitix.utils.ScreenUtils;
import app.util.FeatureSwitch;
import app.util.AppInfo;
import com.lorvitix.utils.EmulatorDetector;
import com.lorvitix.widget.InnerAdvertiseView;
import com.lorvitix.widget.JfbCountView;
import com.lorvitix.widget.MenuItemView;
import com.lorvitix.widget.MessageView;
import com.lorvitix.widget.UpgradeView;
import com.lorvitix.widget.VipLevelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements ShareDialog.OnShareListener so that OnShare can report an invite share source. Views
 * come from ButterKnife bindings, and most state is read from and written back to PreferenceStore
 * rather than held in fields.
 */
public class SignInActivity extends ExtraBase2Activity implements ShareDialog.OnShareListener {

    @BindView(R.id.mine_totaljifenbao)
    JfbCountView jfbCountView;

    @BindView(R.id.signin_horizontallistview)
    RecyclerView dayHListView;

    /**
     * Backing list handed to SignInAdapter in initData. updateDayHListView clears and refills this
     * same list rather than replacing the reference, so the adapter keeps seeing it.
     */
    private List<SignInStatusDetails.SignInStatusDetailInfos> signInList = new ArrayList<>();

    @BindView(R.id.signin_sign_btn)
    Button mSigninBtn;

    @BindView(R.id.mine_jifen_detail)
    LinearLayout jiFenDetailLayout;

    @BindView(R.id.viplevel)
    VipLevelView vipLevelView;

    @BindView(R.id.viplevel_layout)
    LinearLayout vipLevelLayout;
    /**
     * Assigned only in initData, so it stays null until then; updateDayHListView checks for null
     * before notifying it.
     */
    private SignInAdapter dayAdapter;

    @BindView(R.id.signin_placedraw_divider)
    View mPlacedrawDivider;

    @BindView(R.id.signin_placedraw)
    View mPlacedrawLayout;

    @BindView(R.id.signin_sharearticle_divider)
    View mArticleDivider;

    @BindView(R.id.signin_sharearticle)
    MenuItemView mArticleView;

    @BindView(R.id.signin_placedraw_img)
    ImageView placedrawImg;

    /**
     * One Dialog reused for every share prompt. showShareDialog inflates and fills its content
     * only when it is not already showing, so a second request while it is open changes nothing.
     */
    private Dialog shareDialog;

    @BindView(R.id.sign_in_rule_txt)
    TextView signInRuleTxt;

    @BindView(R.id.sign_in_rule_layout)
    LinearLayout signInRuleLayout;
    @BindView(R.id.innerAdvertiseView)
    InnerAdvertiseView innerAdvertiseView;

    /**
     * Built once in init. Its close listener is set again on every successful sign-in, so closing
     * the award opens a CentRewardDialog.
     */
    private AwardDialog awardDialog;
    @BindView(R.id.sign_in_msg_view)
    MessageView messageView;
    @BindView(R.id.signin_making)
    MenuItemView signinMaking;
    @BindView(R.id.signin_share_making)
    MenuItemView signinShareMaking;
    @BindView(R.id.signin_newbietask)
    MenuItemView mNewbieTaskView;
    @BindView(R.id.signin_community_essence_view)
    MenuItemView mEssenceView;

    @BindView(R.id.signin_do_task_view)
    MenuItemView signInDoTaskView;
    @BindView(R.id.signin_do_smalltask_view)
    MenuItemView mDoSmallTaskView;
    /**
     * The three share helpers are created at the end of init and used only from the share dialog's
     * grid item clicks.
     */
    private QQShareHelper mQQShareHelper;
    private WeiboShareHelper mSinaShareHelper;
    private WXShareHelper mWXShareHelper;
    /**
     * Shown only through showTaskDialog, which checks isShowing first so that the dialog is never
     * stacked twice.
     */
    private TaskTipDialog taskTipDialog;

    /**
     * Launches this screen from any Context with a plain explicit Intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_signin_toolbar_layout;
    }

    /**
     * Builds the dialogs first, then sets up the views, then calls initData, which reads the
     * cached status and starts a status refresh when the user is logged in. The ad, the share
     * helpers and the one-time background loads come after that.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        taskTipDialog = new TaskTipDialog(self);
        shareDialog = new Dialog(self, R.style.cash_dialog);
        awardDialog = new AwardDialog(this, this);
        initNavBar();
        initView();
        initPlaceDraw();
        initArticle();
        updateNewbieTaskMark();
        updateEssenceView();
        initData();
        initInnerAdvertise();
        mQQShareHelper = new QQShareHelper(this);
        mWXShareHelper = new WXShareHelper(this);
        mSinaShareHelper = new WeiboShareHelper(this);
        LogUtils.debug(TAG, "VIP_LEVEL:" + PreferenceStore.get("vip_level", "0"));

        // Each AppSession flag is set before its request starts, so base info, user info and
        // invite data are requested only while the flag is still false, however often this screen
        // opens. refreshDoTask has no such gate and runs on every init.
        if (!AppSession.hasLoadedBase) {
            AppSession.hasLoadedBase = true;
            ReqHelper.getInstance().refreshBaseInfo();
        }
        if (!AppSession.hasLoadedUserInfo) {
            AppSession.hasLoadedUserInfo = true;
            ReqHelper.getInstance().refreshUserInfo(null);
        }
        if (!AppSession.hasLoadedInvite) {
            AppSession.hasLoadedInvite = true;
            ReqHelper.getInstance().refreshInvite();
        }
        ReqHelper.getInstance().refreshDoTask();

        // The small-task row is shown only when the callback's show fires. Each field is joined
        // with "", so a null title, description or logo becomes the text "null" instead of a null
        // argument.
        ReqHelper.getInstance().loadSmallTask("http://protocol//littletask", new ItemCallback() {

            @Override
            public void show(ItemControlDetailInfos infos) {
                mDoSmallTaskView.setVisibility(View.VISIBLE);
                mDoSmallTaskView.setName(infos.getTitle() + "");
                mDoSmallTaskView.setHint(infos.getDescription() + "");
                mDoSmallTaskView.setCircularIconUrl(infos.getLogo() + "");
            }

            @Override
            public void hide() {
                mDoSmallTaskView.setVisibility(View.GONE);
            }
        });
        // The do-task row is forced visible regardless of any server response.
        signInDoTaskView.setVisibility(View.VISIBLE);
    }

    /**
     * The red point stays on until the stored click count reaches 3. For example, clickNewbieTask
     * raising the count from 2 to 3 makes this call hide it.
     */
    private void updateNewbieTaskMark() {
        if (PreferenceStore.getInt("first_installation_update_signin_newbietask", 0) >= 3) {
            mNewbieTaskView.setIsShowRedPoint(false);
        } else {
            mNewbieTaskView.setIsShowRedPoint(true);
        }
    }

    /**
     * Returns true only when the count was below 3 and has just been raised. The pre-increment
     * stores the new value, for example 0 becomes 1, so counts stop at 3 and later clicks write
     * nothing.
     */
    private boolean clickNewbieTask() {
        boolean result = false;
        int current_times = PreferenceStore.getInt("first_installation_update_signin_newbietask", 0);
        if (current_times < 3) {
            PreferenceStore.put("first_installation_update_signin_newbietask", ++current_times);
            result = true;
        }
        return result;
    }

    /**
     * Uses its own counter, separate from the newbie-task one. communityEssenceClick raises it,
     * and from 3 onward the "new" mark is hidden.
     */
    private void updateEssenceView() {
        if (PreferenceStore.getInt("first_installation_update_sign_in_good_topic", 0) >= 3) {
            mEssenceView.setIsShowNew(false);
        } else {
            mEssenceView.setIsShowNew(true);
        }
    }

    /**
     * Draws the message badge now. The MessageEvent subscriber and onResume redraw it later.
     */
    private void initNavBar() {
        messageView.setMessage();
        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsHelper.getInstance().onEvent(self, "znxx2");
                MessageActivity.start(self);
            }
        });
    }

    /**
     * UpgradeView is looked up directly instead of bound. Its click only logs the "qd_vip" event
     * here.
     */
    private void initView() {
        UpgradeView upgradeView = (UpgradeView) findViewById(R.id.upgradeView);
        upgradeView.setOnClickUpgrade(new UpgradeView.OnClickUpgradeListener() {
            @Override
            public void onClickUpgradeListener() {
                countEvent("qd_vip");
            }
        });
    }

    /**
     * Every branch sets an explicit VISIBLE or GONE, because the AppInitEvent subscriber runs this
     * again once the switches may have changed, and a row must be able to turn off as well as on.
     */
    private void initPlaceDraw() {
        if (FeatureSwitch.isPlacedrawEnabled()) {
            mPlacedrawDivider.setVisibility(View.VISIBLE);
            mPlacedrawLayout.setVisibility(View.VISIBLE);
        } else {
            mPlacedrawDivider.setVisibility(View.GONE);
            mPlacedrawLayout.setVisibility(View.GONE);
        }
        if (FeatureSwitch.isShareMakingEnabled()) {
            signinShareMaking.setVisibility(View.VISIBLE);
        } else {
            signinShareMaking.setVisibility(View.GONE);
        }
        if (FeatureSwitch.isMakingEnabled()) {
            signinMaking.setVisibility(View.VISIBLE);
        } else {
            signinMaking.setVisibility(View.GONE);
        }
    }

    /**
     * Like initPlaceDraw, this is rerun on AppInitEvent, so the divider and the row are always set
     * as a pair.
     */
    private void initArticle() {
        if (FeatureSwitch.isArticleEnabled()) {
            mArticleDivider.setVisibility(View.VISIBLE);
            mArticleView.setVisibility(View.VISIBLE);
        } else {
            mArticleDivider.setVisibility(View.GONE);
            mArticleView.setVisibility(View.GONE);
        }
    }

    /**
     * When logged in, this starts a server refresh and shows the VIP level. For a guest, the
     * button is left enabled with the guest label, so tapping it goes to login, and the balance
     * and VIP rows are hidden.
     */
    private void initData() {
        if (UserUtil.isLogin()) {
            loadSignStatusData();
            vipLevelLayout.setVisibility(View.VISIBLE);
            String vipLevel = PreferenceStore.get("vip_level", "0");
            vipLevelView.show(vipLevel);
        } else {
            mSigninBtn.setText("签到送Z币");
            mSigninBtn.setEnabled(true);
            jiFenDetailLayout.setVisibility(View.GONE);
            vipLevelLayout.setVisibility(View.INVISIBLE);
        }
        // The strip scrolls horizontally and is attached to the adapter here, after the refresh
        // above has been started.
        LinearLayoutManager layoutManager = new LinearLayoutManager(self);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dayHListView.setLayoutManager(layoutManager);
        dayAdapter = new SignInAdapter(signInList);
        dayHListView.setAdapter(dayAdapter);
        // Exceptions thrown while parsing the cache or building the default schedule are caught
        // and dropped, so the screen still opens with whatever the strip already holds.
        try {
            //签到状态
            if (UserUtil.isLogin()) {
                String SignInStatusContent = PreferenceStore.get("signin_status", "");
                LogUtils.debug(TAG, "init SIGNIN_STATUS:" + SignInStatusContent);
                if (!TextUtils.isEmpty(SignInStatusContent)) {
                    SignInStatusDetails signInStatusDetails = JsonUtil.parse(SignInStatusDetails.class, SignInStatusContent);
                    // A cache that fails to parse or has no data ends initData early, and the
                    // strip stays empty until setSignStatus fills it.
                    if (signInStatusDetails == null) {
                        return;
                    }
                    SignInStatusDetails.SignInStatusDetail signInStatusDetail = signInStatusDetails.getData();
                    if (signInStatusDetail == null) {
                        return;
                    }
                    // The signed flag is given to the adapter before the list is replaced, so the
                    // notify in updateDayHListView redraws with the right flag.
                    dayAdapter.setHas_sign(signInStatusDetail.getHas_sign());

                    List<SignInStatusDetails.SignInStatusDetailInfos> signin_infos = signInStatusDetail.getApp_cent_list();
                    updateDayHListView(signin_infos);
                }
            } else {
                //未登录时使用默认的七日签到数据
                SignInStatusDetails signInStatusDetails = new SignInStatusDetails();
                // The guest default is unsigned: sign_num is "0", and today's and tomorrow's
                // rewards are "2".
                signInStatusDetails.setError_code(0);
                signInStatusDetails.setError_message("");
                SignInStatusDetails.SignInStatusDetail signInStatusDetail = signInStatusDetails.new SignInStatusDetail();
                signInStatusDetail.setHas_sign("0");
                signInStatusDetail.setSign_num("0");
                signInStatusDetail.setToday_sign_cent("2");
                signInStatusDetail.setTomorrow_sign_cent("2");
                List<SignInStatusDetails.SignInStatusDetailInfos> signin_infos = new ArrayList<SignInStatusDetails.SignInStatusDetailInfos>();
                // Seven rewards, one per day. The last day, at index 6, gives "10".
                String[] signin_cent = {"3", "3", "4", "4", "5", "5", "10"};
                for (int i = 0; i < 7; i++) {
                    SignInStatusDetails.SignInStatusDetailInfos info = signInStatusDetails.new SignInStatusDetailInfos();
                    // Evaluated left to right as (i + 1) + "", so i = 0 gives "1" and i = 6 gives
                    // "7".
                    info.setDay(i + 1 + "");
                    info.setCent(signin_cent[i]);
                    signin_infos.add(info);
                }
                signInStatusDetail.setApp_cent_list(signin_infos);
                signInStatusDetails.setData(signInStatusDetail);

                // The default is written into the same "signin_status" key a logged-in refresh
                // uses, so it stays there until a refresh overwrites it.
                PreferenceStore.put("signin_status", JsonUtil.toJson(signInStatusDetails));
                updateDayHListView(signin_infos);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Loads ad slot "2". The view is dismissed when the body does not parse, has no data, has an
     * empty list, or has a null first entry, and only the first entry in the list is shown.
     */
    private void initInnerAdvertise() {
        CommunityRequestHelper.loadInnerAdvertise("2", new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable ex, String content) {
                LogUtils.debug(TAG, "onloadInnerAdvertiseDataListener onLoadFail:" + content);
            }

            @Override
            public void onLoadSuccess(int status, String content) {
                LogUtils.debug(TAG, "onloadInnerAdvertiseDataListener onLoadSuccess:" + content);
                // Unlike signin, this callback does not check isFinishing before touching
                // innerAdvertiseView.
                final InnerADDetails adDetails = JsonUtil.parse(InnerADDetails.class, content);
                if (adDetails == null) {
                    innerAdvertiseView.dismiss();
                    return;
                }
                InnerADDetails.InnerADDetail detail = adDetails.getData();
                if (detail == null) {
                    innerAdvertiseView.dismiss();
                    return;
                }

                // The null-data check comes before this error-code check, so an error response
                // without data is dismissed without a toast; only an error response that carries
                // data shows the message.
                if (adDetails.getError_code() != 0) {
                    innerAdvertiseView.dismiss();
                    ToastUtil.show(adDetails.getError_message());
                } else {
                    List<InnerADDetails.InnerADDetailInfos> infoses = detail.getList();
                    if (infoses != null && infoses.size() > 0) {
                        final InnerADDetails.InnerADDetailInfos ad = infoses.get(0);
                        if (ad == null) {
                            innerAdvertiseView.dismiss();
                            return;
                        }
                        innerAdvertiseView.setInnerAdvertise(ad.getLogo(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                countEvent("qd_guang");
                                // The click logs "qd_guang" and then passes the ad, with the same
                                // slot number 2, to ScreenUtils.openAd.
                                ScreenUtils.openAd(self, ad, 2);
                            }
                        });
                    } else {
                        innerAdvertiseView.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Takes the already encrypted time stamp built in signinBtnClick. Both callbacks return early
     * when the activity is finishing, before they touch the loading dialog or any view.
     */
    private void signin(String timeStamp) {
        mLoadingDialog.show();
        CommunityRequestHelper.signIn(timeStamp, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable ex, String content) {
                if (isFinishing()) {
                    return;
                }
                mLoadingDialog.cancel();
                LogUtils.debug(TAG, "fail content:" + ex.getMessage());
                ToastUtil.show(R.string.network_bad);
            }

            @Override
            public void onLoadSuccess(int status, String content) {
                if (isFinishing()) {
                    return;
                }
                mLoadingDialog.cancel();
                LogUtils.debug(TAG, "onloadSignActionDataListener onLoadSuccess:" + content);
                SignInActionDetails signInActionDetails = JsonUtil.parse(SignInActionDetails.class, content);
                if (signInActionDetails == null) {
                    ToastUtil.show(R.string.server_response_null);
                    return;
                }
                // Code 0 is success. Codes 2, 3, 5 and 6 show the message and log out. Code 100
                // reloads the status. Code 101 leads to sharing. Any other code only shows the
                // server message.
                switch (signInActionDetails.getError_code()) {
                    case 0:
                        final SignInActionDetails.SignInActionDetail signInActionDetail = signInActionDetails.getData();
                        if (signInActionDetail == null) {
                            ToastUtil.show(R.string.server_response_null);
                            return;
                        }
                        try {
                            // The label uses the tomorrow value that setSignStatus cached, not a
                            // value from this response, and falls back to "0" if setSignStatus
                            // never ran.
                            mSigninBtn.setText("明日签到+" + PreferenceStore.get("tomorrow_signin_cent", "0") + "Z币");
                            mSigninBtn.setEnabled(false);
                            // Today's reward also comes from the value cached by setSignStatus. It
                            // is passed to ScreenUtils.updateCent for both "all_available_cent"
                            // and "cent_available", and the counter shows the first call's return
                            // value.
                            String addCent = PreferenceStore.get("today_signin_cent", "0");
                            //设置精分宝+赚分组合的数量
                            String cent = addCent;
                            jfbCountView.showJfbCash(ScreenUtils.updateCent(self, "all_available_cent", cent, true));

                            ScreenUtils.updateCent(self, "cent_available", cent, true);

                            // The cached status is patched to signed, with the server's counts, so
                            // onResume renders the signed state without a new request. If the
                            // cache parses to null or lacks data, the patch is skipped.
                            String signinStatusSaved = PreferenceStore.get("signin_status", null);
                            SignInStatusDetails signInStatusDetails = signinStatusSaved == null ? null : JsonUtil.parse(SignInStatusDetails.class, signinStatusSaved);
                            if (signInStatusDetails != null && signInStatusDetails.getData() != null) {
                                signInStatusDetails.getData().setHas_sign("1");
                                signInStatusDetails.getData().setSign_integral(signInActionDetails.getData().getSign_integral());
                                signInStatusDetails.getData().setSign_num(signInActionDetails.getData().getSign_num());
                                signInStatusDetails.getData().setTomorrow_integral(signInActionDetails.getData().getTomorrow_integral());
                                String contentSave = JsonUtil.toJson(signInStatusDetails);
                                LogUtils.debug(TAG, "contentSave:" + contentSave);

                                PreferenceStore.put("signin_status", contentSave);
                            }

                            // After a successful sign-in, both local counters are reset to 0 and
                            // "device_signin" is stamped with today's date as a two-digit year,
                            // month and day joined by colons, in the default locale.
                            PreferenceStore.put("device_signin_times", 0);
                            PreferenceStore.put("no_signin_times", 0);
                            PreferenceStore.put("device_signin", new SimpleDateFormat("yy:MM:dd", Locale.getDefault()).format(System.currentTimeMillis()));
                            // Only the adapter's flag changes here. The list itself is redrawn the
                            // next time updateDayHListView runs, for example from onResume.
                            dayAdapter.setHas_sign("1");
                            LogUtils.debug(TAG, "sign success");
                            // The listener is set before showAward so that it is in place when the
                            // award closes. If the response has no window, no award is shown and
                            // the listener waits for a later show.
                            awardDialog.setCloseListener(new AwardDialog.OnClickCloseListener() {
                                @Override
                                public void onClickClose() {
                                    LogUtils.debug(TAG, "sign success onClickClose");
                                    CentRewardDialog dialog = new CentRewardDialog(self);
                                    dialog.show(1);
                                }
                            });
                            // getWindow() is checked, but getWindow_info() is passed to showAward
                            // as it is.
                            if (signInActionDetail.getWindow() != null) {
                                awardDialog.showAward(signInActionDetail.getWindow().getWindow_info());
                            }

                        } catch (Exception ex) {
                        }
                        break;
                    // These four codes show the server message and then call UserUtil.logout. No
                    // status reload follows.
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                        ToastUtil.show(signInActionDetails.getError_message());
                        UserUtil.logout();
                        break;
                    // The status is reloaded first, and its update() later redraws the button and
                    // the strip from the server's answer. The toast shows right away.
                    case 100:
                        loadSignStatusData();
                        ToastUtil.show(signInActionDetails.getError_message());
                        break;
                    // Code 101 ends in the share dialog. With no stored invite code,
                    // onloadInviteStatus fetches one, stores it under "invite_code", and opens the
                    // dialog itself only when that fetch succeeds.
                    case 101:
                        if (TextUtils.isEmpty(PreferenceStore.get("invite_code", ""))) {
                            onloadInviteStatus();
                        } else {
                            showShareDialog();
                        }
                        break;
                    default:
                        ToastUtil.show(signInActionDetails.getError_message());
                        break;
                }
            }

        });
    }

    /**
     * The loading dialog is cancelled on every path: after the switch on success, and in
     * onLoadFail. Unlike signin, nothing here checks isFinishing.
     */
    private void onloadInviteStatus() {
        mLoadingDialog.show();
        CommunityRequestHelper.loadInviteStatus(new LoadServiceHelper.OnloadDataListener() {

            @Override
            public void onLoadSuccess(int status, String content) {
                LogUtils.debug(TAG, "content:" + content);
                InviteDetails inviteDetails = JsonUtil.parse(InviteDetails.class, content);
                if (inviteDetails != null) {
                    switch (inviteDetails.getError_code()) {
                        case 0:
                            final InviteDetails.InviteDetail inviteDetail = inviteDetails.getData();
                            if (inviteDetail == null) {
                                // Code 0 with no data falls through to the cancel with no toast
                                // and no dialog, so the user sees nothing.
                                break;
                            }
                            LogUtils.debug(TAG, "total" + inviteDetail.getInvite_total_user());
                            PreferenceStore.put("invite_code", inviteDetail.getInvite_code());
                            showShareDialog();
                            break;
                        // These codes show the message, the same as the default branch. Unlike in
                        // signin, the user is not logged out here.
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            ToastUtil.show(inviteDetails.getError_message());
                            break;
                        default:
                            ToastUtil.show(inviteDetails.getError_message());
                            break;
                    }
                } else {
                    ToastUtil.show(R.string.server_response_null);
                }
                mLoadingDialog.cancel();
            }

            @Override
            public void onLoadFail(Throwable ex, String content) {
                ToastUtil.show(R.string.network_bad);
                mLoadingDialog.cancel();
            }
        });
    }


    /**
     * Each guide is shown once per stored flag. With action = 1 and appstore_cue = 1, the first
     * call shows guide 1, the second shows guide 2, and the third shows nothing. With action other
     * than 1, only guide 2 can appear, and only while appstore_cue is 1.
     */
    private void showSignGuide(int action, int appstore_cue) {
        boolean hasAction = PreferenceStore.get("signin_second_order", false);
        boolean hasDown = PreferenceStore.get("signin_second_download", false);
        LogUtils.debug(TAG, "order:" + action + ",isOrder:" + hasAction + ",down:" + appstore_cue + ",isDown:" + hasDown);
        if (action == 1) {
            if (!hasAction) {
                PreferenceStore.put("signin_second_order", true);
                new SignGuideDialog(self).show(1);
            } else {
                if (appstore_cue == 1 && !hasDown) {
                    PreferenceStore.put("signin_second_download", true);
                    new SignGuideDialog(self).show(2);
                }
            }
        } else {
            if (appstore_cue == 1 && !hasDown) {
                PreferenceStore.put("signin_second_download", true);
                new SignGuideDialog(self).show(2);
            }
        }
    }

    /**
     * update() does not receive the response. It re-reads "signin_status", so it draws whatever
     * refreshSignStatus last stored there, and setSignStatus ignores a null parse.
     */
    private void loadSignStatusData() {
        ReqHelper.getInstance().refreshSignStatus(new ReqHelper.UpdateUI() {
            @Override
            public void update() {
                SignInStatusDetails signInStatusDetails = JsonUtil.parse(SignInStatusDetails.class, PreferenceStore.get("signin_status", ""));
                setSignStatus(signInStatusDetails);
            }
        });
    }

    /**
     * The animation started here is paired with clearAnimation in onPause. For a logged-in user
     * the cached status is redrawn on every resume, which is how the signed state patched in
     * signin shows up without a new request.
     */
    @Override
    public void onResume() {
        super.onResume();
        placedrawImg.startAnimation(AnimationUtils.loadAnimation(self, R.anim.placedraw));
        if (UserUtil.isLogin()) {
            // A missing key gives null, so nothing is parsed and the button keeps its previous
            // state.
            String signinStatusSaved = PreferenceStore.get("signin_status", null);
            if (signinStatusSaved != null) {
                SignInStatusDetails signInStatusDetails = JsonUtil.parse(SignInStatusDetails.class, signinStatusSaved);
                setSignStatus(signInStatusDetails);
            }
            vipLevelLayout.setVisibility(View.VISIBLE);
            String vipLevel = PreferenceStore.get("vip_level", "0");
            vipLevelView.show(vipLevel);
            jfbCountView.showJfbCash(PreferenceStore.get("all_available_cent", "0"));
        } else {
            jiFenDetailLayout.setVisibility(View.GONE);
        }

        // The user-info reload runs only when AppCleaner.needRefresh is false. The article,
        // placedraw and small-task handlers set it to false before leaving, so coming back from
        // them reloads the balance and VIP level once. The flag is set back to true before the
        // request, and a failed load keeps the cached values.
        if (UserUtil.isLogin() && !AppCleaner.needRefresh) {
            AppCleaner.needRefresh = true;
            CommunityRequestHelper.loadUserInfo(new LoadServiceHelper.OnloadDataListener() {
                @Override
                public void onLoadSuccess(int status, String content) {
                    UserUtil.updateUser(content);
                    jfbCountView.showJfbCash(PreferenceStore.get("all_available_cent", "0"));
                    vipLevelView.show(PreferenceStore.get("vip_level", "0"));
                }

                @Override
                public void onLoadFail(Throwable ex, String content) {

                }
            });
        }
        // The red point goes on the small-task row, not the do-task row, and is decided by
        // DoTaskHelper on every resume.
        DoTaskHelper.getInstance().updateRedPoint(new DoTaskHelper.OnShowUnreadListener() {
            @Override
            public void showRedPoint() {
                mDoSmallTaskView.setIsShowRedPoint(true);
            }

            @Override
            public void hideRedPoint() {
                mDoSmallTaskView.setIsShowRedPoint(false);
            }
        });
        messageView.setMessage();
    }


    /**
     * Stops the placedraw animation started in onResume so that it does not run while the screen
     * is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        placedrawImg.clearAnimation();
    }

    /**
     * Null status or null data is ignored. Otherwise this redraws the button, the balance, the VIP
     * level, the strip and the rule tip, all from one parsed status.
     */
    private void setSignStatus(final SignInStatusDetails signInStatusDetails) {
        if (signInStatusDetails == null) {
            return;
        }
        final SignInStatusDetails.SignInStatusDetail signInStatusDetail = signInStatusDetails.getData();
        if (signInStatusDetail == null) {
            return;
        }
        // These cached values are read back by the success branch of signin to label the button
        // and credit the balance.
        PreferenceStore.put("today_signin_cent", signInStatusDetail.getToday_sign_cent());
        PreferenceStore.put("tomorrow_signin_cent", signInStatusDetail.getTomorrow_sign_cent());
        // Only "0" counts as unsigned. For example, has_sign "0" with today "5" gives an enabled
        // button reading "今日签到+5Z币", while "1" or any other value disables it and shows tomorrow's
        // reward.
        if (signInStatusDetail.getHas_sign().equals("0")) {
            mSigninBtn.setText("今日签到+" + signInStatusDetail.getToday_sign_cent() + "Z币");
            mSigninBtn.setEnabled(true);
        } else {
            mSigninBtn.setText("明日签到+" + signInStatusDetail.getTomorrow_sign_cent() + "Z币");
            mSigninBtn.setEnabled(false);
        }
        // The balance row is shown here because the guest path in initData and onResume hides it.
        jiFenDetailLayout.setVisibility(View.VISIBLE);
        jfbCountView.showJfbCash(PreferenceStore.get("all_available_cent", "0"));
        String vipLevel = PreferenceStore.get("vip_level", "0");
        vipLevelView.show(vipLevel);
        dayAdapter.setHas_sign(signInStatusDetail.getHas_sign());

        List<SignInStatusDetails.SignInStatusDetailInfos> signin_infos = signInStatusDetail.getApp_cent_list();
        updateDayHListView(signin_infos);
        // The tip is rendered as HTML. The whole layout is clickable and opens tip_info_url with
        // an empty title, and an empty tip hides the layout.
        final String signTip = signInStatusDetail.getTip_info();
        if (!TextUtils.isEmpty(signTip)) {
            signInRuleLayout.setVisibility(View.VISIBLE);
            signInRuleTxt.setText(Html.fromHtml(signTip));
            signInRuleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebTActivity.startActivity(self, "", signInStatusDetail.getTip_info_url());
                }
            });
        } else {
            signInRuleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty list is ignored, so a status without app_cent_list keeps the days already
     * shown instead of blanking the strip.
     */
    private void updateDayHListView(List<SignInStatusDetails.SignInStatusDetailInfos> signin_infos) {
        if (signin_infos != null && signin_infos.size() > 0) {
            signInList.clear();
            signInList.addAll(signin_infos);
            if (dayAdapter != null) {
                dayAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Entry point of the sign-in chain: login check, emulator check, checkSignIn, server time,
     * encryption, and finally signin. Every failure path cancels the loading dialog and shows a
     * toast.
     */
    @OnClick(R.id.signin_sign_btn)
    void signinBtnClick() {
        // A guest is sent to login with request code 1002 and no request is made.
        if (!UserUtil.isLogin()) {
            LoginActivity.start(self, 1002);
        } else {
            // On an emulator this only shows a toast and returns, before any request or loading
            // dialog.
            if (EmulatorDetector.isEmulator()) {
                ToastUtil.show(R.string.simulator);
                return;
            }
            mLoadingDialog.show();
            // onComplete cancels the loading dialog, and signin shows it again once its own
            // request starts.
            ReqHelper.getInstance().checkSignIn(self, new ResponseCallback() {
                @Override
                public void onComplete() {
                    mLoadingDialog.cancel();
                }

                @Override
                public void onSuccess() {
                    // The time stamp callbacks check isFinishing before they touch views, as
                    // signin's callbacks do.
                    CommunityRequestHelper.loadTimeStamp(new LoadServiceHelper.OnloadDataListener() {
                        @Override
                        public void onLoadSuccess(int status, String content) {
                            if (isFinishing()) {
                                return;
                            }
                            mLoadingDialog.cancel();
                            LogUtils.debug(TAG, "stamp onLoadSuccess:" + content);
                            TimeStampDetails timeStampDetails = JsonUtil.parse(TimeStampDetails.class, content);
                            if (timeStampDetails == null) {
                                ToastUtil.show(R.string.server_response_null);
                                return;
                            }
                            final TimeStampDetails.TimeStampDetail timeStampDetail = timeStampDetails.getData();
                            if (timeStampDetail == null) {
                                ToastUtil.show(timeStampDetails.getError_message());
                                return;
                            }

                            // Null data or an empty time both stop the chain with the server's
                            // message, so signin is never called without a time.
                            if (TextUtils.isEmpty(timeStampDetail.getTime())) {
                                ToastUtil.show(timeStampDetails.getError_message());
                                return;
                            }
                            // The payload is the server time, a pipe, then the device id. For
                            // example, time "123" gives "123|" followed by the id.
                            String timeStamp = timeStampDetail.getTime() + "|" + AppInfo.getDeviceId();
                            LogUtils.debug(TAG, "timeStamp:" + timeStamp);
                            String timeStampAes = null;
                            try {
                                // Encrypted with AESEnum.AGING. If it throws, the chain stops with
                                // a toast and signin is never called with a null value.
                                timeStampAes = CryptoHelper.getInstance().encrypt(timeStamp, AESEnum.AGING);
                                LogUtils.debug(TAG, "timeStamp aes:" + timeStampAes);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.show(timeStampDetails.getError_message());
                                return;
                            }

                            // signin receives only the encrypted string. The plain payload is only
                            // logged.
                            signin(timeStampAes);
                        }

                        @Override
                        public void onLoadFail(Throwable ex, String content) {
                            if (isFinishing()) {
                                return;
                            }
                            mLoadingDialog.cancel();
                            LogUtils.debug(TAG, "stamp onLoadFail:" + content);
                            ToastUtil.show(R.string.network_bad);
                        }
                    });
                    // syncSignIn runs right after the time stamp request is started, not after the
                    // sign-in result arrives.
                    ReqHelper.getInstance().syncSignIn(1, null);
                }
            });
        }
    }

    @OnClick(R.id.mine_totaljifenbao)
    void myJFBClick() {
        MineJiFenBaoActivity.start(self);
    }

    /**
     * Logs "qiandao_yq" and hands off to InviteLauncher, with no login check in this method.
     */
    @OnClick(R.id.signin_invite)
    void inviteClick() {
        StatisticsHelper.getInstance().onEvent(self, "qiandao_yq");
        InviteLauncher.launch(self);
    }

    /**
     * The counter is raised and the mark redrawn only while the count is below 3. The task screen
     * opens on every click.
     */
    @OnClick(R.id.signin_newbietask)
    void newbieTaskClick() {
        countEvent("new_rw");
        if (clickNewbieTask()) {
            updateNewbieTaskMark();
        }
        NewbieTaskActivity.start(self);
    }

    /**
     * On success, "qiandao_wenzhang" is logged and needRefresh is cleared before the reading
     * screen opens, so onResume reloads user info on return. The progress bar is hidden in
     * onComplete.
     */
    @OnClick(R.id.signin_sharearticle)
    void sharearticleClick() {
        showFullScreenProgressBar();
        ReqHelper.getInstance().checkArticle(self, new ResponseCallback() {
            @Override
            public void onSuccess() {
                StatisticsHelper.getInstance().onEvent(self, "qiandao_wenzhang");
                AppCleaner.needRefresh = false;
                ReadingArticlesActivity.start(self);
            }

            @Override
            public void onComplete() {
                hideFullScreenProgressBar();
            }
        });
    }

    /**
     * The event is logged before the login check, so guests are counted too. Guests go to login
     * with code 2005.
     */
    @OnClick(R.id.signin_shake)
    void shakeClick() {
        countEvent("yao");
        if (UserUtil.isLogin()) {
            startActivity(new Intent(this, ShakeActivity.class));
        } else {
            LoginActivity.start(self, 2005);
        }
    }

    /**
     * needRefresh is cleared even for guests. Logged-in users are tracked and then sent to the
     * placedraw page.
     */
    @OnClick(R.id.signin_placedraw)
    void placedrawClick() {
        AppCleaner.needRefresh = false;
        countEvent("qd_xiadcjfb");
        if (UserUtil.isLogin()) {
            MarketingUtils.trackPlacedraw(self, self);
            WebTActivity.startActivity(self,
                    getString(R.string.placedraw_title),
                    UrlConfig.getInstance().placedrawUrl());
        } else {
            LoginActivity.start(self, 4003);
        }
    }

    /**
     * This and makingIncome open pages in WebTActivity for logged-in users and otherwise start
     * login with their own request codes, 4004 and 4005.
     */
    @OnClick(R.id.signin_share_making)
    void shareIncome() {
        if (UserUtil.isLogin()) {
            WebTActivity.startActivity(self, getResources().getString(R.string.title_activity_making_share), UrlConfig.getInstance().shareIncomeUrl());
        } else {
            LoginActivity.start(self, 4004);
        }
    }

    @OnClick(R.id.signin_making)
    void makingIncome() {
        if (UserUtil.isLogin()) {
            WebTActivity.startActivity(self, getResources().getString(R.string.title_activity_making), UrlConfig.getInstance().makingUrl());
        } else {
            LoginActivity.start(self, 4005);
        }
    }

    @OnClick(R.id.mine_jifen_introduce)
    void introduceClick() {
        MineJiFenBaoActivity.start(self);
    }

    /**
     * Only logged-in users see the VIP page. Guests go to login with 1002.
     */
    @OnClick(R.id.viplevel_introduce)
    void viplevelIntroduceClick() {

        if (UserUtil.isLogin()) {

            String url = UrlConfig.getInstance().getH5Url("html5", "vip_intro", "index");
            // The stored "token_and_uid", or "0" when it is absent, is passed as bytes in the
            // platform default charset.
            WebActivity.startActivity(self, "VIP用户", url, true, PreferenceStore.get("token_and_uid", "0").getBytes());

        } else {
            LoginActivity.start(self, 1002);
        }
    }

    /**
     * pendingRequestCode is set to 1002 before the shop opens, the same as toolbarRightBtnClick
     * does without its event.
     */
    @OnClick(R.id.signin_integral_shop)
    void integralshopClick() {
        AppConstants.pendingRequestCode = 1002;
        IntegralShopActivity.start(self);
    }

    /**
     * The progress bar stays up until checkDoTask calls onComplete, and the daily task screen
     * opens only on onSuccess.
     */
    @OnClick(R.id.signin_do_task_view)
    void doTaskClick() {
        showFullScreenProgressBar();
        ReqHelper.getInstance().checkDoTask(self, new ResponseCallback() {
            @Override
            public void onSuccess() {
                DailyTaskActivity.start(self);
            }

            @Override
            public void onComplete() {
                hideFullScreenProgressBar();
            }

        });
    }

    /**
     * needRefresh is cleared before the fast-click check, so even a click that is dropped as too
     * fast marks user info for reload on the next resume.
     */
    @OnClick(R.id.signin_do_smalltask_view)
    void doSmallTaskClick() {
        AppCleaner.needRefresh = false;
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Login here is judged by a stored "token_and_uid" rather than by UserUtil.isLogin.
        if (TextUtils.isEmpty(PreferenceStore.get("token_and_uid", ""))) {
            // Without a stored token, pendingRequestCode is set to 1001 and LoginActivity is
            // started with a plain Intent, not for a result.
            AppConstants.pendingRequestCode = 1001;
            Intent loginIntent = new Intent(self, LoginActivity.class);
            startActivity(loginIntent);
        } else {
            // With a stored token, DoTaskHelper opens the small-task URL under the title
            // "做小任务赚Z币".
            String url = UrlConfig.getInstance().smallTaskUrl();
            DoTaskHelper.getInstance().openTask(self, url, "做小任务赚Z币");

        }
    }

    /**
     * The click listener is attached after show. Its click dismisses the dialog and then calls
     * skipMainTabCommunity.
     */
    private void showTaskDialog() {
        if (!taskTipDialog.isShowing()) {
            taskTipDialog.show();
            taskTipDialog.setOnTaskClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    taskTipDialog.dismiss();
                    skipMainTabCommunity();
                }
            });
        }
    }

    /**
     * Fills an ExplainDialog with the sign-in explanation URL, an OK label and a null second
     * label. It cannot be cancelled by back or an outside touch, so OK is the only way to dismiss
     * it.
     */
    @OnClick(R.id.explain_tv)
    void showExplainDialog() {
        final ExplainDialog dialog = new ExplainDialog(this);
        dialog.setContent("签到说明", UrlConfig.getInstance().signExplainUrl(), (CharSequence) "好的", (CharSequence) null);
        dialog.setCancelable(false);
        dialog.setOnOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Logs "shc", then does the same as integralshopClick: it sets pendingRequestCode to 1002 and
     * opens the shop.
     */
    @OnClick(2131298731)
    void toolbarRightBtnClick() {
        countEvent("shc");
        AppConstants.pendingRequestCode = 1002;
        IntegralShopActivity.start(self);
    }

    /**
     * The counter is raised only while below 3, but the view is redrawn on every click. Pressing
     * OK in the dialog finishes this activity.
     */
    @OnClick(R.id.signin_community_essence_view)
    void communityEssenceClick() {
        int current_times = PreferenceStore.getInt("first_installation_update_sign_in_good_topic", 0);
        if (current_times < 3) {
            PreferenceStore.put("first_installation_update_sign_in_good_topic", ++current_times);
        }
        updateEssenceView();
        GoodTopicDialog dialog = new GoodTopicDialog();
        dialog.setOnDialogListener(new GoodTopicDialog.OnDialogListener() {
            @Override
            public void onOkBtnClicked() {
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Opens the share prompt. The dialog is shown before its content is filled, so an early return
     * below still leaves it open with an empty grid.
     */
    private void showShareDialog() {

        if (!shareDialog.isShowing()) {
            // "share_entry" is set to "1" each time the dialog opens.
            PreferenceStore.put("share_entry", "1");
            View view = View.inflate(this, R.layout.dialog_share, null);
            shareDialog.setContentView(view);
            // Outside touches are disabled, so the close icon and the back key are the only ways
            // out besides choosing a target. Both report "close".
            shareDialog.show();
            shareDialog.setCanceledOnTouchOutside(false);
            ImageView exist = (ImageView) view.findViewById(R.id.exist);
            exist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareDialog.dismiss();
                    ReqHelper.getInstance().reportShare(null, "close");
                }
            });
            // Returning false lets the back key continue to the dialog's default handling after
            // the report.
            shareDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && shareDialog.isShowing()) {
                        shareDialog.dismiss();
                        ReqHelper.getInstance().reportShare(null, "close");
                    }
                    return false;
                }
            });
            // Only the text "30Z币" is styled, in orange, inside the tip. It has no click handler.
            TextView tipTv = (TextView) shareDialog.findViewById(R.id.tip);
            Link tipLink = new Link("30Z币").setTextColor(Color.parseColor("#FF6C00")).setUnderlined(false);
            tipTv.setText(LinkBuilder.from(this, "分享成功后，签到最高将获得30Z币哦")
                    .addLink(tipLink)
                    .build());

            tipTv.setMovementMethod(LinkMovementMethod.getInstance());

            // The link "详情" closes the dialog and opens the invite guide page in WebActivity.
            TextView linkTv = (TextView) shareDialog.findViewById(R.id.link);
            Link link = new Link("详情").setTextColor(Color.parseColor("#2d8def")).setUnderlined(false).setOnClickListener(new Link.OnClickListener() {
                @Override
                public void onClick(String clickedText) {
                    shareDialog.dismiss();
                    String inviteGuide = UrlConfig.getInstance().inviteGuideUrl();
                    WebActivity.startActivity(self,
                            "邀请好友详情攻略",
                            inviteGuide);
                }
            });
            linkTv.setText(LinkBuilder.from(this, "分享后如果有用户通过你的分享下载一折特卖，将有机会获得大量Z币，详情")
                    .addLink(link)
                    .build());

            linkTv.setMovementMethod(LinkMovementMethod.getInstance());

            // Targets come from the cached "sevendaysignin_share_info". If the JSON does not
            // parse, or any of its three nested levels is null, the method returns with the grid
            // left empty.
            GridView gridView = (GridView) view.findViewById(R.id.dialog_share_gridview);
            String dataStr = PreferenceStore.get("sevendaysignin_share_info", "");
            final SevenDaySigninShareDetails sevenDaySigninShareDetails = JsonUtil.parse(SevenDaySigninShareDetails.class, dataStr);

            if (sevenDaySigninShareDetails == null) {
                return;
            }
            SevenDaySigninShareDetails.SevenDaySigninShareDetail detail = sevenDaySigninShareDetails.getData();
            if (detail == null) {
                return;
            }
            SevenDaySigninShareDetails.SevenDaySigninShareDetailInfos infos = detail.getData();
            if (infos == null) {
                return;
            }
            final SevenDaySigninShareDetailInfo qq = infos.getQq();
            final SevenDaySigninShareDetailInfo qqfriend = infos.getQqfriend();
            final SevenDaySigninShareDetailInfo weibo = infos.getWeibo();
            final SevenDaySigninShareDetailInfo weixinfriend = infos.getWeixinfriend();
            final SevenDaySigninShareDetailInfo weixin = infos.getWeixin();
            final List<ShareOption> options = new ArrayList<>();

            // A target is offered only when its info exists and its show is 1. Note the mapping:
            // qq maps to QZONE and qqfriend maps to QQ. The list order is QZONE, QQ, SINA, WECHAT,
            // WECHAT_CIRCLE.
            if ((qq != null && qq.getShow() == 1)) {
                options.add(new ShareOption("QQ空间", R.drawable.icon_qqspace_share, ShareOption.ShareType.QZONE));
            }
            if (qqfriend != null && qqfriend.getShow() == 1) {
                options.add(new ShareOption("QQ好友", R.drawable.icon_qqfriend_share, ShareOption.ShareType.QQ));
            }
            if (weibo != null && weibo.getShow() == 1) {
                options.add(new ShareOption("新浪微博", R.drawable.icon_sina_share, ShareOption.ShareType.SINA));
            }
            if (weixinfriend != null && weixinfriend.getShow() == 1) {
                options.add(new ShareOption("微信好友", R.drawable.icon_weixinfriend_share, ShareOption.ShareType.WECHAT));
            }
            if (weixin != null && weixin.getShow() == 1) {
                options.add(new ShareOption("朋友圈", R.drawable.icon_weixinspace_share, ShareOption.ShareType.WECHAT_CIRCLE));
            }

            // The column count equals the number of options, so for example three enabled targets
            // make one row of three.
            ShareSevenDayAdapter adapter = new ShareSevenDayAdapter(options);
            gridView.setAdapter(adapter);
            gridView.setNumColumns(options.size());
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes options, which is the same list the adapter shows, so the
                    // click maps to the option drawn in that cell.
                    shareDialog.dismiss();
                    ShareOption option = options.get(position);

                    // Title, content, thumb path and bitmap are fetched on every click. QQ and
                    // QZONE use the thumb path, while WECHAT, WECHAT_CIRCLE and SINA use the
                    // decoded bitmap.
                    InviteShareDetails.InviteShareDetailInfos inviteShareDetailInfos = ShareInfoUtils.getInviteShareInfo(self);

                    String shareTitle = inviteShareDetailInfos.getTitle();
                    String shareContent = inviteShareDetailInfos.getContent();
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share);

                    String thumb = ShareInfoUtils.getShareImagePath();

                    // The share is recorded locally before the switch, for every option type.
                    ShareStatUtils.recordShare(self, option.getShareType());
                    String inviteCode = PreferenceStore.get("invite_code", "");
                    // Each case reports its own name to the server and builds the link from that
                    // target's domain plus the stored invite code. The captured info object cannot
                    // be null here, because an option is only added when its info is non-null.
                    switch (option.getShareType()) {
                        case QQ:
                            ReqHelper.getInstance().reportShare(null, "qqfriend");
                            mQQShareHelper.shareToFriend(shareTitle,
                                    shareContent,
                                    thumb,
                                    UrlConfig.getInstance().buildInviteUrl(qqfriend.getDomain(), inviteCode));
                            break;
                        case QZONE:
                            // The QZONE option reports "qq", matching its source field, and is the
                            // only case with its own listener for cancel and error toasts.
                            ReqHelper.getInstance().reportShare(null, "qq");

                            mQQShareHelper.shareToQzone(shareTitle,
                                    shareContent,
                                    thumb,
                                    UrlConfig.getInstance().buildInviteUrl(qq.getDomain(), inviteCode),
                                    new IUiListener() {
                                        @Override
                                        public void onCancel() {
                                            ToastUtil.show("取消分享");
                                        }

                                        @Override
                                        public void onComplete(Object response) {
                                            LogUtils.debug(TAG, "shareQzone onComplete");
                                        }

                                        @Override
                                        public void onError(UiError e) {
                                            ToastUtil.show("分享错误");
                                        }
                                    });
                            break;
                        case WECHAT:
                            ReqHelper.getInstance().reportShare(null, "weixinfriend");

                            mWXShareHelper.shareToFriend(shareTitle,
                                    shareContent,
                                    bitmap,
                                    UrlConfig.getInstance().buildInviteUrl(weixinfriend.getDomain(), inviteCode));
                            break;
                        case WECHAT_CIRCLE:
                            ReqHelper.getInstance().reportShare(null, "weixin");

                            mWXShareHelper.shareToCircle(ShareInfoUtils.getCircleText(self),
                                    shareContent,
                                    bitmap,
                                    UrlConfig.getInstance().buildInviteUrl(weixin.getDomain(), inviteCode));
                            break;
                        case SINA:
                            ReqHelper.getInstance().reportShare(null, "weibo");

                            mSinaShareHelper.share(shareTitle, shareContent, shareContent,
                                    bitmap,
                                    UrlConfig.getInstance().buildInviteUrl(weibo.getDomain(), inviteCode));
                            break;
                        default:
                            break;
                    }
                    // Set to false after any target is chosen, including types that fall through
                    // to default.
                    PreferenceStore.put("first_share_invite", false);
                }
            });
        }
    }

    /**
     * Maps "qq", "wx" and "xl" to "yq_qq", "yq_wx" and "yq_xl", and ignores any other action.
     */
    @Override
    public void OnShare(String shareAction) {

        LogUtils.debug(this.TAG, "ShareFrom:" + shareAction);
        String shareFrom = null;

        if (shareAction.equals("qq")) {
            shareFrom = "yq_qq";
        } else if (shareAction.equals("wx")) {
            shareFrom = "yq_wx";
        } else if (shareAction.equals("xl")) {
            shareFrom = "yq_xl";
        }
        // A report is sent only while "newbietask_first_share" is 0. This method never raises that
        // counter, so it keeps reporting each share until other code changes it.
        if (shareFrom != null) {
            int currentTimes = PreferenceStore.getInt("newbietask_first_share", 0);
            if (currentTimes == 0) {
                CommunityRequestHelper.reportShareFrom(shareFrom, null);
            }
        }
    }

    /**
     * Redraws the message badge whenever a MessageEvent arrives.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        LogUtils.debug(TAG, "onEvent MessageEvent");
        messageView.setMessage();
    }

    /**
     * Re-applies the feature switches to the placedraw, share-making, making and article rows
     * after app init finishes.
     */
    @Subscribe
    public void onEvent(AppInitEvent event) {
        initPlaceDraw();
        initArticle();
    }

    private void skipMainTabCommunity() {}

}
