/*
 * The wrapper's payload type is TaskEveryDayData, not the nested DailyTask. DailyTask is a
 * separate item type with id, text and url fields and int cent, zcoin, status and is_done values.
 */
package com.lorvitix.entity;

import com.lorvitix.common.bean.TaskEveryDayData;

import lombok.Data;

/**
 * 日常任务
 */
public class DailyTaskBean extends BaseBean<TaskEveryDayData> {
    @Data
    public static class DailyTask {
        private int task_id;
        private int task_type;
        private String name;
        private String title;
        private String title_pic;
        private String icon;
        private String url;
        private int cent;
        private int zcoin;
        private int status;
        private int is_done;
    }
}
