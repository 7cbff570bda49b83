/*
 * Blacklist response: a BaseBean wrapper whose data holds the list of BlackDetailInfos entries.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 黑名单列表信息
 */
public class BlackDetails extends BaseBean<BlackDetails.BlackDetail> {

    @Data
    public class BlackDetail {
        private List<BlackDetailInfos> blacklist;
    }
}
