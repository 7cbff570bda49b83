/*
 * Connects PicSelectorActivity's annotated fields to views found under a source view and wires
 * five clickable views to its handler methods through debouncing listeners. The one-argument
 * constructor uses the activity window's decor view as the source. unbind clears the target's view
 * fields and detaches every listener. Because the target is cleared first, a second call throws
 * IllegalStateException.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class PicSelectorActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  public PicSelectorActivity target;

  /**
   * Clicked views are kept so that unbind can remove their listeners.
   */
  public View categoryBtnView;

  public View previewBtnView;

  public View folderClickView;

  public View backBtnView;

  public View finishBtnView;

  @UiThread
  public PicSelectorActivity_ViewBinding(PicSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicSelectorActivity_ViewBinding(final PicSelectorActivity target,
      View source) {
    this.target = target;

    target.mSelectedCountText = Utils.findRequiredViewAsType(source, R.id.pic_selector_selected_count_text, "field 'mSelectedCountText'", TextView.class);
    View view;
    // category_btn both fills mCategoryText and receives clicks. The description string is used in
    // the error raised when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.category_btn, "field 'mCategoryText' and method 'categoryBtnClick'");
    target.mCategoryText = Utils.castView(view, R.id.category_btn, "field 'mCategoryText'", TextView.class);
    categoryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.categoryBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_selector_footer_preview_btn, "field 'mPreviewBtn' and method 'previewBtnClick'");
    target.mPreviewBtn = Utils.castView(view, R.id.pic_selector_footer_preview_btn, "field 'mPreviewBtn'", Button.class);
    previewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previewBtnClick();
      }
    });
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.pic_selector_gridview, "field 'mGridView'", GridView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.pic_selector_folder_listview, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.pic_selector_folder_view, "field 'mFolderView' and method 'folderClick'");
    target.mFolderView = view;
    folderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.folderClick();
      }
    });
    // The back and finish views receive listeners only and fill no field of the target.
    view = Utils.findRequiredView(source, R.id.pic_selector_back_btn, "method 'backBtnClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_selector_finish_view, "method 'finishBtnClick'");
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PicSelectorActivity target = this.target;
    // Guards against a double unbind, since every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectedCountText = null;
    target.mCategoryText = null;
    target.mPreviewBtn = null;
    target.mGridView = null;
    target.mListView = null;
    target.mFolderView = null;

    // Removing the listeners stops the views from calling back into the detached activity.
    categoryBtnView.setOnClickListener(null);
    categoryBtnView = null;
    previewBtnView.setOnClickListener(null);
    previewBtnView = null;
    folderClickView.setOnClickListener(null);
    folderClickView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
