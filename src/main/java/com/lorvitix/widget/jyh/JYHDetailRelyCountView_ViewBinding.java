/*
 * Fills the countTxt field of JYHDetailRelyCountView by looking up a view by id inside a source
 * view, which defaults to the target itself, and clears it again on unbind.
 */
package com.lorvitix.widget.jyh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class JYHDetailRelyCountView_ViewBinding implements Unbinder {
  private JYHDetailRelyCountView target;

  @UiThread
  public JYHDetailRelyCountView_ViewBinding(JYHDetailRelyCountView target) {
    this(target, target);
  }

  @UiThread
  public JYHDetailRelyCountView_ViewBinding(JYHDetailRelyCountView target, View source) {
    this.target = target;

    // Throws if count_txt is missing from the source or is not a TextView.
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.count_txt, "field 'countTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHDetailRelyCountView target = this.target;
    // A second unbind throws, since the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countTxt = null;
  }
}
