/*
 * Reports finishing when no host activity has been captured yet or the host itself is finishing.
 */
package com.base.fragment;

import com.base.interfaces.IBasePresenter;

public abstract class BaseFragment<T extends IBasePresenter> extends BaseMVPFragment<T> {

    @Override
    public boolean isFinishing() {
        return self == null || self.isFinishing();
    }
}
