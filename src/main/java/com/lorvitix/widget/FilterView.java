/*
 * Draws a horizontally scrolling row of filter tabs, one per FilterBean, each a title text with an
 * optional up or down arrow, and paints a selection indicator, a bottom underline and dividers
 * itself in onDraw. setFilter copies the beans and calls notifyDataSetChanged, which throws away
 * every tab view and rebuilds them through addTabView from the current position and each bean's
 * status. A tab click goes to setCurrentTab, which scrolls the tab toward the middle, flips the
 * sort status when the tab was already selected and rebuilds the tabs. Only then does it notify
 * every registered listener with the same bean object. currentPosition and currentPositionOffset
 * are shared by the rebuild and the drawing code.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.CommonUtil;

import com.lorvitix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 在每个Tab标签上添加上下箭头
 */
public class FilterView extends HorizontalScrollView {
    private final String TAG = getClass().getSimpleName();
    /**
     * Holds the caller's bean objects themselves, not copies, so a status toggled here is seen by
     * anyone else holding those beans.
     */
    private final List<FilterBean>listData = new ArrayList<>();
    /**
     * The only direct child of this scroll view; tab i is child i, which onDraw, scrollToChild and
     * setCurrentTab rely on.
     */
    private LinearLayout tabsContainer;
    /**
     * Created on the first addOnFilterItemClickListener call and null until then, which the click
     * handler checks before looping.
     */
    private List<OnFilterItemClickListener>mOnFilterItemClickListeners;

    /**
     * Index of the selected tab; setFilter clamps it to the last index, while setCurrentPosition
     * stores whatever it is given.
     */
    private int currentPosition = 0;
    /**
     * Fraction of the way from the current tab toward the next one, used by onDraw to slide the
     * indicator; 0 draws it exactly under the current tab.
     */
    private float currentPositionOffset = 0f;
    private int indicatorColor = 0xFFFF2200;
    /**
     * indicatorHeight, underlineHeight, dividerPadding and dividerWidth start as pixels; init
     * passes them through COMPLEX_UNIT_PX, which leaves the values unchanged.
     */
    private int indicatorHeight = 8;
    private int dividerColor = 0x1A000000;
    private int dividerPadding = 32;
    private int dividerWidth = 2;
    private boolean shouldExpand = true;
    private boolean showDivider = true;
    /**
     * scrollOffset, tabPadding, arrowWidth and arrowHeight start as dp and init converts them to
     * pixels, e.g. tabPadding 8 at density 2 becomes 16.
     */
    private int scrollOffset = 52;
    private int underlineHeight = 1;
    private int underlineColor = 0x1A000000;
    private int titleTextNormalColor=Color.BLACK;
    private int titleTextSelectColor=0xFFE3493D;

