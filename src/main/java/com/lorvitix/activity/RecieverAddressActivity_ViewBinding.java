/*
 * Binds the views and the save-button click of a RecieverAddressActivity, then releases them. The
 * constructor finds each view by id under source, casts it to the field's type and stores it on
 * target. The toolbar's right button is also kept in saveBtnView so that unbind can detach its
 * listener later. unbind may run only once, on the UI thread. After it runs, all of the activity's
 * bound view fields are null.
 */
package com.lorvitix.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.WheelView;

public class RecieverAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private RecieverAddressActivity target;

  private View saveBtnView;

  @UiThread
  public RecieverAddressActivity_ViewBinding(final RecieverAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted field description if the
    // id is missing under source or the view is not of the requested class.
    target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.recieveraddress_delete, "field 'mDeleteBtn'", Button.class);
    target.mConsigneeEdit = Utils.findRequiredViewAsType(source, R.id.recieveraddress_consignee, "field 'mConsigneeEdit'", EditText.class);
    target.mMobileNumberEdit = Utils.findRequiredViewAsType(source, R.id.recieveraddress_mobilenumber, "field 'mMobileNumberEdit'", EditText.class);
    target.mPostCodeEdit = Utils.findRequiredViewAsType(source, R.id.recieveraddress_postcode, "field 'mPostCodeEdit'", EditText.class);
    target.mRegionEdit = Utils.findRequiredViewAsType(source, R.id.recieveraddress_region, "field 'mRegionEdit'", EditText.class);
    target.mDetailAddressEdit = Utils.findRequiredViewAsType(source, R.id.recieveraddress_detailaddress, "field 'mDetailAddressEdit'", EditText.class);
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.recieveraddress_wheelview, "field 'mWheelView'", LinearLayout.class);
    target.mProvince = Utils.findRequiredViewAsType(source, R.id.id_province, "field 'mProvince'", WheelView.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.id_city, "field 'mCity'", WheelView.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.id_area, "field 'mArea'", WheelView.class);
    // One lookup serves both the mSaveBtn field and the click handler, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.custom_toolbar_right_btn, "field 'mSaveBtn' and method 'saveBtnClick'");
    target.mSaveBtn = Utils.castView(view, R.id.custom_toolbar_right_btn, "field 'mSaveBtn'", Button.class);
    saveBtnView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap runs
    // saveBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecieverAddressActivity target = this.target;
    // A second call to unbind fails here instead of touching an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeleteBtn = null;
    target.mConsigneeEdit = null;
    target.mMobileNumberEdit = null;
    target.mPostCodeEdit = null;
    target.mRegionEdit = null;
    target.mDetailAddressEdit = null;
    target.mWheelView = null;
    target.mProvince = null;
    target.mCity = null;
    target.mArea = null;
    target.mSaveBtn = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
