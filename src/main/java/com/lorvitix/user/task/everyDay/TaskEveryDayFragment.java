/*
 * Shows the list of daily reward tasks and moves each task through starting it, claiming its
 * reward or an already-claimed notice. init shows the loading layer and asks the presenter for the
 * list. The list comes back through updateData and is rebuilt row by row in showDailyTasksView,
 * while the time-limited task panel is loaded separately through ReqHelper. A row's click depends
 * on its status: it either calls gotoDailyTask, which checks with the server and then shows a
 * hint, a share dialog or a web page, or it calls getTaskPrize to claim the reward. The list
 * reloads on resume while the first tab of TaskActivity is showing, on a refresh string event and
 * after a successful claim.
 */
package com.lorvitix.user.task.everyDay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import app.calreria.JdJumper;
import app.util.LogUtils;
import app.util.JsonUtil;
import app.util.PreferenceStore;
import app.util.RowGrouper;
import app.util.ShareUtil;
import app.util.ToastUtil;
import app.util.UserUtil;
import app.util.WebLauncher;

import com.lorvitix.R;
import com.lorvitix.activity.BaoYouActivity;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.common.bean.TaskEveryDayData;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.dialog.DailyTaskShareDialog;
import com.lorvitix.dialog.TaskHintDialog;
import com.lorvitix.entity.DailyTaskBean;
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
import com.lorvitix.user.task.ExtraTaskBaseFragment;
import com.lorvitix.user.task.TaskActivity;
import com.lorvitix.user.task.TaskLimitView;
import com.lorvitix.user.task.TaskNewItemView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TaskEveryDayFragment extends ExtraTaskBaseFragment<ITaskEveryDayContract.Presenter>
    implements ITaskEveryDayContract.View {
    /**
     * Holds one TaskNewItemView per task and is cleared and refilled on every update.
     */
    @BindView(R.id.task_every_day_content_layout)
    public LinearLayout               taskEveryDayContentLayout;
    @BindView(R.id.task_every_day_head_view)
    public TaskEveryDayHeadView       taskEveryDayHeadView;//任务头部
    /**
     * Filled once from the limit-task request in init; its bind part is hidden when a BindRidEvent
     * arrives.
     */
    @BindView(R.id.task_limit_view)
    public TaskLimitView              taskLimitView;//限时领
    /**
     * Starts empty and is filled from the stored preference the first time the share task needs
     * it, then reused for later shares without reading the preference again.
     */
    private String                    invite_code = "";
    /**
     * Created lazily by the first share task and reused after that; onActivityResult forwards QQ
     * results to it only while it is showing, and a successful DailyTaskShareEvent closes it.
     */
    private DailyTaskShareDialog      mShareDialog;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * the delayed refresh after binding runs on that thread.
     */
    private final android.os.Handler  handler      = new android.os.Handler();

    @Override
    public void init(Bundle arg0) {
        // 拦截加载层的点击
        getLoadingView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        showLoading();
        // The list request and the limit-task request below run independently; neither waits for
        // the other, and either may answer first.
        presenter.list();

        ReqHelper.getInstance().loadLimitTask(self, new ResponseCallback() {
            @Override
            public void onLimitTaskDetail(LimitTaskDetail limitTaskDetail) {
                // The answer can arrive after the host activity has started finishing; returning
                // here keeps the panel from being touched then.
                if (isFinishing()) {
                    return;
                }
                taskLimitView.setData(limitTaskDetail);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded while the share dialog is open, whatever its request code;
        // when the dialog is absent or hidden, the result is not handled here.
        if (mShareDialog != null && mShareDialog.isShowing()) {
            QQShareHelper tencent = mShareDialog.getQQShareHelper();
            if (tencent != null) {
                tencent.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 任务统计点击
     */
    public void onCountEvent(int taskId) {
        // Maps a task id to one statistics event name; ids without a case, such as 10003 or 10008
        // to 10010, send nothing. Rows call this before starting a task or claiming its reward, so
        // every tap is counted whatever happens next.
        switch (taskId) {
        case 10001:
            StatisticsHelper.getInstance().onEvent(getContext(), "rcrw_llsy");
            break;
        case 10002:
            StatisticsHelper.getInstance().onEvent(getContext(), "rcrw_jyh");
            break;
        case 10004 :
            StatisticsHelper.getInstance().onEvent(getContext(), "rcrw_sqbk");
            break;
        case 10005:
            StatisticsHelper.getInstance().onEvent(getContext(), "rcrw_yaoq");
            break;
        case 10006:
            StatisticsHelper.getInstance().onEvent(getContext(), "rcrw_ddcj");
            break;
        case 10007:
            StatisticsHelper.getInstance().onEvent(getContext(), "rcrw_ffhy");
            break;
        case 20001:
            StatisticsHelper.getInstance().onEvent(getContext(), "rcrw_llfl");
            break;
        case 20002:
            StatisticsHelper.getInstance().onEvent(getContext(), "rcrw_99");
            break;
        case 20003:
            StatisticsHelper.getInstance().onEvent(getContext(), "rcrw_19_9");
            break;
        case 30001:
            StatisticsHelper.getInstance().onEvent(getContext(), "rcrw_sousuo");
            break;
        default:
            break;
        }
    }

    private void gotoDailyTask(final DailyTaskBean.DailyTask dailyTask) {
        // task_type 0 runs the server check and then the id-specific guidance below; task_type 1
        // opens the task URL directly; any other type does nothing.
        int taskType = dailyTask.getTask_type();
        if (taskType == 0) {
            // The loading layer stays up until the check callback's onFinish hides it, whatever
            // the check's outcome.
            showLoading();
            ReqHelper.getInstance().checkBeforeTask(getContext(), new ResponseCallback() {
                @Override
                public void onSuccess() {
                    // A hint dialog is built on every successful check, but the 10007 and 10010
                    // branches and the default branch never show it.
                    final TaskHintDialog hintDialog = new TaskHintDialog(getContext());
                    switch (dailyTask.getTask_id()) {
                        case 10001://浏览首页商品
                            hintDialog.showHint(
                                    "\u60a8\u8fd8\u672a\u5b8c\u6210\u6d4f\u89c8\u9996\u9875<font color=\"#ff6c00\">30-40</font>\u4e2a\u5546\u54c1\u540c\u65f6\u5728\u9996\u9875\u505c\u7559<font color=\"#ff6c00\">15\u79d2</font>\u3002\u8bf7\u70b9\u51fb<font color=\"#ff6c00\">\u9996\u9875</font>\u8fdb\u884c\u6d4f\u89c8\u5546\u54c1\uff0c<b>\u5b8c\u6210\u540e\u53ef\u4ee5\u83b7\u5f97Z\u5e01\u54e6\uff0cZ\u5e01\u53ef\u4ee5\u6362\u73b0\u91d1\uff0c\u8bdd\u8d39\u7b49</b>",
                                    R.drawable.task_index);
                            hintDialog.setOnConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    hintDialog.dismiss();
                                    // Resets pos on the shared HOME enum constant to 0 before
                                    // posting it; the other branches that post HOME leave pos at
                                    // whatever value it last held.
                                    MainTabEnum.HOME.pos = 0;
                                    // A plain EventBus post reaches only the subscribers
                                    // registered at this moment, so the tab switch is posted
                                    // before the main screen is brought up by the next line.
                                    EventBus.getDefault().post(MainTabEnum.HOME);
                                    startActivity(new Intent(getContext(), MainNewActivity.class));
                                }
                            });
                            break;
                        case 10002://逛聚有惠
                            hintDialog.showHint("\u60a8\u8fd8\u672a\u5b8c\u6210\u6d4f\u89c8\u7206\u6599\u4efb\u4e00\u5206\u7c7b\u9875\u9762<font color=\"#ff6c00\">20</font>\u4e2a\u7206\u6599\u540c\u65f6\u5728\u5f53\u524d\u9875\u505c\u7559<font color=\"#ff6c00\">15\u79d2</font>\u3002\u8bf7\u70b9\u51fb<font color=\"#ff6c00\">\u7206\u6599</font>\u8fdb\u884c\u6d4f\u89c8\uff0c<b>\u5b8c\u6210\u540e\u53ef\u83b7\u5f97Z\u5e01\u54e6\uff0cZ\u5e01\u53ef\u6362\u73b0\u91d1\uff0c\u8bdd\u8d39\u7b49</b>",
                                    R.drawable.task_juyouhui);
                            hintDialog.setOnConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    hintDialog.dismiss();
                                    EventBus.getDefault().post(MainTabEnum.JYH);
                                    startActivity(new Intent(getContext(), MainNewActivity.class));
                                }
                            });
                            break;
                        case 10005://邀请好友
                            hintDialog.showHint(
                                    "\u60a8\u8fd8\u672a\u5b8c\u6210\u9080\u8bf7\u597d\u53cb\u83b7\u5f97\u5956\u52b1\uff0c\u8bf7\u5230<font color=\"#ff6c00\">\u6211\u7684-\u9080\u8bf7\u597d\u53cb</font>\u9875\u9762\u53bb\u5206\u4eab\u3002<b>\u6bcf\u6210\u529f\u9080\u8bf7\u4e00\u4f4d\u597d\u53cb\u53ef\u83b7\u5f97<font color=\"#ff6c00\">30Z\u5e01</font>\uff0c\u8fd8\u53ef\u4ee5\u989d\u5916\u9886\u53d6\u6bcf\u65e5\u4efb\u52a1\u9080\u8bf7\u597d\u53cb\u5956\u52b1\u54e6~</b>",
                                    R.drawable.task_invite_every_day);
                            hintDialog.setOnConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    hintDialog.dismiss();
                                    WebLauncher.openDefaultWebPage(getContext());
                                }
                            });
                            break;
                        case 10006://集分宝抽奖
                            hintDialog.showHint("\u60a8\u8fd8\u672a\u5b8c\u6210\u8ba2\u5355\u62bd\u5956\u83b7\u5f97\u5956\u52b1\uff0c\u8bf7\u5230<font color=\"#ff6c00\">\u6211\u7684-\u8d2d\u7269\u4e0b\u5355\u72c2\u9001\u96c6\u5206\u5b9d</font>\u6253\u5f00\u96c6\u5206\u5b9d\u7ea2\u5305\u3002<b>\u6ce8:\u5728\u4e00\u6298\u7279\u5356\u8d2d\u7269\u540e\u90fd\u53ef\u4ee5\u62bd\u96c6\u5206\u5b9d\u7ea2\u5305\u54e6\uff0c\u5728\u6dd8\u5b9d\u5929\u732b\u770b\u5230\u7684\u597d\u5546\u54c1\u4e5f\u53ef\u4ee5\u590d\u5236\u6807\u9898\u5230\u8fd9\u91cc\u641c\u7d22\u8d2d\u4e70\u62bd\u96c6\u5206\u5b9d~</b>",
                                    R.drawable.task_order);
                            hintDialog.setOnConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    hintDialog.dismiss();
                                    WebTActivity.startActivity(getContext(),
                                            getResources().getString(R.string.placedraw_title),
                                            UrlConfig.getInstance().getOrderHomeUrl());
                                }
                            });
                            break;
                        case 10007://分享好友
                            // Unlike the other cases, this one builds three share links and opens
                            // the share dialog straight away instead of a hint.
                            InviteShareDetails.InviteShareDetailInfos shareDetail = ShareUtil.getShareInviteInfo(self);
                            String shareTitle = shareDetail.getTitle();
                            String shareContent = shareDetail.getContent();
                            if (TextUtils.isEmpty(invite_code)) {
                                invite_code = PreferenceStore.getString("invite_code", "");
                            }
                            // QQ and WeChat-friend links use invite domains 1 and 2 with the
                            // invite code appended, while the moments link is the default share
                            // domain with no code.
                            String qqUrl = UrlConfig.getInstance().getYqUrl(ShareUtil.getInviteDomain(1), invite_code);
                            String wxFriendUrl = UrlConfig.getInstance()
                                .getYqUrl(ShareUtil.getInviteDomain(2), invite_code);
                            String wxCircleUrl = ShareUtil.getDefaultShareDomain();
                            // Checked after the links are built and right before a dialog bound to
                            // the activity is created, since the check callback can arrive late.
                            if (isFinishing()) {
                                return;
                            }

                            if (mShareDialog == null) {
                                // The context is cast to Activity here, so this branch relies on
                                // the fragment being attached to an activity.
                                mShareDialog = new DailyTaskShareDialog((Activity) getContext());
                            }
                            String weixinTitle = ShareUtil.getWeixinFriendTitle(getContext());
                            // The reward is passed as text, so a cent of 10 arrives as the string
                            // "10".
                            mShareDialog.show(shareTitle, weixinTitle, shareContent,
                                wxCircleUrl, qqUrl, wxFriendUrl, "" + dailyTask.getCent());
                            break;
                        case 10008://分享赚订单
                            hintDialog.showHint(
                                    "\u60a8\u4eca\u5929\u8fd8\u6ca1\u6709\u5206\u4eab\u8d5a\u7ed3\u7b97\u8ba2\u5355\u54e6\uff0c\u8bf7\u5230<font color=\"#ff6c00\">\u5404\u4e2a\u5546\u54c1\u5217\u8868\u70b9\u51fb\u5206\u4eab\u8d5a\u5206\u4eab\u5546\u54c1\u7ed9\u597d\u53cb</font>\uff0c\u597d\u53cb\u901a\u8fc7\u60a8\u5206\u4eab\u7684\u5546\u54c1\u8fdb\u884c\u8d2d\u4e70<font color=\"#ff6c00\">\u5e76\u786e\u8ba4\u6536\u8d27\u540e</font>\uff0c\u60a8\u9664\u4e86\u83b7\u5f97\u5206\u4eab\u8d5a\u4f63\u91d1\u5916\uff0c\u8fd8\u53ef\u4ee5\u989d\u5916\u9886\u53d6\u6bcf\u65e5\u4efb\u52a1\u5206\u4eab\u8d5aZ\u5e01\u5956\u52b1\u3002",
                                    R.drawable.task_order_share);
                            hintDialog.setOnConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    hintDialog.dismiss();
                                    EventBus.getDefault().post(MainTabEnum.HOME);
                                    startActivity(new Intent(getContext(), MainNewActivity.class));
                                }
                            });
                            break;
                        case 10009://推广赚订单
                            hintDialog.showHint("\u60a8\u4eca\u5929\u8fd8\u6ca1\u6709\u63a8\u5e7f\u8d5a\u7ed3\u7b97\u8ba2\u5355\u54e6\uff0c\u5feb\u53bb<font color=\"#ff6c00\">\u9080\u8bf7\u597d\u53cb\u6ce8\u518c\u4e00\u6298\u7279\u5356</font>\uff0c\u60a8\u7684\u597d\u53cb\u63d0\u4ea4\u8ba2\u5355<font color=\"#ff6c00\">\u5e76\u786e\u8ba4\u6536\u8d27\u540e</font>\uff0c\u60a8\u9664\u4e86\u83b7\u5f97\u63a8\u5e7f\u8d5a\u4f63\u91d1\u5916\uff0c\u8fd8\u53ef\u4ee5\u989d\u5916\u9886\u53d6\u6bcf\u65e5\u4efb\u52a1\u63a8\u5e7f\u8d5aZ\u5e01\u5956\u52b1\u3002",
                                    R.drawable.task_order_invite);
                            hintDialog.setOnConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    hintDialog.dismiss();
                                    WebLauncher.openDefaultWebPage(getContext());
                                }
                            });
                            break;
                        case 10010://JD.com
                            // The task's reward amount is spliced into the HTML hint between the
                            // markup pieces.
                            String text =
                                "\u60a8\u8fd8\u672a\u5b8c\u6210\u901a\u8fc7\u4e00\u6298\u7279\u5356<font color=\"#ff6c00\">\u6253\u5f00\u4eac\u4e1cAPP</font>\u6d4f\u89c8\u5546\u54c1\u3002\u8bf7\u70b9\u51fb\u672c\u9875\u9762\u5e95\u90e8<font color=\"#ff6c00\">\u3010\u505a\u4efb\u52a1\u3011</font>\u6309\u94ae\u6253\u5f00\uff0c<b>\u5b8c\u6210\u540e\u53ef\u83b7\u5f97<font color=\"#ff6c00\">"
                                    + dailyTask.getCent() + "Z\u5e01</font>\u5956\u52b1\u54e6~</b>";
                            // Uses its own two-button dialog instead of the hint dialog:
                            // confirming opens the task URL through JdJumper, while cancelling
                            // only dismisses.
                            final JdTaskChoiceDialog dialog = new JdTaskChoiceDialog(getContext());
                            dialog.setConfirmText("\u505a\u4efb\u52a1").setCancelText("\u53d6\u6d88")
                                .setOnConfirmListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        JdJumper.getInstance().openJdGoods(getContext(), dailyTask.getUrl());
                                    }
                                }).setCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.showHtmlContent(text);
                            break;
                        case 20001://浏览分类商品
                            hintDialog.showHint(
                                    "\n\u60a8\u8fd8\u672a\u5b8c\u6210\u6d4f\u89c8\u67d0\u4e2a\u5546\u54c1\u5206\u7c7b<font color=\"#ff6c00\">20-30</font>\u4e2a\u5546\u54c1\u540c\u65f6\u5728\u5f53\u524d\u9875\u9762\u505c\u7559<font color=\"#ff6c00\">15\u79d2</font>\u3002\u8bf7\u5230<font color=\"#ff6c00\">\u9996\u9875</font>\u9009\u62e9\u67d0\u4e2a\u5206\u7c7b\u8fdb\u884c\u6d4f\u89c8\u3002<b>\u5b8c\u6210\u540e\u53ef\u4ee5\u83b7\u5f97Z\u5e01\u54e6\uff0cZ\u5e01\u53ef\u4ee5\u6362\u73b0\u91d1\uff0c\u8bdd\u8d39\u7b49</b>",
                                    R.drawable.task_cate_detail);
                            hintDialog.setOnConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    hintDialog.dismiss();
                                    EventBus.getDefault().post(MainTabEnum.HOME);
                                    startActivity(new Intent(getContext(), MainNewActivity.class));
                                }
                            });
                            break;
                        case 20002://逛9.9包邮
                            hintDialog.showHint(
                                    "\u60a8\u8fd8\u672a\u5b8c\u6210\u6d4f\u89c89.9\u5305\u90ae<font color=\"#ff6c00\">20-30</font>\u4e2a\u5546\u54c1\u540c\u65f6\u5728\u5f53\u524d\u9875\u9762\u505c\u7559<font color=\"#ff6c00\">15\u79d2</font>\u3002\u8bf7\u5230<font color=\"#ff6c00\">\u9996\u9875-9.9\u5305\u90ae</font>\u9875\u9762\u6d4f\u89c8\u5546\u54c1\uff0c<b>\u5b8c\u6210\u540e\u53ef\u4ee5\u83b7\u5f97Z\u5e01\u54e6\uff0cZ\u5e01\u53ef\u4ee5\u6362\u73b0\u91d1\uff0c\u8bdd\u8d39\u7b49</b>",
                                    R.drawable.task_9_9);
                            hintDialog.setOnConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    hintDialog.dismiss();
                                    // This task and the next open BaoYouActivity with different
                                    // category values, "4" here and "5" there.
                                    BaoYouActivity.start(getContext(), "4");
                                }
                            });
                            break;
                        case 20003://逛19.9包邮
                            hintDialog.showHint(
                                    "\u60a8\u8fd8\u672a\u5b8c\u6210\u6d4f\u89c819.9\u5305\u90ae<font color=\"#ff6c00\">20-30</font>\u4e2a\u5546\u54c1\u540c\u65f6\u5728\u5f53\u524d\u9875\u9762\u505c\u7559<font color=\"#ff6c00\">15\u79d2</font>\u3002\u8bf7\u5230<font color=\"#ff6c00\">\u9996\u9875-19.9\u5305\u90ae</font>\u9875\u9762\u6d4f\u89c8\u5546\u54c1\uff0c<b>\u5b8c\u6210\u540e\u53ef\u4ee5\u83b7\u5f97Z\u5e01\u54e6\uff0cZ\u5e01\u53ef\u4ee5\u6362\u73b0\u91d1\uff0c\u8bdd\u8d39\u7b49</b>",
                                    R.drawable.task_19_9);
                            hintDialog.setOnConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    hintDialog.dismiss();
                                    BaoYouActivity.start(getContext(), "5");
                                }
                            });
                            break;
                        case 30001://复制标题搜索
                            hintDialog.showHint(
                                    "\u60a8\u8fd8\u672a\u5b8c\u6210\u590d\u5236\u5546\u54c1\u6807\u9898\u641c\u7d22\uff0c\u5728\u6dd8\u5b9d\u6216\u8005\u5929\u732b\u590d\u5236\u5546\u54c1\u6807\u9898\uff0c\u518d\u5230\u4e00\u6298\u7279\u5356<font color=\"#ff6c00\">\u9996\u9875</font>\u70b9\u51fb\u641c\u7d22\u6309\u94ae\u8fdb\u884c\u7c98\u8d34\u6807\u9898\u641c\u7d22\uff0c\u5373\u53ef<b>\u83b7\u5f97Z\u5e01\u54e6\uff0cZ\u5e01\u53ef\u4ee5\u6362\u73b0\u91d1\uff0c\u8bdd\u8d39\u7b49</b>",
                                    R.drawable.task_search);
                            hintDialog.setOnConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    hintDialog.dismiss();
                                    EventBus.getDefault().post(MainTabEnum.HOME);
                                    startActivity(new Intent(getContext(), MainNewActivity.class));
                                }
                            });
                            break;
                        // Unlisted task ids show nothing; the loading layer still disappears in
                        // onFinish.
                        default:
                            break;
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideLoading();
                }
            });
        } else if (taskType == 1) {
            // Type 1 tasks skip the server check and the loading layer and open the task URL with
            // the task name as the title.
            WebTActivity.startActivity(self, dailyTask.getName(), dailyTask.getUrl());
        }
    }

    /**
     * Refreshes only when the host is TaskActivity and its first tab is current, so other hosts
     * and hidden tabs send no list request; this picks up progress made on screens opened from a
     * task.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 刷新任务列表
        if (!(self instanceof TaskActivity)) {
            return;
        }
        if (((TaskActivity) self).getCurrentTab() == 0) {
            presenter.list();
        }
    }

    /**
     * 刷新页面数据
     */
    @Subscribe
    public void onEvent(String str) {
        // Only this exact string triggers a reload; any other String post is ignored.
        if (str.equals("event_refresh_daily_list")) {
            presenter.list();
        }
    }

    /**
     * 分享回调事件
     */
    @Subscribe
    public void onEvent(DailyTaskShareEvent shareEvent) {
        if (shareEvent == null) {
            return;
        }
        // Only a SUC status closes the share dialog; every other status leaves it open.
        DailyTaskShareStatusEnum shareStatusEnum = DailyTaskShareStatusEnum.getEnum(shareEvent.getCode());
        switch (shareStatusEnum) {
            case SUC:
                if (mShareDialog != null) {
                    mShareDialog.close();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 绑定回调事件
     */
    @Subscribe
    public void onEvent(BindRidEvent bindRidEvent) {
        if (bindRidEvent == null) {
            return;
        }

        // If the host activity is already finishing, the panel is left untouched and no refresh is
        // scheduled.
        if (self.isFinishing()) {
            return;
        }

        // Hides the bind part of the limit panel at once, then asks for a refresh 500 ms later.
        taskLimitView.updateBindVisibility(View.GONE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again because the activity may start finishing during the 500 ms delay.
                if (self.isFinishing()) {
                    return;
                }

                // Passing null gives no callback, so nothing in this fragment reacts to the
                // refresh result.
                ReqHelper.getInstance().refreshAfterBind(self, null);
            }
        }, 500L);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_every_day;
    }

    @Override
    public ITaskEveryDayContract.Presenter initPresenter() {
        // Passing this lets the presenter call updateData back with the loaded list.
        return new TaskEveryDayPresenter(this);
    }

    @Override
    public void updateData(TaskEveryDayData taskEveryDayData) {
        // The presenter can answer after the host has begun finishing; the rows are not rebuilt
        // then.
        if (self.isFinishing()) {
            return;
        }
        // Any exception while reading or showing the list, for example from a null data object, is
        // caught here and nothing further is done.
        try {
            List<DailyTaskBean.DailyTask> daily_task = taskEveryDayData.getDaily_task();
            showDailyTasksView(daily_task);
        } catch (Exception e) {
        }

    }

    /**
     * 显示任务信息
     */
    private void showDailyTasksView(List<DailyTaskBean.DailyTask> tasks) {
        // Clearing first makes every reload replace the rows instead of appending to them; a list
        // that RowGrouper.isEmpty reports as empty leaves the layout blank and only logs.
        taskEveryDayContentLayout.removeAllViews();
        if (!RowGrouper.isEmpty(tasks)) {
            TaskNewItemView taskView;
            for (int i = 0; i < tasks.size(); ++i) {
                final DailyTaskBean.DailyTask dailyTask = tasks.get(i);
                taskView = new TaskNewItemView(getContext());
                // Appending an empty string turns a null icon or name into the text "null" instead
                // of passing null to the view.
                taskView.setIconUrl(dailyTask.getIcon() + "");
                taskView.setName(dailyTask.getName() + "");
                // For a cent of 5 the label reads "+5" followed by the currency suffix.
                taskView.setPrize("+" + dailyTask.getCent() + "Z币");
                // Status 0 rows start the task, status 1 rows claim the reward and status 2 rows
                // only show a toast; any other status still adds a row, but with no status style
                // and no click handler.
                if (dailyTask.getStatus() == 0) {
                    taskView.setStatusGoFinish(dailyTask.getCent());
                    taskView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onCountEvent(dailyTask.getTask_id());
                            gotoDailyTask(dailyTask);
                        }
                    });
                } else if (dailyTask.getStatus() == 1) {
                    taskView.setStatusFinished(dailyTask.getCent());
                    taskView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onCountEvent(dailyTask.getTask_id());
                            getTaskPrize(dailyTask.getTask_id());
                        }
                    });
                } else if (dailyTask.getStatus() == 2) {
                    taskView.setStatusOver(dailyTask.getCent());
                    taskView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onCountEvent(dailyTask.getTask_id());
                            ToastUtil.showToast("已领取");
                        }
                    });
                }

                taskEveryDayContentLayout.addView(taskView);
            }
        } else {
            LogUtils.log(TAG, "没有日常任务");
        }
    }

    /**
     * 领取任务奖励
     */
    private void getTaskPrize(int taskId) {
        // A task id of 0 sends no request, so a row with an unset id does nothing when tapped.
        if (taskId == 0) {
            return;
        }
        ApiHelper.getTaskPrize(taskId, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int response_code, String string) {
                LogUtils.log(TAG, "领取任务奖励成功:" + string);
                try {
                    // The local variable shadows the StateBean class name, which is why the class
                    // is written fully qualified in this call.
                    StateBean StateBean = JsonUtil.parseObject(com.lorvitix.entity.StateBean.class, string);
                    if (StateBean != null) {
                        LogUtils.log(TAG, "error_msg：" + StateBean.getError_message());
                        switch (StateBean.getError_code()) {
                            // Code 1 shows the server message, refreshes user info without a
                            // callback and reloads the list, so the row moves to its next status.
                            case 1:
                                ToastUtil.showToast(StateBean.getError_message());
                                ReqHelper.getInstance().refreshUserInfo(null);
                                presenter.list();
                                break;
                            // Codes 2, 3, 5 and 6 clear the stored user data and open login with
                            // request code 1001 after showing the server message.
                            case 2:
                            case 3:
                            case 5:
                            case 6:
                                ToastUtil.showToast(StateBean.getError_message());
                                UserUtil.clearUserData();
                                LoginActivity.start(getContext(), 1001);
                                break;
                            // Code -2 shows a confirm dialog and reloads the list only when its
                            // positive button is pressed.
                            case -2:
                                final ConfirmDialog dialog = new ConfirmDialog();
                                dialog.setMessage("每日任务奖励只能当天领取哦，刷新页面完成今日任务吧");
                                dialog.setPositiveButton("确定", new ConfirmDialog.OnPositiveListener() {
                                    @Override
                                    public void onClicked() {
                                        presenter.list();
                                    }
                                });
                                dialog.show(getFragmentManager(), TAG);
                                break;
                            default:
                                // Any other code only shows the server's message; the list is not
                                // reloaded.
                                ToastUtil.showToast(StateBean.getError_message());
                                break;
                        }
                    } else {
                        // A response that parses to null shows a generic server message instead of
                        // a code-specific one.
                        ToastUtil.showToastRes(R.string.server_response_null);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String string) {
                // Load failures log the raw string and show the same resource message as an empty
                // response, leaving the list unchanged.
                LogUtils.log(TAG, "领取任务奖励失败:" + string);
                ToastUtil.showToastRes(R.string.server_response_null);
            }
        });
    }
}
