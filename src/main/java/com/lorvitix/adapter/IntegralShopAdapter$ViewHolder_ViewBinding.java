/*
 * Binds one IntegralShopAdapter.ViewHolder to the views of an inflated row and later releases
 * them. The constructor finds each of the holder's 24 view fields by resource id, checks its type,
 * and stores it in the holder. unbind() sets the same 24 fields back to null. The two must be
 * called in that order, and unbind may run only once per binding.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class IntegralShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and later cleared. It is null once unbind has run, which is how
   * a second unbind is detected.
   */
  public IntegralShopAdapter.ViewHolder target;

  /**
   * Must run on the UI thread, and source must be the root that contains every id below. Each
   * lookup fails with an exception naming the field if the id is missing or the view is not of the
   * requested class, so a layout change that drops or retypes one of these views breaks row
   * creation rather than leaving a field null.
   */
  @UiThread
  public IntegralShopAdapter$ViewHolder_ViewBinding(IntegralShopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted string only appears in the error message when this lookup fails. Editing it does
    // not change which view is bound.
    target.leftContainer = Utils.findRequiredViewAsType(source, R.id.integralshop_container_left, "field 'leftContainer'", LinearLayout.class);
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.integralshop_img_left, "field 'leftImg'", ImageView.class);
    target.leftTitle = Utils.findRequiredViewAsType(source, R.id.integralshop_title_left, "field 'leftTitle'", TextView.class);
    target.leftExchangeCent = Utils.findRequiredViewAsType(source, R.id.integralshop_exchangecent_left, "field 'leftExchangeCent'", TextView.class);
    target.leftPrice = Utils.findRequiredViewAsType(source, R.id.integralshop_price_left, "field 'leftPrice'", TextView.class);
    target.leftStatus = Utils.findRequiredViewAsType(source, R.id.integralshop_status_left, "field 'leftStatus'", Button.class);
    target.leftTeHuiHuanImg = Utils.findRequiredViewAsType(source, R.id.integralshop_tehuihuan_left, "field 'leftTeHuiHuanImg'", ImageView.class);
    target.rightContainer = Utils.findRequiredViewAsType(source, R.id.integralshop_container_right, "field 'rightContainer'", LinearLayout.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.integralshop_img_right, "field 'rightImg'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.integralshop_title_right, "field 'rightTitle'", TextView.class);
    target.rightExchangeCent = Utils.findRequiredViewAsType(source, R.id.integralshop_exchangecent_right, "field 'rightExchangeCent'", TextView.class);
    target.rightPrice = Utils.findRequiredViewAsType(source, R.id.integralshop_price_right, "field 'rightPrice'", TextView.class);
    target.rightStatus = Utils.findRequiredViewAsType(source, R.id.integralshop_status_right, "field 'rightStatus'", Button.class);
    target.rightTeHuiHuanImg = Utils.findRequiredViewAsType(source, R.id.integralshop_tehuihuan_right, "field 'rightTeHuiHuanImg'", ImageView.class);
    target.leftExchangeTypeBar1Layout = Utils.findRequiredViewAsType(source, R.id.integralshop_left_exchangetypebar1, "field 'leftExchangeTypeBar1Layout'", RelativeLayout.class);
    target.leftExchangeTypeBar2Layout = Utils.findRequiredViewAsType(source, R.id.integralshop_left_exchangetypebar2, "field 'leftExchangeTypeBar2Layout'", RelativeLayout.class);
    target.rightExchangeTypeBar1Layout = Utils.findRequiredViewAsType(source, R.id.integralshop_right_exchangetypebar1, "field 'rightExchangeTypeBar1Layout'", RelativeLayout.class);
    target.rightExchangeTypeBar2Layout = Utils.findRequiredViewAsType(source, R.id.integralshop_right_exchangetypebar2, "field 'rightExchangeTypeBar2Layout'", RelativeLayout.class);
    target.leftJifenbao = Utils.findRequiredViewAsType(source, R.id.integralshop_left_centexchange_jifenbao, "field 'leftJifenbao'", TextView.class);
    target.rightJifenbao = Utils.findRequiredViewAsType(source, R.id.integralshop_right_centexchange_jifenbao, "field 'rightJifenbao'", TextView.class);
    target.leftPrice2 = Utils.findRequiredViewAsType(source, R.id.integralshop_left_centexchange_price, "field 'leftPrice2'", TextView.class);
    target.rightPrice2 = Utils.findRequiredViewAsType(source, R.id.integralshop_right_centexchange_price, "field 'rightPrice2'", TextView.class);
    target.leftStatus2 = Utils.findRequiredViewAsType(source, R.id.integralshop_status2_left, "field 'leftStatus2'", Button.class);
    target.rightStatus2 = Utils.findRequiredViewAsType(source, R.id.integralshop_status2_right, "field 'rightStatus2'", Button.class);
  }

  /**
   * Subclasses that override this must call through to it. Otherwise the holder keeps references
   * to its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    IntegralShopAdapter.ViewHolder target = this.target;
    // A second call on the same binding ends here, because the first call already set the target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped before the fields are nulled, so an exception below still
    // leaves this binding marked as cleared.
    this.target = null;

    target.leftContainer = null;
    target.leftImg = null;
    target.leftTitle = null;
    target.leftExchangeCent = null;
    target.leftPrice = null;
    target.leftStatus = null;
    target.leftTeHuiHuanImg = null;
    target.rightContainer = null;
    target.rightImg = null;
    target.rightTitle = null;
    target.rightExchangeCent = null;
    target.rightPrice = null;
    target.rightStatus = null;
    target.rightTeHuiHuanImg = null;
    target.leftExchangeTypeBar1Layout = null;
    target.leftExchangeTypeBar2Layout = null;
    target.rightExchangeTypeBar1Layout = null;
    target.rightExchangeTypeBar2Layout = null;
    target.leftJifenbao = null;
    target.rightJifenbao = null;
    target.leftPrice2 = null;
    target.rightPrice2 = null;
    target.leftStatus2 = null;
    target.rightStatus2 = null;
  }
}
