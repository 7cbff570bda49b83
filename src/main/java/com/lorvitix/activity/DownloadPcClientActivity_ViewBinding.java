/*
 * Binds DownloadPcClientActivity's code field and routes taps on the submit button to
 * postToServer(). unbind() undoes both and may run only once.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class DownloadPcClientActivity_ViewBinding implements Unbinder {
  public DownloadPcClientActivity target;

  public View postBtn;

  @UiThread
  public DownloadPcClientActivity_ViewBinding(DownloadPcClientActivity target) {
    // Searches under the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadPcClientActivity_ViewBinding(final DownloadPcClientActivity target, View source) {
    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.download_pc_et, "field 'mEditText'", EditText.class);
    postBtn = Utils.findRequiredView(source, R.id.download_pc_bt, "method 'postToServer'");
    // The debouncing listener ignores a burst of quick repeat taps, which keeps one tap from
    // sending the code twice.
    postBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postToServer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadPcClientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;

    // Detaching the listener drops the button's reference to the activity.
    postBtn.setOnClickListener(null);
    postBtn = null;
  }
}
