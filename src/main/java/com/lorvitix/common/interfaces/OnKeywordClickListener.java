/*
 * Single callback that passes a clicked keyword string to its implementer.
 */
package com.lorvitix.common.interfaces;

/**
 * 外部点击关键词监听器
 */
public interface OnKeywordClickListener {

    void onKeywordClickListener(String keyword);

}
