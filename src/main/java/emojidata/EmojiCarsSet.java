package emojidata;

import com.lorvitix.emoji.Emojicon;

/**
 * 表情分类：交通和地点
 */
public class EmojiCarsSet {
    /**
     * Two inclusive code point ranges, expanded into the array when the class loads.
     */
    public static final Emojicon[] emojis = EmojiSets.ranges(0x1F680, 0x1F6A4, 0x1F3E0, 0x1F3EA);
}
