/*
 * A ViewPager whose touch dispatch catches two exception types instead of letting them propagate.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class TouchViewPager extends ViewPager {

    public TouchViewPager(Context context) {
        super(context);
    }

    public TouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // If dispatch throws IllegalArgumentException or ArrayIndexOutOfBoundsException, this
        // stays false and the event is reported as not handled.
        boolean result = false;
        try {
            result = super.dispatchTouchEvent(ev);
        } catch(IllegalArgumentException ex){

        } catch (ArrayIndexOutOfBoundsException ex){

        }
        return result;
    }
}
