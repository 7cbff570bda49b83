/*
 * Binds ContactInviteActivity's seven view fields to views looked up by id, and clears them on
 * unbind. The one-argument constructor searches the activity window's decor view, so the content
 * layout must already be set. Each required lookup throws if its view is missing or has the wrong
 * type, so a broken layout fails at construction rather than later in the activity.
 */
package com.lorvitix.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.SideBar;

public class ContactInviteActivity_ViewBinding implements Unbinder {
  private ContactInviteActivity target;

  @UiThread
  public ContactInviteActivity_ViewBinding(ContactInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactInviteActivity_ViewBinding(ContactInviteActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.remind_who_list_view, "field 'mListView'", ListView.class);
    target.mSidebar = Utils.findRequiredViewAsType(source, R.id.remind_who_sidebar, "field 'mSidebar'", SideBar.class);
    target.mShowText = Utils.findRequiredViewAsType(source, R.id.remind_who_show_text, "field 'mShowText'", TextView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.remind_who_search_edit, "field 'mSearchEdit'", EditText.class);
    target.mSearchListView = Utils.findRequiredViewAsType(source, R.id.remind_who_search_result_list_view, "field 'mSearchListView'", ListView.class);
    target.mSearchCleanImg = Utils.findRequiredViewAsType(source, R.id.search_clean, "field 'mSearchCleanImg'", ImageView.class);
    // mHeadView is bound as a plain View, so container_layout may be any view type.
    target.mHeadView = Utils.findRequiredView(source, R.id.container_layout, "field 'mHeadView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactInviteActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mSidebar = null;
    target.mShowText = null;
    target.mSearchEdit = null;
    target.mSearchListView = null;
    target.mSearchCleanImg = null;
    target.mHeadView = null;
  }
}
