/*
 * Finds runs of emoji code points in a Spannable and gives each run an absolute size span of the
 * requested size, after removing the size spans an earlier pass left in the same range. Both
 * public methods go through apply; addEmojis covers the whole text and acts only on Spannable
 * input, and neither uses its alignment, textSize or view arguments.
 */
package emoji;

import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

/**
 * 表情按表情尺寸显示：文字中的emoji字符加上字号span
 */
public class EmojiManager {
    private static final EmojiManager INSTANCE = new EmojiManager();

    public static EmojiManager getInstance() {
        return INSTANCE;
    }

    /**
     * 是否为emoji字符（表情、符号和变体选择符）
     */
    static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF) || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2190 && codePoint <= 0x21FF) || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || codePoint == 0xFE0F || codePoint == 0x200D || codePoint == 0x3030 || codePoint == 0x303D
                || codePoint == 0x00A9 || codePoint == 0x00AE || codePoint == 0x2122;
    }

    public void addEmojis(CharSequence text, int emojiSize, int alignment, int textSize) {
        if (text instanceof Spannable) {
            apply((Spannable) text, emojiSize, 0, -1);
        }
    }

    /**
     * 只处理从start开始的length个字符，length为-1时处理到结尾
     */
    public void addEmojisForView(TextView view, Spannable text, int emojiSize, int alignment, int textSize, int start, int length) {
        apply(text, emojiSize, start, length);
    }

    private void apply(Spannable text, int emojiSize, int start, int length) {
        // A zero or negative size leaves the text untouched, old spans included.
        if (emojiSize <= 0) {
            return;
        }
        int textLength = text.length();
        // Clamps the end: with text length 10 and start 4, length 20 gives end 10, and length -1
        // also gives 10.
        int end = length < 0 || start + length > textLength ? textLength : start + length;
        // Only spans of this class are removed, so size spans set elsewhere stay; this also stops
        // stacked spans when the same text is processed again.
        for (AbsoluteSizeSpan old : text.getSpans(start, end, EmojiSizeSpan.class)) {
            text.removeSpan(old);
        }
        // A negative start is scanned from 0, while getSpans above uses it as given.
        int i = Math.max(0, start);
        while (i < end) {
            int codePoint = Character.codePointAt(text, i);
            int count = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                int spanEnd = i + count;
                // Adds following emoji code points, joiners and variation selectors included, to
                // the same span, so a combined sequence gets one size instead of several.
                while (spanEnd < end && isEmoji(Character.codePointAt(text, spanEnd))) {
                    spanEnd += Character.charCount(Character.codePointAt(text, spanEnd));
                }
                text.setSpan(new EmojiSizeSpan(emojiSize), i, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                i = spanEnd;
            } else {
                i += count;
            }
        }
    }

    /**
     * A separate subclass lets apply find and remove only the spans it set itself on a later pass.
     */
    static class EmojiSizeSpan extends AbsoluteSizeSpan {
        EmojiSizeSpan(int size) {
            super(size);
        }
    }
}
