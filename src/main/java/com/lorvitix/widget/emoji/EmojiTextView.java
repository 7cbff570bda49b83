/*
 * Text view that runs every non-empty text through EmojiManager.addEmojisForView before showing
 * it, so spans are built on a SpannableStringBuilder copy rather than on the caller's text. init
 * reads emoji size, alignment and the start and length values from the Emojicon attributes. It
 * then re-sets the current text so the override applies them. setEmojiconSize does the same after
 * changing the size.
 */
package com.lorvitix.widget.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorvitix.R;

import emoji.EmojiManager;

/**
 * @description: 表情TextView
 */
public class EmojiTextView extends TextView {
    private int mEmojiconSize;
    private int mEmojiconTextSize;
    private int mEmojiconAlignment;
    /**
     * Defaults 0 and -1 are what addEmojisForView receives when no attributes are given.
     */
    private int mTextStart = 0;
    private int mTextLength = -1;

    public EmojiTextView(Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs) {
        mEmojiconTextSize = (int) getTextSize();
        // Without attributes only the size is set; alignment stays 0.
        if (attrs == null) {
            mEmojiconSize = (int) getTextSize();
        } else {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Emojicon);
            mEmojiconSize = (int) a.getDimension(1, getTextSize());
            mEmojiconAlignment = a.getInt(0, DynamicDrawableSpan.ALIGN_BASELINE);
            mTextStart = a.getInteger(3, 0);
            mTextLength = a.getInteger(2, -1);
            a.recycle();
        }
        setText(getText());
    }

    public void setEmojiconSize(int pixels) {
        mEmojiconSize = pixels;
        // TextView.setText(CharSequence) forwards to setText(CharSequence, BufferType), so this
        // still goes through the override below.
        super.setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text skips EmojiManager and is passed on unchanged.
        if (!TextUtils.isEmpty(text)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            EmojiManager.getInstance().addEmojisForView(this, builder, mEmojiconSize, mEmojiconAlignment, mEmojiconTextSize, mTextStart, mTextLength);
            text = builder;
            super.setText(text, type);
        } else {
            super.setText(text, type);
        }
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

}
