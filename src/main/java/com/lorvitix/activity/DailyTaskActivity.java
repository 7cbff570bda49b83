/*
 * Shows the signed-in user's daily task list and lets them start a task or claim its reward. init
 * wires the two text links, loads the limit task panel and applies any description texts kept in
 * preferences. onResume and a string bus event call requestData, which fetches all tasks and
 * rebuilds the rows through showDailyTasksView. Tapping a row records a statistics event, then
 * either goes through gotoDailyTask, which explains the task or opens the invite share dialog, or
 * claims the prize through getTaskPrize, whose success reloads the list. The invite code and the
 * share dialog live in fields shared by these paths, and EventBus events close the share dialog or
 * start a delayed bind-state sync.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.RowGrouper;
import app.util.ShareUtil;
import app.util.ToastUtil;
import app.util.UserUtil;
import app.util.WebLauncher;
import app.util.PreferenceStore;

import com.lorvitix.R;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.dialog.DailyTaskShareDialog;
import com.lorvitix.dialog.TaskHintDialog;
import com.lorvitix.entity.DailyTaskBean;
import com.lorvitix.entity.DailyTaskDescDetail;
import com.lorvitix.entity.InviteShareDetails;
import com.lorvitix.entity.LimitTaskDetail;
import com.lorvitix.entity.StateBean;
import com.lorvitix.enumerate.DailyTaskShareStatusEnum;
import com.lorvitix.enumerate.MainTabEnum;
import com.lorvitix.event.BindRidEvent;
import com.lorvitix.event.DailyTaskShareEvent;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.QQShareHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.main.MainNewActivity;
import com.lorvitix.widget.LimitTaskView;
import com.lorvitix.widget.SpanTextView;
import com.lorvitix.widget.TaskItemView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Relies on members of ExtraBase2Activity such as self, TAG, mLoadingDialog and the full-screen
 * progress bar calls.
 */
public class DailyTaskActivity extends ExtraBase2Activity {
    @BindView(R.id.daily_task_daily_task_view)
    public LinearLayout mDailyTaskView;

    @BindView(R.id.daily_task_other_task_view)
    public LinearLayout mOtherTaskView;

    @BindView(R.id.daily_task_exchange_text)
    public SpanTextView mExchangeText;

    @BindView(R.id.daily_task_detail_text)
    public SpanTextView mDetailText;

    /**
     * Created on first use by the invite-share task 10007 and reused after that; it stays null
     * until then, so onActivityResult checks it before forwarding share results.
     */
    private DailyTaskShareDialog mShareDialog;

    /**
     * Invite code for the share links; starts empty, is replaced by each non-empty code in a
     * task-list response, and falls back to the stored preference value if it is still empty when
     * the share dialog opens.
     */
    private String invite_code = "";
    /**
     * Created while the activity is constructed, so it posts to that thread's looper; used only to
     * delay the bind-state sync after a BindRidEvent.
     */
    private final Handler handler = new Handler();


    /**
     * Opens the task screen only when UserUtil reports a token; otherwise the login screen starts
     * with request code 1001, so this entry point never opens the list without a token.
     */
    public static void start(Context context) {
        if (UserUtil.hasToken()) {
            Intent intent = new Intent(context, DailyTaskActivity.class);
            context.startActivity(intent);
        } else {
            LoginActivity.start(context, 1001);
        }
    }

