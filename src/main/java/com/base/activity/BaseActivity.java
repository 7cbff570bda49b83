/*
 * Top of the activity chain that binds a presenter type; goUrl accepts a url and does nothing.
 */
package com.base.activity;

import com.base.interfaces.IBasePresenter;

public abstract class BaseActivity<T extends IBasePresenter> extends BaseMVPActivity<T> {
    public void goUrl(String url) {
    }
}
