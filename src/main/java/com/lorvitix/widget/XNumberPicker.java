/*
 * Restyles a NumberPicker as its children are added: each addView override passes the new child to
 * updateView. updateView gives an EditText child gray text at size 13 with no padding. It stops
 * the picker's children from taking focus, and through reflection on private NumberPicker fields
 * it replaces the selection divider's drawable and height.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;

@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
public class XNumberPicker extends NumberPicker {

    public XNumberPicker(Context context) {
        super(context);
    }

    public XNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs once for every added child, so the focus setting and the reflective changes are applied
     * again each time.
     */
    public void updateView(View view) {
        //hook输入框
        if (view instanceof EditText) {
            EditText input = (EditText) view;
            input.setTextColor(Color.parseColor("#555555"));
            //设置选拾器选中区的字体大小
            input.setTextSize(13);
            //去除默认padding
            input.setPadding(0, 0, 0, 0);
        }
        //取消输入模式
        this.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        //反射NumPicker中的代码
        Field pickerFields[] = NumberPicker.class.getDeclaredFields();
        // Fields are matched by name only; if the name is absent the loop ends without a change,
        // and a failed set is printed and ignored.
        for (Field pf : pickerFields) {
            //修改分割线的颜色
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(this, new ColorDrawable(Color.parseColor("#dddddd")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        //反射NumPicker中的代码
        Field pickerFields2[] = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields2) {
            //修改分割线的粗细
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    // Writes 2 into the divider height field of this instance.
                    pf.set(this, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The super call runs first, so the child is already added when it is restyled.
        super.addView(child, index, params);
        updateView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        updateView(child);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        updateView(child);
    }
}
