/*
 * Builds a settings-style menu row with an icon, a name, a hint, an arrow, a red dot, a "new"
 * badge and four optional dividers. Each constructor calls init. init inflates
 * custom_menu_item_view, binds its children, reads the MenuItemView styleable into the public
 * fields, calls intiData to push those fields onto the views, and finally adds the row as a
 * full-size child. The public setters later update a field and its view together, while the URL
 * setters pass image loading to ImageLoaderHelper2.
 */
package com.lorvitix.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.helper.ImageLoaderHelper2;

public class MenuItemView extends LinearLayout {
    public final String TAG = getClass().getSimpleName();
    @BindView(R.id.custom_menu_item_icon_img)
    public ImageView mIconImg;
    @BindView(R.id.custom_menu_item_name_text)
    public TextView mNameText;
    @BindView(R.id.custom_menu_item_hint_text)
    public TextView mHintText;
    @BindView(R.id.custom_menu_item_arrow_img)
    public ImageView mArrowImg;
    @BindView(R.id.custom_menu_item_mark_img)
    public ImageView mRedPointImg;
    @BindView(R.id.custom_menu_item_new_img)
    public ImageView mNewImg;
    @BindView(R.id.divider_top_block_view)
    public View mTopBlockDivider;
    @BindView(R.id.divider_top_space_view)
    public View mTopSpaceDivider;
    @BindView(R.id.divider_bottom_block_view)
    public View mBottomBlockDivider;
    @BindView(R.id.divider_bottom_space_view)
    public View mBottomSpaceDivider;

    @BindView(R.id.custom_menu_item_seek_img)
    public ImageView customMenuItemSeekImg;

    @BindView(R.id.custom_menu_item_content_layout)
    public LinearLayout customMenuItemContentLayout;

    /**
     * init overwrites these defaults. mName and mHint become null when their attributes are
     * missing, because getString has no fallback.
     */
    public String mName = "";
    public String mHint = "";
    public int mHintColor = Color.BLACK;
    public int mNameColor = Color.parseColor("#666666");
    public Drawable mIconDrawable;
    public float mIconSize = 0;
    public boolean mIsShowArrow = true;
    public boolean mIsShowHint = true;
    public boolean mIsShowIcon = true;
    public boolean mIsShowNew = false;
    public boolean mIsShowRedPoint = false;
    public boolean mIsShowDividerTopSpace = false;
    public boolean mIsShowDividerTopBlock = false;

    public boolean mIsShowDividerBottomSpace = false;
    public boolean mIsShowDividerBottomBlock = false;


    /**
     * These sizes are in sp only until init uses them as defaults. init converts them to pixels
     * with the display metrics and truncates to a whole number, so afterwards they hold pixels.
     * For example, at a scaled density of 2.0, 12 sp becomes 24 px.
     */
    public float mHintSize = 12;
    public float mNameSize = 15;

    public MenuItemView(Context context) {
        super(context);
        init(null, 0);
    }


    /**
     * 初始化视图并读取自定义属性
     *
     * @param attrs        属性值  用于取出自定义View的属性值
     * @param defStyleAttr 类型
     */
    private void init(AttributeSet attrs, int defStyleAttr) {
        // The row is inflated without a parent so its children can be bound and filled before it
        // is attached to this layout.
        View loadView = View.inflate(getContext(), R.layout.custom_menu_item_view, null);
        ButterKnife.bind(this, loadView);
        // The numeric indexes below are positions in the MenuItemView styleable. When attrs is
        // null, no XML values are present and the reads fall back to their defaults.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MenuItemView,
                defStyleAttr, 0);
        mName = ta.getString(14);
        mHint = ta.getString(10);
        mNameColor = ta.getColor(15, Color.parseColor("#666666"));
        mHintColor = ta.getColor(11, Color.BLACK);
        mIsShowArrow = ta.getBoolean(1, true);
        if (ta.hasValue(6)) {
            mIsShowHint = ta.getBoolean(6, true);
        }

