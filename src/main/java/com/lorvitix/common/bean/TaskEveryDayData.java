/*
 * Carries an invite code and two separate lists of DailyTaskBean.DailyTask, one for daily tasks
 * and one for other tasks. Setters keep the given list reference and getters hand back that same
 * reference, so callers share the list.
 */
package com.lorvitix.common.bean;

import com.lorvitix.entity.DailyTaskBean;

import java.util.List;

public class TaskEveryDayData {
    private String invite_code;
    /**
     * Both lists use the same nested element type, and both are null until set.
     */
    private List<DailyTaskBean.DailyTask> daily_task;
    private List<DailyTaskBean.DailyTask> other_task;

    public List<DailyTaskBean.DailyTask> getDaily_task() {
        return daily_task;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public List<DailyTaskBean.DailyTask> getOther_task() {
        return other_task;
    }

    public void setDaily_task(List<DailyTaskBean.DailyTask> daily_task) {
        this.daily_task = daily_task;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setOther_task(List<DailyTaskBean.DailyTask> other_task) {
        this.other_task = other_task;
    }
}
