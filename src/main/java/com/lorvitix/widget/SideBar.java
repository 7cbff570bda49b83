/*
 * A custom View that draws a vertical index of the letters A to Z plus "#" and splits its height
 * into one equal cell per letter. A touch's y coordinate is mapped to a cell. When the cell
 * changes, the letter is reported to an OnTouchLetterListener and shown in an optional preview
 * TextView. lastIndex is shared between the touch handling and onDraw, which circles that cell
 * while a finger is down.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorvitix.R;

public class SideBar extends View {

    /**
     * 27 entries; onSizeChanged divides the height by this count to get each cell's height.
     */
    private final String[] letters = new String[]
            {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
                    "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnTouchLetterListener listener;
    private TextView showText;
    private Paint paint;
    private int textSize;
    private int width;
    private float cellHeight;
    /**
     * -1 means nothing is highlighted; during a gesture it can also hold an out-of-range index,
     * which highlights nothing.
     */
    private int lastIndex = -1;

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Measures the actual glyph bounds, so the height differs from letter to letter.
     */
    private int getTextHeight(String cel) {
        Rect bounds = new Rect();
        paint.getTextBounds(cel, 0, cel.length(), bounds);
        return bounds.height();
    }

    private void init() {
        // 10sp converted to pixels for the current display.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics());
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < letters.length; i++) {
            // width / 2 uses integer division. textY is the cell's centre plus half the glyph
            // height, which puts the baseline where the glyph looks vertically centred; e.g.
            // height 540 gives cellHeight 20, and for i=2 with a glyph 8 high, textY = 10 + 4 + 40
            // = 54.
            float textX = width / 2;
            float textY = cellHeight / 2 + getTextHeight(letters[i]) / 2 + cellHeight * i;

            if (lastIndex == i) {
                // 背景是圆
                paint.setColor(ContextCompat.getColor(getContext(), R.color.primary));
                // The centre is raised by half the glyph height to sit on the glyph. The radius
                // textSize / 2 + 4 is computed in integers.
                canvas.drawCircle(textX, textY - getTextHeight(letters[i]) / 2, textSize / 2 + 4, paint);
                // 文字是白色
                paint.setColor(Color.WHITE);
            } else {
                // The paint is shared, so the grey has to be set again after a highlighted letter
                // turned it white.
                paint.setColor(Color.parseColor("#666666"));
            }
            canvas.drawText(letters[i], textX, textY, paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Until this runs, width and cellHeight are 0.
        width = getMeasuredWidth();
        cellHeight = getMeasuredHeight() * 1.0f / letters.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                setBackgroundColor(Color.parseColor("#11000000"));
                // The cast truncates toward zero: y=45 with cellHeight 20 gives 2 ("C"), and a y
                // just above the top, such as -5, also gives 0.
                int currentIndex = (int) (event.getY() / cellHeight);
                // After UP or CANCEL lastIndex is -1, so the first in-range touch always reports
                // its letter.
                if (lastIndex != currentIndex && currentIndex >= 0 && currentIndex < letters.length) {
                    if (listener != null) {
                        listener.onTouchLetter(letters[currentIndex]);
                    }
                }
                lastIndex = currentIndex;
                if (showText != null) {
                    // An out-of-range touch shows an empty preview.
                    showText.setText(currentIndex >= 0 && currentIndex < letters.length ? letters[currentIndex] : "");
                    showText.setVisibility(View.VISIBLE);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int currentIndex = (int) (event.getY() / cellHeight);
                // Out of range, the preview keeps its previous letter and the listener is not
                // called.
                if (lastIndex != currentIndex && currentIndex >= 0 && currentIndex < letters.length) {
                    String str = letters[currentIndex];
                    if (showText != null) {
                        showText.setText(str);
                    }
                    if (listener != null) {
                        listener.onTouchLetter(str);
                    }
                }
                // Stored even when out of range, so moving back into any cell reports it again.
                lastIndex = currentIndex;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the highlight and the dimmed background, and hides the preview.
                setBackgroundColor(Color.TRANSPARENT);
                lastIndex = -1;
                if (showText != null) {
                    showText.setVisibility(View.GONE);
                }
                break;
        }
        // Redraws after every event so the highlight follows lastIndex. Returning true keeps the
        // view receiving the rest of the gesture.
        invalidate();
        // 事件处理完毕
        return true;
    }

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        this.listener = listener;
    }

    public void setShowTextView(TextView tv) {
        this.showText = tv;
    }

    public interface OnTouchLetterListener {
        void onTouchLetter(String str);
    }

}
