/*
 * Builds and drives a pull-to-refresh header for a SmartRefreshLayout: a centred column of title
 * and last-update text, with an arrow and a spinner image to its left. Every constructor runs
 * initView, which builds the children, reads styled attributes, settles vertical padding and loads
 * the last-update time from PreferenceStore. The refresh layout then calls onStateChanged,
 * onStartAnimator and onFinish to swap the title, show the arrow or the rotating spinner, and
 * store a new time on success. onMeasure either reapplies the saved top and bottom padding or
 * clears it, depending on whether the height is fixed.
 */
package com.lorvitix.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.util2.DensityUtil;
import app.util.PreferenceStore;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.lorvitix.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class RefreshHeadView extends RelativeLayout implements RefreshHeader {

    /**
     * Created in initView, so these are non-null once any constructor returns.
     */
    public ImageView mProgressView;
    public TextView mTitleText;
    public TextView mLastUpdateText;
    public ImageView mArrowView;
    /**
     * Set only in onInitialized; it stays null until the refresh layout initialises this header.
     */
    public RefreshKernel mRefreshKernel;
    /**
     * These titles are shared by initView, for the layout-editor preview, and by onStateChanged.
     */
    private static final String REFRESH_HEADER_PULLDOWN = "下拉刷新";
    private static final String REFRESH_HEADER_REFRESHING = "正在刷新...";
    private int mBackgroundColor;
    /**
     * initView appends the hosting context's class name to this key, so each screen class keeps
     * its own time. setLastUpdateTime writes under whatever the key holds at the moment it is
     * called.
     */
    private String KEY_LAST_UPDATE_TIME = "last_update_time";
    /**
     * This is what getSpinnerStyle reports unless a styled attribute overrides it.
     */
    private SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    /**
     * These hold the pixel padding that onMeasure restores when the height isn't exact. initView
     * replaces the 20 defaults with real pixel values.
     */
    private int mPaddingTop = 20;
    private int mPaddingBottom = 20;
    /**
     * Constant true, so initView always shows the last-update line.
     */
    private final boolean mEnableLastTime = true;

    public RefreshHeadView(Context context) {
        super(context);
        initView(context, null);
    }

    public RefreshHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public RefreshHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Run exactly once per instance: it adds the children and appends to the preference key, so a
     * second call would add a second set of views and lengthen the key again.
     */
    public void initView(Context context, AttributeSet attrs) {
        LinearLayout titleLayout = new LinearLayout(context);
        // The arrow and spinner are placed LEFT_OF this id.
        titleLayout.setId(android.R.id.widget_frame);
        titleLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        mTitleText = new TextView(context);
        mTitleText.setText(REFRESH_HEADER_PULLDOWN);
        mTitleText.setTextColor(0xff999999);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextColor(0xff999999);
        LinearLayout.LayoutParams mrlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayout.addView(mTitleText, mrlp);
        LinearLayout.LayoutParams wrlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayout.addView(mLastUpdateText, wrlp);
        RelativeLayout.LayoutParams lpHeaderText = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpHeaderText.addRule(CENTER_IN_PARENT);
        addView(titleLayout, lpHeaderText);

        RelativeLayout.LayoutParams lpArrow = new RelativeLayout.LayoutParams(DensityUtil.dp2px(20.0F), DensityUtil.dp2px(20.0F));
        lpArrow.addRule(RelativeLayout.CENTER_VERTICAL);
        lpArrow.addRule(RelativeLayout.CENTER_IN_PARENT);
        lpArrow.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);
        mArrowView = new ImageView(context);
        addView(mArrowView, lpArrow);

        // This constructor copies only the width and height (20dp), so the positioning rules have
        // to be added again below.
        RelativeLayout.LayoutParams lpProgress = new RelativeLayout.LayoutParams((ViewGroup.LayoutParams) lpArrow);
        lpProgress.addRule(RelativeLayout.CENTER_VERTICAL);
        lpProgress.addRule(RelativeLayout.CENTER_IN_PARENT);
        lpProgress.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);
        mProgressView = new ImageView(context);
        // The linear interpolator keeps the long rotation started in onStartAnimator at a constant
        // speed instead of easing in and out.
        mProgressView.animate().setInterpolator(new LinearInterpolator());
        addView(mProgressView, lpProgress);

        // In the layout editor the preview shows the refreshing look (spinner, no arrow); at
        // runtime the view starts in the pull-down look.
        if (isInEditMode()) {
            mArrowView.setVisibility(GONE);
            mTitleText.setText(REFRESH_HEADER_REFRESHING);
        } else {
            mProgressView.setVisibility(GONE);
        }

        // attribute indices within R.styleable.ClassicsHeader
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
        // wrlp is already attached to mLastUpdateText, so changing its margin now still takes
        // effect at the next layout.
        wrlp.topMargin = ta.getDimensionPixelSize(13, DensityUtil.dp2px(0.0F));
        lpArrow.rightMargin = ta.getDimensionPixelSize(4, DensityUtil.dp2px(8.0F));
        lpProgress.rightMargin = ta.getDimensionPixelSize(4, DensityUtil.dp2px(8.0F));
        lpArrow.width = ta.getLayoutDimension(3, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(3, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(6, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(6, lpProgress.height);
        // Later reads override earlier ones: a size given at index 7 replaces the arrow and
        // spinner sizes read from indices 3 and 6.
        lpArrow.width = ta.getLayoutDimension(7, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(7, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(7, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(7, lpProgress.height);

        // The attribute holds an ordinal; a value outside the SpinnerStyle.values() range throws
        // ArrayIndexOutOfBoundsException.
        mSpinnerStyle = SpinnerStyle.values()[ta.getInt(1, mSpinnerStyle.ordinal())];

        if (mEnableLastTime || isInEditMode()) {
            mLastUpdateText.setVisibility(VISIBLE);
        } else {
            mLastUpdateText.setVisibility(GONE);
        }

        mArrowView.setImageResource(R.drawable.ic_pulltorefresh_arrow);
        mProgressView.setImageResource(R.drawable.list_refresh_loading);
        // The fixed 28dp spinner size replaces any size read from the attributes, and
        // setLayoutParams requests a layout with it.
        mProgressView.getLayoutParams().width = DensityUtil.dp2px(28.0F);
        mProgressView.getLayoutParams().height = DensityUtil.dp2px(28.0F);
        mProgressView.setLayoutParams(lpProgress);

        mTitleText.setTextSize(13);
        mLastUpdateText.setTextSize(10);

        // Zero means "not set", so an attribute colour of 0 is ignored. For example, with only an
        // accent given, setPrimaryColors(0, accent) sets a transparent background.
        int primaryColor = ta.getColor(10, 0);
        int accentColor = ta.getColor(0, 0);
        if (primaryColor != 0) {
            if (accentColor != 0) {
                setPrimaryColors(primaryColor, accentColor);
            } else {
                setPrimaryColors(primaryColor);
            }
        } else if (accentColor != 0) {
            setPrimaryColors(0, accentColor);
        }
        ta.recycle();

        // A side with zero padding gets 20dp and a non-zero side keeps its value. For example, top
        // 0 and bottom 12px become top dp2px(20) and bottom 12px. The results are saved for
        // onMeasure.
        if (getPaddingTop() == 0) {
            if (getPaddingBottom() == 0) {
                setPadding(getPaddingLeft(), mPaddingTop = DensityUtil.dp2px(20.0F), getPaddingRight(), mPaddingBottom = DensityUtil.dp2px(20.0F));
            } else {
                setPadding(getPaddingLeft(), mPaddingTop = DensityUtil.dp2px(20.0F), getPaddingRight(), mPaddingBottom = getPaddingBottom());
            }
        } else {
            if (getPaddingBottom() == 0) {
                setPadding(getPaddingLeft(), mPaddingTop = getPaddingTop(), getPaddingRight(), mPaddingBottom = DensityUtil.dp2px(20.0F));
            } else {
                mPaddingTop = getPaddingTop();
                mPaddingBottom = getPaddingBottom();
            }
        }
        // If the activity already holds fragments, the current time is shown and initView returns.
        // That path skips the stored-time lookup and the default colours at the end, and
        // setLastUpdateTime writes under the key before the class name is appended.
        try {
            if (context instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
                if (manager != null) {
                    List<Fragment> list = manager.getFragments();
                    if (list != null && list.size() > 0) {
                        setLastUpdateTime(new Date());
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure in the fragment lookup is printed, and the method goes on to the
            // stored-time path below.
            e.printStackTrace();
        }
        // The key gets the context's class name appended before the read. With nothing stored the
        // value defaults to now, which setLastUpdateTime then writes back.
        final long mLastTime = PreferenceStore.getLong(KEY_LAST_UPDATE_TIME += context.getClass().getName(), System.currentTimeMillis());
        setLastUpdateTime(new Date(mLastTime));
        // Because they are applied last, these defaults replace any colours taken from the
        // attributes above.
        setPrimaryColors(Color.parseColor("#f2f2f2"), Color.parseColor("#999999"));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact height, padding would shrink the fixed content area, so it is zeroed.
        // Otherwise the saved initView values are put back on every measure pass.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    @NonNull
    public
    SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }


    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // The spinner's angle is reset over 300 ms while the spinner is hidden, ready for the next
        // onStartAnimator.
        mProgressView.animate().rotation(0).setDuration(300);
        mProgressView.setVisibility(GONE);
        if (success) {
            mTitleText.setText("刷新成功");
            // Only a successful refresh updates and stores the time; a failure leaves the old time
            // shown.
            setLastUpdateTime(new Date());
        } else {
            mTitleText.setText("刷新失败");
        }
        return 0;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headHeight, int extendHeight) {
        // 36000° over 100000 ms is 100 turns at one turn per second, linear. It looks like a
        // continuous spin until onFinish replaces the animation.
        mProgressView.animate().rotation(36000).setDuration(100000);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        mRefreshKernel = kernel;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onPulling(float percent, int offset, int height, int extendHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None has no break, so after restoring the last-update line that Loading hides it also
        // runs the PullDownToRefresh steps. States not listed here leave the views unchanged.
        switch (newState) {
            case None:
                mLastUpdateText.setVisibility(VISIBLE);
            case PullDownToRefresh:
                mTitleText.setText(REFRESH_HEADER_PULLDOWN);
                mArrowView.setVisibility(VISIBLE);
                mProgressView.setVisibility(GONE);
                mArrowView.animate().rotation(0);
                break;
            case Refreshing:
                mTitleText.setText(REFRESH_HEADER_REFRESHING);
                mProgressView.setVisibility(VISIBLE);
                mArrowView.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                mTitleText.setText("松开刷新数据");
                // The arrow is flipped here; PullDownToRefresh and None rotate it back to 0.
                mArrowView.animate().rotation(180);
                break;
            // Loading shows only the title text.
            case Loading:
                mArrowView.setVisibility(GONE);
                mProgressView.setVisibility(GONE);
                mLastUpdateText.setVisibility(GONE);
                mTitleText.setText("正在加载...");
                break;
        }
    }


    /**
     * The colour is also recorded in mBackgroundColor; setPrimaryColors reaches this only when the
     * background isn't a bitmap.
     */
    public RefreshHeadView setPrimaryColor(int primaryColor) {
        mBackgroundColor = primaryColor;
        setBackgroundColor(primaryColor);
        return this;
    }

    public RefreshHeadView setAccentColor(@ColorInt int accentColor) {
        mTitleText.setTextColor(accentColor);
        // The accent's RGB is kept but the alpha is forced to 0xcc. For example, 0xff336699
        // becomes 0xcc336699.
        mLastUpdateText.setTextColor(0xcc000000 | (accentColor & 0x00ffffff));
        return this;
    }

    public RefreshHeadView setLastUpdateTime(Date time) {
        // The pattern is fixed and the locale is Locale.CHINA, so the output does not follow the
        // device locale.
        @SuppressLint("SimpleDateFormat") DateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        mLastUpdateText.setText("上次更新时间：" + mFormat.format(time));
        // Outside the layout editor the time is persisted under the key's current value.
        if (!isInEditMode()) {
            PreferenceStore.putLong(KEY_LAST_UPDATE_TIME, time.getTime());
        }
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            if (!(getBackground() instanceof BitmapDrawable)) {
                setPrimaryColor(colors[0]);
            }
            if (colors.length > 1) {
                setAccentColor(colors[1]);
            } else {
                setAccentColor(colors[0] == Color.WHITE ? 0xff666666 : Color.WHITE);
            }
        }
    }
}
