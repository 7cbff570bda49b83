/*
 * Connects ShareListActivity's bound fields to its views under Butter Knife's Unbinder contract.
 * The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor looks up each id under source and stores the view in the matching public field, so
 * layout ids and field types must agree with the activity's @BindView annotations. unbind releases
 * the references once and rejects a second call.
 */
package com.lorvitix.user.shareList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.lorvitix.R;
import com.lorvitix.widget.ClearEditText;

public class ShareListActivity_ViewBinding implements Unbinder {
  public ShareListActivity target;

  @UiThread
  public ShareListActivity_ViewBinding(ShareListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareListActivity_ViewBinding(ShareListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view cannot be cast to the given type.
    target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
    target.introduceLayout = Utils.findRequiredViewAsType(source, R.id.navbar_introduce_layout, "field 'introduceLayout'", LinearLayout.class);
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.share_list_notice_layout, "field 'noticeLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.share_list_bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    // shadowView is declared as a plain View, so no type check is applied.
    target.shadowView = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadowView'");
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.share_list_top_layout, "field 'topLayout'", LinearLayout.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.share_list_select_img, "field 'selectImg'", ImageView.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.share_list_select_layout, "field 'selectLayout'", LinearLayout.class);
    target.shareTxt = Utils.findRequiredViewAsType(source, R.id.share_list_share_txt, "field 'shareTxt'", TextView.class);
    target.tipView = Utils.findRequiredViewAsType(source, R.id.share_list_tip_view, "field 'tipView'", ShareListTipView.class);
    target.step2Txt = Utils.findRequiredViewAsType(source, R.id.share_list_step_2_txt, "field 'step2Txt'", TextView.class);
    target.step3Txt = Utils.findRequiredViewAsType(source, R.id.share_list_step_3_txt, "field 'step3Txt'", TextView.class);
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'searchTxt'", TextView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareListActivity target = this.target;
    // Because this.target is cleared first, a second unbind hits this exception instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree after unbind.
    target.xListView = null;
    target.introduceLayout = null;
    target.noticeLayout = null;
    target.bottomLayout = null;
    target.shadowView = null;
    target.topLayout = null;
    target.selectImg = null;
    target.selectLayout = null;
    target.shareTxt = null;
    target.tipView = null;
    target.step2Txt = null;
    target.step3Txt = null;
    target.searchTxt = null;
    target.searchEdit = null;
  }
}
