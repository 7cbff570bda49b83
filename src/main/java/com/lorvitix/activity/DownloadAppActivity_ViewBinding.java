/*
 * Wires DownloadAppActivity's view fields and click handlers to views found in the given source
 * view, and undoes all of it in unbind. The constructor looks up each id, casts it to the field's
 * type, and attaches listeners that forward to the activity's methods. The five views that carry
 * listeners are also kept in fields of this class so unbind can detach them. unbind is meant to
 * run once after construction; a second call throws.
 */
package com.lorvitix.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.AutoScrollViewPager;
import com.lorvitix.widget.CirclePageIndicator;
import com.lorvitix.widget.NoScrollGridView;
import com.lorvitix.widget.SpanTextView;

public class DownloadAppActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeat call is detected.
   */
  private DownloadAppActivity target;

  /**
   * Kept only so unbind can remove the item click listener from the grid.
   */
  private View gridView;

  private View ruleTextView;

  private View topLayoutView;

  private View jfqDetailView;

  private View inviteButtonView;

  @UiThread
  public DownloadAppActivity_ViewBinding(final DownloadAppActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or only a listener.
    View view;
    target.mIinviteMsgTxt = Utils.findRequiredViewAsType(source, R.id.downloadapp_invitedetai2, "field 'mIinviteMsgTxt'", TextView.class);
    // findRequiredView throws if the id is absent from source; the quoted description names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.downloadapp_gridview, "field 'mGridView' and method 'onItemClick'");
    target.mGridView = Utils.castView(view, R.id.downloadapp_gridview, "field 'mGridView'", NoScrollGridView.class);
    gridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, itemView, position, id);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTxt'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.download_app_viewpager, "field 'mViewPager'", AutoScrollViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.download_app_viewpager_indicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.mBannerView = Utils.findRequiredView(source, R.id.download_app_banner_view, "field 'mBannerView'");
    view = Utils.findRequiredView(source, R.id.custom_toolbar_right_text, "field 'mRuleText' and method 'showRuleDialog'");
    target.mRuleText = Utils.castView(view, R.id.custom_toolbar_right_text, "field 'mRuleText'", TextView.class);
    ruleTextView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap calls
    // showRuleDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showRuleDialog();
      }
    });
    target.sevenFaqTxt = Utils.findRequiredViewAsType(source, R.id.seven_faq_txt, "field 'sevenFaqTxt'", SpanTextView.class);
    target.mWarningText0 = Utils.findRequiredViewAsType(source, R.id.download_app_warning0_txt, "field 'mWarningText0'", SpanTextView.class);
    target.mWarningText1 = Utils.findRequiredViewAsType(source, R.id.download_app_warning1_txt, "field 'mWarningText1'", SpanTextView.class);
    target.mWarningText2 = Utils.findRequiredViewAsType(source, R.id.download_app_warning2_txt, "field 'mWarningText2'", SpanTextView.class);
    // Bound only for its click handler; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.plus_txt, "method 'downloadTopClick'");
    topLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.downloadTopClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.download_app_warning_txt, "method 'jfqDetailClick'");
    jfqDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.jfqDetailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.downloadapp_invitebtn, "method 'invitebtnClick'");
    inviteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.invitebtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadAppActivity target = this.target;
    // A second unbind reaches here with target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call fails at the check above.
    this.target = null;

    target.mIinviteMsgTxt = null;
    target.mGridView = null;
    target.titleTxt = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.mBannerView = null;
    target.mRuleText = null;
    target.sevenFaqTxt = null;
    target.mWarningText0 = null;
    target.mWarningText1 = null;
    target.mWarningText2 = null;

    ((AdapterView<?>) gridView).setOnItemClickListener(null);
    gridView = null;
    ruleTextView.setOnClickListener(null);
    ruleTextView = null;
    topLayoutView.setOnClickListener(null);
    topLayoutView = null;
    jfqDetailView.setOnClickListener(null);
    jfqDetailView = null;
    inviteButtonView.setOnClickListener(null);
    inviteButtonView = null;
  }
}
