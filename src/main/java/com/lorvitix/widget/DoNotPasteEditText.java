/*
 * Blocks paste from the text context menu. onTextContextMenuItem returns false for the paste and
 * paste-as-plain-text ids before the superclass sees them, so clipboard text is not inserted. All
 * other menu actions pass through.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that refuses paste (for typing a value a second time to confirm it).
 */
public class DoNotPasteEditText extends AppCompatEditText {

    public DoNotPasteEditText(Context context) {
        super(context);
    }

    public DoNotPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoNotPasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            // false reports the item as not handled.
            return false;
        }
        return super.onTextContextMenuItem(id);
    }
}
