/*
 * A filter choice button. setData writes its label. setSelected switches the label color and the
 * layout background between a selected look and an unselected look.
 */
package com.lorvitix.goods.search;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;

public class SearchFilterBtnView extends BaseLayout<String> {

    @BindView(R.id.search_filter_btn_img)
    public ImageView searchFilterBtnImg;
    @BindView(R.id.search_filter_btn_txt)
    public TextView searchFilterBtnTxt;
    @BindView(R.id.search_filter_btn_layout)
    public LinearLayout searchFilterBtnLayout;

    public SearchFilterBtnView(Context context) {
        super(context);
    }

    public SearchFilterBtnView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchFilterBtnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_search_filter_btn;
    }

    @Override
    public void setData(String data) {
        super.setData(data);
        searchFilterBtnTxt.setText(data);
    }

    /**
     * Only the text color and the layout background follow the flag; the view's built-in selected
     * state is not changed.
     */
    @Override
    public void setSelected(boolean isSelected) {
        if (isSelected) {
            searchFilterBtnTxt.setTextColor(Color.parseColor("#ff5346"));
            searchFilterBtnLayout.setBackgroundResource(R.drawable.bg_btn_filter_type_selected);
        } else {
            searchFilterBtnTxt.setTextColor(Color.parseColor("#333333"));
            searchFilterBtnLayout.setBackgroundResource(R.drawable.bg_btn_filter_type_unselected);
        }
    }
}
