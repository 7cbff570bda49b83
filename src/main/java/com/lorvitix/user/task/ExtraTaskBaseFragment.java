/*
 * Abstract base for task-tab fragments; its no-op onActivityResult gives TaskActivity a typed hook
 * for forwarding results, and subclasses override it.
 */
package com.lorvitix.user.task;

import android.content.Intent;

import com.base.interfaces.IBasePresenter;
import com.lorvitix.common.fragment.ExtraBaseFragment;

public abstract class ExtraTaskBaseFragment<T extends IBasePresenter> extends ExtraBaseFragment<T> {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
