/*
 * Contract a presenter offers to views and request listeners: access to its view, the tip and
 * response-handling enums fixed for its requests, a first-load flag, and empty and loading
 * controls.
 */
package com.base.interfaces;

import com.base.enumerate.APIReqTipEnum;
import com.base.enumerate.APIRespOperEnum;

/**
 * app base
 */
public interface IBasePresenter {

    IBaseView getBaseView();

    APIReqTipEnum getTipEnum();

    APIRespOperEnum getOperEnum();

    boolean isFirstLoad();

    void setFirstLoad(boolean firstLoad);

    void showEmpty();

    void hideEmpty();

    void showLoading();

    void hideLoading();
}
