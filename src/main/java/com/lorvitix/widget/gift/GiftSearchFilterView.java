/*
 * Shows a filter icon that opens a drop-down of four sort options and reports the chosen one.
 * Construction adds the icon, inflates the popup layout and binds the option views to this class.
 * A click on the icon toggles the popup. Choosing an option closes the popup, marks only that
 * option as selected through showFilter, and posts a GiftSearchFilterEvent on the default EventBus
 * carrying the index (0 default, 1 sales high to low, 2 price low to high, 3 price high to low).
 */
package com.lorvitix.widget.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.event.GiftSearchFilterEvent;
import app.util2.DensityUtil;

import org.greenrobot.eventbus.EventBus;

public class GiftSearchFilterView extends FrameLayout {

    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.filter_default)
    GiftFilterItemView defaultFilter;
    @BindView(R.id.filter_desc_volume)
    GiftFilterItemView descVolumeFilter;
    @BindView(R.id.filter_inc_price)
    GiftFilterItemView incPriceFilter;
    @BindView(R.id.filter_desc_price)
    GiftFilterItemView descPriceFilter;
    private PopupWindow mPopupWindow;

    public GiftSearchFilterView(Context context) {
        super(context);
        init();
    }

    public GiftSearchFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftSearchFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The icon is centred in this frame and sized at 28dp by 28dp.
        setBackgroundResource(R.drawable.actionbar_menu_bg);

        ImageView imageView = new ImageView(getContext());
        LayoutParams layoutParams
                = new LayoutParams(DensityUtil.dp2px(28.0F), DensityUtil.dp2px(28.0F));
        layoutParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.drawable.gift_search_filter);
        addView(imageView);
        // The popup must exist before the click listener can run, because showAsDropDown returns
        // early while mPopupWindow is null.
        initPopupWindow();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative offset of 15dp raises the popup so it overlaps the bottom of the
                // anchor.
                showAsDropDown(v, 0, -DensityUtil.dp2px(15.0F));
            }
        });
    }

    private void initPopupWindow() {
        View view = inflate(getContext(), R.layout.view_gift_searchfilter, null);
        // Binding this object against the unattached popup layout fills the four filter fields and
        // attaches onClick to them, though the layout is not a child of this view.
        ButterKnife.bind(this, view);
        mPopupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Outside touches and focus let the popup close on taps outside it or on the back key.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // Touches that reach the popup's root view close it; returning false leaves the event
        // unconsumed.
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                return false;
            }
        });
        // Only the default option starts selected, matching index 0 in showFilter.
        defaultFilter.setFilterItem("默认排序", true);
        descVolumeFilter.setFilterItem("按销量由高到低", false);
        incPriceFilter.setFilterItem("按价格由低到高", false);
        descPriceFilter.setFilterItem("按价格由高到低", false, 1);
    }

    /**
     * Acts as a toggle: a showing popup is closed and a hidden one is opened under the anchor.
     */
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (null == mPopupWindow) {
            return;
        }
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }

    @OnClick({R.id.filter_default, R.id.filter_desc_volume, R.id.filter_inc_price, R.id.filter_desc_price})
    public void onClick(View view) {
        // The popup is closed before the selection changes, so a choice always leaves it closed.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        switch (view.getId()) {
            case R.id.filter_default:
                showFilter(0);
                break;
            case R.id.filter_desc_price:
                showFilter(3);
                break;
            case R.id.filter_desc_volume:
                showFilter(1);
                break;
            case R.id.filter_inc_price:
                showFilter(2);
                break;
        }
    }

    /**
     * All four options are cleared first, so exactly one stays selected for indices 0 to 3. Any
     * other index leaves none selected but still posts the event.
     */
    public void showFilter(int index) {
        defaultFilter.setFilterItem(false);
        descVolumeFilter.setFilterItem(false);
        incPriceFilter.setFilterItem(false);
        descPriceFilter.setFilterItem(false, 1);
        switch (index) {
            case 0:
                defaultFilter.setFilterItem(true);
                break;
            case 1:
                descVolumeFilter.setFilterItem(true);
                break;
            case 2:
                incPriceFilter.setFilterItem(true);
                break;
            case 3:
                descPriceFilter.setFilterItem(true, 1);
                break;
        }
        // The event carries the index, not the option view, so subscribers depend on the 0 to 3
        // numbering used here.
        EventBus.getDefault().post(new GiftSearchFilterEvent(index));
    }
}
