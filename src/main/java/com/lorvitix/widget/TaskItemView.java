/*
 * A row showing an icon, a name and a state label. Each constructor runs init, which binds the
 * three child views, copies XML attributes into the m fields, pushes them into the views through
 * intiData, and then attaches the inflated tree. Later setters update both the field and the view.
 * The setState variants and setGetState switch the state label between a plain grey style and a
 * button-like style with its own background, size and click handling.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.helper.ImageLoaderHelper2;

public class TaskItemView extends FrameLayout {
    public final String TAG = getClass().getSimpleName();
    @BindView(R.id.custom_task_item_icon_img)
    public ImageView mIconImg;
    @BindView(R.id.custom_task_item_name_text)
    public TextView mNameText;
    @BindView(R.id.custom_task_item_state_text)
    public TextView mStateText;

    public Drawable mIconDrawable;
    public String mName = "";
    public String mState = "";
    /**
     * Initial state colour; only init and intiData use it, and no setState call updates this
     * field.
     */
    public int mStateColor = Color.parseColor("#999999");

    public TaskItemView(Context context) {
        super(context);
        init(null, 0);
    }

    public TaskItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public TaskItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Inflated without a parent, so the layout's root params are ignored; addView at the end
        // supplies MATCH_PARENT params.
        View view = View.inflate(getContext(), R.layout.custom_task_item_view, null);
        ButterKnife.bind(this, view);

        // Load attributes
        final TypedArray attributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.TaskItemView, defStyle, 0);

        // Attributes are read by position in R.styleable.TaskItemView: 0 icon, 1 name, 2 state, 3
        // state colour. A missing name or state gives null, which the TextViews show as empty.
        mName = attributes.getString(1);
        mState = attributes.getString(2);
        mStateColor = attributes.getColor(3, Color.parseColor("#999999"));
        if (attributes.hasValue(0)) {
            mIconDrawable = attributes.getDrawable(0);
        }

        attributes.recycle();
        intiData();
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void intiData() {
        mIconImg.setImageDrawable(mIconDrawable);
        mNameText.setText(mName);
        // 状态文字默认样式
        mStateText.setText(mState);
        mStateText.setTextColor(mStateColor);
        mStateText.setTextSize(14);
    }

    /**
     * 设置图片
     *
     * @param drawable Drawable
     */
    public void setIcon(Drawable drawable) {
        if (drawable != null) {
            mIconDrawable = drawable;
            mIconImg.setImageDrawable(mIconDrawable);
        }
    }

    /**
     * 设置图片，正在服务请求数据展示用
     *
     * @param imageUrl 图片连接
     */
    public void setIconUrl(String imageUrl) {
        // An empty or null URL is ignored and the current image stays; otherwise
        // ImageLoaderHelper2 loads the image into mIconImg.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoaderHelper2.getInstance().displayWithLoadingListener(imageUrl, mIconImg);
        }
    }

    /**
     * 设置名称
     *
     * @param name 名称
     */
    public void setName(String name) {
        if (!TextUtils.isEmpty(name)) {
            mName = name;
            mNameText.setText(mName);
        }
    }

    /**
     * 设置状态值
     *
     * @param state 状态值
     */
    public void setState(String state) {
        // Empty input changes nothing; otherwise the label gets the plain grey 14sp style and any
        // click listener is removed.
        if (!TextUtils.isEmpty(state)) {
            mState = state;
            mStateText.setText(mState);
            // 状态文字默认样式
            mStateText.setTextSize(14);
            mStateText.setTextColor(Color.parseColor("#999999"));
            mStateText.setBackgroundResource(android.R.color.transparent);
            mStateText.setOnClickListener(null);
        }
    }

    /**
     * 设置状态值
     *
     * @param state 状态值
     */
    public void setState(String state, int color) {
            mState = state;
            mStateText.setText(mState);
            // color is a colour resource id, resolved through the resources. Unlike the
            // one-argument form, an empty state is applied too.
            mStateText.setTextColor(getResources().getColor(color));
            // 状态文字默认样式
            mStateText.setTextSize(14);
            mStateText.setBackgroundResource(android.R.color.transparent);
            // A listener set earlier stays attached; the label is only marked not clickable.
            mStateText.setClickable(false);
    }

    /**
     * 设置状态值，点击领取
     *
     * @param state 状态值
     */
    public void setState(String state, OnClickListener onClickListener) {
        mState = state;
        mStateText.setText(mState);
        mStateText.setTextColor(getResources().getColor(R.color.visible_color1));
        mStateText.setTextSize(12);
        // Button look: smaller 12sp text on the btn_get_style background, clickable with the given
        // listener.
        mStateText.setBackgroundResource(R.drawable.btn_get_style);
        mStateText.setClickable(true);
        mStateText.setOnClickListener(onClickListener);
    }

    /**
     * 设置状态值，领取动作
     *
     * @param state 状态值
     */
    public void setGetState(String state) {
        // Gives the button look but leaves clickability and listener as they were.
        mState = state;
        mStateText.setText(mState);
        // 领取状态文字默认样式
        mStateText.setTextColor(getResources().getColor(R.color.visible_color1));
        mStateText.setTextSize(12);
        mStateText.setBackgroundResource(R.drawable.btn_get_style);
    }


}
