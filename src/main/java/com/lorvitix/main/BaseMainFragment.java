/*
 * Base for main-screen fragments that adds a public onPauseBySelf flag, which stays false until a
 * caller sets it.
 */
package com.lorvitix.main;

import com.base.interfaces.IBasePresenter;
import com.lorvitix.common.fragment.ExtraBaseFragment;

public abstract class BaseMainFragment<T extends IBasePresenter> extends ExtraBaseFragment<T> {
    public boolean onPauseBySelf = false;

    public void setOnPauseBySelf(boolean onPauseBySelf) {
        this.onPauseBySelf = onPauseBySelf;
    }
}
