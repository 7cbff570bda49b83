package com.lorvitix.presenter;

/**
 * 研讨会搜索
 */
public interface SearchSeminarPresenter {

}
