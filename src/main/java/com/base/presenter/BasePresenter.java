/*
 * Base presenter that holds a view and a model, with most of its setup done in the constructor.
 * The constructor stores the view, gets the model from the subclass through createModel, and then
 * reads the request-tip and response-handling choices once into final fields. Subclasses override
 * reqTipParam and respOperParam, which both default to NONE, to change those choices. The empty
 * and loading methods forward to the view only while it is not finishing, so late calls after a
 * screen closes do nothing.
 */
package com.base.presenter;

import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;
import com.base.interfaces.IBaseModel;
import com.base.interfaces.IBasePresenter;
import com.base.interfaces.IBaseView;

/**
 * app base
 */
public abstract class BasePresenter<R extends IBaseView, T extends IBaseModel> implements IBasePresenter {

    public final String className = getClass().getSimpleName();

    public R baseView;

    public T model;

    /**
     * Starts true and changes only through setFirstLoad; nothing here resets it.
     */
    public boolean firstLoad = true;

    /**
     * api request tip param
     */
    public final APIReqTipEnum tipEnum;

    /**
     * api response operate param
     */
    public final APIRespOperEnum operEnum;

    public BasePresenter(R baseView) {
        this.baseView = baseView;
        // createModel, reqTipParam and respOperParam all run inside this constructor, before
        // subclass field initializers, so their overrides must not rely on subclass fields.
        initModel();
        prepare();
        // Read once: tipEnum and operEnum are final, so changing what these methods return after
        // construction has no effect.
        tipEnum = reqTipParam();
        operEnum = respOperParam();
    }

    public void initModel() {
        model = createModel();
    }

    public final void prepare() {

    }

    @Override
    public R getBaseView() {
        return baseView;
    }

    /**
     * load tip
     *
     * @return APIReqTipEnum
     */
    public APIReqTipEnum reqTipParam() {
        return APIReqTipEnum.NONE;
    }

    @Override
    public APIReqTipEnum getTipEnum() {
        return tipEnum;
    }

    /**
     * response operate
     *
     * @return APIRespOperEnum
     */
    public APIRespOperEnum respOperParam() {
        return APIRespOperEnum.NONE;
    }

    @Override
    public APIRespOperEnum getOperEnum() {
        return operEnum;
    }

    public abstract T createModel();

    @Override
    public boolean isFirstLoad() {
        return firstLoad;
    }

    @Override
    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    @Override
    public void showEmpty() {
        if (baseView.isFinishing()) {
            return;
        }
        baseView.showEmpty();
    }

    @Override
    public void hideEmpty() {
        if (baseView.isFinishing()) {
            return;
        }

        baseView.hideEmpty();
    }

    @Override
    public void showLoading() {
        if (baseView.isFinishing()) {
            return;
        }

        baseView.showLoading();
    }

    @Override
    public void hideLoading() {
        if (baseView.isFinishing()) {
            return;
        }

        baseView.hideLoading();
    }
}
