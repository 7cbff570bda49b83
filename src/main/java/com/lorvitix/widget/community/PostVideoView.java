/*
 * Shows a post's video cover image with a time text and a play count. init inflates the layout
 * into this view, binds the three fields and sizes the cover to 16:9 at the screen width minus
 * 30dp; the setters then fill it in.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.helper.ImageLoader;
import app.util2.DensityUtil;
import com.lorvitix.utils.ScreenUtils;

/**
 * 帖子视频UI
 */
public class PostVideoView extends FrameLayout {

    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.post_video_view_cover_img)
    ImageView mCoverImg;

    @BindView(R.id.post_video_view_show_time_text)
    TextView mShowTimeText;

    @BindView(R.id.post_video_view_play_time_text)
    TextView mPlayTimesText;

    public PostVideoView(@NonNull Context context) {
        super(context);
        init();
    }

    public PostVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PostVideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View root = inflate(getContext(), R.layout.view_post_vedio, this);
        ButterKnife.bind(this, root);
        // If 30dp is 90px on a 1080px-wide screen, the width is 990px and the height, by integer
        // division, is 990 * 9 / 16 = 556px.
        int screenWidth = ScreenUtils.getScreenWidth() - DensityUtil.dip2px(30);
        mCoverImg.getLayoutParams().width = screenWidth;
        mCoverImg.getLayoutParams().height = screenWidth * 9 / 16;
    }

    public void setCoverPic(String url){
        ImageLoader.getInstance().display(url, mCoverImg);
    }

    public void setShowTime(String time){
        // Concatenating with "" turns a null time into the text "null".
        mShowTimeText.setText(time+"");
    }

    public void setPlayTimes(String times){
        // Appends 次播放 (plays), so "12" shows as 12次播放 and a null count shows as null次播放.
        mPlayTimesText.setText(times+"次播放");
    }

}
