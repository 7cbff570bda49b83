/*
 * Binds the views of a HomePageHeadView to its fields and routes clicks on eight of those views to
 * its click methods. The constructor looks up each id inside the source view tree. It stores the
 * found view in the target, and for clickable views it also keeps the view here and attaches a
 * debouncing listener that calls the matching target method. unbind reverses this: it clears the
 * target's fields, removes every listener it attached and drops its own references. unbind may be
 * called only once per binding.
 */
package com.lorvitix.widget.community;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class HomePageHeadView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. Null here means the bindings are already
     * cleared, so a second unbind throws.
     */
    private HomePageHeadView target;

    /**
     * Each of these eight fields holds a view that got a click listener, kept only so unbind can
     * remove that listener. Views bound only as fields are not stored here.
     */
    private View avatarImgView;
    private View editInfoView;
    private View attentionView;
    private View fansView;
    private View labelEmptyView;
    private View myLevelView;
    private View labelContainerView;
    private View headContainerView;

    @UiThread
    public HomePageHeadView_ViewBinding(HomePageHeadView target) {
        // Uses the target itself as the root to search, so every id below must exist inside the
        // target's own view tree.
        this(target, target);
    }

    @UiThread
    public HomePageHeadView_ViewBinding(final HomePageHeadView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, if the id is
        // absent. castView throws if the view is not an ImageView, so a layout mismatch fails at
        // bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.home_page_avatar_img, "field 'mAvatarImg' and method 'avatarClick'");
        target.mAvatarImg = Utils.castView(view, R.id.home_page_avatar_img, "field 'mAvatarImg'", ImageView.class);
        avatarImgView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still pending, so a fast double tap reaches avatarClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avatarClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.home_page_edit_info_text, "field 'mEditInfoText' and method 'editInfoClick'");
        target.mEditInfoText = Utils.castView(view, R.id.home_page_edit_info_text, "field 'mEditInfoText'", TextView.class);
        editInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editInfoClick();
            }
        });
        // Views with no click handler are found and cast in one call and are not kept by this
        // binding, since unbind has no listener to remove from them.
        target.mNickNameText = Utils.findRequiredViewAsType(source, R.id.home_page_nick_name_text, "field 'mNickNameText'", TextView.class);
        target.mSexImg = Utils.findRequiredViewAsType(source, R.id.home_page_sex_img, "field 'mSexImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.home_page_attention_text, "field 'mAttentionText' and method 'attentionClick'");
        target.mAttentionText = Utils.castView(view, R.id.home_page_attention_text, "field 'mAttentionText'", TextView.class);
        attentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.attentionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.home_page_fans_text, "field 'mFansText' and method 'fansClick'");
        target.mFansText = Utils.castView(view, R.id.home_page_fans_text, "field 'mFansText'", TextView.class);
        fansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fansClick();
            }
        });
        target.mLabelView = Utils.findRequiredViewAsType(source, R.id.home_page_custom_label_view, "field 'mLabelView'", LabelView.class);
        target.mLabelArrowImg = Utils.findRequiredViewAsType(source, R.id.home_page_label_arrow_img, "field 'mLabelArrowImg'", ImageView.class);
        target.mBgImg = Utils.findRequiredViewAsType(source, R.id.home_page_head_bg_img, "field 'mBgImg'", ImageView.class);
        target.mCameraLogo = Utils.findRequiredViewAsType(source, R.id.home_page_camera_logo, "field 'mCameraLogo'", ImageView.class);
        target.mSetNickNameText = Utils.findRequiredViewAsType(source, R.id.home_page_set_nick_name_text, "field 'mSetNickNameText'", TextView.class);
        // labelViewClick is also wired to the label container further down, so tapping either the
        // empty-label text or the container runs the same method.
        view = Utils.findRequiredView(source, R.id.home_page_label_empty_text, "field 'mLabelEmptyText' and method 'labelViewClick'");
        target.mLabelEmptyText = Utils.castView(view, R.id.home_page_label_empty_text, "field 'mLabelEmptyText'", TextView.class);
        labelEmptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.labelViewClick();
            }
        });
        // The shadow views are assigned as plain View, so no cast check is made.
        target.mTopShadowView = Utils.findRequiredView(source, R.id.home_page_head_top_shadow_view, "field 'mTopShadowView'");
        target.mBottomShadowView = Utils.findRequiredView(source, R.id.home_page_head_bottom_shadow_view, "field 'mBottomShadowView'");
        view = Utils.findRequiredView(source, R.id.home_page_my_level_img, "field 'mMyLevelImg' and method 'myLevelClick'");
        target.mMyLevelImg = Utils.castView(view, R.id.home_page_my_level_img, "field 'mMyLevelImg'", ImageView.class);
        myLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myLevelClick();
            }
        });
        target.mHonorView = Utils.findRequiredView(source, R.id.home_page_honor_view, "field 'mHonorView'");
        target.mHonorListView = Utils.findRequiredViewAsType(source, R.id.home_page_honor_list_view, "field 'mHonorListView'", RecyclerView.class);
        target.mHonorHintText = Utils.findRequiredViewAsType(source, R.id.home_page_honor_hint_text, "field 'mHonorHintText'", TextView.class);
        target.mLocationText = Utils.findRequiredViewAsType(source, R.id.home_page_location_text, "field 'mLocationText'", TextView.class);
        // This view gets only a click handler and no target field, so it is reachable later only
        // through labelContainerView.
        view = Utils.findRequiredView(source, R.id.home_page_label_view, "method 'labelViewClick'");
        labelContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.labelViewClick();
            }
        });
        // The whole head container forwards to headViewClick. Taps on the child views that have
        // their own listeners go to those listeners instead.
        view = Utils.findRequiredView(source, R.id.home_page_head_view, "method 'headViewClick'");
        headContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headViewClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageHeadView target = this.target;
        // Reads the target into a local before nulling the field, so the clears below still reach
        // it while any later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so the target stops holding views from this
        // layout.
        target.mAvatarImg = null;
        target.mEditInfoText = null;
        target.mNickNameText = null;
        target.mSexImg = null;
        target.mAttentionText = null;
        target.mFansText = null;
        target.mLabelView = null;
        target.mLabelArrowImg = null;
        target.mBgImg = null;
        target.mCameraLogo = null;
        target.mSetNickNameText = null;
        target.mLabelEmptyText = null;
        target.mTopShadowView = null;
        target.mBottomShadowView = null;
        target.mMyLevelImg = null;
        target.mHonorView = null;
        target.mHonorListView = null;
        target.mHonorHintText = null;
        target.mLocationText = null;

        // Each listener captures target, so it is removed before the reference is dropped.
        // Otherwise the views would keep the target reachable through their listeners.
        avatarImgView.setOnClickListener(null);
        avatarImgView = null;
        editInfoView.setOnClickListener(null);
        editInfoView = null;
        attentionView.setOnClickListener(null);
        attentionView = null;
        fansView.setOnClickListener(null);
        fansView = null;
        labelEmptyView.setOnClickListener(null);
        labelEmptyView = null;
        myLevelView.setOnClickListener(null);
        myLevelView = null;
        labelContainerView.setOnClickListener(null);
        labelContainerView = null;
        headContainerView.setOnClickListener(null);
        headContainerView = null;
    }
}
