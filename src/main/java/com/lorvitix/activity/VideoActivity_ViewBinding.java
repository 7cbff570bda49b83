/*
 * Binds VideoActivity's video view and wires the back image to onViewClicked, using the decor view
 * as the search root when none is given. The listener is a debouncing one, so rapid repeated taps
 * are ignored. unbind clears the field and detaches the listener, and throws if called a second
 * time.
 */
package com.lorvitix.activity;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class VideoActivity_ViewBinding implements Unbinder {
    public VideoActivity target;

    /**
     * Kept so unbind can detach the click listener that holds a reference to the activity.
     */
    public View backView;

    @UiThread
    public VideoActivity_ViewBinding(VideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoActivity_ViewBinding(final VideoActivity target, View source) {
        this.target = target;

        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideoView'", VideoView.class);
        // The quoted text names the bound method in the error raised when the view is missing.
        backView = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        // The debouncing listener drops clicks that arrive in quick succession, so finish runs
        // once per tap.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VideoActivity target = this.target;
        // Guards against unbinding twice; target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoView = null;

        // Removing the listener breaks the view's hold on the activity through the anonymous
        // class.
        backView.setOnClickListener(null);
        backView = null;
    }
}
