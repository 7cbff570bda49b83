/*
 * Fixes the type argument of PageData to FirstIndexShortCutInfo and adds no members.
 */
package com.lorvitix.common.bean;

import com.base.bean.PageData;

public class FirstIndexShortCutData extends PageData<FirstIndexShortCutInfo> {
}
