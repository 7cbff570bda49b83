/*
 * Binds VideoPlayActivity's views. The constructor looks up the VideoView into target.mVideoView
 * and routes clicks on the toolbar download layout to onViewClicked through a debouncing listener.
 * unbind reverses both steps and may run only once, because a second call throws.
 */
package com.lorvitix.ui.activity.video;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  public VideoPlayActivity target;

  public View downloadLayoutView;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // Uses the window's decor view as the root, so ids from the toolbar layout and the content
    // layout are both found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // This lookup throws if R.id.video is missing or is not a VideoView; the message names the
    // field that failed.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.custom_toolbar_download_layout, "method 'onViewClicked'");
    // The view is kept so that unbind can remove its click listener.
    downloadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    // target is nulled on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;

    downloadLayoutView.setOnClickListener(null);
    downloadLayoutView = null;
  }
}
