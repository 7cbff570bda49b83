package emojidata;

import com.lorvitix.emoji.Emojicon;

/**
 * 表情分类：符号
 */
public class EmojiPunctuationSet {
    /**
     * Four inclusive ranges, expanded in order; the first holds a single code point.
     */
    public static final Emojicon[] emojis = EmojiSets.ranges(0x2764, 0x2764, 0x1F493, 0x1F49F, 0x2600, 0x2606, 0x2753, 0x2757);
}
