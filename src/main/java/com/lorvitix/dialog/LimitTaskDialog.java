/*
 * Shows four HTML text blocks from a LimitTaskDetail in a BaseDialog, together with three entry
 * views that each leave the dialog for another screen. Each entry click posts a
 * ShakeLimitTaskEvent, dismisses the dialog and then navigates. The confirm and cancel buttons
 * come from BaseDialog and are set through setOnGoClickListener and setOnCloseClickListener.
 */
package com.lorvitix.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.WebLauncher;

import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.entity.LimitTaskDetail;
import com.lorvitix.enumerate.MainTabEnum;
import com.lorvitix.event.ShakeLimitTaskEvent;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.main.MainNewActivity;

import org.greenrobot.eventbus.EventBus;

public class LimitTaskDialog extends BaseDialog {


    @BindView(R.id.tip_txt)
    public TextView tipTxt;
    @BindView(R.id.tip_second_txt)
    public TextView tipSecondTxt;
    @BindView(R.id.order_txt)
    public TextView orderTxt;
    @BindView(R.id.invite_txt)
    public TextView inviteTxt;
    @BindView(R.id.order_confirom_txt)
    public TextView orderConfiromTxt;
    @BindView(R.id.order_submit_txt)
    public TextView orderSubmitTxt;

    @BindView(R.id.invite_entry_txt)
    public TextView inviteEntryTxt;
    public LimitTaskDialog(Context context) {
        super(context);

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_limit_task;
    }

    @Override
    public void initUI() {
    }

    public void showDetail(final LimitTaskDetail limitTaskDetail) {
        // A null detail neither fills the views nor shows the dialog.
        if (limitTaskDetail == null) {
            return;
        }
        // A null field turns into the text "null" through the string concatenation; the result is
        // then parsed as HTML.
        tipTxt.setText(Html.fromHtml("" + limitTaskDetail.getPop_info_1()));

        tipSecondTxt.setText(Html.fromHtml("" + limitTaskDetail.getPop_info_2()));
        orderTxt.setText(Html.fromHtml("" + limitTaskDetail.getPop_info_3()));
        inviteTxt.setText(Html.fromHtml("" + limitTaskDetail.getPop_info_4()));
        // Shows the dialog with two button labels in the given color resource; showWithColor is
        // provided by BaseDialog.
        showWithColor("我知道了", "查看详情", R.color.color_limit_task);
    }
    public void showDetailHideConfirm(final LimitTaskDetail limitTaskDetail) {
        if (limitTaskDetail == null) {
            return;
        }
        // Hiding the order entry is the only difference from showDetail. Nothing resets it to
        // visible, so a later showDetail on the same instance keeps it hidden.
        orderConfiromTxt.setVisibility(View.GONE);

        tipTxt.setText(Html.fromHtml("" + limitTaskDetail.getPop_info_1()));
        tipSecondTxt.setText(Html.fromHtml("" + limitTaskDetail.getPop_info_2()));
        orderTxt.setText(Html.fromHtml("" + limitTaskDetail.getPop_info_3()));
        inviteTxt.setText(Html.fromHtml("" + limitTaskDetail.getPop_info_4()));
        showWithColor("我知道了", "查看详情", R.color.color_limit_task);
    }

    /**
     * ButterKnife routes clicks on these three ids here; any other id falls through the switch and
     * does nothing.
     */
    @OnClick({R.id.invite_entry_txt, R.id.order_confirom_txt, R.id.order_submit_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_entry_txt:
                // The event is posted before dismiss and navigation, so subscribers hear of the
                // click even though the dialog then closes.
                EventBus.getDefault().post(new ShakeLimitTaskEvent());
                dismiss();
                WebLauncher.openDefaultWebPage(context);
                break;
            case R.id.order_confirom_txt:
                EventBus.getDefault().post(new ShakeLimitTaskEvent());
                dismiss();
                // Opens the web screen with the title string resource and the order home URL from
                // UrlConfig.
                WebTActivity.startActivity(context, context.getResources().getString(R.string.placedraw_title), UrlConfig.getInstance().getOrderHomeUrl());
                break;
            case R.id.order_submit_txt:
                EventBus.getDefault().post(new ShakeLimitTaskEvent());
                dismiss();
                // The HOME tab value is posted on the default bus before MainNewActivity is
                // started.
                EventBus.getDefault().post(MainTabEnum.HOME);
                // 跳转到首页
                context.startActivity(new Intent(context, MainNewActivity.class));

                break;
        }
    }

    @Override
    public int getBackgroundId() {
        return R.drawable.dialog_content_gray_bg;
    }

    public void setData(LimitTaskDetail limitTaskDetail) {
        // Same as showDetail: a null detail shows nothing.
        showDetail(limitTaskDetail);
    }

    public void setOnGoClickListener(View.OnClickListener listener) {
        // Go maps to BaseDialog's confirm button and close maps to its cancel button.
        setConfirmButtonListener(listener);
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        setCancelButtonListener(listener);
    }
}
