/*
 * Separate untyped list-update and end-of-data callbacks for normal results and for search
 * results, plus noNetwork, which takes an int from value.
 */
package com.lorvitix.ui.view;

import java.util.List;

public interface ISearchSeminarView extends BaseView {
    void updateData(List list);

    void noMoreData();

    void updateSearchData(List list);

    void noMoreSearchData();

    void noNetwork(int from);
}
