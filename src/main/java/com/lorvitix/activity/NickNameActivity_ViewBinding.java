/*
 * Butter Knife binding for NickNameActivity. It looks up the input field and the toolbar save
 * button, and routes clicks on that button to saveNickName. unbind reverses this.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.ClearEditText;

public class NickNameActivity_ViewBinding implements Unbinder {
  public NickNameActivity target;

  public View saveBtnView;

  @UiThread
  public NickNameActivity_ViewBinding(NickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    target.mInputEdit = Utils.findRequiredViewAsType(source, R.id.nick_name_input_edit, "field 'mInputEdit'", ClearEditText.class);
    View view;
    // A single lookup serves both the mSaveBtn field and the click handler; the description string
    // names both for the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.custom_toolbar_right_btn, "field 'mSaveBtn' and method 'saveNickName'");
    target.mSaveBtn = Utils.castView(view, R.id.custom_toolbar_right_btn, "field 'mSaveBtn'", Button.class);
    // The view is kept so unbind can remove its listener after the target fields are nulled.
    saveBtnView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a fast double tap does
    // not send two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveNickName();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputEdit = null;
    target.mSaveBtn = null;

    // Removing the listener stops the button from holding a reference to the activity through the
    // anonymous class after unbind.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
