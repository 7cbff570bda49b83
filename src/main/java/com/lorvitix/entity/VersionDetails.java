/*
 * Both list and result use VersionDetailInfos; force and important are strings rather than
 * booleans.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 版本更新信息：list 为空时取 result
 */
public class VersionDetails extends BaseDetail<VersionDetails.VersionDetail> {
    @Data
    public static class VersionDetail {
        private List<VersionDetailInfos> list;
        private VersionDetailInfos result;
    }

    @Data
    public static class VersionDetailInfos {
        private String version;
        private String url;
        private String updateInfo;
        private String force;
        private String important;
    }
}
