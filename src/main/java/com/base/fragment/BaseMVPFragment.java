/*
 * Holds the MVP presenter, which the subclass creates during view setup and which is cleared when
 * the fragment is destroyed.
 */
package com.base.fragment;

import com.base.interfaces.IBasePresenter;
import com.base.interfaces.IBaseView;

/**
 * 实现MVP中的view
 */
public abstract class BaseMVPFragment<T extends IBasePresenter> extends BaseParamFragment implements IBaseView {

    public T presenter;

    @Override
    public void finish() {

    }

    @Override
    public void initBaseAfter() {
        super.initBaseAfter();

        // Created after super.initBaseAfter has configured the overlays and before ButterKnife
        // binding and init, so init can already use it.
        presenter = initPresenter();
    }


    public T getPresenter() {
        return presenter;
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy, which unregisters EventBus; views are unbound already in
        // onDestroyView.
        presenter = null;

        super.onDestroy();
    }

    public abstract T initPresenter();
}
