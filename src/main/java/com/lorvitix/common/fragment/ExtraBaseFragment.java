/*
 * Base for presenter-driven fragments that implement the extra view contract: it hands back the
 * host activity cast to ExtraBaseActivity and turns off the top shadow by default.
 */
package com.lorvitix.common.fragment;

import com.base.fragment.BaseFragment;
import com.base.interfaces.IBasePresenter;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.common.interfaces.IExtraBaseView;

public abstract class ExtraBaseFragment<T extends IBasePresenter> extends BaseFragment<T> implements IExtraBaseView {

    @Override
    public ExtraBaseActivity getExtraBaseActivity() {
        // Throws ClassCastException if the fragment sits in any other activity type.
        return (ExtraBaseActivity) getActivity();
    }

    @Override
    public boolean hasTopShadow() {
        return false;
    }
}
