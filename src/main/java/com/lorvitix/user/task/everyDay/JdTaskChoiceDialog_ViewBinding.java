/*
 * Binds the dialog's content text view from a source view and clears it on unbind; a second unbind
 * throws because the target is already null.
 */
package com.lorvitix.user.task.everyDay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JdTaskChoiceDialog_ViewBinding implements Unbinder {
  public JdTaskChoiceDialog target;

  @UiThread
  public JdTaskChoiceDialog_ViewBinding(JdTaskChoiceDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view there is not a TextView, so a layout mismatch fails
    // when binding rather than at first use.
    target.dialogJdTaskChoiceContentTxt = Utils.findRequiredViewAsType(source, R.id.dialog_jd_task_choice_content_txt, "field 'dialogJdTaskChoiceContentTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JdTaskChoiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogJdTaskChoiceContentTxt = null;
  }
}
