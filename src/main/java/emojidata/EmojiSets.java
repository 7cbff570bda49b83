/*
 * Expands pairs of inclusive code point bounds into one Emojicon per code point, keeping the order
 * of the pairs.
 */
package emojidata;

import com.lorvitix.emoji.Emojicon;

/**
 * 由Unicode码位区间生成表情
 */
final class EmojiSets {
    static Emojicon[] ranges(int... bounds) {
        int count = 0;
        for (int i = 0; i < bounds.length; i += 2) {
            // The first pass sizes the array exactly, e.g. a pair with equal bounds counts 1;
            // bounds must come in pairs, since bounds[i + 1] is read for each pair.
            count += bounds[i + 1] - bounds[i] + 1;
        }
        Emojicon[] emojis = new Emojicon[count];
        int n = 0;
        for (int i = 0; i < bounds.length; i += 2) {
            for (int cp = bounds[i]; cp <= bounds[i + 1]; cp++) {
                // Character.toChars gives a surrogate pair above 0xFFFF, so each string holds one
                // or two chars.
                emojis[n++] = new Emojicon(new String(Character.toChars(cp)));
            }
        }
        return emojis;
    }
}
