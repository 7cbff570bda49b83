package emojidata;

import com.lorvitix.emoji.Emojicon;

/**
 * 表情分类：笑脸和人物
 */
public class EmojiPeopleSet {
    /**
     * Three inclusive ranges; their order here is the order in the array.
     */
    public static final Emojicon[] emojis = EmojiSets.ranges(0x1F600, 0x1F64F, 0x1F466, 0x1F469, 0x1F44A, 0x1F450);
}
