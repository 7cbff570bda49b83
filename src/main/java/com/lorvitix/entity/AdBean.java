package com.lorvitix.entity;

/**
 * Description 广告任务类
 */

public class AdBean extends com.base.bean.BaseBean<AdData> {

}
