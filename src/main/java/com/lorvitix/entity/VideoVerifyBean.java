/*
 * Specializes the BaseBean wrapper so its payload is typed as VideoVerifyData.
 */
package com.lorvitix.entity;

import com.base.bean.BaseBean;

public class VideoVerifyBean extends BaseBean<VideoVerifyData> {

}
