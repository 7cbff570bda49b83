/*
 * Binds EmojiFragment's annotated fields to views in a given layout and routes clicks on the five
 * tab buttons to onViewClicked. The constructor looks up each required view, casts it into the
 * target's field and keeps its own reference to each clickable view. unbind later clears the
 * target's fields and removes those listeners. A binding is single-use: once unbind has run,
 * target is null and a second unbind throws.
 */
package com.lorvitix.fragment;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class EmojiFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  public EmojiFragment target;

  /**
   * Kept apart from target.tab1People, like the four fields below, so unbind can still remove the
   * listener after the target's field has been nulled.
   */
  public View tab1PeopleView;

  public View tab2NatureView;

  public View tab3ObjectsView;

  public View tab4CarsView;

  public View tab5PunctuationView;

  @UiThread
  public EmojiFragment_ViewBinding(final EmojiFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an IllegalStateException naming the quoted field when the layout has no view with
    // this id or the view is of the wrong type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.emojis_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.emojis_tab_1_people, "field 'tab1People' and method 'onViewClicked'");
    target.tab1People = Utils.castView(view, R.id.emojis_tab_1_people, "field 'tab1People'", ImageButton.class);
    tab1PeopleView = view;
    // The debouncing listener drops a click that immediately follows another, so one tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.emojis_tab_2_nature, "field 'tab2Nature' and method 'onViewClicked'");
    target.tab2Nature = Utils.castView(view, R.id.emojis_tab_2_nature, "field 'tab2Nature'", ImageButton.class);
    tab2NatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.emojis_tab_3_objects, "field 'tab3Objects' and method 'onViewClicked'");
    target.tab3Objects = Utils.castView(view, R.id.emojis_tab_3_objects, "field 'tab3Objects'", ImageButton.class);
    tab3ObjectsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.emojis_tab_4_cars, "field 'tab4Cars' and method 'onViewClicked'");
    target.tab4Cars = Utils.castView(view, R.id.emojis_tab_4_cars, "field 'tab4Cars'", ImageButton.class);
    tab4CarsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.emojis_tab_5_punctuation, "field 'tab5Punctuation' and method 'onViewClicked'");
    target.tab5Punctuation = Utils.castView(view, R.id.emojis_tab_5_punctuation, "field 'tab5Punctuation'", ImageButton.class);
    tab5PunctuationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmojiFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit the view fields already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tab1People = null;
    target.tab2Nature = null;
    target.tab3Objects = null;
    target.tab4Cars = null;
    target.tab5Punctuation = null;

    // Removing each listener drops its captured reference to the fragment, so the buttons no
    // longer keep the fragment reachable.
    tab1PeopleView.setOnClickListener(null);
    tab1PeopleView = null;
    tab2NatureView.setOnClickListener(null);
    tab2NatureView = null;
    tab3ObjectsView.setOnClickListener(null);
    tab3ObjectsView = null;
    tab4CarsView.setOnClickListener(null);
    tab4CarsView = null;
    tab5PunctuationView.setOnClickListener(null);
    tab5PunctuationView = null;
  }
}
