/*
 * Edit field that keeps emoji spans in its own editable text: every text change calls
 * EmojiManager.addEmojis on the current text right away, and once more 200 ms later through
 * refreshText. When the view is built from XML, emoji size and alignment come from the Emojicon
 * styled attributes; otherwise the size is the current text size. setEmojiconSize changes the size
 * and reapplies the spans at once.
 */
package com.lorvitix.widget.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lorvitix.R;

import emoji.EmojiManager;

/**
 * @description: 表情EditText
 */

public class EmojiEditText extends EditText {
    /**
     * Pixel size passed to EmojiManager for each emoji; it starts as the text size, e.g. 42 px
     * text gives 42.
     */
    private int mEmojiconSize;
    private int mEmojiconTextSize;
    /**
     * Only set from the attributes; the one-argument constructor leaves it 0.
     */
    private int mEmojiconAlignment;

    public EmojiEditText(Context context) {
        super(context);
        mEmojiconSize = (int) getTextSize();
        mEmojiconTextSize = (int) getTextSize();
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Emojicon);
        mEmojiconSize = (int) a.getDimension(1, getTextSize());
        mEmojiconAlignment = a.getInt(0, DynamicDrawableSpan.ALIGN_BASELINE);
        a.recycle();
        mEmojiconTextSize = (int) getTextSize();
        // Re-sets the current text so onTextChanged runs and emoji spans are applied with the
        // values just read.
        setText(getText());
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void updateText() {
        EmojiManager.getInstance().addEmojis(getText(), mEmojiconSize, mEmojiconAlignment, mEmojiconTextSize);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int after) {
        updateText(); // 输入删除内容时
        // The delayed second pass runs on the looper of the thread that called onTextChanged,
        // which for a view is the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshText(EmojiEditText.this);
            }
        }, 200);
    }

    public static void refreshText(EmojiEditText editText) {
        editText.updateText();
    }

    public void setEmojiconSize(int pixels) {
        mEmojiconSize = pixels;
        updateText();
    }
}
