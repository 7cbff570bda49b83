/*
 * Header view that shows an editor's cover picture and avatar. Each constructor reaches init,
 * which inflates the layout into this view and binds both image views with ButterKnife. setData
 * then passes the two image URLs to ImageLoader.
 */
package com.lorvitix.widget.hws;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.entity.HWSEditorDetail;
import com.lorvitix.helper.ImageLoader;

public class HWSHomeHeadView extends LinearLayout {
    @BindView(R.id.cover_img)
    ImageView coverImg;
    @BindView(R.id.avator_img)
    ImageView avatarImg;

    public HWSHomeHeadView(Context context) {
        // The three- and four-argument constructors drop their style arguments; every path runs
        // init once through the two-argument constructor.
        this(context , null);
    }

    public HWSHomeHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HWSHomeHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context , attrs);
    }

    public HWSHomeHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context , attrs);
    }

    private void init(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_hws_howe_head, this, true);

        ButterKnife.bind(this , view);
    }

    public void setData(HWSEditorDetail detail){
        // detail must not be null, as it is used without a check. The cover falls back to the
        // gift_strategy_default drawable.
        ImageLoader.getInstance().loadImage(detail.getBackground_pic(), coverImg, 0, R.drawable.gift_strategy_default);
        ImageLoader.getInstance().loadAvatar(detail.getHead_pic(), avatarImg);
    }
}
