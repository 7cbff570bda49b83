/*
 * Two read-only strings, content and action; with no setters, they stay null unless filled
 * reflectively.
 */
package com.lorvitix.common.bean;

/**
 * permission json bean
 *
 */
public class PermissionPrivacyInfo {

    /**
     * content : 您是否同意并接受《隐私政策》和《使用协议》?点“同意”并继续使用我们的服务.
     * action : 隐私政策和使用协议.
     */

    private String content;
    private String action;

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

}