    @BindView(R.id.daily_task_tip_txt)
    public TextView dailyTaskTipTxt;
    /**
     * Filled by the requestLimitTask callback in init, and told to hide its bind section when a
     * BindRidEvent arrives.
     */
    @BindView(R.id.limit_task_view)
    public LimitTaskView limitTaskView;
    @Override
    public void init(Bundle savedInstanceState) {
        // 告诉用户如何获得Z币
        mDetailText.setOnTextClickListener(new SpanTextView.OnTextClickListener() {
            @Override
            public void onTextClick(String text) {
                //Z币说明跳转
                String url = UrlConfig.getInstance()
                        .getAppH5Page20160119Url();
                WebActivity.startActivity(self,
                        getString(R.string.Zb_des), url);
            }
        });

        mExchangeText.setOnTextClickListener(new SpanTextView.OnTextClickListener() {
            @Override
            public void onTextClick(String text) {
                //集分宝提现跳转
                MineJiFenBaoActivity.start(self);
            }
        });

        // Requested once per init, not on each resume; the isFinishing check keeps a late response
        // from writing into a closing screen.
        ReqHelper.getInstance().requestLimitTask(self, new ResponseCallback() {
            @Override
            public void onLimitTaskDetail(LimitTaskDetail data) {
                if (isFinishing()) return;
                limitTaskView.setData(data);
            }
        });

        // Description texts cached under control_desc_daily; an empty value skips every override
        // and keeps the layout's texts and the default listeners.
        String jsonDesc = PreferenceStore.getString("control_desc_daily", "");
        if (!TextUtils.isEmpty(jsonDesc)) {
            DailyTaskDescDetail dailyTaskDesc = JsonUtil.parseObject(DailyTaskDescDetail.class, jsonDesc);
            // A value that fails to parse returns from init here, which skips only the text
            // overrides because this block is the last step of init.
            if(dailyTaskDesc == null) return;
            String p1 = dailyTaskDesc.getP1();
            if(!TextUtils.isEmpty(p1)) {
                // p1 is read as HTML, so tags in the stored text become styling instead of literal
                // characters.
                dailyTaskTipTxt.setText(Html.fromHtml(p1));
            }
            // Z币说明跳转
            String p2 = dailyTaskDesc.getP2();
            if(!TextUtils.isEmpty(p2)) {
                // The link label is appended after two spaces, so a p2 of "abc" is shown as "abc"
                // followed by two spaces and the label; the listener ignores which text was
                // tapped.
                mDetailText.setText(p2 + "  " + "详情>>");
                mDetailText.setOnTextClickListener(new SpanTextView.OnTextClickListener() {
                    @Override
                    public void onTextClick(String text) {
                        String url = UrlConfig.getInstance()
                                .getAppH5Page20160119Url();
                        WebActivity.startActivity(self,
                                getString(R.string.Zb_des), url);
                    }
                });
            }
            //提现集分宝
            String p3 = dailyTaskDesc.getP3();
            if(!TextUtils.isEmpty(p3)) {
                // Same pattern as p2: the stored text plus two spaces and the exchange label, with
                // the listener opening MineJiFenBaoActivity.
                mExchangeText.setText(p3 + "  " + "去兑换>>");
                mExchangeText.setOnTextClickListener(new SpanTextView.OnTextClickListener() {
                    @Override
                    public void onTextClick(String text) {
                        //集分宝提现跳转
                        MineJiFenBaoActivity.start(self);
                    }
                });
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_task;
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        // Results are forwarded only while the share dialog is showing and has a QQShareHelper; a
        // result that arrives at any other time is not handled here.
        if (mShareDialog != null && mShareDialog.isDialogShowing()) {
            QQShareHelper mQQShareHelper = mShareDialog.getQqShareHelperInstance();
            if (mQQShareHelper != null) {
                // 把结果交给QQ分享处理
                mQQShareHelper.handleShareResult(reqCode, resCode, data);
            }
        }
    }

    @Subscribe
    public void onEvent(String event){
        // Only the exact key event_refresh_daily_list reloads the list; any other string posted on
        // the bus is ignored.
        if (event.equals("event_refresh_daily_list")){
            requestData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from a task, a web page or login shows fresh
        // statuses; showDailyTasksView clears the old rows so repeated loads do not stack.
        requestData();
    }

    @Subscribe
    public void onEvent(DailyTaskShareEvent event) {
        if (event == null) {
            return;
        }

        // Only the SUC status closes the share dialog; every other status leaves it as it is.
        switch (DailyTaskShareStatusEnum.getEnum(event.getCode())) {
            case SUC:
                mShareDialog.close();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(BindRidEvent event) {
        if (event == null) {
            return;
        }
        // The bind section is hidden at once, then the server sync waits 500 ms; the finishing
        // check is repeated inside the runnable because the screen may close during the delay.
        if (self.isFinishing()) return;
        limitTaskView.updateBindVisibility(View.GONE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (self.isFinishing()) return;
                ReqHelper.getInstance().syncBindState(self, null);
            }
        },500L);

    }

    /**
     * Dispatches a tapped, unfinished task by task_type: 0 fetches the task config and then
     * explains the task by its task_id, 1 opens the task URL in WebTActivity, and any other type
     * does nothing.
     */
    private void gotoDailyTask(final DailyTaskBean.DailyTask taskBean) {
        int taskId = taskBean.getTask_id();
        int taskType = taskBean.getTask_type();
        switch (taskType) {
            // 客户端自己实现的任务
            case 0: {
                // The bar stays up until onFinish of the config request hides it.
                showFullScreenProgressBar();
                ReqHelper.getInstance().requestTaskConfig(self, new ResponseCallback() {
                    @Override
                    public void onSuccess() {
                        // A new hint dialog is built for each tap; each id case gives it
                        // HTML-tagged text and a picture through showHint, while the invite-share
                        // id and unknown ids leave it unused.
                        final TaskHintDialog dailogview = new TaskHintDialog(self);
                        switch (taskId) {
                            case 20001:// 浏览一个分类的页面
                            {
                                String hintDay = "\n" +"您还未完成浏览某个商品分类" + "<font color=\"#ff6c00\">20-30</font>" + "个商品同时在当前页面停留" + "<font color=\"#ff6c00\">15秒</font>" + "。" + "请到" + "<font color=\"#ff6c00\">首页</font>" +"选择某个分类进行浏览。" + "<b>完成后可以获得Z币哦，Z币可以换现金，话费等</b>";
                                dailogview.showHint(hintDay, R.drawable.task_cate_detail);
                                dailogview.setConfirmButtonListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {
                                        dailogview.dismiss();
                                        // Posts the HOME tab constant on the default bus and then
                                        // brings up the main activity; ids 10008 and 30001 use the
                                        // same two steps.
                                        EventBus.getDefault().post(MainTabEnum.HOME);
                                        startActivity(new Intent(self, MainNewActivity.class));
                                    }
                                });
                                break;
                            }
                            case 10001:// 浏览首页20-30个商品同时在首页停留15秒
                            {
                                String hintDay = "您还未完成浏览首页" + "<font color=\"#ff6c00\">20-30</font>" + "个商品同时在首页停留" + "<font color=\"#ff6c00\">15秒</font>" + "。" + "请点击" + "<font color=\"#ff6c00\">首页</font>" +"进行浏览商品，" + "<b>完成后可以获得Z币哦，Z币可以换现金，话费等</b>";
                                dailogview.showHint(hintDay, R.drawable.task_index);
                                dailogview.setConfirmButtonListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {
                                        dailogview.dismiss();
                                        // Setting pos changes the shared HOME enum constant
                                        // itself, so the value 0 stays on it for every later use
                                        // of MainTabEnum.HOME in the process.
                                        MainTabEnum tab = MainTabEnum.HOME;
                                        tab.pos = 0;
                                        EventBus.getDefault().post(tab);
                                        startActivity(new Intent(self, MainNewActivity.class));
                                    }
                                });
                                break;
                            }
                            case 10002:// 浏览爆料任一分类页面20个爆料同时在当前页停留15秒
                            {
                                String hintDay = "您还未完成浏览爆料任一分类页面" + "<font color=\"#ff6c00\">20</font>" + "个爆料同时在当前页停留" + "<font color=\"#ff6c00\">15秒</font>" + "。" + "请点击" + "<font color=\"#ff6c00\">爆料</font>" +"进行浏览，" + "<b>完成后可获得Z币哦，Z币可换现金，话费等</b>";
                                dailogview.showHint(hintDay, R.drawable.task_juyouhui);
                                dailogview.setConfirmButtonListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {
                                        dailogview.dismiss();
                                        // Same two steps as the home cases, but posts the JYH tab.
                                        EventBus.getDefault().post(MainTabEnum.JYH);
                                        startActivity(new Intent(self, MainNewActivity.class));
                                    }
                                });
                                break;
                            }
                            case 10003:// 在社区回复某个话题
                            {
                                String hintDay = "您还未完成在社区回复某个话题，请进入社区完成回复话题操作。回帖前面" + "<font color=\"#ff6c00\">10楼</font>"
                                        + "的才有效，乱回帖被删除扣除双倍Z币。" + "<b>完成后可以获得Z币哦，Z币可以换现金，话费等</b>";
                                dailogview.showHint(hintDay, R.drawable.task_shequ);
                                dailogview.setConfirmButtonListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {
                                        // For this id and 10004 the confirm button only closes the
                                        // hint; no screen is opened.
                                        dailogview.dismiss();
                                    }
                                });
                                break;
                            }
                            case 10004:// 在社区浏览任意版块30秒
                            {
                                String hintDay = "您还未完成在社区浏览任意版块" + "<font color=\"#ff6c00\">30秒</font>" + "，请进入社区首页，选择任一版块浏览。" + "<b>完成后可以获得Z币哦，Z币可以换现金，话费等</b>";
                                dailogview.showHint(hintDay, R.drawable.task_shequ_plate);
                                dailogview.setConfirmButtonListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {
                                        dailogview.dismiss();
                                    }
                                });
                                break;
                            }
                            case 10005:// 邀请好友获得奖励
                            {
                                String hintDay = "您还未完成邀请好友获得奖励，请到" + "<font color=\"#ff6c00\">我的-邀请好友送Z币</font>" + "页面去分享。"
                                        + "<b>每成功邀请一位好友可获得<font color=\"#ff6c00\">30Z币</font>，还可以额外领取每日任务邀请好友奖励哦~</b>";
                                dailogview.showHint(hintDay, R.drawable.task_invite);
                                dailogview.setConfirmButtonListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {
                                        dailogview.dismiss();
                                        // Opens the default web page through WebLauncher; id 10009
                                        // does the same.
                                        WebLauncher.openDefaultWebPage(self);
                                    }
                                });
                                break;
                            }
                            case 10006:// 完成订单抽奖获得奖励
                            {
                                String hintDay = "您还未完成订单抽奖获得奖励，请到" + "<font color=\"#ff6c00\">我的-购物下单狂送集分宝</font>" + "打开集分宝红包。"
                                        + "<b>注:在一折特卖购物后都可以抽集分宝红包哦，在淘宝天猫看到的好商品也可以复制标题到这里搜索购买抽集分宝~</b>";
                                dailogview.showHint(hintDay, R.drawable.task_order);
                                dailogview.setConfirmButtonListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {
                                        dailogview.dismiss();
                                        // Opens the order home URL in WebTActivity, titled with
                                        // the placedraw_title string.
                                        WebTActivity.startActivity(self, getResources().getString(R.string.placedraw_title), UrlConfig.getInstance().getOrderHomeUrl());
                                    }
                                });
                                break;
                            }
                            case 10007:{// 邀请分享
                                // The invite-share task skips the hint dialog and opens the share
                                // dialog, using the title and content that ShareUtil returns.
                                InviteShareDetails.InviteShareDetailInfos inviteInfo = ShareUtil.getShareInviteInfo(self);

                                String title =  inviteInfo.getTitle();
                                String description =  inviteInfo.getContent();
                                // Falls back to the stored invite_code when no task-list response
                                // has supplied one yet; the value found is kept in the field for
                                // later taps.
                                if (TextUtils.isEmpty(invite_code)) {
                                    invite_code = PreferenceStore.getString("invite_code", "");
                                }
                                // Both links use the same invite code with the domains from
                                // ShareUtil.getInviteDomain(1) and (2), and go to the dialog as
                                // its weixin and qq URLs.
                                String weixinUrl = UrlConfig.getInstance().getYqUrl(ShareUtil.getInviteDomain(1), invite_code);
                                String qqUrl = UrlConfig.getInstance().getYqUrl(ShareUtil.getInviteDomain(2), invite_code);
                                String shareImage = ShareUtil.getDefaultShareDomain();
                                // The config response can arrive after the screen starts closing,
                                // so the dialog is created and shown only while it is not
                                // finishing; the reward goes in as text, so a cent of 20 becomes
                                // "20".
                                if (!DailyTaskActivity.this.isFinishing()) {
                                    if (mShareDialog == null) {
                                        mShareDialog = new DailyTaskShareDialog(self);
                                    }
                                    mShareDialog.showShare(title,
                                            ShareUtil.getWeixinFriendTitle(self),
                                            description, shareImage, weixinUrl, qqUrl, taskBean.getCent() + "");
                                }

                                break;
                            }

                            case 10008:// 分享赚结算订单
                            {
                                String hintDay = "您今天还没有分享赚结算订单哦，请到"
                                        + "<font color=\"#ff6c00\">各个商品列表点击分享赚分享商品给好友</font>"
                                        + "，好友通过您分享的商品进行购买"
                                        + "<font color=\"#ff6c00\">并确认收货</font>"+"后，您除了获得分享赚佣金外，还可以额外领取每日任务分享赚Z币奖励。";
                                dailogview.showHint(hintDay, R.drawable.task_order_share);
                                dailogview.setConfirmButtonListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {
                                        dailogview.dismiss();
                                        EventBus.getDefault().post(MainTabEnum.HOME);
                                        startActivity(new Intent(self, MainNewActivity.class));
                                    }
                                });
                                break;
                            }
                            case 10009:// 推广赚结算订单
                            {
                                String hintDay = "您今天还没有推广赚结算订单哦，快去"
                                        + "<font color=\"#ff6c00\">邀请好友注册一折特卖</font>"
                                        + "，您的好友提交订单"
                                        + "<font color=\"#ff6c00\">并确认收货</font>"+"后，您除了获得推广赚佣金外，还可以额外领取每日任务推广赚Z币奖励。";
                                dailogview.showHint(hintDay, R.drawable.task_order_invite);
                                dailogview.setConfirmButtonListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View arg0) {
                                        dailogview.dismiss();
                                        WebLauncher.openDefaultWebPage(self);
                                    }
                                });
                                break;
                            }
                            case 20002:// 浏览9.9包邮任一分类页面20-30个商品同时在当前页停留15秒
                            {
                                String hintDay = "您还未完成浏览9.9包邮" + "<font color=\"#ff6c00\">20-30</font>" + "个商品同时在当前页面停留" + "<font color=\"#ff6c00\">15秒</font>" + "。" + "请到" + "<font color=\"#ff6c00\">首页-9.9包邮</font>" +"页面浏览商品，" + "<b>完成后可以获得Z币哦，Z币可以换现金，话费等</b>";
                                dailogview.showHint(hintDay, R.drawable.task_9_9);
                                dailogview.setConfirmButtonListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        dailogview.dismiss();
                                        // Opens BaoYouActivity with the argument "4"; id 20003
                                        // passes "5".
                                        BaoYouActivity.start(self, "4");
                                    }
                                });
                                break;
                            }
                            case 20003:// 浏览19.9包邮任一分类页面20-30个商品同时在当前页停留15秒
                            {
                                String hintDay = "您还未完成浏览19.9包邮" + "<font color=\"#ff6c00\">20-30</font>" + "个商品同时在当前页面停留" + "<font color=\"#ff6c00\">15秒</font>" + "。" + "请到" + "<font color=\"#ff6c00\">首页-19.9包邮</font>" +"页面浏览商品，" + "<b>完成后可以获得Z币哦，Z币可以换现金，话费等</b>";
                                dailogview.showHint(hintDay, R.drawable.task_19_9);
                                dailogview.setConfirmButtonListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        dailogview.dismiss();
                                        BaoYouActivity.start(self, "5");
                                    }
                                });
                                break;
                            }
                            case 30001:// 快捷搜索
                            {
                                String hintDay = "您还未完成复制商品标题搜索，在淘宝或者天猫复制商品标题，再到一折特卖" + "<font color=\"#ff6c00\">首页</font>"
                                        + "点击搜索按钮进行粘贴标题搜索，即可"
                                        + "<b>获得Z币哦，Z币可以换现金，话费等</b>";
                                dailogview.showHint(hintDay, R.drawable.task_search);
                                dailogview.setConfirmButtonListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        dailogview.dismiss();
                                        EventBus.getDefault().post(MainTabEnum.HOME);
                                        startActivity(new Intent(self, MainNewActivity.class));
                                    }
                                });
                                break;
                            }
                            case 30005:// 浏览好物说
                            {
                                String hintDay = "您还未完成浏览好物说任一个页面" + "<font color=\"#ff6c00\">20-30</font>" + "个好物说同时停留" + "<font color=\"#ff6c00\">15秒</font>" + "。" + "请到" + "<font color=\"#ff6c00\">好物说频道</font>" +"进行任一分类页面浏览，" + "<b>完成后可以获得Z币哦，Z币可以换现金，话费等</b>";
                                dailogview.showHint(hintDay, R.drawable.task_hws);
                                dailogview.setConfirmButtonListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        dailogview.dismiss();
                                        EventBus.getDefault().post(MainTabEnum.HWS);

                                        Intent i = new Intent(self, MainNewActivity.class);
                                        // Unlike the other tab cases this one sets
                                        // FLAG_ACTIVITY_CLEAR_TOP, so if MainNewActivity is
                                        // already in the task, the activities above it, this
                                        // screen among them, are closed.
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(i);
                                    }
                                });
                                break;
                            }
                            // Ids without a case show no dialog; onFinish still hides the progress
                            // bar.
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Hides the bar shown in case 0 before the config request started.
                        super.onFinish();
                        hideFullScreenProgressBar();
                    }
                });
                break;
            }
            // 打开任务网页
            case 1: {
                // Web tasks need no config request; the task name becomes the page title.
                WebTActivity.startActivity(self, taskBean.getName(), taskBean.getUrl());
                break;
            }
            default:
                break;
        }

    }

    /**
     * Loads every task and rebuilds the daily rows; each exit path hides the progress bar shown
     * first, including the offline path, which sends no request.
     */
    private void requestData() {
        showFullScreenProgressBar();
        if (CommonUtil.isNetworkConnected()) {
            ApiHelper.getAllTasks(new LoadServiceHelper.OnloadDataListener() {

                @Override
                public void onLoadSuccess(int arg0, String msg) {
                    LogUtils.i(TAG, "请求日常任务成功:" + msg);
                    // Hidden before parsing, so the bar is gone whichever code branch follows.
                    hideFullScreenProgressBar();
                    DailyTaskBean baseBean = JsonUtil.parseObject(DailyTaskBean.class,
                            msg);
                    if (baseBean != null) {
                        switch (baseBean.getCode()) {
                            case 0: {
                                if (baseBean.getData() != null) {
                                    // An empty code keeps the earlier value instead of clearing
                                    // it.
                                    if (!TextUtils.isEmpty(baseBean.getData().getInvite_code())) {
                                        invite_code = baseBean.getData().getInvite_code();
                                    }

                                    //日常任务视图显示
                                    showDailyTasksView(baseBean.getData().getDaily_task());
                                } else {
                                    ToastUtil.showToastRes(R.string.server_response_null);
                                }
                            }
                            break;
                            // Codes 2, 3, 5 and 6 show the message, clear the stored user, open
                            // login with request code 6002 and finish this screen.
                            case 2:
                            case 3:
                            case 5:
                            case 6: {
                                ToastUtil.showToast(baseBean.getMsg());
                                UserUtil.clearUserData();
                                LoginActivity.start(self, 6002);
                                finish();
                            }
                            break;
                            // Any other code only shows the server message and leaves the current
                            // rows in place.
                            default: {
                                ToastUtil.showToast(baseBean.getMsg());
                            }
                            break;
                        }
                    } else {
                        ToastUtil.showToastRes(R.string.server_response_null);
                    }
                }

                @Override
                public void onLoadFail(Throwable arg0, String err_info) {
                    // A failed request logs the error, shows the generic server-response toast and
                    // hides the bar, keeping the old rows.
                    LogUtils.e(TAG, "请求日常任务失败:" + err_info);
                    ToastUtil.showToastRes(R.string.server_response_null);
                    hideFullScreenProgressBar();
                }
            });
        } else {
            hideFullScreenProgressBar();
            ToastUtil.showToastRes(R.string.server_response_null);
        }
    }

    //日常任务 视图显示
    private void showDailyTasksView(List<DailyTaskBean.DailyTask> dailyTasks) {
        // Old rows and dividers are removed first, so each reload replaces the list instead of
        // adding to it.
        mDailyTaskView.removeAllViews();

        // An empty or missing list, as judged by RowGrouper.isEmpty, leaves the container blank
        // and only logs.
        if (!RowGrouper.isEmpty(dailyTasks)) {
            DailyTaskBean.DailyTask dailyTask;
            for (int i = 0; i < dailyTasks.size(); i++) {
                dailyTask = dailyTasks.get(i);
                TaskItemView view = new TaskItemView(this);
                // Concatenating with an empty string turns a null icon or name into the text
                // "null" instead of passing null on.
                view.setIconUrl(dailyTask.getIcon() + "");
                view.setName(dailyTask.getName() + "");
                // Status picks the row state: 0 shows "+cent" in visible_color1 and opens the task
                // on tap, 1 shows a claim control, 2 shows a claimed label in black999; any other
                // status gets a row with no state and no click handler.
                if (dailyTask.getStatus() == 0) {
                    view.setState("+" + dailyTask.getCent() + "Z币", R.color.visible_color1);
                    // Copied into a final local because dailyTask is reassigned on each pass and
                    // the anonymous listener must keep this row's task.
                    final DailyTaskBean.DailyTask finalTaskBean = dailyTask;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The statistics event is recorded before the task is opened.
                            onCountEvent(finalTaskBean.getTask_id());
                            DailyTaskActivity.this.gotoDailyTask(finalTaskBean);
                        }
                    });
                } else if (dailyTask.getStatus() == 1) {
                    final DailyTaskBean.DailyTask finalDailyTask = dailyTask;
                    // For a finished but unclaimed task, the listener goes to setState with the
                    // claim label, so a cent of 15 shows the claim text with 15.
                    view.setState("领取" + dailyTask.getCent() + "Z币", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onCountEvent(finalDailyTask.getTask_id());
                            // Shown before the claim request; getTaskPrize cancels it when the
                            // request completes, or at once for a task id of 0.
                            mLoadingDialog.show();
                            DailyTaskActivity.this.getTaskPrize(finalDailyTask.getTask_id());
                        }
                    });
                } else if (dailyTask.getStatus() == 2) {
                    view.setState("已领取", R.color.black999);
                    final DailyTaskBean.DailyTask finalDailyTask1 = dailyTask;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A claimed row still records the statistics event, then only shows a
                            // toast.
                            onCountEvent(finalDailyTask1.getTask_id());
                            ToastUtil.showToast("已领取");
                        }
                    });
                }
                mDailyTaskView.addView(view);
                // A divider follows every row, the last one included.
                addDivider(mDailyTaskView);
            }
        } else {
            LogUtils.i(TAG, "没有日常任务");
        }
    }

    //其它任务 视图显示
    private void showOtherTaskView(List<DailyTaskBean.DailyTask> otherTasks) {
        // Builds rows the same way as showDailyTasksView but from title, title_pic, zcoin and
        // is_done, with each row's task stored as the view tag.
        mOtherTaskView.removeAllViews();

        if (!RowGrouper.isEmpty(otherTasks)) {
            DailyTaskBean.DailyTask otherTask;
            for (int i = 0; i < otherTasks.size(); i++) {
                otherTask = otherTasks.get(i);
                TaskItemView view = new TaskItemView(this);
                view.setIconUrl(otherTask.getTitle_pic() + "");
                view.setName(otherTask.getTitle() + "");
                // The tag lets the listener read the task back from the clicked view instead of
                // capturing the loop variable.
                view.setTag(otherTask);
                if (otherTask.getIs_done() == 0) {
                    view.setState("+" + otherTask.getZcoin() + "Z币", R.color.visible_color1);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The cast matches the object stored by setTag above.
                            DailyTaskBean.DailyTask tagTask = (DailyTaskBean.DailyTask) view.getTag();
                            WebTActivity.startActivity(self, tagTask.getTitle(), tagTask.getUrl());
                        }
                    });
                } else if (otherTask.getIs_done() == 1) {
                    final DailyTaskBean.DailyTask finalOtherTask = otherTask;
                    view.setState("领取" + otherTask.getZcoin() + "Z币", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Shows the loading dialog that getTaskPrize cancels when the claim
                            // finishes.
                            mLoadingDialog.show();
                            DailyTaskActivity.this.getTaskPrize(finalOtherTask.getTask_id());
                        }
                    });
                } else if (otherTask.getIs_done() == 2) {
                    view.setState("已领取", R.color.black999);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtil.showToast("已领取");
                        }
                    });
                }
                mOtherTaskView.addView(view);
                addDivider(mOtherTaskView);
            }
        } else {
            LogUtils.i(TAG, "没有其它任务");
        }
    }

    private void addDivider(LinearLayout linearLayout) {
        View line = new View(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        layoutParams.setMargins(DensityUtil.dp2px(55.0F), 0, 0, 0);
        line.setLayoutParams(layoutParams);
        line.setBackgroundColor(Color.parseColor("#dddddd"));
        linearLayout.addView(line);
    }

    /**
     * Claims the reward for one task; callers show mLoadingDialog first, and each path below
     * cancels it.
     */
    private void getTaskPrize(final int taskId) {

        // A task id of 0 sends no request and only closes the loading dialog.
        if (taskId == 0) {
            mLoadingDialog.cancel();
            return;
        }

        ApiHelper.getTaskPrize(taskId, new LoadServiceHelper.OnloadDataListener() {

            @Override
            public void onLoadSuccess(int arg0, String msg) {
                LogUtils.i(TAG, "领取任务奖励成功:" + msg);
                // Cancelled before parsing, so the dialog closes whatever error_code follows.
                mLoadingDialog.cancel();
                StateBean state = JsonUtil.parseObject(StateBean.class, msg);
                if (state != null) {
                    LogUtils.i(TAG, "error_msg：" + state.getError_message());
                    switch (state.getError_code()) {
                        // error_code 1 shows the message, refreshes user data through ReqHelper
                        // and reloads the list so the row shows its new status.
                        case 1:

                            ToastUtil.showToast(state.getError_message());
                            ReqHelper.getInstance().refreshUserData(null);
                            requestData();
                            break;
                        // error_code -2 explains that rewards must be claimed the same day; the
                        // list reloads only when the positive button is pressed.
                        case -2:
                            ConfirmDialog dialog = new ConfirmDialog();
                            dialog.setMessage("每日任务奖励只能当天领取哦，刷新页面完成今日任务吧");
                            dialog.setPositiveButton("确定", new ConfirmDialog.OnPositiveListener() {
                                @Override
                                public void onClicked() {
                                    requestData();
                                }
                            });

                            // Shown through the support fragment manager with TAG as the fragment
                            // tag.
                            dialog.show(getSupportFragmentManager(), TAG);
                            break;
                        // Codes 2, 3, 5 and 6 clear user data and open login with request code
                        // 1001; unlike requestData, this path does not finish the screen.
                        case 2:
                        case 3:
                        case 5:
                        case 6: {
                            ToastUtil.showToast(state.getError_message());
                            UserUtil.clearUserData();
                            LoginActivity.start(self, 1001);
                        }
                        break;
                        default:
                            ToastUtil
                                    .showToast(state.getError_message());
                            break;
                    }
                } else {
                    ToastUtil.showToastRes(R.string.server_response_null);
                }
            }

            @Override
            public void onLoadFail(Throwable arg0, String err_info) {
                // A failed claim shows the generic server-response toast and closes the loading
                // dialog; the list is not reloaded.
                LogUtils.i(TAG, "领取任务奖励失败:" + err_info);
                ToastUtil.showToastRes(R.string.server_response_null);
                mLoadingDialog.cancel();
            }

        });

    }


    /**
     * Maps a task id to a statistics key and records it through StatisticsHelper; ids 10003,
     * 10008, 10009 and 30005, and any unknown id, record nothing.
     */
    public void onCountEvent(int taskID) {
        switch (taskID) {
            case 10001:
                //浏览首页
                StatisticsHelper.getInstance().onEvent(self, "rcrw_llsy");
                break;
            case 10002:
                //爆料
                StatisticsHelper.getInstance().onEvent(self, "rcrw_jyh");
                break;
            case 10004:
                //社区版块
                StatisticsHelper.getInstance().onEvent(self, "rcrw_sqbk");
                break;
            case 10005:
                //邀请好友
                StatisticsHelper.getInstance().onEvent(self, "rcrw_yaoq");
                break;
            case 10006:
                //订单抽奖
                StatisticsHelper.getInstance().onEvent(self, "rcrw_ddcj");
                break;
            case 10007:
                //邀请分享
                StatisticsHelper.getInstance().onEvent(self, "rcrw_ffhy");
                break;
            case 30001:
                //快捷搜索
                StatisticsHelper.getInstance().onEvent(self, "rcrw_sousuo");
                break;
            case 20001:
                //浏览一个分类
                StatisticsHelper.getInstance().onEvent(self, "rcrw_llfl");
                break;
            case 20002:
                //9.9包邮
                StatisticsHelper.getInstance().onEvent(self, "rcrw_99");
                break;
            case 20003:
                //19.9包邮
                StatisticsHelper.getInstance().onEvent(self, "rcrw_19_9");
                break;

        }
    }
}
