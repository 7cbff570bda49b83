/*
 * Binds the nine child views of GoodsDetailVideoPlayView to layout ids and routes clicks on four
 * of them, the loading layout, status image, mute layout and play layout, to target.onViewClicked
 * with the view that was clicked. This object also keeps the four clickable views in its own
 * fields, so unbind can remove their listeners after clearing the target's fields. The target must
 * provide onViewClicked(View), which receives the clicked view and so can tell the four apart.
 */
package com.lorvitix.goods.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.R;

public class GoodsDetailVideoPlayView_ViewBinding implements Unbinder {
    public GoodsDetailVideoPlayView target;

    /**
     * These views are kept here as well as in the target because unbind nulls the target's fields
     * before it detaches listeners, and it needs its own references to these views.
     */
    public View loadingLayoutView;
    public View statusImgView;
    public View muteLayoutView;
    public View playLayoutView;

    @UiThread
    public GoodsDetailVideoPlayView_ViewBinding(GoodsDetailVideoPlayView target) {
        this(target, target);
    }

    @UiThread
    public GoodsDetailVideoPlayView_ViewBinding(final GoodsDetailVideoPlayView target, View source) {
        this.target = target;

        // view is reused for each clickable child: found once, cast into the target field, stored
        // here, then given a listener.
        View view;
        target.goodsDetailVideoPlayThumbImg = Utils.findRequiredViewAsType(source, R.id.goods_detail_video_play_thumb_img, "field 'goodsDetailVideoPlayThumbImg'", ImageView.class);
        target.goodsDetailVideoPlayBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.goods_detail_video_play_bottom_progress_bar, "field 'goodsDetailVideoPlayBottomProgressBar'", ProgressBar.class);
        // The description names both the field and the method, so a missing id reports both in the
        // exception message.
        view = Utils.findRequiredView(source, R.id.goods_detail_video_play_loading_layout, "field 'goodsDetailVideoPlayLoadingLayout' and method 'onViewClicked'");
        target.goodsDetailVideoPlayLoadingLayout = Utils.castView(view, R.id.goods_detail_video_play_loading_layout, "field 'goodsDetailVideoPlayLoadingLayout'", LinearLayout.class);
        loadingLayoutView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap normally
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_detail_video_play_status_img, "field 'goodsDetailVideoPlayStatusImg' and method 'onViewClicked'");
        target.goodsDetailVideoPlayStatusImg = Utils.castView(view, R.id.goods_detail_video_play_status_img, "field 'goodsDetailVideoPlayStatusImg'", ImageView.class);
        statusImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The status text, status layout and mute image are bound without click handling.
        target.goodsDetailVideoPlayStatusTxt = Utils.findRequiredViewAsType(source, R.id.goods_detail_video_play_status_txt, "field 'goodsDetailVideoPlayStatusTxt'", TextView.class);
        target.goodsDetailVideoPlayStatusLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_video_play_status_layout, "field 'goodsDetailVideoPlayStatusLayout'", LinearLayout.class);
        target.goodsDetailVideoPlayMuteImg = Utils.findRequiredViewAsType(source, R.id.goods_detail_video_play_mute_img, "field 'goodsDetailVideoPlayMuteImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.goods_detail_video_play_mute_layout, "field 'goodsDetailVideoPlayMuteLayout' and method 'onViewClicked'");
        target.goodsDetailVideoPlayMuteLayout = Utils.castView(view, R.id.goods_detail_video_play_mute_layout, "field 'goodsDetailVideoPlayMuteLayout'", LinearLayout.class);
        muteLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_detail_video_play_layout, "field 'goodsDetailVideoPlayLayout' and method 'onViewClicked'");
        target.goodsDetailVideoPlayLayout = Utils.castView(view, R.id.goods_detail_video_play_layout, "field 'goodsDetailVideoPlayLayout'", RelativeLayout.class);
        playLayoutView = view;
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
        GoodsDetailVideoPlayView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw at the check above, before the holder
        // fields are used; by then those fields are null.
        this.target = null;

        target.goodsDetailVideoPlayThumbImg = null;
        target.goodsDetailVideoPlayBottomProgressBar = null;
        target.goodsDetailVideoPlayLoadingLayout = null;
        target.goodsDetailVideoPlayStatusImg = null;
        target.goodsDetailVideoPlayStatusTxt = null;
        target.goodsDetailVideoPlayStatusLayout = null;
        target.goodsDetailVideoPlayMuteImg = null;
        target.goodsDetailVideoPlayMuteLayout = null;
        target.goodsDetailVideoPlayLayout = null;

        // Removing the listeners from the views means the anonymous listener classes, which hold
        // the target, can no longer be reached through those views.
        loadingLayoutView.setOnClickListener(null);
        loadingLayoutView = null;
        statusImgView.setOnClickListener(null);
        statusImgView = null;
        muteLayoutView.setOnClickListener(null);
        muteLayoutView = null;
        playLayoutView.setOnClickListener(null);
        playLayoutView = null;
    }
}
