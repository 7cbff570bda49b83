/*
 * Binds the four views of AttentionChatActivity by id from the window's decor view, and nulls them
 * again on unbind.
 */
package com.lorvitix.ui.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.SideBar;

public class AttentionChatActivity_ViewBinding implements Unbinder {
  private AttentionChatActivity target;

  @UiThread
  public AttentionChatActivity_ViewBinding(AttentionChatActivity target) {
    // The decor view is the root of the whole window, so ids from both the activity layout and its
    // custom toolbar layout resolve from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionChatActivity_ViewBinding(AttentionChatActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has the wrong type, so all four views
    // must exist when the binding is created.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.attentionchat_list_view, "field 'mListView'", ListView.class);
    target.mSidebar = Utils.findRequiredViewAsType(source, R.id.attentionchat_sidebar, "field 'mSidebar'", SideBar.class);
    target.mShowText = Utils.findRequiredViewAsType(source, R.id.attentionchat_show_text, "field 'mShowText'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_right_img, "field 'mRightImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionChatActivity target = this.target;
    // Unbinding twice throws. After unbind the activity fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mSidebar = null;
    target.mShowText = null;
    target.mRightImg = null;
  }
}
