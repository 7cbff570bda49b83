/*
 * Connects the views of the activity's layout to fields on the activity and sends taps on 13 of
 * those views to no-argument handler methods on it. The constructor looks up each required view by
 * resource id under the source view, casts it to the field's widget type and assigns it to the
 * activity. For each clickable view it also keeps its own reference and installs a debouncing
 * click listener that calls the matching activity method. unbind() may run once, after the
 * constructor has completed: it sets every activity field the constructor filled to null, then
 * detaches the 13 listeners and drops the references held here.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.InnerAdvertiseView;
import com.lorvitix.widget.JfbCountView;
import com.lorvitix.widget.JfbView;
import com.lorvitix.widget.MenuItemView;
import com.lorvitix.widget.SpanTextView;
import com.lorvitix.widget.WithdrawItemView;

/**
 * 我的-集分宝
 */
public class MineJiFenBaoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets this to null, and a null here is how a
   * second unbind() call is detected and refused with an exception.
   */
  public MineJiFenBaoActivity activity;
  /**
   * This field and the twelve after it each hold a view that received a click listener, so
   * unbind() can remove that listener after it has already set the activity's own fields to null.
   */
  public View bindAlipayView;
  public View bindWxView;
  public View headLayoutView;
  public View inexdetailView;
  public View makingDetailView;
  public View makingWithdrawView;
  public View zbidetailView;
  public View zbinWithdrawView;
  public View cashWithdrawView;
  public View jifenbaodetailView;
  public View jifenbaoWithdrawView;
  public View integralshopView;
  public View incomeExpensesDetailView;

  /**
   * Looking up views and setting listeners touches the view hierarchy, so both constructors must
   * run on the main thread.
   */
  @UiThread
  public MineJiFenBaoActivity_ViewBinding(MineJiFenBaoActivity target) {
    // The window's decor view is the root of the whole window, so every id is searched across the
    // activity's full content. Call this only after the content view is set; otherwise the
    // required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineJiFenBaoActivity_ViewBinding(final MineJiFenBaoActivity target, View source) {
    // The target parameter is final because the anonymous click listeners below capture it;
    // keeping it in the field lets unbind() reach the same activity later.
    this.activity = target;

    // view is reused for each clickable view: it is found as a plain View, cast to the field's
    // type, stored in this class's own field, then given a listener. The quoted description is
    // used only in the exception message when the id is missing or the cast fails.
    View view;
    view = Utils.findRequiredView(source, R.id.mine_jfb_bind_alipay_view, "field 'mAlipayView' and method 'boundAlipayClick'");
    target.mAlipayView = Utils.castView(view, R.id.mine_jfb_bind_alipay_view, "field 'mAlipayView'", MenuItemView.class);
    bindAlipayView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap on this row results in a single boundAlipayClick() call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.boundAlipayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_jfb_bind_wx_view, "field 'mWxView' and method 'boundWxClick'");
    target.mWxView = Utils.castView(view, R.id.mine_jfb_bind_wx_view, "field 'mWxView'", MenuItemView.class);
    bindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.boundWxClick();
      }
    });
    // Views that receive no listener are fetched with findRequiredViewAsType, which does the
    // lookup and the cast in one step. No reference is kept here because nothing needs to be
    // detached later.
    target.faqLayout = Utils.findRequiredViewAsType(source, R.id.faqlayout, "field 'faqLayout'", LinearLayout.class);
    target.jifenbaoFaqLayout = Utils.findRequiredViewAsType(source, R.id.jifenbao_faqlayout, "field 'jifenbaoFaqLayout'", LinearLayout.class);
    target.zbiFaqLayout = Utils.findRequiredViewAsType(source, R.id.zbi_faqlayout, "field 'zbiFaqLayout'", LinearLayout.class);
    target.jifenbaoTxt = Utils.findRequiredViewAsType(source, R.id.jifenbao, "field 'jifenbaoTxt'", TextView.class);
    target.zbiTxt = Utils.findRequiredViewAsType(source, R.id.zbi, "field 'zbiTxt'", TextView.class);
    target.jfbCountView = Utils.findRequiredViewAsType(source, R.id.zbijifenbao, "field 'jfbCountView'", JfbCountView.class);
    target.innerAdvertiseView = Utils.findRequiredViewAsType(source, R.id.innerAdvertiseView, "field 'innerAdvertiseView'", InnerAdvertiseView.class);
    // jfbEntryLayout and makingEntryLayout are fetched without a cast, so their fields take a
    // plain View whatever widget the layout uses for them.
    target.jfbEntryLayout = Utils.findRequiredView(source, R.id.jfb_entry_layout, "field 'jfbEntryLayout'");
    target.makingTxt = Utils.findRequiredViewAsType(source, R.id.making, "field 'makingTxt'", TextView.class);
    target.makingEntryLayout = Utils.findRequiredView(source, R.id.making_entry_layout, "field 'makingEntryLayout'");
    target.zbinWithdrawItemView = Utils.findRequiredViewAsType(source, R.id.zbin_withdraw_item_view, "field 'zbinWithdrawItemView'", WithdrawItemView.class);
    target.totalMoneyTxt = Utils.findRequiredViewAsType(source, R.id.total_money_txt, "field 'totalMoneyTxt'", TextView.class);
    target.totalMoneyRmbTxt = Utils.findRequiredViewAsType(source, R.id.total_money_rmb_txt, "field 'totalMoneyRmbTxt'", TextView.class);
    // The head layout is clickable as a whole; a tap anywhere inside it that no child consumes
    // reaches headLayoutClick().
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'headLayout' and method 'headLayoutClick'");
    target.headLayout = Utils.castView(view, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.headLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.jifenbao_inexdetail, "field 'jifenbaoInexdetail' and method 'inexdetailClick'");
    target.jifenbaoInexdetail = Utils.castView(view, R.id.jifenbao_inexdetail, "field 'jifenbaoInexdetail'", LinearLayout.class);
    inexdetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inexdetailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.making_detail_layout, "field 'makingDetailLayout' and method 'makingdetailClick'");
    target.makingDetailLayout = Utils.castView(view, R.id.making_detail_layout, "field 'makingDetailLayout'", LinearLayout.class);
    makingDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.makingdetailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_jfb_making_withdraw_view, "field 'mineJfbMakingWithdrawView' and method 'makingWithdrawClick'");
    target.mineJfbMakingWithdrawView = Utils.castView(view, R.id.mine_jfb_making_withdraw_view, "field 'mineJfbMakingWithdrawView'", MenuItemView.class);
    makingWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.makingWithdrawClick();
      }
    });
    // This cash-withdraw row is a MenuItemView like its neighbours, but it gets no listener here.
    // unbind() therefore only sets its activity field to null and has no held reference to clear.
    target.mineJfbMakingCashWithdrawView = Utils.findRequiredViewAsType(source, R.id.mine_jfb_making_cash_withdraw_view, "field 'mineJfbMakingCashWithdrawView'", MenuItemView.class);
    view = Utils.findRequiredView(source, R.id.zbidetail_layout, "field 'zbidetailLayout' and method 'zbidetailClick'");
    target.zbidetailLayout = Utils.castView(view, R.id.zbidetail_layout, "field 'zbidetailLayout'", LinearLayout.class);
    zbidetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zbidetailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_jfb_zbin_withdraw_view, "field 'mineJfbZbinWithdrawView' and method 'withdrawZbinClick'");
    target.mineJfbZbinWithdrawView = Utils.castView(view, R.id.mine_jfb_zbin_withdraw_view, "field 'mineJfbZbinWithdrawView'", MenuItemView.class);
    zbinWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.withdrawZbinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_jfb_cash_withdraw_view, "field 'mineJfbCashWithdrawView' and method 'cashWithdrawClick'");
    target.mineJfbCashWithdrawView = Utils.castView(view, R.id.mine_jfb_cash_withdraw_view, "field 'mineJfbCashWithdrawView'", MenuItemView.class);
    cashWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cashWithdrawClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.jifenbaodetail_layout, "field 'jifenbaodetailLayout' and method 'jifenbaodetailClick'");
    target.jifenbaodetailLayout = Utils.castView(view, R.id.jifenbaodetail_layout, "field 'jifenbaodetailLayout'", LinearLayout.class);
    jifenbaodetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jifenbaodetailClick();
      }
    });
    // Handler names do not mirror row names here: this row routes to withdrawClick, while the zbin
    // row above routes to withdrawZbinClick. Check the description string and the doClick call
    // together when renaming either method.
    view = Utils.findRequiredView(source, R.id.mine_jfb_jifenbao_withdraw_view, "field 'mineJfbJifenbaoWithdrawView' and method 'withdrawClick'");
    target.mineJfbJifenbaoWithdrawView = Utils.castView(view, R.id.mine_jfb_jifenbao_withdraw_view, "field 'mineJfbJifenbaoWithdrawView'", MenuItemView.class);
    jifenbaoWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.withdrawClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_jfb_integralshop_view, "field 'mineJfbIntegralshopView' and method 'integralshopClick'");
    target.mineJfbIntegralshopView = Utils.castView(view, R.id.mine_jfb_integralshop_view, "field 'mineJfbIntegralshopView'", MenuItemView.class);
    integralshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.integralshopClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_jfb_income_expenses_detail_view, "field 'mineJfbIncomeExpensesDetailView' and method 'incomeexpensesDetailClick'");
    target.mineJfbIncomeExpensesDetailView = Utils.castView(view, R.id.mine_jfb_income_expenses_detail_view, "field 'mineJfbIncomeExpensesDetailView'", MenuItemView.class);
    incomeExpensesDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.incomeexpensesDetailClick();
      }
    });
    // The remaining views are display-only: amounts, hint text and section layouts that the
    // activity fills in itself.
    target.jfbview = Utils.findRequiredViewAsType(source, R.id.jfbview, "field 'jfbview'", JfbView.class);
    target.mineJfbHintText = Utils.findRequiredViewAsType(source, R.id.mine_jfb_hint_text, "field 'mineJfbHintText'", SpanTextView.class);
    target.orderWithdrawItemView = Utils.findRequiredViewAsType(source, R.id.order_withdraw_item_view, "field 'orderWithdrawItemView'", WithdrawItemView.class);
    target.buyMoneyTxt = Utils.findRequiredViewAsType(source, R.id.buy_txt, "field 'buyMoneyTxt'", TextView.class);
    target.shareMoneyTxt = Utils.findRequiredViewAsType(source, R.id.share_txt, "field 'shareMoneyTxt'", TextView.class);
    target.makingMoneyTxt = Utils.findRequiredViewAsType(source, R.id.making_txt, "field 'makingMoneyTxt'", TextView.class);
    target.buyLayout = Utils.findRequiredViewAsType(source, R.id.buy_layout, "field 'buyLayout'", LinearLayout.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    target.makingLayout = Utils.findRequiredViewAsType(source, R.id.making_layout, "field 'makingLayout'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind() must call this version, or the activity fields and listeners
   * set by the constructor stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and then cleared before any other work, so a second call
    // finds null and throws IllegalStateException instead of touching views that were already
    // released.
    MineJiFenBaoActivity target = activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;


    // Setting the activity's fields to null releases its references to views being torn down.
    // After this, any code in the activity that reads these fields gets null and must check for
    // it.
    target.mAlipayView = null;
    target.mWxView = null;
    target.faqLayout = null;
    target.jifenbaoFaqLayout = null;
    target.zbiFaqLayout = null;
    target.jifenbaoTxt = null;
    target.zbiTxt = null;
    target.jfbCountView = null;
    target.innerAdvertiseView = null;
    target.jfbEntryLayout = null;
    target.makingTxt = null;
    target.makingEntryLayout = null;
    target.zbinWithdrawItemView = null;
    target.totalMoneyTxt = null;
    target.totalMoneyRmbTxt = null;
    target.headLayout = null;
    target.jifenbaoInexdetail = null;
    target.makingDetailLayout = null;
    target.mineJfbMakingWithdrawView = null;
    target.mineJfbMakingCashWithdrawView = null;
    target.zbidetailLayout = null;
    target.mineJfbZbinWithdrawView = null;
    target.mineJfbCashWithdrawView = null;
    target.jifenbaodetailLayout = null;
    target.mineJfbJifenbaoWithdrawView = null;
    target.mineJfbIntegralshopView = null;
    target.mineJfbIncomeExpensesDetailView = null;
    target.jfbview = null;
    target.mineJfbHintText = null;
    target.orderWithdrawItemView = null;
    target.buyMoneyTxt = null;
    target.shareMoneyTxt = null;
    target.makingMoneyTxt = null;
    target.buyLayout = null;
    target.shareLayout = null;
    target.makingLayout = null;

    // Each listener is removed before its reference is dropped, because every anonymous listener
    // captures the activity. A listener left attached would keep the activity reachable from the
    // view and could call a handler on an unbound activity. None of these fields is null here if
    // the constructor completed, since the required lookups throw rather than return null.
    bindAlipayView.setOnClickListener(null);
    bindAlipayView = null;
    bindWxView.setOnClickListener(null);
    bindWxView = null;
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    inexdetailView.setOnClickListener(null);
    inexdetailView = null;
    makingDetailView.setOnClickListener(null);
    makingDetailView = null;
    makingWithdrawView.setOnClickListener(null);
    makingWithdrawView = null;
    zbidetailView.setOnClickListener(null);
    zbidetailView = null;
    zbinWithdrawView.setOnClickListener(null);
    zbinWithdrawView = null;
    cashWithdrawView.setOnClickListener(null);
    cashWithdrawView = null;
    jifenbaodetailView.setOnClickListener(null);
    jifenbaodetailView = null;
    jifenbaoWithdrawView.setOnClickListener(null);
    jifenbaoWithdrawView = null;
    integralshopView.setOnClickListener(null);
    integralshopView = null;
    incomeExpensesDetailView.setOnClickListener(null);
    incomeExpensesDetailView = null;
  }
}
