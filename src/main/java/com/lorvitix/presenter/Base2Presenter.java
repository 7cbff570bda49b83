/*
 * Empty marker interface that list presenters such as BaseListPresenter extend.
 */
package com.lorvitix.presenter;

public interface Base2Presenter {
}
