/*
 * Card for a time-limited task. setData fills in the title, the order and invite thresholds, the
 * user's current progress and the remaining-time text from one LimitTaskDetail. Clicking the card
 * opens the task's detail page, and the binding row is shown only when bind_info has text.
 * initView sizes the header image from the screen width.
 */
package com.lorvitix.user.task;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util2.DensityUtil;
import app.util.ShareCommodityUtil;
import app.util.UserUtil;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.entity.LimitTaskDetail;

import app.util2.DeviceUtil;

/**
 * 任务中心 - 限时任务
 */

public class TaskLimitView extends BaseLayout<LimitTaskDetail> {
    @BindView(R.id.task_limit_status_txt)
    public TextView taskLimitStatusTxt;
    @BindView(R.id.task_limit_status_tip_txt)
    public TextView taskLimitStatusTipTxt;
    @BindView(R.id.task_limit_order_txt)
    public TextView taskLimitOrderTxt;
    @BindView(R.id.task_limit_order_money_txt)
    public TextView taskLimitOrderMoneyTxt;
    @BindView(R.id.task_limit_order_limit_txt)
    public TextView taskLimitOrderLimitTxt;
    @BindView(R.id.task_limit_invite_txt)
    public TextView taskLimitInviteTxt;
    @BindView(R.id.task_limit_invite_count_txt)
    public TextView taskLimitInviteCountTxt;
    @BindView(R.id.task_limit_invite_limit_txt)
    public TextView taskLimitInviteLimitTxt;
    @BindView(R.id.task_limit_auth_layout)
    public LinearLayout taskLimitAuthLayout;
    @BindView(R.id.task_limit_auth_txt)
    public TextView taskLimitAuthTxt;
    @BindView(R.id.task_limit_status_top_img)
    public ImageView taskLimitStatusTopImg;

    /**
     * Takes a View visibility constant such as VISIBLE or GONE; the next setData resets it from
     * bind_info.
     */
    public void updateBindVisibility(int visible){
        taskLimitAuthLayout.setVisibility(visible);
    }

    public TaskLimitView(Context context) {
        super(context);
    }

    public TaskLimitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskLimitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_task_limit;
    }

    @Override
    public void setData(LimitTaskDetail data) {
        super.setData(data);

        taskLimitStatusTxt.setText("" + data.getLimit_title());
        // Both period labels show the same limit_days value with a days suffix; for example, 7
        // becomes 7天内.
        taskLimitOrderLimitTxt.setText(data.getLimit_days() + "天内");
        taskLimitInviteLimitTxt.setText(data.getLimit_days() + "天内");

        // Each threshold carries a ≥ prefix beside the matching progress value, so a limit of 100
        // with 40 paid reads ≥100元 and 40元.
        taskLimitOrderTxt.setText("≥" + data.getLimit_clear_pay_price() + "元");
        taskLimitInviteTxt.setText("≥" + data.getLimit_invite_times() + "个");

        taskLimitOrderMoneyTxt.setText(data.getClear_pay_price() + "元");
        taskLimitInviteCountTxt.setText(data.getInvite_times() + "个");

        taskLimitStatusTipTxt.setText("" + data.getLast_time());

        // Each setData replaces the card's listener; the click opens the detail URL of the data it
        // was given, with an empty title.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WebTActivity.startActivity(getContext(), "", data.getDetail_url());
            }
        });

        String bindInfo = data.getBind_info();
        // A null or empty bind_info hides the row. Otherwise the HTML is rendered, and a tap
        // starts binding only while the user is not yet bound.
        if(TextUtils.isEmpty(bindInfo)){
            taskLimitAuthLayout.setVisibility(GONE);
        }else{
            taskLimitAuthLayout.setVisibility(VISIBLE);
            taskLimitAuthTxt.setText(Html.fromHtml(bindInfo));
            taskLimitAuthLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!UserUtil.isRidBound()){
                        ShareCommodityUtil.bindForLimit(getContext());
                    }
                }
            });
        }
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // The header height keeps a 100:355 ratio to its width, which is the screen width minus
        // 20dp. For example, a 1080px screen at density 3 gives (1080-60)*100/355 = 287px after
        // integer division; multiplying before dividing keeps the precision.
        taskLimitStatusTopImg.getLayoutParams().height = (DeviceUtil.getScreenWidth() - DensityUtil.dpToPx(20f))* 100/355;
    }
}
