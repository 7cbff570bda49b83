/*
 * Binds ExperienceActivity's fourteen view fields to views by id, and routes clicks on the detail
 * text to onMyDetailClick. The constructor does every lookup at once, so a missing or wrongly
 * typed view fails as soon as the binding is created. unbind reverses each step by nulling the
 * fields and detaching the click listener. It may be called only once.
 */
package com.lorvitix.activity.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;
import com.lorvitix.widget.NoScrollListView;
import com.lorvitix.widget.RoundCornerProgressBar;
import com.lorvitix.widget.SpanTextView;

/**
 * 社区等级（经验）
 */

public class ExperienceActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private ExperienceActivity target;

    /**
     * Kept only so unbind can remove the listener installed on it.
     */
    private View viewMyDetail;

    @UiThread
    public ExperienceActivity_ViewBinding(ExperienceActivity target) {
        // Looks views up under the window's decor view, which requires the activity's content view
        // to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExperienceActivity_ViewBinding(final ExperienceActivity target, View source) {
        this.target = target;

        View view;
        target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.experience_avatar_img, "field 'mAvatarImg'", ImageView.class);
        target.mMyLevelImg = Utils.findRequiredViewAsType(source, R.id.experience_my_level_img, "field 'mMyLevelImg'", ImageView.class);
        target.mNextNeedText1 = Utils.findRequiredViewAsType(source, R.id.experience_next_need_text1, "field 'mNextNeedText1'", TextView.class);
        target.mNextNeedText2 = Utils.findRequiredViewAsType(source, R.id.experience_next_need_text2, "field 'mNextNeedText2'", SpanTextView.class);
        target.mHonorListView = Utils.findRequiredViewAsType(source, R.id.experience_honor_list_view, "field 'mHonorListView'", NoScrollListView.class);
        target.mPromoteListView = Utils.findRequiredViewAsType(source, R.id.experience_promote_list_view, "field 'mPromoteListView'", NoScrollListView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.activity_experience, "field 'mScrollView'", ScrollView.class);
        target.mCurrentProgressText = Utils.findRequiredViewAsType(source, R.id.experience_current_progress_text, "field 'mCurrentProgressText'", TextView.class);
        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.experience_value_progressbar, "field 'mProgressbar'", RoundCornerProgressBar.class);
        target.mCurrentValueText = Utils.findRequiredViewAsType(source, R.id.experience_current_value_text, "field 'mCurrentValueText'", TextView.class);
        target.mNextValueText = Utils.findRequiredViewAsType(source, R.id.experience_next_value_text, "field 'mNextValueText'", TextView.class);
        target.mNickNameText = Utils.findRequiredViewAsType(source, R.id.experience_nick_name_text, "field 'mNickNameText'", TextView.class);
        target.mRankText = Utils.findRequiredViewAsType(source, R.id.experience_rank_text, "field 'mRankText'", TextView.class);
        target.mLeftIndicatorImg = Utils.findRequiredViewAsType(source, R.id.experience_left_indicator_img, "field 'mLeftIndicatorImg'", ImageView.class);
        // The description string names the bound method in the error raised if the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.experience_my_detail_text, "method 'onMyDetailClick'");
        viewMyDetail = view;
        // The debouncing listener drops a click that arrives before the previous one is released
        // back on the main thread, so a fast double tap normally opens the detail screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyDetailClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExperienceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind throw IllegalStateException.
        this.target = null;

        target.mAvatarImg = null;
        target.mMyLevelImg = null;
        target.mNextNeedText1 = null;
        target.mNextNeedText2 = null;
        target.mHonorListView = null;
        target.mPromoteListView = null;
        target.mScrollView = null;
        target.mCurrentProgressText = null;
        target.mProgressbar = null;
        target.mCurrentValueText = null;
        target.mNextValueText = null;
        target.mNickNameText = null;
        target.mRankText = null;
        target.mLeftIndicatorImg = null;

        // Removing the listener stops the view from holding the listener, which captures the
        // activity.
        viewMyDetail.setOnClickListener(null);
        viewMyDetail = null;
    }
}
