/*
 * Fixes the type argument of PageData to FirstIndexKeywordInfo and adds no members.
 */
package com.lorvitix.common.bean;

import com.base.bean.PageData;

public class FirstIndexKeywordData extends PageData<FirstIndexKeywordInfo> {
}
