/*
 * Supplies UserListBean, which holds the followed-user list, as BaseBean's payload type argument.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * Description：已关注的人引用的JavaBean基类
 */
public class FollowBean extends BaseBean<FollowBean.UserListBean> {
    @Data
    public static class UserListBean {
        private List<FollowUser> all_follow;
    }
}
