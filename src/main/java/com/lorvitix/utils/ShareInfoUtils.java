/*
 * Read-only accessors for invite sharing data, each forwarding to ShareUtil. getCircleTitle and
 * getCircleText return the same title. getShareImagePath and getThumbUrl return the same icon
 * value.
 */
package com.lorvitix.utils;

import android.content.Context;

import com.lorvitix.entity.InviteShareDetails;


import app.util.ShareUtil;

/**
 * 邀请分享的文案、链接域名和缩略图
 */
public class ShareInfoUtils {
    public static InviteShareDetails.InviteShareDetailInfos getInviteShareInfo(Context context) {
        return ShareUtil.getShareInviteInfo(context);
    }

    /**
     * 邀请链接的域名，wxType 1为微信，2为其它平台
     */
    public static String getLinkType(int wxType) {
        return ShareUtil.getInviteDomain(wxType);
    }

    public static String getCircleTitle(Context context) {
        return ShareUtil.getWeixinFriendTitle(context);
    }

    public static String getCircleText(Context context) {
        return ShareUtil.getWeixinFriendTitle(context);
    }

    /**
     * 分享图标保存到本地后的路径
     */
    public static String getShareImagePath() {
        return ShareUtil.getShareIconUrl();
    }

    public static String getThumbUrl() {
        return ShareUtil.getShareIconUrl();
    }
}
