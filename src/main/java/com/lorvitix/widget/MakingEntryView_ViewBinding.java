/*
 * Routes clicks on four views of a MakingEntryView to its onViewClicked method and later undoes
 * that wiring. The constructor looks up each view by id under a source view, keeps a reference to
 * it and installs a DebouncingOnClickListener. unbind removes the four listeners and drops the
 * references. Call unbind at most once: the first call clears target, so a second call throws.
 */
package com.lorvitix.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class MakingEntryView_ViewBinding implements Unbinder {
  private MakingEntryView target;

  private View makingTxtView;

  private View makingLowerTxtView;

  private View makingNavbarLayoutView;

  private View makingShareTxtView;

  @UiThread
  public MakingEntryView_ViewBinding(MakingEntryView target) {
    // Uses the MakingEntryView itself as the tree to search, so all four ids must be inside its
    // own hierarchy.
    this(target, target);
  }

  @UiThread
  public MakingEntryView_ViewBinding(final MakingEntryView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent. The quoted text
    // only names what the view is bound for in that error message.
    view = Utils.findRequiredView(source, R.id.making_entry_making_txt, "method 'onViewClicked'");
    makingTxtView = view;
    // DebouncingOnClickListener passes a click on to doClick only when it is not dropped as a
    // rapid repeat. All four views share one handler, which tells them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.making_entry_making_lower_txt, "method 'onViewClicked'");
    makingLowerTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.making_entry_making_navbar_layout, "method 'onViewClicked'");
    makingNavbarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.making_entry_making_share_txt, "method 'onViewClicked'");
    makingShareTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind fail at once instead of calling
    // setOnClickListener on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer keep the MakingEntryView reachable.
    makingTxtView.setOnClickListener(null);
    makingTxtView = null;

    makingLowerTxtView.setOnClickListener(null);
    makingLowerTxtView = null;

    makingNavbarLayoutView.setOnClickListener(null);
    makingNavbarLayoutView = null;

    makingShareTxtView.setOnClickListener(null);
    makingShareTxtView = null;

  }
}
