/*
 * Connects a CommunityAttentStatusView to its icon, label, status layout and arrow layout. The
 * constructor looks each view up by id in the source and casts it to the field's type before
 * assigning it. unbind then sets all four fields back to null.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class CommunityAttentStatusView_ViewBinding implements Unbinder {
  private CommunityAttentStatusView target;

  @UiThread
  public CommunityAttentStatusView_ViewBinding(CommunityAttentStatusView target) {
    this(target, target);
  }

  @UiThread
  public CommunityAttentStatusView_ViewBinding(CommunityAttentStatusView target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view has
    // another type, so the layout must contain all four ids.
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", LinearLayout.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.status_txt, "field 'statusTxt'", TextView.class);
    target.arrowLayout = Utils.findRequiredViewAsType(source, R.id.arrow_layout, "field 'arrowLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAttentStatusView target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusImg = null;
    target.statusLayout = null;
    target.statusTxt = null;
    target.arrowLayout = null;
  }
}
