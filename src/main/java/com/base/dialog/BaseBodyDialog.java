/*
 * Builds an Android Dialog around a fixed frame layout. The constructor inflates the subclass's
 * content layout into the content area and, optionally, a bottom layout into the bottom area. It
 * then binds the content view with ButterKnife, registers as a lifecycle observer of an
 * AppCompatActivity context, and runs initBaseBefore, initUI and initBaseAfter in that order.
 * Layout, background, width and style come from overridable getters read inside the constructor,
 * so overrides must not rely on subclass state set later.
 */
package com.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.R;

import app.util2.DeviceUtil;

public abstract class BaseBodyDialog implements LifecycleObserver {

    public String tag;
    public Context context;
    public Dialog dialog;
    public LinearLayout allLayout;
    public LinearLayout contentLayout;
    public LinearLayout bottomLayout;
    public Unbinder unbinder;
    public AppCompatActivity activity;

    public BaseBodyDialog(final Context context) {
        tag = this.getClass().getSimpleName();
        this.context = context;
        // With no context nothing is built: dialog and every layout stay null and no hook runs.
        if (context == null) {
            return;
        }
        dialog = new Dialog(context, getDialogStyle());
        dialog.setContentView(R.layout.dialog_base_body);
        allLayout = (LinearLayout) dialog.findViewById(R.id.dialog_all_layout);
        // A background id of 0 or less keeps the frame layout's own background.
        if (getBackground() > 0) {
            allLayout.setBackgroundResource(getBackground());
        }
        // Width is applied after dialog exists, so overrides may read the dialog's resources, as
        // BaseDialog does.
        allLayout.getLayoutParams().width = getDialogWidth();

        contentLayout = (LinearLayout) dialog.findViewById(R.id.dialog_content_layout);
        bottomLayout = (LinearLayout) dialog.findViewById(R.id.dialog_bottom_layout);
        View contentView = View.inflate(context, getLayoutId(), null);
        contentLayout.addView(contentView);
        // A bottom layout id of 0 or less hides the bottom area instead of leaving it empty.
        if (getBottomLayoutId() > 0) {
            View bottomLayout = View.inflate(context, getBottomLayoutId(), null);
            this.bottomLayout.addView(bottomLayout);
            this.bottomLayout.setVisibility(View.VISIBLE);
        } else {
            this.bottomLayout.setVisibility(View.GONE);
        }

        // Binding runs inside this constructor, before subclass field initializers, so bound
        // subclass fields must have no initializers or those values would overwrite the bindings.
        unbinder = ButterKnife.bind(this, contentView);

        // Only an AppCompatActivity context is observed; any other context gets no onDestroy
        // cleanup.
        if (activity == null && getContext() instanceof AppCompatActivity) {
            activity = (AppCompatActivity) getContext();
            activity.getLifecycle().addObserver(this);
        }

        // Hooks run last so every view is in place; BaseDialog uses initBaseBefore to wire its
        // buttons before initUI.
        initBaseBefore();
        initUI();
        initBaseAfter();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (dialog == null) {
            return false;
        }
        return dialog.isShowing();
    }

    public BaseBodyDialog show() {
        if (isShowing()) {
            return this;
        }
        dialog.show();
        return this;
    }

    public int getDialogWidth() {
        return DeviceUtil.getScreenWidth();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Nulling the unbinder keeps a repeated destroy event from calling unbind a second time,
        // which the binding rejects.
        if (getLayoutId() != 0 && unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (activity != null) {
            activity.getLifecycle().removeObserver(this);
            activity = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {

    }

    public void initBaseBefore() {

    }

    public LinearLayout getAllLayout() {
        return allLayout;
    }

    public void initBaseAfter() {

    }

    public Context getContext() {
        return context;
    }

    public abstract int getLayoutId();

    public abstract void initUI();

    public abstract int getBackground();

    public int getDialogStyle() {
        return R.style.dialog;
    }

    public int getBottomLayoutId() {
        return 0;
    }

    public void setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
    }

    public void setCanceledOnTouchOutside(boolean isCancelable) {
        dialog.setCanceledOnTouchOutside(isCancelable);
    }
}