    private Paint mPaint;
    private int lastScrollX = 0;
    private int tabPadding = 8;
    private int arrowWidth=3;
    private int arrowHeight=5;
    private int arrowMarginLeft=0;
    /**
     * Passed to TextView.setTextSize(float), so the number is applied as sp.
     */
    private int textSize=15;
    /**
     * Id given to every tab's TextView so onDraw can find the selected tab's text again with
     * findViewById.
     */
    private final int titleTextViewId =0;

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Builds the view for one tab and inserts it at index position. The selected tab gets the
     * select color and the pressed arrow drawables, the others the normal color and drawables.
     * With rightImg false the arrow is GONE and title is shown; with rightImg true, status true
     * shows title with the ascending arrow and status false shows title2 with the descending
     * arrow.
     */
    private void addTabView(final int position, FilterBean title) {
        LinearLayout tabLayout = new LinearLayout(getContext());
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        tabLayout.setGravity(Gravity.CENTER);
        tabLayout.setBackgroundResource(R.drawable.transparent);
        tabLayout.setPadding(tabPadding, 0, tabPadding, 0);

        TextView tab = new TextView(getContext());
        tab.setId(titleTextViewId);
        tab.setTextSize(textSize);
        tab.setTextColor(titleTextNormalColor);
        tab.setFocusable(true);
        tab.setIncludeFontPadding(false);
        tabLayout.addView(tab);

        final ImageView arrow = new ImageView(getContext());
        // Arrow size and margin are fixed here from the current fields, so later changes to them
        // reach existing tabs only after a rebuild.
        ViewGroup.LayoutParams ivParams=new LinearLayout.LayoutParams(arrowWidth,arrowHeight);
        ((LinearLayout.LayoutParams) ivParams).setMargins(arrowMarginLeft,0,0,0);
        arrow.setLayoutParams(ivParams);
        tabLayout.addView(arrow);

        if (position == currentPosition) {
            tab.setTextColor(titleTextSelectColor);
            String showText=title.getTitle();
            if (title.isRightImg()) {
                arrow.setVisibility(View.VISIBLE);
                if (title.isStatus()) {
                    arrow.setBackgroundResource(R.drawable.order_asc_pressed);
                } else {
                    showText=title.getTitle2();
                    arrow.setBackgroundResource(R.drawable.order_desc_pressed);
                }
            }else {
                arrow.setVisibility(View.GONE);
            }
            tab.setText(showText);
        } else {
            tab.setTextColor(titleTextNormalColor);
            String showText=title.getTitle();
            if (title.isRightImg()) {
                arrow.setVisibility(View.VISIBLE);
                if (title.isStatus()) {
                    arrow.setBackgroundResource(R.drawable.order_asc_normal);
                } else {
                    showText=title.getTitle2();
                    arrow.setBackgroundResource(R.drawable.order_desc_normal);
                }
            }else {
                arrow.setVisibility(View.GONE);
            }
            tab.setText(showText);
        }


        // The captured bean is the same object stored in listData, so listeners receive it after
        // setCurrentTab has already toggled its status and rebuilt the tabs.
        tabLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentTab(position);
                if (mOnFilterItemClickListeners!=null&&mOnFilterItemClickListeners.size()>0){
                    // The size is read once before the loop, so a listener added during a callback
                    // is not called for this click.
                    int count=mOnFilterItemClickListeners.size();
                    OnFilterItemClickListener itemClickListener;
                    for (int i=0;i<count;i++){
                        itemClickListener=mOnFilterItemClickListeners.get(i);
                        if (itemClickListener!=null){
                            itemClickListener.onItemClick(position,title);
                        }
                    }
                }
            }
        });

        // With shouldExpand each tab gets zero width and weight 1, so all tabs share the container
        // width equally, e.g. 4 tabs in 1080 px get 270 px each; otherwise each tab wraps its
        // content.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        tabsContainer.addView(tabLayout,position, shouldExpand ? params2 : params1);
    }

    /**
     * Sets up the single tab container and converts default sizes first, so that the converted
     * defaults serve as fallbacks whenever an XML attribute is absent.
     */
    private void init(AttributeSet attrs) {
        // Stretching the container to the visible width is what lets weighted tabs divide that
        // width between them.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the indicator, underline and dividers
        // would never be painted.
        setWillNotDraw(false);
        mPaint = new Paint();
        tabsContainer = new LinearLayout(getContext());
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A HorizontalScrollView may hold only one child, so any existing child is cleared before
        // tabsContainer is added.
        removeAllViews();
        addView(tabsContainer);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollOffset, dm);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, indicatorHeight, dm);
        underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, underlineHeight, dm);
        dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, dividerPadding, dm);
        dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, dividerWidth, dm);
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPadding, dm);

        arrowWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, arrowWidth, dm);
        arrowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, arrowHeight, dm);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FilterView);
            indicatorColor = a.getColor(R.styleable.FilterView_indicatorColor, indicatorColor);
            underlineColor = a.getColor(R.styleable.FilterView_underlineColor, underlineColor);
            dividerColor = a.getColor(R.styleable.FilterView_dividerColor, dividerColor);
            titleTextNormalColor=a.getColor(R.styleable.FilterView_titleTextNormalColor,titleTextNormalColor);
            titleTextSelectColor=a.getColor(R.styleable.FilterView_titleTextSelectColor,titleTextSelectColor);

            indicatorHeight = a.getDimensionPixelSize(R.styleable.FilterView_indicatorHeight, indicatorHeight);
            underlineHeight = a.getDimensionPixelSize(R.styleable.FilterView_underlineHeight, underlineHeight);
            dividerPadding = a.getDimensionPixelSize(R.styleable.FilterView_dividerPadding, dividerPadding);
            dividerWidth = a.getDimensionPixelSize(R.styleable.FilterView_dividerWidth,dividerWidth);
            tabPadding = a.getDimensionPixelSize(R.styleable.FilterView_tabPaddingLeftRight, tabPadding);

            shouldExpand = a.getBoolean(R.styleable.FilterView_shouldExpand,shouldExpand);
            showDivider = a.getBoolean(R.styleable.FilterView_showDivider,showDivider);
            scrollOffset = a.getDimensionPixelSize(R.styleable.FilterView_scrollOffset,scrollOffset);

            arrowWidth=a.getDimensionPixelSize(R.styleable.FilterView_arrowWidth,arrowWidth);
            arrowHeight=a.getDimensionPixelSize(R.styleable.FilterView_arrowHeight,arrowHeight);
            arrowMarginLeft=a.getDimensionPixelSize(R.styleable.FilterView_arrowMarginLeft,arrowMarginLeft);

            // Read as a plain integer rather than a dimension, and later applied as sp.
            textSize=a.getInteger(R.styleable.FilterView_titleTextSize,textSize);

            // Returns the TypedArray to its pool; it must not be read after this.
            a.recycle();
        }
    }

    /**
     * Scrolls to the child's left edge plus offset and does nothing when there are no beans;
     * setCurrentTab passes a negative offset so the tab lands near the middle.
     */
    private void scrollToChild(int position, int offset) {
        int index=listData.size();
        if (index==0){
            return;
        }
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        scrollTo(newScrollX, 0);
    }

    /**
     * 设置过滤监听
     */
    public void addOnFilterItemClickListener(OnFilterItemClickListener onFilterItemClickListener){
        if(mOnFilterItemClickListeners==null){
            mOnFilterItemClickListeners=new ArrayList<>();
        }
        // Duplicates are not filtered, so a listener added twice is called twice per click.
        mOnFilterItemClickListeners.add(onFilterItemClickListener);
    }

    /**
     * Recreates every tab view from listData and currentPosition; call it after changing a bean or
     * any field addTabView reads, since invalidate alone only repaints.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        for (int i = 0; i < listData.size(); i++) {
            addTabView(i,listData.get(i));
        }
    }

    /**
     * Paints, in this order, the indicator under the selected tab, the underline across the
     * container and the dividers between tabs; it returns early in the layout editor or when there
     * are no beans.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || listData.size() == 0) {
            return;
        }
        final int height = getHeight();
        final View currentTabView = tabsContainer.getChildAt(currentPosition);
        final TextView tabTv=currentTabView.findViewById(titleTextViewId);
        // tabSpace is the tab width minus its text width minus 40 dp, and half of it is cut from
        // each side, so the indicator spans the text plus 40 dp. Example: tab 200 px, text 80 px,
        // density 2 gives tabSpace 40 and an indicator 160 px wide.
        float tabSpace=currentTabView.getWidth()-tabTv.getWidth()-dp2px(40);
        float lineLeft = currentTabView.getLeft();
        float lineRight = currentTabView.getRight();
        // draw indicator line
        if (currentPositionOffset > 0f && currentPosition < listData.size() - 1) {
            // Interpolates both edges toward the next tab, which the condition skips for the last
            // tab. Example: offset 0.25, current left 0, next left 200 gives lineLeft 0.25*200 +
            // 0.75*0 = 50.
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            final float nextTabLeft = nextTab.getLeft();
            final float nextTabRight = nextTab.getRight();
            lineLeft = currentPositionOffset * nextTabLeft + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTabRight + (1f - currentPositionOffset) * lineRight;
        }
        // indicator
        mPaint.setColor(indicatorColor);
        // Color, anti-aliasing and style are set on every draw because the divider pass below
        // resets the paint.
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        // The indicator is indicatorHeight tall and sits on the bottom edge of the view.
        canvas.drawRect(lineLeft+(tabSpace/2), height - indicatorHeight, lineRight-(tabSpace/2), height, mPaint);
        // bottom line
        mPaint.setColor(underlineColor);
        // Drawn with the same paint, so it keeps the fill style and only changes color; it spans
        // tabsContainer's full width.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, mPaint);
        if (showDivider) {
            mPaint.reset();
            mPaint.setAntiAlias(true);
            mPaint.setStrokeWidth(dividerWidth);
            mPaint.setColor(dividerColor);
            // Stops one short of the last tab, so n tabs get n-1 dividers at each tab's right
            // edge, inset dividerPadding from top and bottom.
            for (int i = 0; i < listData.size() - 1; i ++) {
                View tab = tabsContainer.getChildAt(i);
                canvas.drawLine((float)tab.getRight(), dividerPadding, (float)tab.getRight(), height - dividerPadding, mPaint);
            }
        }
    }

    /**
     * Takes pixels with no dp conversion; existing arrows keep their size until
     * notifyDataSetChanged rebuilds the tabs.
     */
    public void setArrowHeight(int arrowHeight) {
        this.arrowHeight=arrowHeight;
        invalidate();
    }

    public void setArrowWidth(int arrowWidth) {
        this.arrowWidth=arrowWidth;
        invalidate();
    }

    /**
     * 设置当前选中位置
     * @param position 当前选中位置
     */
    public void setCurrentPosition(int position) {
        // Only moves the index and repaints; tab colors and arrows follow on the next rebuild, and
        // position must be a valid child index because onDraw calls getChildAt with it.
        currentPosition = position;
        invalidate();
    }

    /**
     * Meant to lie between 0 and 1; onDraw ignores any positive value while the last tab is
     * selected.
     */
    public void setCurrentPositionOffset(float currentPositionOffset) {
        this.currentPositionOffset = currentPositionOffset;
        invalidate();
    }

    /**
     * Selecting the tab that is already selected toggles its bean's status, switching between
     * title with the ascending arrow and title2 with the descending arrow; selecting another tab
     * only moves the selection. The check compares with the old currentPosition, so it must run
     * before currentPosition is overwritten.
     */
    public void setCurrentTab(int position) {
        // Offset is minus half the screen width plus half the tab width, measured before the
        // rebuild replaces the views. Example: tab left 600, width 200, screen 1080 gives scrollX
        // 600 - 540 + 100 = 160, putting the tab centre at 540.
        scrollToChild(position, -CommonUtil.getScreenWidth() / 2 + tabsContainer.getChildAt(position).getWidth() / 2);
        if (currentPosition==position){
            if (listData.size()>position){
                FilterBean bean=listData.get(position);
                if (bean!=null){
                    bean.setStatus(!bean.isStatus());
                }
            }
        }
        currentPosition = position;
        // The rebuild is what shows the new selection and toggled status in text, colors and
        // arrows.
        notifyDataSetChanged();
        invalidate();

    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerPadding(int dividerPadding) {
        this.dividerPadding = dividerPadding;
        invalidate();
    }

    public void setDividerWidth(int dividerWidth){
        this.dividerWidth=dividerWidth;
        invalidate();
    }

    /**
     * Rejects null or empty lists with IllegalStateException. currentPosition is clamped to the
     * last index, e.g. 4 with three beans becomes 2, so onDraw still finds a child.
     */
    public void setFilter(List<FilterBean> titles){
        if (titles == null || titles.size() < 1){
            throw new IllegalStateException("Titles is empty!");
        }
        listData.clear();
        listData.addAll(titles);
        if (currentPosition >= listData.size()) {
            currentPosition = listData.size() - 1;
        }
        notifyDataSetChanged();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    public void setLastScrollX(int lastScrollX) {
        this.lastScrollX = lastScrollX;
        invalidate();
    }

    public void setScrollOffset(int scrollOffsetPx) {
        this.scrollOffset = scrollOffsetPx;
        invalidate();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        invalidate();
    }

    public void setShowDivider(boolean showVerticalLine) {
        this.showDivider =showVerticalLine;
        invalidate();
    }

    public void setTabPadding(int tabPaddingLeftRightPx) {
        this.tabPadding = tabPaddingLeftRightPx;
        invalidate();
    }

    public void setTitleTextNormalColor(int titleTextNormalColor){
        this.titleTextNormalColor=titleTextNormalColor;
        invalidate();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        invalidate();
    }

    /**
     * Adding 0.5 before truncating rounds positive input to the nearest whole value, e.g. 45 px at
     * density 2 gives 22.5 + 0.5 = 23.
     */
    private int px2dip(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Same rounding, e.g. 40 dp at density 1.5 gives 60.5, truncated to 60.
     */
    private int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * One tab's data. The two-argument constructor leaves title2 null and rightImg and status
     * false, so such a tab shows title with no arrow.
     */
    public static class FilterBean {
        /**
         * Tab标签标题1
         */
        private String title;
        /**
         * Tab标签标题2
         */
        private String title2;
        /**
         * 是否显示右侧上下箭头
         */
        private boolean rightImg;
        private String sort;
        /**
         *true  title升序
         * false title2 降序
         */
        private boolean status;
        private String act;

        public FilterBean() {
        }

        public FilterBean(String title,String sort) {
           this.sort=sort;
           this.title=title;
        }

        public String getAct() {
            return act;
        }

        public String getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle2() {
            return title2;
        }

        public boolean isRightImg() {
            return rightImg;
        }

        public boolean isStatus() {
            return status;
        }

        public void setAct(String act) {
            this.act = act;
        }

        public void setRightImg(boolean rightImg) {
            this.rightImg = rightImg;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }
    }

    /**
     * Called on each tab click after the selection and status have been updated and the tabs
     * rebuilt.
     */
    public interface OnFilterItemClickListener {

        void onItemClick(int position, FilterBean filterBean);

    }

}
