package com.lorvitix.entity;

import java.util.List;

/**
 * 任务中心提醒Entity(非实体)
 */

public class DoTaskRemindBean extends BaseBean<List<String>> {

}
