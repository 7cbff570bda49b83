/*
 * The payload's record_data list holds one RecordInfo per entry. Each entry has way and type
 * labels, a time and an experience value, all strings.
 */
package com.lorvitix.entity;

import java.util.List;

import lombok.Data;

/**
 * 经验值明细
 */
public class ExperienceDetailBean extends BaseBean<ExperienceDetailBean.RecordList> {
    @Data
    public static class RecordList {
        private List<RecordInfo> record_data;
    }

    @Data
    public static class RecordInfo {
        private String way_str;
        private String type_str;
        private String time;
        private String experience;
    }
}
