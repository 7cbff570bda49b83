/*
 * Wires SettingActivity's layout to the activity. Each required view is found by id, cast where a
 * field type is declared and stored in an activity field, and wherever a handler is named it also
 * gets a debounced click listener that calls that handler. The checkboxes, tip texts and layouts
 * for the flow, order, commodity and push settings get fields only. Views with listeners are also
 * kept here so unbind can detach them. unbind nulls the activity's fields, then the listeners, and
 * it works only once.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.MenuItemView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public SettingActivity target;

  /**
   * Views that carry listeners, kept so unbind can remove listeners that capture the activity.
   */
  public View cacheView;

  public View updateView;

  public View environmentView;

  public View logoutView;

  public View serverIdView;

  public View logView;

  public View wxRemindView;

  /**
   * This view and the next four are bound for clicks only; the activity has no field for them, so
   * these references are the only handle for detaching their listeners.
   */
  public View aboutView;

  public View infoView;

  public View showModeView;

  public View introduceView;

  public View feedbackView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks up views under the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming the field and method; castView throws the
    // same way if the view is not a MenuItemView.
    view = Utils.findRequiredView(source, R.id.settings_cache_view, "field 'mCacheView' and method 'cacheClick'");
    target.mCacheView = Utils.castView(view, R.id.settings_cache_view, "field 'mCacheView'", MenuItemView.class);
    cacheView = view;
    // The debounce flag is shared by all DebouncingOnClickListeners and reset by a main-thread
    // post, so when two settings entries are tapped in quick succession only the first handler
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the final constructor parameter captured by the listener, which keeps the
        // activity reachable until unbind removes the listener.
        target.cacheClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_update_view, "field 'mUpdateView' and method 'updateClick'");
    target.mUpdateView = Utils.castView(view, R.id.settings_update_view, "field 'mUpdateView'", MenuItemView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_environment_view, "field 'mEnvView' and method 'environmentClick'");
    target.mEnvView = Utils.castView(view, R.id.settings_environment_view, "field 'mEnvView'", MenuItemView.class);
    environmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.environmentClick();
      }
    });
    // The logout button uses the id exist_account; the field is typed Button, so a different
    // widget type at this id fails the cast.
    view = Utils.findRequiredView(source, R.id.exist_account, "field 'mLogoutBtn' and method 'logoutClick'");
    target.mLogoutBtn = Utils.castView(view, R.id.exist_account, "field 'mLogoutBtn'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logoutClick();
      }
    });
    // Checkbox bound as a field only; this binding attaches no listener to it.
    target.pushMessageCheckBox = Utils.findRequiredViewAsType(source, R.id.set_pushmessage, "field 'pushMessageCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.settings_server_id_view, "field 'mServerIdView' and method 'serverIdClick'");
    target.mServerIdView = Utils.castView(view, R.id.settings_server_id_view, "field 'mServerIdView'", MenuItemView.class);
    serverIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.serverIdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_log_view, "field 'mLogView' and method 'logClick'");
    target.mLogView = Utils.castView(view, R.id.settings_log_view, "field 'mLogView'", MenuItemView.class);
    logView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logClick();
      }
    });
    // These checkboxes, layouts and texts only fill activity fields; none of them gets a listener
    // from this binding.
    target.setFlow = Utils.findRequiredViewAsType(source, R.id.set_flow, "field 'setFlow'", CheckBox.class);
    target.setOrdermessage = Utils.findRequiredViewAsType(source, R.id.set_ordermessage, "field 'setOrdermessage'", CheckBox.class);
    target.setOrdermessageLayout = Utils.findRequiredViewAsType(source, R.id.set_ordermessage_layout, "field 'setOrdermessageLayout'", RelativeLayout.class);
    target.setOrdermessageTxt = Utils.findRequiredViewAsType(source, R.id.set_ordermessage_txt, "field 'setOrdermessageTxt'", TextView.class);
    target.setCommodity = Utils.findRequiredViewAsType(source, R.id.set_commodity, "field 'setCommodity'", CheckBox.class);
    target.setCommodityLayout = Utils.findRequiredViewAsType(source, R.id.set_commodity_layout, "field 'setCommodityLayout'", RelativeLayout.class);
    target.setPushmessageTip = Utils.findRequiredViewAsType(source, R.id.set_pushmessage_tip, "field 'setPushmessageTip'", TextView.class);
    target.setWxremindcheckbox = Utils.findRequiredViewAsType(source, R.id.set_wxremindcheckbox, "field 'setWxremindcheckbox'", CheckBox.class);
    // Unlike the other RelativeLayouts bound here, this one is both a field and a click target
    // that forwards to wxRemind.
    view = Utils.findRequiredView(source, R.id.set_wxremindlayout, "field 'setWxremindlayout' and method 'wxRemind'");
    target.setWxremindlayout = Utils.castView(view, R.id.set_wxremindlayout, "field 'setWxremindlayout'", RelativeLayout.class);
    wxRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wxRemind();
      }
    });
    target.settingGoodsDetailCheckTipImg = Utils.findRequiredViewAsType(source, R.id.setting_goods_detail_check_tip_img, "field 'settingGoodsDetailCheckTipImg'", ImageView.class);
    // Bound as MenuItemView fields without listeners, unlike the other MenuItemView entries.
    target.settingsSecretView = Utils.findRequiredViewAsType(source, R.id.settings_secret_view, "field 'settingsSecretView'", MenuItemView.class);
    target.settingsPermissionView = Utils.findRequiredViewAsType(source, R.id.settings_permission_view, "field 'settingsPermissionView'", MenuItemView.class);
    view = Utils.findRequiredView(source, R.id.settings_about_view, "method 'aboutClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aboutClick();
      }
    });
    // The id mine_material forwards to infoClick; no field is set, so the activity never holds
    // this view directly.
    view = Utils.findRequiredView(source, R.id.mine_material, "method 'infoClick'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.infoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_show_mode_view, "method 'showModeClick'");
    showModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showModeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_introduce_view, "method 'introducedClick'");
    introduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.introducedClick();
      }
    });
    // Final lookup; a missing id anywhere earlier throws out of the constructor and leaves earlier
    // fields and listeners in place, with no Unbinder returned.
    view = Utils.findRequiredView(source, R.id.settings_feedback_view, "method 'feedbackClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.feedbackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is nulled, including the ones without listeners,
    // so the activity holds no views after unbind.
    target.mCacheView = null;
    target.mUpdateView = null;
    target.mEnvView = null;
    target.mLogoutBtn = null;
    target.pushMessageCheckBox = null;
    target.mServerIdView = null;
    target.mLogView = null;
    target.setFlow = null;
    target.setOrdermessage = null;
    target.setOrdermessageLayout = null;
    target.setOrdermessageTxt = null;
    target.setCommodity = null;
    target.setCommodityLayout = null;
    target.setPushmessageTip = null;
    target.setWxremindcheckbox = null;
    target.setWxremindlayout = null;
    target.settingGoodsDetailCheckTipImg = null;
    target.settingsSecretView = null;
    target.settingsPermissionView = null;

    // Listeners are removed before the references because each one captures the activity; nulling
    // only the field would leave the view pointing at it.
    cacheView.setOnClickListener(null);
    cacheView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    environmentView.setOnClickListener(null);
    environmentView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    serverIdView.setOnClickListener(null);
    serverIdView = null;
    logView.setOnClickListener(null);
    logView = null;
    wxRemindView.setOnClickListener(null);
    wxRemindView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    showModeView.setOnClickListener(null);
    showModeView = null;
    introduceView.setOnClickListener(null);
    introduceView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
