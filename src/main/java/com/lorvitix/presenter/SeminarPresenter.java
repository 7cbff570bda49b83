package com.lorvitix.presenter;

/**
 * 研讨会
 */
public interface SeminarPresenter {
}
