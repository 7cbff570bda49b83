/*
 * Fixes the type argument of PageData to FirstIndexBannerInfo and adds no members.
 */
package com.lorvitix.common.bean;

import com.base.bean.PageData;

public class FirstIndexBannerData extends PageData<FirstIndexBannerInfo> {
}
