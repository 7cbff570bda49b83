/*
 * Shows the newbie task list as eight task rows, each drawn in one of three states (to do, reward
 * claimable, claimed) from integer flags kept in PreferenceStore. initLazyLoad sets each row's
 * label, icon and prize, then calls initStatus; for a logged-in user that fetches the statuses
 * from the server, writes them into the preference keys and calls initData, which redraws every
 * row from those keys, while a logged-out user skips the fetch. Click handlers read the same keys:
 * state 0 opens a hint dialog or the target screen, state 1 claims the reward through
 * ApiHelper.commitNewbieTask, and state 2 only re-shows the claimed state. Each claim goes through
 * claimListener into commitStatusListener, which uses the shared taskType field to pick the row
 * and key to mark as claimed. A login event, a resume on tab 1 and a permission grant all re-run
 * initStatus.
 */
package com.lorvitix.user.task.newbie;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import app.util.UserUtil;
import app.util.WebLauncher;

import com.base.interfaces.IBasePresenter;
import com.lorvitix.R;
import com.lorvitix.activity.BoundMobileActivity;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.NewbieRedPackageActivity;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.dialog.ConfirmHintDialog;
import com.lorvitix.entity.NewbieTaskPostBean;
import com.lorvitix.entity.NewbieTaskStatus;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.event.LoginSuccessEvent;
import com.lorvitix.event.TabMsgEvent;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.lorvitix.ui.activity.ReadingArticlesActivity;
import com.lorvitix.ui.activity.WeChatRemindActivity;
import com.lorvitix.user.signin.SignInNewActivity;
import com.lorvitix.user.task.ExtraTaskBaseFragment;
import com.lorvitix.user.task.TaskActivity;
import com.lorvitix.user.task.TaskNewItemView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新手任务
 */

public class TaskNewbieFragment extends ExtraTaskBaseFragment {
    /**
     * Header above the task rows; it gets the type from the param bean at the end of initLazyLoad.
     */
    @BindView(R.id.task_newbie_head_view)
    public TaskNewbieHeadView taskNewbieHeadView;

    /**
     * 新手红包
     */
    @BindView(R.id.task_newbie_introduce_item_view)
    public TaskNewItemView mRedPackageView;
    /**
     * 绑定手机
     */
    @BindView(R.id.task_newbie_mobile_item_view)
    public TaskNewItemView mBindPhoneView;
    /**
     * 注册
     */
    @BindView(R.id.task_newbie_register_item_view)
    public TaskNewItemView mRegisterView;
    /**
     * 首次签到
     */
    @BindView(R.id.task_newbie_sign_in_item_view)
    public TaskNewItemView mSignInView;
    /**
     * 首次订单抽奖
     */
    @BindView(R.id.task_newbie_order_item_view)
    public TaskNewItemView mFirstOrderView;
    /**
     * 首次分享
     */
    @BindView(R.id.task_newbie_share_item_view)
    public TaskNewItemView mFirstShareView;
    /**
     * 首次阅读文章
     */
    @BindView(R.id.task_newbie_read_item_view)
    public TaskNewItemView mFirstArticleView;
    /**
     * 设置微信提醒
     */
    @BindView(R.id.task_newbie_wx_item_view)
    public TaskNewItemView mWeChatRemindView;

