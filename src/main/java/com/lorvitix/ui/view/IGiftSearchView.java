/*
 * A single callback telling the search screen to refresh its hot section.
 */
package com.lorvitix.ui.view;

public interface IGiftSearchView<T> extends IBaseView{
    void updateHot();

}
