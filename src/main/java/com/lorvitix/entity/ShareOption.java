/*
 * Immutable option: the constructor sets the title, an int resource id logResId and a ShareType,
 * and only getters follow.
 */
package com.lorvitix.entity;

/**
 * 分享面板中的一个选项
 */
public class ShareOption {
    /**
     * Seven targets, including POSTER and SAVE_LOCAL alongside the app targets.
     */
    public enum ShareType {
        QQ, QZONE, WECHAT, WECHAT_CIRCLE, SINA, POSTER, SAVE_LOCAL
    }

    private final String title;
    private final int logResId;
    private final ShareType shareType;

    public ShareOption(String title, int logResId, ShareType shareType) {
        this.title = title;
        this.logResId = logResId;
        this.shareType = shareType;
    }

    public String getTitle() {
        return title;
    }

    public int getLogResId() {
        return logResId;
    }

    public ShareType getShareType() {
        return shareType;
    }
}
