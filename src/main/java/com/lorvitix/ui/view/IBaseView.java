/*
 * Minimal display contract for showing and hiding a loading indicator.
 */
package com.lorvitix.ui.view;

public interface IBaseView {

    void showLoading();
    void hideLoading();
}
