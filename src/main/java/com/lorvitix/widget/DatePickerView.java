/*
 * Three number pickers for year, month and day, bound from a layout, edit one shared Calendar.
 * Each picker's change listener writes its field into the Calendar and calls updateDate.
 * updateDate pushes all three fields back into the pickers, narrows the day range to the current
 * month's length and hands the Calendar to the listener. initDate feeds an outside date through
 * the same path. The year picker spans the current year and the hundred years before it.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 描述：日期选择器
 */
@RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
public class DatePickerView extends FrameLayout {

    /**
     * Filled by ButterKnife.bind in init from the inflated layout, as are the two pickers below.
     */
    @BindView(R.id.date_year_picker)
    public XNumberPicker mYearPicker;

    @BindView(R.id.date_mouth_picker)
    public XNumberPicker mMonthPicker;

    @BindView(R.id.date_day_picker)
    public XNumberPicker mDayPicker;


    /**
     * Holds the chosen date; the pickers only mirror it.
     */
    private Calendar mCalendar;

    public interface OnDatePickerListener {
        void onChooseResult(DatePickerView datePickerView, Calendar calendar);
    }

    /**
     * Receives the same Calendar instance this view keeps editing, not a copy, so later picks
     * change an object the listener may have kept.
     */
    private OnDatePickerListener listener;

    public void setOnDatePickerListener(OnDatePickerListener listener) {
        this.listener = listener;
    }

    public DatePickerView(@NonNull Context context) {
        super(context);
        init();
    }

    public DatePickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DatePickerView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // 初始化
    private void init() {
        // Inflating with this view as parent attaches the layout before binding looks up the
        // picker ids in it.
        View rootView = View.inflate(getContext(), R.layout.view_date_picker, this);
        ButterKnife.bind(this, rootView);

        mCalendar = Calendar.getInstance();
        int year = mCalendar.get(Calendar.YEAR);

        // 日期
        mDayPicker.setMinValue(1);
        // The range of 31 holds only until updateDate, at the end of init, narrows it to the
        // current month.
        mDayPicker.setMaxValue(31);
        mDayPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Pads to two digits, e.g. 7 is shown as 07.
                String tmpStr = String.valueOf(value);
                if (value < 10) {
                    tmpStr = "0" + tmpStr;
                }
                return tmpStr;
            }
        });
        mDayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Writes the pick into the Calendar; updateDate then syncs every picker from it.
                mCalendar.set(Calendar.DAY_OF_MONTH, newVal);
                updateDate();
            }
        });
        mDayPicker.setValue(mCalendar.get(Calendar.DAY_OF_MONTH));

        // 月份
        mMonthPicker.setMinValue(1);
        // 1–12 is Calendar.MONTH + 1: NumberPicker blanks a shown number above its max value.
        mMonthPicker.setMaxValue(12);
        mMonthPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                int temp = value;
                String tmpStr = String.valueOf(temp);
                if (temp < 10) {
                    tmpStr = "0" + tmpStr;
                }
                return tmpStr;
            }
        });
        mMonthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Calendar months count from 0, so picker values 1..12 map to 0..11.
                mCalendar.set(Calendar.MONTH, newVal - 1);
                updateDate();
            }
        });
        mMonthPicker.setValue(mCalendar.get(Calendar.MONTH) + 1);

        // 年份
        mYearPicker.setMinValue(year - 100);
        // The range ends at the current year, so future years cannot be picked.
        mYearPicker.setMaxValue(year);
        mYearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mCalendar.set(Calendar.YEAR, newVal);
                updateDate();
            }
        });
        mYearPicker.setValue(mCalendar.get(Calendar.YEAR));

        // 更新日期
        updateDate();
    }

    /**
     * Called after every change; setValue from code does not fire the pickers' change listeners,
     * so this sync does not loop back into itself.
     */
    private void updateDate() {
        mYearPicker.setValue(mCalendar.get(Calendar.YEAR));
        mMonthPicker.setValue(mCalendar.get(Calendar.MONTH) + 1);
        // The day bounds come from the Calendar's current month, e.g. 28 or 29 for February, and
        // are set before the value so the day shown stays inside the range.
        mDayPicker.setMinValue(mCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        mDayPicker.setMaxValue(mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        mDayPicker.setValue(mCalendar.get(Calendar.DAY_OF_MONTH));

        // Also runs during init, where no listener is set yet, and on every initDate.
        if (listener != null) {
            listener.onChooseResult(DatePickerView.this, mCalendar);
        }
    }

    public void initDate(Date date) {
        // The date must be non-null; its value reaches the pickers and the listener through
        // updateDate.
        mCalendar.setTime(date);
        updateDate();
    }
}
