/*
 * Holds a flag string; Lombok's @Data adds accessors, equals, hashCode and toString.
 */
package com.lorvitix.event;

import lombok.Data;

/**
 * Describe : 跳转至顶部
 */

@Data
public class GotoTopEvent {

    private String flag;

    public GotoTopEvent(String flag) {
        this.flag = flag;
    }
}
