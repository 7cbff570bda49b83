/*
 * Shows a panel at the top of the screen that sums up unread follow-up messages and closes itself
 * after a countdown. showMsgData checks the incoming data, writes the unread count and the latest
 * message's title and HTML content into the bound views, restarts one shared timer and shows the
 * dialog. initBaseBefore stretches the window to full width at the top, and initUI pads the
 * container for the status bar. Tapping the container opens MessageActivity, while the dismiss
 * area closes the panel.
 */
package com.lorvitix.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.dialog.BaseBodyDialog;
import com.lorvitix.R;
import com.lorvitix.activity.MessageActivity;
import com.lorvitix.common.bean.MsgShowData;
import com.lorvitix.common.bean.MsgShowInfo;

import java.util.concurrent.TimeUnit;

import app.util2.StatusBarHelper;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 跟单信息弹框
 */
public class TrackOrderDialog extends BaseBodyDialog {
    @BindView(R.id.dialog_track_order_title_txt)
    public TextView dialogTrackOrderTitleTxt;
    @BindView(R.id.dialog_track_order_count_txt)
    public TextView dialogTrackOrderCountTxt;
    @BindView(R.id.dialog_track_order_content_txt)
    public TextView dialogTrackOrderContentTxt;
    @BindView(R.id.dialog_track_order_container_layout)
    public LinearLayout dialogTrackOrderContainerLayout;
    /**
     * Holds the current auto-close countdown; each showMsgData call that gets past its checks
     * cancels the previous one before starting its own.
     */
    public Subscription timerSubscription;
    public MsgShowData msgShowData;

    /**
     * Returns without showing anything when the data is null, has zero unread messages or has no
     * latest message, leaving the fields and any running timer as they were.
     */
    public void showMsgData(MsgShowData msgShowData) {
        if (msgShowData == null) {
            return;
        }

        if (msgShowData.getUnread() == 0) {
            return;
        }

        MsgShowInfo msgShowInfo = msgShowData.getLast_one();

        if (msgShowInfo == null) {
            return;
        }

        this.msgShowData = msgShowData;
        // With 3 unread messages the count text wraps 3 in a font tag, so only the number is
        // coloured.
        dialogTrackOrderCountTxt.setText(Html.fromHtml("共<font color=\"#ff5346\">" + msgShowData.getUnread() + "</font>条跟单消息待查看"));
        dialogTrackOrderTitleTxt.setText(msgShowInfo.getTitle());
        dialogTrackOrderContentTxt.setText(Html.fromHtml(msgShowInfo.getContent()));

        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }

        // A non-positive duration falls back to ten seconds: a getSec of 0 or -2 closes the panel
        // after 10 s, while 5 closes it after 5 s.
        int time = msgShowData.getSec();

        if (time <= 0) {
            time = 10;
        }

        // close the dialog automatically once the timer completes
        timerSubscription = Observable.timer(time, TimeUnit.SECONDS)
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        // Skips the dismiss when the hosting activity is finishing, so a countdown
                        // that ends after the screen closes leaves its window alone.
                        if (getContext() != null && !((Activity) getContext()).isFinishing()) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }
                });

        super.show();
    }

    @Override
    public int getDialogStyle() {
        return R.style.top_dialog;
    }

    @Override
    public int getBackground() {
        return android.R.color.transparent;
    }

    public TrackOrderDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_track_order;
    }

    @Override
    public void initUI() {
        StatusBarHelper.addStatusBarPadding(dialogTrackOrderContainerLayout);
    }

    @Override
    public void initBaseBefore() {
        super.initBaseBefore();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @OnClick({R.id.dialog_track_order_dismiss_layout, R.id.dialog_track_order_container_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_track_order_dismiss_layout:
                dismiss();
                break;
            // Opening the message list leaves this panel showing; it still closes when the timer
            // ends or the dismiss area is tapped.
            case R.id.dialog_track_order_container_layout:
                MessageActivity.start(getContext());
                break;
        }
    }
}
