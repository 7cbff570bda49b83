/*
 * Displays one ranking entry as an image plus a title and a detail text, using view_rank_top as
 * its layout; RankTopView_ViewBinding fills in the three view fields before setData can use them.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.R;

public class RankTopView extends BaseLayout {
    @BindView(R.id.rank_top_img)
    public ImageView rankTopImg;
    @BindView(R.id.rank_top_title_txt)
    public TextView rankTopTitleTxt;
    @BindView(R.id.rank_top_detail_txt)
    public TextView rankTopDetailTxt;

    public RankTopView(Context context) {
        super(context);
    }

    /**
     * All three views are set in one call; the empty-string concatenation turns a null name or
     * people value into the text null.
     */
    public void setData(int resId, String name, String people) {
        rankTopImg.setImageResource(resId);
        rankTopTitleTxt.setText(name + "");
        rankTopDetailTxt.setText(people + "");
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_rank_top;
    }

    public RankTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
