/*
 * A TextView that styles fixed substrings, set by XML attributes or setters, with a text color,
 * background color, underline, strike-through and an optional click callback. Each setter stores
 * its value and calls initSelectedTextStyle. That method wraps the current plain text in a new
 * SpannableString and runs setSpan for each comma-separated piece. Replacing the text later with
 * plain setText drops the styling until a setter runs again.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorvitix.R;

public class SpanTextView extends TextView {
    private int mSelectedBgColor;
    private int selectedTextColor;
    private boolean isShowUnderLine = false;
    private boolean isShowStrikeThrough = false;
    private boolean selectedTextClickable = false;
    private String mSelectedText;
    private OnTextClickListener mListener;

    public SpanTextView(Context context) {
        this(context, null);
        init(context, null, 0);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs, 0);
    }


    public SpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (null != attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpanTextView, defStyleAttr, 0);
            // Attributes are read by position in the SpanTextView styleable array. The text color
            // defaults to the view's current color and the background defaults to transparent.
            mSelectedText = a.getString(3);
            selectedTextColor = a.getColor(4, getCurrentTextColor());
            mSelectedBgColor = a.getColor(0, Color.TRANSPARENT);
            isShowUnderLine = a.getBoolean(5, false);
            isShowStrikeThrough = a.getBoolean(2, false);
            // A clickable flag that is already true is not turned off by the attribute.
            if (!selectedTextClickable) {
                selectedTextClickable = a.getBoolean(1, false);
            }
            a.recycle();
        } else {
            selectedTextColor = getCurrentTextColor();
            mSelectedBgColor = Color.TRANSPARENT;
        }
        // Removing the selection on up, cancel, hover-exit or outside events keeps a tapped span
        // from staying highlighted after the touch ends.
        setMovementMethod(new LinkMovementMethod() {
            @Override
            public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL
                        || event.getAction() == MotionEvent.ACTION_HOVER_EXIT
                        || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    Selection.removeSelection(buffer);
                }
                return super.onTouchEvent(widget, buffer, event);
            }
        });
        initSelectedTextStyle();
    }

    private void initSelectedTextStyle() {
        if (!TextUtils.isEmpty(mSelectedText)) {
            // Starting from the plain string drops earlier spans, so each rebuild reflects only
            // the current settings.
            SpannableString spannableString = new SpannableString(getText().toString());
            // For example, "Terms,Privacy" styles "Terms" and "Privacy" separately, while a single
            // piece is styled as it stands.
            if (mSelectedText.contains(",")) {
                String[] selectedTexts = mSelectedText.split(",");
                for (int i = 0; i < selectedTexts.length; i++) {
                    setSpan(spannableString, selectedTexts[i]);
                }
            } else {
                setSpan(spannableString, mSelectedText);
            }
            setText(spannableString);
        }
    }

    private void setSpan(SpannableString spannableString, final String text) {
        // Only the first occurrence is styled, and a piece not found in the text is skipped.
        int startIndex = getText().toString().indexOf(text);
        if (startIndex < 0) {
            return;
        }
        int endIndex = startIndex + text.length();
        if (selectedTextClickable) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (null != mListener) {
                        mListener.onTextClick(text);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setAntiAlias(true);
                    if (!isShowUnderLine) {
                        ds.setUnderlineText(false);
                    }
                }
            }, startIndex, startIndex + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // A color span is added only when it differs from the current text color.
        if (selectedTextColor != getCurrentTextColor()) {
            spannableString.setSpan(new ForegroundColorSpan(selectedTextColor),
                    startIndex, endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (mSelectedBgColor != Color.TRANSPARENT) {
            spannableString.setSpan(new BackgroundColorSpan(mSelectedBgColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (isShowUnderLine) {
            spannableString.setSpan(new UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (isShowStrikeThrough) {
            spannableString.setSpan(new StrikethroughSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    /**
     * Setting a listener also makes the pieces clickable, so no separate call to
     * setSelectedTextClickable is needed.
     */
    public void setOnTextClickListener(OnTextClickListener listener) {
        this.mListener = listener;
        selectedTextClickable = true;
        initSelectedTextStyle();
    }

    public void setSelectedText(String selectedText) {
        this.mSelectedText = selectedText;
        initSelectedTextStyle();
    }

    public void setSelectedTextClickable(boolean selectedTextClickable) {
        this.selectedTextClickable = selectedTextClickable;
        initSelectedTextStyle();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        initSelectedTextStyle();
    }

    public void setShowStrikeThrough(boolean showStrikeThrough) {
        isShowStrikeThrough = showStrikeThrough;
        initSelectedTextStyle();
    }

    public void setShowUnderLine(boolean showUnderLine) {
        isShowUnderLine = showUnderLine;
        initSelectedTextStyle();
    }

    public void setmSelectedBgColor(int mSelectedBgColor) {
        this.mSelectedBgColor = mSelectedBgColor;
        initSelectedTextStyle();
    }

    public interface OnTextClickListener {
        void onTextClick(String text);
    }


}
