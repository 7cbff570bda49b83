/*
 * Carries a command string from the emoji panel and an optional Emojicon. The one-argument
 * constructor leaves the emoji null for commands that carry none.
 */
package com.lorvitix.emoji;

/**
 * 表情面板发出的命令：input_cmd 输入 emoji，delete_cmd 删除一个字符，
 * refresh_cmd / refresh_recent_cmd 刷新表情列表
 */
public class EmojiCommandEvent {
    private final String command;
    private final Emojicon emoji;

    public EmojiCommandEvent(String command) {
        this(command, null);
    }

    public EmojiCommandEvent(String command, Emojicon emoji) {
        this.command = command;
        this.emoji = emoji;
    }

    public String getCommand() {
        return command;
    }

    /**
     * Returns the same field as getCommand.
     */
    public String getCmd() {
        return command;
    }

    public Emojicon getEmoji() {
        return emoji;
    }

    /**
     * getContent and getText both return the same emoji as getEmoji, null when none was given.
     */
    public Emojicon getContent() {
        return emoji;
    }

    public Emojicon getText() {
        return emoji;
    }
}
