package com.lorvitix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;

public class NavBarBtnView extends BaseLayout {
    @BindView(R.id.nav_bar_btn_img)
    public ImageView navBarBtnImg;
    @BindView(R.id.nav_bar_btn_txt)
    public TextView navBarBtnTxt;

    public NavBarBtnView(Context context) {
        super(context);
    }

    public NavBarBtnView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NavBarBtnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_nav_bar_btn;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        int resId = 0;
        String text = "";
        if (attrs != null) {
            final TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.NavBarBtnView, 0, 0);
            // index 0: icon resource, index 1: label text
            resId = ta.getResourceId(0, 0);
            text = ta.getString(1);
            ta.recycle();
        }

        navBarBtnTxt.setText(text);
        navBarBtnImg.setImageResource(resId);
    }
}
