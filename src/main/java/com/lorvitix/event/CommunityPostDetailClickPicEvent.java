/*
 * Wraps one untyped object fixed at construction; receivers must cast what getObj returns
 * themselves.
 */
package com.lorvitix.event;

/**
 * des    : 帖子详情点击图片
 */

public class CommunityPostDetailClickPicEvent {

    private final Object obj;

    public CommunityPostDetailClickPicEvent(Object obj) {

        this.obj = obj;
    }

    public Object getObj() {
        return obj;
    }
}
