/*
 * Callbacks that show loaded or searched T items, a no-network state, and a search that found
 * nothing.
 */
package com.lorvitix.ui.view;

import java.util.List;

public interface IContactInviteView<T> extends IBaseView {
    void updateData(List<T> list);

    void searchData(List<T> list);

    void noNetwork();

    void searchNoData();
}
