/*
 * Shows a goods item's rank as a two-digit number with a badge image, from a 0-based position.
 * setData hides the view beyond position 99, formats the number, then picks a text color and an
 * icon. The first three positions each get their own color and icon, and all later positions share
 * one.
 */
package com.lorvitix.goods.rank;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.widget.DinTextView;

public class GoodsRankNumView extends BaseLayout<Integer> {

    @BindView(R.id.num_img)
    public ImageView numImg;
    @BindView(R.id.din_txt)
    public DinTextView dinTxt;

    public GoodsRankNumView(Context context) {
        super(context);
    }

    public GoodsRankNumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsRankNumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_rank_num;
    }

    @Override
    public void setData(Integer position) {
        super.setData(position);
        // Positions above 99 hide the whole view. The position must not be null, because the
        // comparison unboxes it.
        if (position > 99) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        // The shown rank is position + 1, with a leading zero up to position 8: 0 shows 01, 8
        // shows 09, 9 shows 10, and 99 shows 100.
        if (position > 8) {
            dinTxt.setText((position + 1) + "");
        } else {
            dinTxt.setText("0" + (position + 1));
        }
        // Every branch sets both the color and the icon, so a reused view never keeps the style of
        // its previous position.
        switch (position) {
            case 0:
                dinTxt.setTextColor(Color.parseColor("#B86912"));
                numImg.setImageResource(R.mipmap.icon_goods_rank_1);
                break;
            case 1:
                dinTxt.setTextColor(Color.parseColor("#64659D"));
                numImg.setImageResource(R.mipmap.icon_goods_rank_2);
                break;
            case 2:
                dinTxt.setTextColor(Color.parseColor("#C06020"));
                numImg.setImageResource(R.mipmap.icon_goods_rank_3);
                break;
            default:
                dinTxt.setTextColor(Color.parseColor("#818181"));
                numImg.setImageResource(R.mipmap.icon_goods_rank_all);
                break;
        }
    }
}
