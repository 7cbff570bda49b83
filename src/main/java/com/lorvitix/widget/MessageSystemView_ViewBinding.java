package com.lorvitix.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class MessageSystemView_ViewBinding implements Unbinder {
  private MessageSystemView target;

  @UiThread
  public MessageSystemView_ViewBinding(MessageSystemView target) {
    this(target, target);
  }

  @UiThread
  public MessageSystemView_ViewBinding(MessageSystemView target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.detailTxt = Utils.findRequiredViewAsType(source, R.id.detail_txt, "field 'detailTxt'", TextView.class);
    target.blockView = Utils.findRequiredView(source, R.id.block_view, "field 'blockView'");
    target.skipDetailLayout = Utils.findRequiredViewAsType(source, R.id.skipdetail_layout, "field 'skipDetailLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSystemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.titleTxt = null;
    target.detailTxt = null;
    target.blockView = null;
    target.skipDetailLayout = null;
  }
}
