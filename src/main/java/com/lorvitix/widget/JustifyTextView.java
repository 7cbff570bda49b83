/*
 * TextView that draws its own text character by character in place of the normal TextView drawing,
 * since super.onDraw is not called. onDraw cuts the text into fixed-size rows, sized by how many
 * text-size-wide cells fit across the measured width. Every row but the last goes through
 * drawScaledText, which adds extra space between characters; the last row is drawn left-aligned.
 * Characters whose indices appear in the list given to setMarkTextColor are painted with a copy of
 * the paint set to the mark color.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import app.util.LogUtils;

import java.util.ArrayList;

/**
 * 设置两端对齐的TextView，自动关联与TextView的上下行间距一致。
 */
public class JustifyTextView extends TextView {
    private final String TAG = getClass().getSimpleName();
    private int mViewWidth;/*控件宽度*/
    private int mLineY;/*当前行的y轴坐标*/
    /**
     * Holds absolute indices into getText() for characters drawn in markTextColor;
     * setMarkTextColor replaces the whole list.
     */
    private ArrayList<Integer> markColorPositon = new ArrayList<>();
    private Paint markColorPaint;
    private int markTextColor = Color.parseColor("#FF6C00");

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        mViewWidth = getMeasuredWidth();
        String text = getText().toString();
        // The first row's baseline sits one text size below the top; each later row adds
        // getLineHeight.
        mLineY = 0;
        mLineY += getTextSize();

        markColorPaint = new Paint(paint);
        markColorPaint.setColor(markTextColor);

        // Assumes each character is about one text size wide, so a 720 px width at 36 px text
        // gives 20 characters per row. A width under one text size yields 0, which the floor of 1
        // below prevents; the same floor also keeps the division by lineWords safe.
        int lineWords = (int) (mViewWidth/getTextSize());

        if (lineWords == 0) lineWords = 1;

        // Always adds one row: 45 characters at 20 per row gives 3 rows (20, 20, 5). An exact
        // multiple such as 40 also gives 3 rows, the last one empty.
        int lines = text.length()/lineWords + 1;

        LogUtils.log(TAG, "lines:" + lines + ",linewords" + lineWords + ",lineheight:" + getTextSize());

        int start = 0;
        for (int i=0; i<lines; i++) {
            int end = start+lineWords;
            String lineText;
            // Middle rows take exactly lineWords characters and stay in bounds; the last row takes
            // the remainder, and end is reset to the text length.
            if (i < lines -1) {
                lineText = text.substring(start, end);
            } else {
                lineText = text.substring(start);
                end = text.length();
            }
            LogUtils.log(TAG, "linetext：" + text.substring(start,end) + ",lineheight:" + getLineHeight());

            if (i < lines -1) {
                // The paint measures the row's natural width; drawScaledText uses the gap between
                // this and the view width to space the characters.
                float lineWidth = StaticLayout.getDesiredWidth(text, start, end, getPaint());
                drawScaledText(canvas, start, lineText, lineWidth);
            } else {
                float x = 0;
                for (int j=0;j < lineText.length();j++) {
                    String c = String.valueOf(lineText.charAt(j));
                    float cw = Layout.getDesiredWidth(c,getPaint());

                    // Adding start maps the position within the row back to the absolute index
                    // stored in markColorPositon.
                    if (markColorPositon.contains(j+start)) {
                        canvas.drawText(c, x, mLineY, markColorPaint);
                    } else {
                        canvas.drawText(c, x, mLineY, getPaint());
                    }

                    x += cw;
                }
            }

            start += lineWords;
            mLineY += getLineHeight();
        }

        LogUtils.log(TAG, "mLineY:" + mLineY);
    }

    /**
     * Draws one full row, adding d after each character. If the row begins with two spaces, they
     * are drawn as an indent and removed, and start advances by 2 so marked indices still match
     * the remaining characters. For example, a 720 width, 680 measured and 20 characters gives d =
     * 40 / 20 - 1 = 1 px.
     */
    private void drawScaledText(Canvas canvas, int start, String lineText, float lineWidth) {
        float x = 0;

        if (isFirstLineOfParagraph(start, lineText)) {
            String blanks = "  ";
            canvas.drawText(blanks, x, mLineY, getPaint());
            x += StaticLayout.getDesiredWidth(blanks, getPaint());
            lineText = lineText.substring(2);
            start += 2;
        }

        float d = (mViewWidth - lineWidth) / lineText.length() - 1;

        for (int i = 0; i < lineText.length(); i++) {
            String c = String.valueOf(lineText.charAt(i));
            float cw = StaticLayout.getDesiredWidth(c, getPaint());

            if (markColorPositon.contains(i+start)) {
                canvas.drawText(c, x, mLineY, markColorPaint);
            } else {
                canvas.drawText(c, x, mLineY, getPaint());
            }

            x += cw + d;
        }
    }

    /**
     * Decides from the row text alone: the row must have more than three characters and start with
     * two spaces.
     */
    private boolean isFirstLineOfParagraph(int lineStart, String line) {
        return line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ';
    }

    //判断该行是否不以换行符结尾
    private boolean needScale(String line) {
        // An empty row also returns false.
        return line.length() == 0 ? false : line.charAt(line.length() - 1) != '\n';
    }

    /**
     * Stores the caller's list itself and returns this for chaining. No redraw is requested here,
     * so the new color and indices show on the next onDraw; a null list would fail there at
     * contains.
     */
    public JustifyTextView setMarkTextColor(int markTextColor, ArrayList<Integer> markColorPositon) {
        this.markTextColor = markTextColor;
        this.markColorPositon = markColorPositon;
        return this;
    }
}
