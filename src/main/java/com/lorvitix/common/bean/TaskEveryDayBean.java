/*
 * A BaseBean whose type argument is TaskEveryDayData, with no added members.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

public class TaskEveryDayBean extends BaseBean<TaskEveryDayData> {

}
