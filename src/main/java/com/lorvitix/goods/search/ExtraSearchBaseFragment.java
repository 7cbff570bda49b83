/*
 * Base for search list fragments, adding abstract hooks to reset sorting, report whether the list
 * is showing and clear the keyword.
 */
package com.lorvitix.goods.search;

import com.lorvitix.common.fragment.ExtraListBaseFragment;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;

public abstract class ExtraSearchBaseFragment<T extends IExtraListBasePresenter> extends ExtraListBaseFragment<T> {
    public abstract void resetSort();

    public abstract boolean isShowList();

    public abstract void clearKeyword();
}
