/*
 * Binds PostVideoView's cover image and its two text fields by id from a view tree, and clears
 * them again. A missing or mistyped view makes the lookup throw, and unbind throws if it is called
 * a second time.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class PostVideoView_ViewBinding implements Unbinder {
    private PostVideoView target;

    @UiThread
    public PostVideoView_ViewBinding(PostVideoView target) {
        // The view itself is the search root, since PostVideoView inflates its layout into itself.
        this(target, target);
    }

    @UiThread
    public PostVideoView_ViewBinding(PostVideoView target, View source) {
        this.target = target;

        target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.post_video_view_cover_img, "field 'mCoverImg'", ImageView.class);
        target.mShowTimeText = Utils.findRequiredViewAsType(source, R.id.post_video_view_show_time_text, "field 'mShowTimeText'", TextView.class);
        target.mPlayTimesText = Utils.findRequiredViewAsType(source, R.id.post_video_view_play_time_text, "field 'mPlayTimesText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostVideoView target = this.target;
        // target is cleared before the fields, so a repeated unbind is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCoverImg = null;
        target.mShowTimeText = null;
        target.mPlayTimesText = null;
    }
}
