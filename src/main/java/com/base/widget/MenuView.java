/*
 * A settings row with an optional left icon, a title, a right-side detail, an optional arrow and
 * three divider views. initView sets the first state from XML attributes. All setItem overloads
 * lead to the seven-argument version, which resets the row from code. The shorter overloads pass
 * false for the two extra flags, and 0 for the line style unless one is given. Only setItem's line
 * style changes the divider views. The binding class fills the fields before initView uses them.
 */
package com.base.widget;

import com.lorvitix.widget.BaseLayout;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.base.R;

/**  
 *         <item name="menu_title">string</item> //标题
 *         <item name="menu_detail">string</item> //文本
 *         <item name="menu_img_left">reference</item> //标题左边图标
 *         <item name="menu_arrow">true|false</item> //显示箭头
 *         <item name="menu_detail_color">color</item> //明细颜色
 *         <item name="menu_title_color">color</item> //标题颜色
 */
public class MenuView extends BaseLayout {

    @BindView(R.id.menu_top_view)
    public View menuTopView;
    @BindView(R.id.menu_icon_img)
    public ImageView menuIconImg;
    @BindView(R.id.menu_title_txt)
    public TextView menuTitleTxt;
    @BindView(R.id.menu_detail_txt)
    public TextView menuDetailTxt;
    @BindView(R.id.menu_arrow_img)
    public ImageView menuArrowImg;
    @BindView(R.id.menu_bottom2_view)
    public View menuBottom2View;
    @BindView(R.id.menu_bottom_view)
    public View menuBottomView;

    public MenuView(Context context) {
        super(context);
    }

    public MenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        String menuTitle;
        String menuDetail;
        int menuIcon = 0;
        boolean menuArrow = false;
        int detailColor = 0;
        int titleColor = 0;
        if (attrs != null) {
            final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.MenuView, 0, 0);
            menuTitle = array.getString(R.styleable.MenuView_menu_title);
            menuDetail = array.getString(R.styleable.MenuView_menu_detail);
            if (array.hasValue(R.styleable.MenuView_menu_img_left)) {
                menuIcon = array.getResourceId(R.styleable.MenuView_menu_img_left, 0);
            }
            // With attrs present but menu_arrow unset, the arrow defaults to shown; with no attrs
            // at all, menuArrow stays false and the arrow is hidden.
            menuArrow = array.getBoolean(R.styleable.MenuView_menu_arrow, true);
            // Colors are read as resource ids, not color values, so only a color reference is
            // applied. A literal color gives 0, and the text then keeps its layout color.
            titleColor = array.getResourceId(R.styleable.MenuView_menu_title_color, 0);
            detailColor = array.getResourceId(R.styleable.MenuView_menu_detail_color, 0);
            array.recycle();
        } else {
            menuTitle = "";
            menuDetail = "";
        }
        // A missing title is shown as an empty string, while a missing detail leaves the layout's
        // text in place.
        menuTitleTxt.setText(menuTitle == null ? "" : menuTitle);
        if (!TextUtils.isEmpty(menuDetail)) menuDetailTxt.setText(menuDetail);
        // This is a nonzero test: any resource id shows the icon, and 0 hides it.
        if (Math.abs(menuIcon) > 0) {
            menuIconImg.setVisibility(VISIBLE);
            menuIconImg.setImageResource(menuIcon);
        } else {
            menuIconImg.setVisibility(GONE);
        }
        if (menuArrow) {
            menuArrowImg.setVisibility(VISIBLE);
        } else {
            menuArrowImg.setVisibility(GONE);
        }
        // getResources().getColor turns the stored reference into the actual color here.
        if (titleColor != 0) menuTitleTxt.setTextColor(getResources().getColor(titleColor));
        if (detailColor != 0) menuDetailTxt.setTextColor(getResources().getColor(detailColor));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_menu;
    }

    /**
     * Returns the detail text so callers can change it after setup.
     */
    public TextView getDetailView() {
        return menuDetailTxt;
    }

    /**
     * Line style 0 shows neither the top line nor menuBottomView, only menuBottom2View.
     */
    public void setItem(@DrawableRes int icon, String title, String detail, boolean arrow) {
        setItem(icon, title, detail, arrow, false, false, 0);
    }

    /**
     * Icon 0 hides the left icon.
     */
    public void setItem(String title, String detail, boolean arrow, int lineStyle) {
        setItem(0, title, detail, arrow, false, false, lineStyle);
    }

    public void setItem(@DrawableRes int icon, String title, String detail, boolean arrow, int lineStyle) {
        setItem(icon, title, detail, arrow, false, false, lineStyle);
    }

    /**
     * @param icon 左图标
     * @param title 标题
     * @param detail 右明细
     * @param arrow 显示箭头
     * @param lineType 线条样式
     */
    public void setItem(@DrawableRes int icon, String title, String detail, boolean arrow, boolean isEnable, boolean showRight, int lineType) {
        // Unlike initView, each call sets the visibility of every part, so nothing from an earlier
        // setItem stays behind.
        if (icon == 0) {
            menuIconImg.setVisibility(GONE);
        } else {
            menuIconImg.setImageResource(icon);
            menuIconImg.setVisibility(VISIBLE);
        }
        menuTitleTxt.setText(title);
        // An empty or null detail hides the text view instead of showing an empty label.
        if (TextUtils.isEmpty(detail)) {
            menuDetailTxt.setVisibility(GONE);
        } else {
            menuDetailTxt.setVisibility(VISIBLE);
            menuDetailTxt.setText(detail);
        }
        if (arrow) { //显示箭头
            menuArrowImg.setVisibility(View.VISIBLE);
        } else {
            menuArrowImg.setVisibility(View.GONE);
        }
        // Styles 0 and 1 show menuBottom2View, while 2 and 3 show menuBottomView instead, so
        // exactly one bottom view is visible after a handled style. Values outside 0 to 3 match no
        // case and leave all three dividers as they were.
        switch (lineType) {
            case 0://不显示上下边线
                menuTopView.setVisibility(View.GONE);
                menuBottomView.setVisibility(View.GONE);
                menuBottom2View.setVisibility(View.VISIBLE);
                break;
            case 1://显示上边线
                menuTopView.setVisibility(View.VISIBLE);
                menuBottomView.setVisibility(View.GONE);
                menuBottom2View.setVisibility(View.VISIBLE);
                break;
            case 2://只显示下边线
                menuTopView.setVisibility(View.GONE);
                menuBottomView.setVisibility(View.VISIBLE);
                menuBottom2View.setVisibility(View.GONE);
                break;
            case 3://显示2条边线
                menuTopView.setVisibility(View.VISIBLE);
                menuBottomView.setVisibility(View.VISIBLE);
                menuBottom2View.setVisibility(View.GONE);
                break;
        }
    }
}
