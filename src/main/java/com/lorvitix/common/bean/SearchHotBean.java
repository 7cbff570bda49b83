/*
 * Concrete BaseBean subclass typed to SearchHotData for reflective use.
 */
package com.lorvitix.common.bean;

import com.base.bean.BaseBean;

public class SearchHotBean extends BaseBean<SearchHotData> {
}
