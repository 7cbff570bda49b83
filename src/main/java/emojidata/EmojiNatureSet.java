package emojidata;

import com.lorvitix.emoji.Emojicon;

/**
 * 表情分类：动物和自然
 */
public class EmojiNatureSet {
    /**
     * Two inclusive code point ranges, expanded in order when the class loads.
     */
    public static final Emojicon[] emojis = EmojiSets.ranges(0x1F330, 0x1F343, 0x1F400, 0x1F43C);
}
