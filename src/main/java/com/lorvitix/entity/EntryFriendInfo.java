/*
 * Holds two URL strings through plain getters and setters whose names keep the fields'
 * underscores.
 */
package com.lorvitix.entity;

/**
 * 任务中心首页_邀请说明Entity
 */

public class EntryFriendInfo {

    /**
     * Both fields stay null until their setters run.
     */
    private String task_url;
    private String my_friend_url;

    public String getTask_url() {
        return task_url;
    }

    public String getMy_friend_url() {
        return my_friend_url;
    }

    public void setTask_url(String task_url) {
        this.task_url = task_url;
    }

    public void setMy_friend_url(String my_friend_url) {
        this.my_friend_url = my_friend_url;
    }
}