        mIsShowNew = ta.getBoolean(8, false);
        mIsShowRedPoint = ta.getBoolean(9, false);
        mIsShowIcon = ta.getBoolean(7, true);
        mIsShowDividerTopSpace = ta.getBoolean(5, false);
        mIsShowDividerTopBlock = ta.getBoolean(4, false);
        mIsShowDividerBottomSpace = ta.getBoolean(3, false);
        mIsShowDividerBottomBlock = ta.getBoolean(2, false);
        // The fallback is 12 sp in pixels. The int cast drops the fraction, so 24.6 px is stored
        // as 24.0.
        mHintSize = (int) ta.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mHintSize, getResources().getDisplayMetrics()));
        mNameSize = (int) ta.getDimension(16, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mNameSize, getResources().getDisplayMetrics()));
        if (ta.hasValue(12)) {
            mIconDrawable = ta.getDrawable(12);
        }

        // A size of 0 means none was given, and intiData then keeps the icon size set by the
        // layout.
        mIconSize = ta.getDimension(13, 0);
        ta.recycle();

        // intiData uses the bound views, so it must run after ButterKnife.bind and after every
        // attribute has been read.
        intiData();

        addView(loadView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

    }

    public void intiData() {
        // The drawable check sets the first visibility, but the mIsShowIcon line further down
        // decides the final one. A false flag hides even a set drawable, and a true flag shows the
        // image view even without one.
        if (mIconDrawable != null) {
            mIconImg.setImageDrawable(mIconDrawable);
            mIconImg.setVisibility(VISIBLE);
            if (mIconSize > 0) { //Icon 的宽高
                // The existing LayoutParams are edited in place. The row is not attached yet, so
                // the new size applies at its first layout.
                mIconImg.getLayoutParams().width = (int) mIconSize;
                mIconImg.getLayoutParams().height = (int) mIconSize;
            }
        } else {
            mIconImg.setVisibility(GONE);
        }

        mNameText.setText(mName);
        // The value 15 is the unconverted default, while mNameSize now holds pixels. Size and
        // colour are applied only when the converted value is not exactly 15 px. For example, at a
        // scaled density of 1.0 with no attribute, 15 sp gives 15 px, so the layout's own name
        // size and colour are kept.
        if (mNameSize != 15) {
            mNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNameSize);
            mNameText.setTextColor(mNameColor);
        }

        if (mIsShowHint) { //提示信息
            mHintText.setText(mHint);
            mHintText.setTextColor(mHintColor);
            // mHintSize is already in pixels, so COMPLEX_UNIT_PX is used to avoid scaling it a
            // second time.
            mHintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mHintSize);
            mHintText.setVisibility(VISIBLE);
        } else {
            mHintText.setVisibility(GONE);
        }

        mArrowImg.setVisibility(mIsShowArrow ? VISIBLE : GONE);
        mRedPointImg.setVisibility(mIsShowRedPoint ? VISIBLE : GONE);
        mNewImg.setVisibility(mIsShowNew ? VISIBLE : GONE);
        mIconImg.setVisibility(mIsShowIcon ? VISIBLE : GONE);

        mTopBlockDivider.setVisibility(mIsShowDividerTopBlock ? VISIBLE : GONE);
        mTopSpaceDivider.setVisibility(mIsShowDividerTopSpace ? VISIBLE : GONE);
        mBottomBlockDivider.setVisibility(mIsShowDividerBottomBlock ? VISIBLE : GONE);
        mBottomSpaceDivider.setVisibility(mIsShowDividerBottomSpace ? VISIBLE : GONE);

    }


    /**
     * 设置图标  Drawable
     *
     * @param icon
     */
    public void setIcon(Drawable icon) {
        // A null icon is ignored and the current image stays. Visibility is not touched, so a
        // hidden icon stays hidden.
        if (icon != null) {
            mIconDrawable = icon;
            mIconImg.setImageDrawable(icon);
        }
    }

    /**
     * 设置icon 网络图片
     *
     * @param iconUrl 否则图片为矩形
     */
    public void setIconUrl(String iconUrl) {
        if (!TextUtils.isEmpty(iconUrl)) {
            // A null or empty URL leaves the previous image in place.
            ImageLoaderHelper2.getInstance().displayWithLoadingListener(iconUrl, mIconImg);
        }
    }


    /**
     * 设置bottom block divider
     *
     * @param isShowBottomBlockDivider
     */
    public void setDividerBottomBlock(boolean isShowBottomBlockDivider) {
        if (isShowBottomBlockDivider) {
            mBottomBlockDivider.setVisibility(VISIBLE);
        } else {
            mBottomBlockDivider.setVisibility(GONE);
        }
    }

    /**
     * 设置bottom space
     *
     * @param isShowBottomSpaceDivider *
     */
    public void setDividerBottomSpace(boolean isShowBottomSpaceDivider) {
        if (isShowBottomSpaceDivider) {
            mBottomSpaceDivider.setVisibility(VISIBLE);
        } else {
            mBottomSpaceDivider.setVisibility(GONE);
        }
    }

    /**
     * 设置top block
     *
     * @param isShowTopBlockDivider
     */
    public void setDividerTopBlock(boolean isShowTopBlockDivider) {
        if (isShowTopBlockDivider) {
            mTopBlockDivider.setVisibility(VISIBLE);
        } else {
            mTopBlockDivider.setVisibility(GONE);
        }
    }

    /**
     * 设置提示信息   null 则隐藏提示
     *
     * @param hint
     */
    public void setHint(String hint) {
        // An empty or null hint hides the text but keeps the old mHint. The colour reapplied is
        // mHintColor as read in init.
        if (!TextUtils.isEmpty(hint)) {
            mHint = hint;
            mHintText.setText(mHint);
            mHintText.setTextColor(mHintColor);
            mHintText.setVisibility(VISIBLE);
        } else {
            mHintText.setVisibility(GONE);
        }
    }


    /**
     * 设置提示信息 textSize
     *
     * @param textSize
     */
    public void setHintTextSize(float textSize) {
        // The size changes only when a hint is stored and the new size is positive.
        // setTextSize(float) treats the value as sp, unlike the pixel sizes used in intiData.
        if (!TextUtils.isEmpty(mHint)) {
            if (textSize > 0) {
                mHintText.setTextSize(textSize);
            }
        }
    }

    /**
     * 设置左边图标是否显示
     *
     * @param isShowIcon
     */
    public void setIsShowIcon(boolean isShowIcon) {
        this.mIsShowIcon = isShowIcon;
        mIconImg.setVisibility(mIsShowIcon ? VISIBLE : GONE);
    }


    /**
     * 设置右边箭头是否显示
     *
     * @param isShowArrow
     */
    public void setIsShowArrow(boolean isShowArrow) {
        this.mIsShowArrow = isShowArrow;
        mArrowImg.setVisibility(mIsShowArrow ? VISIBLE : GONE);
    }

    /**
     * 设置提示信息是否显示
     */
    public void setIsShowHint(boolean isShowHint) {
        this.mIsShowHint = isShowHint;
        mHintText.setVisibility(mIsShowHint ? VISIBLE : GONE);
    }

    /**
     * 设置右边红点是否显示
     *
     * @param isShowRedPoint
     */
    public void setIsShowRedPoint(boolean isShowRedPoint) {
        this.mIsShowRedPoint = isShowRedPoint;
        mRedPointImg.setVisibility(mIsShowRedPoint ? VISIBLE : GONE);
    }

    /**
     * 设置新标记图标是否显示
     *
     * @param isShowNew isShowNew
     */
    public void setIsShowNew(boolean isShowNew) {
        this.mIsShowNew = isShowNew;
        mNewImg.setVisibility(mIsShowNew ? VISIBLE : GONE);
    }

    /**
     * 设置提示信息
     *
     * @param hint
     */
    public void setHint(String hint, @ColorRes int color) {
        // A colour argument of 0 or below is treated like an empty hint and hides the text.
        if (!TextUtils.isEmpty(hint) && color > 0) {
            mHint = hint;
            mHintText.setText(mHint);
            mHintText.setTextColor(this.getResources().getColor(color));
            mHintText.setVisibility(VISIBLE);
        } else {
            mHintText.setVisibility(GONE);
        }
    }

    /**
     * 两种方式都能使用 ---
     *
     * @param name
     */
    public void setName(String name) {
        // Empty or null names are ignored, so this method cannot clear the name.
        if (!TextUtils.isEmpty(name)) {
            mName = name;
            mNameText.setText(mName);
        }
    }

    public void setName(String name, @ColorRes int color) {
        if (!TextUtils.isEmpty(name)) {
            mName = name;
            mNameText.setText(mName);
            // The colour must be a valid resource id, otherwise Resources.getColor throws
            // NotFoundException.
            mNameText.setTextColor(this.getResources().getColor(color));
        }
    }

    public MenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr is passed on to obtainStyledAttributes, so a theme attribute can supply
        // defaults for the row.
        init(attrs, defStyleAttr);
    }

    /**
     * 设置圆形的图片
     *
     * @param iconUrl
     */
    public void setCircularIconUrl(String iconUrl) {
        if (!TextUtils.isEmpty(iconUrl)) {
            // The third argument is half the icon's layout height, so a 48 px icon passes 24.
            ImageLoaderHelper2.getInstance().displayWithSize(iconUrl, mIconImg, mIconImg.getLayoutParams().height / 2);
        }
    }


    public LinearLayout getCustomMenuItemContentLayout() {
        return customMenuItemContentLayout;
    }


    public ImageView getCustomMenuItemSeekImg() {
        return customMenuItemSeekImg;
    }
}
