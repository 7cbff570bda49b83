/*
 * Shows a recommendation's video cover with fixed proportions and opens the video player on tap.
 * initView sizes the container from the screen width. setData hides the whole view when there is
 * no item or no video. Otherwise it shows the view, loads the cover, and sends taps on the play
 * area or anywhere else on the view to the player with the same item.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util2.DensityUtil;

import com.lorvitix.R;
import com.lorvitix.entity.ShareRecommendInfo;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.ui.activity.video.VideoPlayActivity;

public class ShareVideoView extends BaseLayout<ShareRecommendInfo> {
    @BindView(R.id.share_video_img)
    public ImageView shareVideoImg;
    @BindView(R.id.share_video_play_layout)
    public RelativeLayout shareVideoPlayLayout;
    @BindView(R.id.share_video_layout)
    public RelativeLayout shareVideoLayout;

    public ShareVideoView(Context context) {
        super(context);
    }

    public ShareVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // The height keeps a 345:112 ratio to the usable width, and multiplying before dividing
        // keeps precision. Example: at 1080px and density 3 this gives 990 * 112 / 345 = 321px.
        shareVideoLayout.getLayoutParams().height = (CommonUtil.getScreenWidth() - DensityUtil.dp2px(30.0F)) * 112 / 345;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_share_video;
    }

    @Override
    public void setData(final ShareRecommendInfo shareRecommendInfo) {
        if (null == shareRecommendInfo) {
            setVisibility(GONE);
            return;
        }
        if (TextUtils.isEmpty(shareRecommendInfo.getVideo())) {
            setVisibility(GONE);
            return;
        }
        // Set to visible explicitly, because an earlier bind may have hidden this reused view.
        setVisibility(View.VISIBLE);

        String videoCover = shareRecommendInfo.getVideo_cover();

        // The cover is drawn with 10dp corners, using the default corner image as a placeholder.
        ImageLoaderHelper2.getInstance().displaySized(videoCover, shareVideoImg, DensityUtil.dp2px(10.0F), R.drawable.img_goods_default_corner);

        shareVideoPlayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoPlayActivity.start(getContext(), shareRecommendInfo);
            }
        });

        // Performs the same action as the play area, so a tap outside it also starts playback.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoPlayActivity.start(getContext(), shareRecommendInfo);
            }
        });
    }
}
