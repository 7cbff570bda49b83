/*
 * Adds a presenter to the activity chain. It is created by initPresenter at the end of
 * initBaseAfter, after the views, overlays and param bean exist but before
 * init(savedInstanceState). onDestroy clears it before the base teardown.
 */
package com.base.activity;

import com.base.interfaces.IBasePresenter;
import com.base.interfaces.IBaseView;

/**
 * MVP架构Activity的基类
 * 基类的子类最好继承 BaseActivity
 * 基类主要完成了UI内容的初始化
 * 和Presenter的初始化方法
 */
public abstract class BaseMVPActivity<T extends IBasePresenter> extends BasePermissionActivity implements IBaseView {

    /**
     * Activity的 Presenter
     */
    public T presenter;

    /**
     * @return 初始化 Presenter
     */
    public abstract T initPresenter();

    /**
     * 初始化在开放方法 initBaseAfter
     * 在initBaseAfter中初始化Presenter
     */
    @Override
    public void initBaseAfter() {
        super.initBaseAfter();
        // The presenter is created at the end of base setup, so it exists when the subclass's init
        // runs.
        presenter = initPresenter();
    }

    /********************************************
     * 生命周期
     ******************************************/

    @Override
    public void onDestroy() {
        // Clearing it first means callbacks arriving during the rest of teardown see a null
        // presenter.
        presenter = null;
        super.onDestroy();
    }

    /**
     * @return 获取 Presenter
     */
    public IBasePresenter getPresenter() {
        return presenter;
    }
}