    /**
     * Local id of the claim in flight, set by a click handler just before commitNewbieTask and
     * read by commitStatusListener to choose which row to mark claimed; -1 means none and is set
     * again in onDestroy.
     */
    private int taskType = -1;
    /**
     * Reward amounts used for the prize labels built in initLazyLoad and passed to every status
     * setter, e.g. redPackageCoin 20 gives the label "+20Z币".
     */
    private int redPackageCoin = 20;
    private int bindPhoneCoin = 10;
    private int registerCoin = 10;
    private int shortcutCoin = 30;
    private int signInCoin = 2;
    private int firstShakeCoin = 2;
    private int firstOrderCoin = 20;
    private int firstShareCoin = 8;
    private int firstArticleCoin = 3;
    private int weixinRemindCoin = 30;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_newbie;
    }

    /**
     * Left empty; the rows are set up in initLazyLoad instead.
     */
    @Override
    public void init(Bundle bundle) {

    }

    /**
     * Has no server flag: being logged in counts as registered, so the row shows claimed;
     * otherwise it shows to do.
     */
    private void initRegisterStatus() {
        if (UserUtil.isLogin()) {
            mRegisterView.setStatusOver(registerCoin);
        } else {
            mRegisterView.setStatusGoFinish(registerCoin);
        }
    }

    /**
     * A logged-out user always sees to do; when logged in, 0 means to do, 1 claimable and 2
     * claimed with the stored number shown. In state 2 with an empty local_mobile no setter runs,
     * so the row keeps its earlier state.
     */
    private void initBoundStatus() {

        String localMobile = PreferenceStore.getString("local_mobile", "");
        LogUtils.log(TAG, "localMobile:" + localMobile);
        if (!UserUtil.isLogin()) {
            mBindPhoneView.setStatusGoFinish(bindPhoneCoin);
        } else {
            int boundStatus = PreferenceStore.getInt("newbietask_bound_mobile", 0);
            if (boundStatus == 0) {
                mBindPhoneView.setStatusGoFinish(bindPhoneCoin);
            } else if (boundStatus == 1) {
                mBindPhoneView.setStatusFinished(bindPhoneCoin);
            } else if (boundStatus == 2) {
                if (!TextUtils.isEmpty(localMobile)) {
                    mBindPhoneView.setStatusOverInfo(bindPhoneCoin, localMobile);
                }
            }
        }
    }

    /**
     * Uses two string flags rather than 0/1/2 states and has no claimable state. Logged out, only
     * device_gift_get is checked; logged in, both must be "0" to show to do. Because gift_get
     * defaults to "1", a logged-in user whose gift_get was never stored sees the row as claimed.
     */
    private void initRedpackageStatus() {

        String deviceGFitGet = PreferenceStore.getString("device_gift_get", "0");
        String gFitGet = PreferenceStore.getString("gift_get", "1");
        if (!UserUtil.isLogin()) {
            if ("0".equals(deviceGFitGet)) {
                mRedPackageView.setStatusGoFinish(redPackageCoin);
            } else {
                mRedPackageView.setStatusOver(redPackageCoin);
            }
        } else {
            LogUtils.log(TAG, "gift_get:" + gFitGet + ",DEVICE_GFIT_GET:" + deviceGFitGet);
            if (gFitGet.equals("0") && "0".equals(deviceGFitGet)) {
                mRedPackageView.setStatusGoFinish(redPackageCoin);
            } else {
                mRedPackageView.setStatusOver(redPackageCoin);
            }
        }
    }

    /**
     * Maps the stored flag 0/1/2 to to do, claimable and claimed; any other value calls no setter
     * and the row keeps its earlier state.
     */
    private void initFirstSignStatus() {
        if (!UserUtil.isLogin()) {
            mSignInView.setStatusGoFinish(signInCoin);
        } else {
            int firstSign = PreferenceStore.getInt("newbietask_first_sign_in", 0);
            if (firstSign == 0) {
                mSignInView.setStatusGoFinish(signInCoin);
            } else if (firstSign == 1) {
                mSignInView.setStatusFinished(signInCoin);
            } else if (firstSign == 2) {
                mSignInView.setStatusOver(signInCoin);
            }
        }
    }

    /**
     * 首次订单抽奖
     */
    private void initFirstLotteryDrawStatus() {
        // Same 0/1/2 mapping as the other rows, read from the newbietask_first_order key written
        // by initStatus.
        if (!UserUtil.isLogin()) {
            mFirstOrderView.setStatusGoFinish(firstOrderCoin);
        } else {
            int firstOrder = PreferenceStore.getInt("newbietask_first_order", 0);
            if (firstOrder == 0) {
                mFirstOrderView.setStatusGoFinish(firstOrderCoin);
            } else if (firstOrder == 1) {
                mFirstOrderView.setStatusFinished(firstOrderCoin);
            } else if (firstOrder == 2) {
                mFirstOrderView.setStatusOver(firstOrderCoin);
            }
        }
    }

    /**
     * Same 0/1/2 mapping, read from the newbietask_first_share key.
     */
    private void initFirstShareStatus() {
        if (!UserUtil.isLogin()) {
            mFirstShareView.setStatusGoFinish(firstShareCoin);
        } else {
            int firstShare = PreferenceStore.getInt("newbietask_first_share", 0);
            if (firstShare == 0) {
                mFirstShareView.setStatusGoFinish(firstShareCoin);
            } else if (firstShare == 1) {
                mFirstShareView.setStatusFinished(firstShareCoin);
            } else if (firstShare == 2) {
                mFirstShareView.setStatusOver(firstShareCoin);
            }
        }
    }

    /**
     * Same 0/1/2 mapping, read from the newbietask_first_share_article key.
     */
    private void initFirstShareArticleStatus() {
        if (!UserUtil.isLogin()) {
            mFirstArticleView.setStatusGoFinish(firstArticleCoin);
        } else {
            int firstShareArticle = PreferenceStore.getInt("newbietask_first_share_article", 0);
            if (firstShareArticle == 0) {
                mFirstArticleView.setStatusGoFinish(firstArticleCoin);
            } else if (firstShareArticle == 1) {
                mFirstArticleView.setStatusFinished(firstArticleCoin);
            } else if (firstShareArticle == 2) {
                mFirstArticleView.setStatusOver(firstArticleCoin);
            }
        }
    }

    /**
     * Does not check login: only a stored 1 shows claimed, and any other value, including the
     * default 0, shows to do.
     */
    private void initWeChatRemindStatus() {

        int weChatRemindStatus = PreferenceStore.getInt("attention_wechat", 0);
        if (weChatRemindStatus == 1) {
            mWeChatRemindView.setStatusOver(weixinRemindCoin);
        } else {
            mWeChatRemindView.setStatusGoFinish(weixinRemindCoin);
        }
    }

    /**
     * Needs login first, then storage and phone permissions before opening the red package screen.
     */
    @OnClick(R.id.task_newbie_introduce_item_view)
    public void redPackageClick() {
        if (!UserUtil.isLogin()) {
            LoginActivity.start(self, 1001);
            return;
        }
        if (PermissionHelper.getInstance().hasStorageAndPhone()) {
            NewbieRedPackageActivity.start(self);
        } else {
            // Without the permissions, nothing is opened here; after the grant the statuses are
            // reloaded and the user has to tap again.
            PermissionHelper.getInstance().requestWithTip(self, PermissionEntryEnum.TASK, new OnGrantedPermissionListener() {
                @Override
                public void onGrantedPermissionListener() {
                    // Clears the listener held by the singleton PermissionHelper before starting
                    // the refresh.
                    PermissionHelper.getInstance().setListener(null);
                    ReqHelper.getInstance().refresh(new ReqHelper.UpdateUI() {
                        @Override
                        public void update() {
                            initStatus();
                        }
                    });
                }
            });
        }
    }

    /**
     * State 0 opens the binding screen, 1 claims with id 6 both on the server and as the local
     * taskType, and 2 redraws the bound number. Logged-out users go to login with request code
     * 1003, not the 1001 used by the other rows.
     */
    @OnClick(R.id.task_newbie_mobile_item_view)
    public void bindPhoneClick() {
        if (UserUtil.isLogin()) {
            int boundStatus = PreferenceStore.getInt("newbietask_bound_mobile", 0);
            String loaclMobile = PreferenceStore.getString("local_mobile", "");
            if (boundStatus == 0) {
                BoundMobileActivity.start(self);
            } else if (boundStatus == 1) {
                // Must be set before the request, because commitStatusListener picks the row from
                // taskType.
                taskType = 6;
                ApiHelper.commitNewbieTask(6, claimListener(6));
            } else if (boundStatus == 2) {
                mBindPhoneView.setStatusOverInfo(bindPhoneCoin, loaclMobile);
                ToastUtil.show("已绑定");
            }
        } else {
            LoginActivity.start(self, 1003);
        }
    }

    /**
     * Registration has nothing to claim here: logged-in users only get a toast.
     */
    @OnClick(R.id.task_newbie_register_item_view)
    public void registerClick() {
        if (UserUtil.isLogin()) {
            ToastUtil.show("已注册");
        } else {
            LoginActivity.start(self, 1001);
        }
    }

    /**
     * Re-reads the flag in each branch. State 0 shows a dialog whose confirm opens the sign-in
     * screen, 1 claims, and 2 redraws the row as claimed and shows the success toast.
     */
    @OnClick(R.id.task_newbie_sign_in_item_view)
    public void firstSignInClick() {
        if (UserUtil.isLogin()) {
            if (PreferenceStore.getInt("newbietask_first_sign_in", 0) == 0) {
                // Final so the confirm listener below can close the same dialog.
                final ConfirmHintDialog confirmDialog = new ConfirmHintDialog(self);
                confirmDialog.setContent(Html.fromHtml("<span>您还未签到过哦，请点击【首页】或【我的】右上角的【签到】页面进行签到。" +
                        "<b>每天签到可获得<span><font color=\"#ff6c00\">1Z币</font></span>，Z币可换现金，话费等</b></span>"));
                confirmDialog.setImageRes(R.drawable.sign_in);
                confirmDialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.close();
                        SignInNewActivity.start(self);
                    }
                });
                confirmDialog.showDialog();
            } else if (PreferenceStore.getInt("newbietask_first_sign_in", 0) == 1) {
                taskType = 1;
                // The server task id (2) differs from the local taskType (1); claimListener(1)
                // makes sure commitStatusListener updates the sign-in row.
                ApiHelper.commitNewbieTask(2, claimListener(1));
            } else if (PreferenceStore.getInt("newbietask_first_sign_in",0)==2){
                mSignInView.setStatusOver(signInCoin);
                ToastUtil.showRes(R.string.get_succeed);
            }
        } else {
            LoginActivity.start(self, 1001);
        }
    }

    /**
     * Same three-state flow as sign-in; in state 0 the dialog's confirm opens a web page titled
     * with placedraw_title.
     */
    @OnClick(R.id.task_newbie_order_item_view)
    public void orderClick() {
        if (UserUtil.isLogin()) {
            if (PreferenceStore.getInt("newbietask_first_order", 0) == 0) {
                ConfirmHintDialog confirmDialog = new ConfirmHintDialog(self);
                confirmDialog.setContent(Html.fromHtml("<span>您还没有抽奖过结算状态的订单哦，购买商品后，请到【我的】-【购物下单狂送集分宝】打开集分宝红包，<b>集分宝红包不是返利，" +
                        "但比返利更给力送的集分宝更多~</b><span>"));
                confirmDialog.setImageRes(R.drawable.task_order);
                confirmDialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.close();
                        WebActivity.startActivity(self, getResources().getString(R.string.placedraw_title), "http://appcdn.shop.example/html5/?m=activity&ac=orderjieshao");
                    }
                });
                confirmDialog.showDialog();
            } else if (PreferenceStore.getInt("newbietask_first_order", 0) == 1) {
                taskType = 3;
                // Server task id 1 maps to local taskType 3, the order row.
                ApiHelper.commitNewbieTask(1, claimListener(3));
            } else if (PreferenceStore.getInt("newbietask_first_order",0)==2){
                mFirstOrderView.setStatusOver(firstOrderCoin);
                ToastUtil.showRes(R.string.get_succeed);
            }
        } else {
            LoginActivity.start(self, 1001);
        }
    }

    /**
     * Checks login, then storage and phone permissions, and only then reads the share state;
     * server task id 4 maps to local taskType 5.
     */
    @OnClick(R.id.task_newbie_share_item_view)
    public void shareClick() {
        if (!UserUtil.isLogin()) {
            LoginActivity.start(self, 1001);
            return;
        }
        if (PermissionHelper.getInstance().hasStorageAndPhone()) {
            if (PreferenceStore.getInt("newbietask_first_share", 0) == 0) {
                final ConfirmHintDialog confirmDialog = new ConfirmHintDialog(self);
                confirmDialog.setContent(Html.fromHtml("<span>您还未分享过哦，请到【我的】-【邀请好友】页面去分享。" +
                        "<b>每邀请一位好友可获得<span><font color=\"#ff6c00\">30Z币</font></span>，好友购物你再得佣金*17%<b></span>"));
                confirmDialog.setImageRes(R.drawable.task_invite);
                confirmDialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.close();
                        WebLauncher.openDefaultWebPage(self);
                    }
                });
                confirmDialog.showDialog();
            } else if (PreferenceStore.getInt("newbietask_first_share", 0) == 1) {
                taskType = 5;
                ApiHelper.commitNewbieTask(4, claimListener(5));
            } else if (PreferenceStore.getInt("newbietask_first_share",0)==2){
                mFirstShareView.setStatusOver(firstShareCoin);
                ToastUtil.showRes(R.string.get_succeed);
            }
        } else {
            // Permission path: the share state is not acted on; statuses are reloaded after the
            // grant and the user taps again.
            PermissionHelper.getInstance().requestWithTip(self, PermissionEntryEnum.TASK, new OnGrantedPermissionListener() {
                @Override
                public void onGrantedPermissionListener() {
                    PermissionHelper.getInstance().setListener(null);
                    ReqHelper.getInstance().refresh(new ReqHelper.UpdateUI() {
                        @Override
                        public void update() {
                            initStatus();
                        }
                    });
                }
            });
        }
    }

    /**
     * Resets the row's name, icon and prize on every tap. A logged-in user always opens the
     * reminder screen whatever the state, after first marking the row claimed if the flag is 1; a
     * logged-out user goes to login and the row is reset to to do.
     */
    @OnClick(R.id.task_newbie_wx_item_view)
    public void weChatRemindClick() {
        mWeChatRemindView.setName("设置微信提醒");
        mWeChatRemindView.setIconResId(R.mipmap.icon_task_newbie_wx);
        mWeChatRemindView.setPrize("+30Z币");
        if (UserUtil.isLogin()) {
            int remind = PreferenceStore.getInt("attention_wechat", 0);
            if (remind == 1) {
                mWeChatRemindView.setStatusOver(weixinRemindCoin);
            }
            WeChatRemindActivity.start(self);
        } else {
            LoginActivity.start(self, 1001);
            mWeChatRemindView.setStatusGoFinish(weixinRemindCoin);
        }
    }

    /**
     * Same three-state flow; state 0 leads to the reading screen, and state 1 claims with id 7
     * both on the server and locally.
     */
    @OnClick(R.id.task_newbie_read_item_view)
    public void shareArticleClick() {
        if (UserUtil.isLogin()) {

            if (PreferenceStore.getInt("newbietask_first_share_article", 0) == 0) {
                final ConfirmHintDialog confirmDialog = new ConfirmHintDialog(self);
                confirmDialog.setContent(Html.fromHtml("<span>您还未阅读文章哦，请到【我的】-【阅读文章赚Z币】页面阅读文章，" +
                        "<b>每天阅读文章可获得<span><font color=\"#ff6c00\">4Z币</font></span>，Z币可换现金，话费等</b><span>"));
                confirmDialog.setImageRes(R.drawable.share_article);
                confirmDialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.close();
                        ReadingArticlesActivity.start(self);
                    }
                });
                confirmDialog.showDialog();
            } else if (PreferenceStore.getInt("newbietask_first_share_article", 0) == 1) {
                taskType = 7;
                ApiHelper.commitNewbieTask(7, claimListener(7));
            } else if (PreferenceStore.getInt("newbietask_first_share_article",0)==2){
                mFirstArticleView.setStatusOver(firstArticleCoin);
                ToastUtil.showRes(R.string.get_succeed);
            }

        } else {
            LoginActivity.start(self, 1001);
        }
    }

    /**
     * Redraws all eight rows from the locally stored flags with no network call; initStatus calls
     * it on both the logged-in and logged-out paths.
     */
    private void initData() {
        initRedpackageStatus();
        initBoundStatus();
        initRegisterStatus();
        initFirstSignStatus();
        initFirstLotteryDrawStatus();
        initFirstShareStatus();
        initFirstShareArticleStatus();
        initWeChatRemindStatus();
    }

    /**
     * After a login, reloads the statuses so the rows match the new account; skipped while the
     * host activity is finishing.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        if (self.isFinishing()) return;
        initStatus();
    }

    /**
     * No presenter; all requests go straight through ApiHelper.
     */
    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    /**
     * Runs when the tab is first shown: posts a TabMsgEvent(1), bumps an entry counter, sets every
     * row's static labels and then loads the statuses.
     */
    @Override
    public void initLazyLoad() {
        super.initLazyLoad();
        //在Tab显示
        EventBus.getDefault().post(new TabMsgEvent(1));
        // 记录此次安装后进入新手任务的次数，最多记到3次
        int updateText = PreferenceStore.getInt("first_installation_update_mine_newbietask", 0);
        // Caps the counter at 3, e.g. stored 2 becomes 3, and a stored 3 is left unchanged.
        if (updateText < 3) {
            PreferenceStore.putInt("first_installation_update_mine_newbietask", updateText + 1);
        }
        mRedPackageView.setName("优选商城介绍");
        mRedPackageView.setIconResId(R.mipmap.icon_task_newbie_introduce);
        mRedPackageView.setPrize("+" + redPackageCoin + "Z币");

        // Labels for the three states in order to do, claimable, claimed; only the phone and
        // register rows set them here, and register shows "已注册" for both later states.
        mBindPhoneView.setStatusStr("去完成", "领取Z币", "已领取");
        mBindPhoneView.setName("手机绑定");
        mBindPhoneView.setIconResId(R.mipmap.icon_task_newbie_mobile);
        mBindPhoneView.setPrize("+" + bindPhoneCoin + "Z币");

        mRegisterView.setStatusStr("去注册", "已注册", "已注册");
        mRegisterView.setName("注册");
        mRegisterView.setIconResId(R.mipmap.icon_task_newbie_register);
        mRegisterView.setPrize("+" + registerCoin + "Z币");

        mSignInView.setName("首次签到");
        mSignInView.setIconResId(R.mipmap.icon_task_newbie_sign_in);
        mSignInView.setPrize("+" + signInCoin + "Z币");

        mFirstOrderView.setName("订单抽奖首单");
        mFirstOrderView.setIconResId(R.mipmap.icon_task_newbie_order);
        mFirstOrderView.setPrize("+" + firstOrderCoin + "Z币");

        mFirstShareView.setName("首次分享");
        mFirstShareView.setIconResId(R.mipmap.icon_task_newbie_share);
        mFirstShareView.setPrize("+" + firstShareCoin + "Z币");

        // No icon is set for the article row here.
        mFirstArticleView.setName("首次阅读文章");
        mFirstArticleView.setPrize("+" + firstArticleCoin + "Z币");

        mWeChatRemindView.setName("设置微信提醒");
        mWeChatRemindView.setIconResId(R.mipmap.icon_task_newbie_wx);
        mWeChatRemindView.setPrize("+" + weixinRemindCoin + "Z币");

        // Loads the statuses after the labels are set, then fills the header.
        initStatus();
        taskNewbieHeadView.setData(getParamBean().getType());
    }

    /**
     * A logged-in user gets a server fetch behind a loading indicator; a logged-out user gets an
     * immediate redraw from local flags.
     */
    private void initStatus() {
        if (UserUtil.isLogin()) {
            showLoading();
            ApiHelper.getNewbieTaskStatus(new LoadServiceHelper.OnloadDataListener() {
                @Override
                public void onLoadSuccess(int type, String content) {
                    LogUtils.log(TAG, "获取新手任务状态onLoadSuccess content=" + content);
                    // If the host is finishing, returns before hideLoading and leaves the rows
                    // unchanged.
                    if (self.isFinishing()) return;
                    hideLoading();
                    NewbieTaskStatus newbieTaskStatus = JsonUtil.fromJson(NewbieTaskStatus.class, content);
                    if (newbieTaskStatus != null) {
                        // error_code 0 stores the flags and redraws; 2, 3, 5 and 6 show the
                        // message and log the user out without redrawing; any other code only
                        // shows the message.
                        switch (newbieTaskStatus.getError_code()) {
                            case 0:
                                int order_status = newbieTaskStatus.getData().getOrderjs();
                                int sign_status = newbieTaskStatus.getData().getSign();
                                int ernie_status = newbieTaskStatus.getData().getLottery();
                                int share_status = newbieTaskStatus.getData().getShare();
                                int mobile_status = newbieTaskStatus.getData().getMobile();
                                int article_share = newbieTaskStatus.getData().getArticle_share();
                                int cm_user_data = newbieTaskStatus.getData().getCm_user_data();
                                int open_wx_status = newbieTaskStatus.getData().getWechat_status();

                                // Stored before initData because initData reads only these keys;
                                // the ernie and avatarnicksex flags are saved too, though no row
                                // here draws them.
                                PreferenceStore.putInt("newbietask_first_sign_in", sign_status);
                                PreferenceStore.putInt("newbietask_first_ernie", ernie_status);
                                PreferenceStore.putInt("newbietask_first_order", order_status);
                                PreferenceStore.putInt("newbietask_first_share", share_status);
                                PreferenceStore.putInt("newbietask_bound_mobile", mobile_status);
                                PreferenceStore.putInt("newbietask_first_share_article", article_share);
                                PreferenceStore.putInt("newbietask_first_avatarnicksex", cm_user_data);
                                PreferenceStore.putInt("attention_wechat", open_wx_status);

                                initData();
                                break;
                            case 2:
                            case 3:
                            case 5:
                            case 6:
                                ToastUtil.show(newbieTaskStatus.getError_message());
                                UserUtil.logout();
                                break;
                            default:
                                ToastUtil.show(newbieTaskStatus.getError_message());
                                break;
                        }
                    } else {
                        // A response that does not parse leaves the rows as they were and shows
                        // the empty-response toast.
                        ToastUtil.showRes(R.string.server_response_null);
                    }
                }

                @Override
                public void onLoadFail(Throwable throwable, String content) {
                    // On network failure the rows keep their earlier state; only a toast is shown
                    // and the indicator hidden.
                    if (self.isFinishing()) return;
                    ToastUtil.showRes(R.string.network_bad);
                    hideLoading();
                }
            });
        } else {
            // Logged out: no request and no loading indicator; the rows are drawn straight from
            // the stored flags.
            initData();
        }
    }


    /**
     * Resetting taskType to -1 means a claim response that arrives later keeps it at -1 in
     * claimListener, so no row case matches, though the user-info refresh still runs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        taskType = -1;
    }

    /**
     * Only when hosted by TaskActivity with tab 1 current does a resume reload the statuses and
     * refresh ReqHelper; in any other host nothing is reloaded on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (self instanceof TaskActivity) {
            if (((TaskActivity) self).getCurrentTab() == 1) {
                initStatus();
                ReqHelper.getInstance().refresh(null);
            }
        }
    }

    /**
     * Wraps commitStatusListener for one claim, carrying the local row id; on success it copies
     * localType into taskType unless onDestroy has reset it to -1, and failures are passed through
     * unchanged.
     */
    private LoadServiceHelper.OnloadDataListener claimListener(final int localType) {
        return new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int type, String content) {
                if (taskType != -1) {
                    taskType = localType;
                }
                commitStatusListener.onLoadSuccess(type, content);
            }

            @Override
            public void onLoadFail(Throwable throwable, String content) {
                commitStatusListener.onLoadFail(throwable, content);
            }
        };
    }

    /**
     * Handles every claim response. Code 0 refreshes the saved user info and marks the row chosen
     * by taskType as claimed; 2, 3, 5 and 6 log the user out; 102 shows the message from the data
     * part; anything else shows the error message.
     */
    private final LoadServiceHelper.OnloadDataListener commitStatusListener
            = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadSuccess(int type, String content) {
            LogUtils.log(TAG, "状态提交-content:" + content);
            NewbieTaskPostBean bean = JsonUtil.fromJson(NewbieTaskPostBean.class, content);
            if (bean == null) {
                ToastUtil.showRes(R.string.server_response_null);
                return;
            }
            switch (bean.getError_code()) {
                case 0:
//                        Z币获取成功
                    ApiHelper.getUserInfo(new LoadServiceHelper.OnloadDataListener() {
                        @Override
                        public void onLoadSuccess(int type, String content) {
                            UserUtil.saveUserInfo(content);
                        }

                        @Override
                        public void onLoadFail(Throwable throwable, String content) {
                            ToastUtil.showRes(R.string.network_bad);
                        }
                    });
                    // taskType 1, 3, 5, 6 and 7 update the sign-in, order, share, phone and
                    // article rows; 8 only stores the profile flag; any other value, such as -1,
                    // updates nothing. Writing 2 makes later clicks and initData show the row as
                    // claimed.
                    switch (taskType) {
                        case 1://首次签到
                            mSignInView.setStatusOver(signInCoin);
                            ToastUtil.show(bean.getError_message());
                            PreferenceStore.putInt("newbietask_first_sign_in", 2);
                            break;
                        case 3://订单抽奖首单
                            mFirstOrderView.setStatusOver(firstOrderCoin);
                            ToastUtil.show(bean.getError_message());
                            PreferenceStore.putInt("newbietask_first_order", 2);
                            break;
                        case 5://首次分享
                            mFirstShareView.setStatusOver(firstShareCoin);
                            ToastUtil.show(bean.getError_message());
                            PreferenceStore.putInt("newbietask_first_share", 2);
                            break;
                        case 6: //绑定手机
                            // The number is read when the claim succeeds, so the row shows
                            // whatever local_mobile holds at that moment.
                            String loaclMobile = PreferenceStore.getString("local_mobile", "");
                            mBindPhoneView.setStatusOverInfo(bindPhoneCoin, loaclMobile);
                            ToastUtil.show(bean.getError_message());
                            PreferenceStore.putInt("newbietask_bound_mobile", 2);
                            break;
                        case 7://首次分享文章
                            mFirstArticleView.setStatusOver(firstArticleCoin);
                            ToastUtil.show(bean.getError_message());
                            PreferenceStore.putInt("newbietask_first_share_article", 2);
                            break;
                        case 8://完善用户信息
                            ToastUtil.show(bean.getError_message());
                            PreferenceStore.putInt("newbietask_first_avatarnicksex", 2);
                            break;
                    }
                    break;
                case 2:
                case 3:
                case 5:
                case 6:
                    ToastUtil.show(bean.getError_message());
                    UserUtil.logout();
                    break;
                case 102:
                    ToastUtil.show(bean.getData().getMsg());
                    break;
                default:
                    ToastUtil.show(bean.getError_message());
                    break;
            }

        }

        @Override
        public void onLoadFail(Throwable throwable, String content) {
            LogUtils.log(TAG, "状态提交失败:" + content + "error:" + throwable);
            ToastUtil.showRes(R.string.network_bad);
        }
    };
}
