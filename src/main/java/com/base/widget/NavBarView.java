/*
 * A title bar with a back icon and a title, set up from XML attributes. initView applies the
 * status bar helper, sets the bar's background, sets the title and shows or hides the back icon.
 * The binding class wires clicks on the back icon to onViewClicked, which hands them to the
 * hosting activity's back handling.
 */
package com.base.widget;

import com.lorvitix.widget.BaseLayout;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.R;
import com.base.activity.BaseActivity;

import app.util2.StatusBarHelper;

/**
 *         <item name="nav_bar_title">string</item> //标题栏标题
 *         <item name="nav_bar_back_show">true|false</item>  //显示返回按钮
 */
public class NavBarView extends BaseLayout {

    @BindView(R.id.navbar_back_img)
    public ImageView navbarBackImg;
    @BindView(R.id.navbar_title_txt)
    public TextView navBarTitleTxt;

    public NavBarView(Context context) {
        super(context);
    }

    public NavBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NavBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        StatusBarHelper.apply(this); //更改状态栏
        // Without attrs the title stays null, and setText(null) then shows an empty title.
        String navBarTitle = null;
        boolean showBack = false;
        if (attrs != null) {
            final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.NavBarView, 0, 0);
            navBarTitle = array.getString(R.styleable.NavBarView_nav_bar_title);
            // The back icon stays hidden unless nav_bar_back_show is true.
            showBack = array.getBoolean(R.styleable.NavBarView_nav_bar_back_show, false);
            array.recycle();
        }
        setBackgroundResource(R.drawable.shape_navbar);
        navBarTitleTxt.setText(navBarTitle);
        if (showBack) {
            navbarBackImg.setVisibility(VISIBLE);
        } else {
            navbarBackImg.setVisibility(GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_navbar;
    }

    @OnClick(R.id.navbar_back_img)
    public void onViewClicked() {
        // The cast needs the view's context to be a BaseActivity; any other context fails here
        // with a ClassCastException.
        BaseActivity activity = (BaseActivity) getContext();
        activity.onBackPressed();
    }
}
