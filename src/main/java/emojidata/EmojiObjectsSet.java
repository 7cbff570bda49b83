package emojidata;

import com.lorvitix.emoji.Emojicon;

/**
 * 表情分类：物品
 */
public class EmojiObjectsSet {
    /**
     * Three inclusive code point ranges, concatenated in the order they are given.
     */
    public static final Emojicon[] emojis = EmojiSets.ranges(0x1F380, 0x1F393, 0x1F4A1, 0x1F4B8, 0x1F4F1, 0x1F4FC);
}
