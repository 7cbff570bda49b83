/*
 * Base request callback that ties a response to a presenter's screen. On success or failure it may
 * first show a toast, depending on the presenter's response-operation enum: the response's error
 * message on success, or a bad-network string on failure. It then checks whether the screen is
 * still usable, and that check also hides the loading indicator. Only a usable screen gets the
 * subclass hooks: handleData, onRequestDone and onRequestSucceeded on success, or onRequestDone
 * then onRequestFailed on failure.
 */
package com.base.request;

import app.util.ToastUtil;

import com.base.R;
import com.base.activity.BaseActivity;
import com.base.bean.BaseBean;
import com.base.enumerate.APIRespOperEnum;
import com.base.fragment.BaseFragment;
import com.base.interfaces.IBasePresenter;
import com.base.request.interfaces.OnRequestListener;

/**
 * app base
 */
public abstract class OnLoadedListener<T extends BaseBean> implements OnRequestListener<T> {

    public final String className = getClass().getSimpleName();

    public IBasePresenter presenter;

    public OnLoadedListener(IBasePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns true when there is no presenter or no view, or when a BaseActivity or BaseFragment
     * view is finishing; any other view type counts as available. Whenever it returns false, it
     * also hides loading through the presenter.
     */
    public boolean isViewUnavailable() {
        if (presenter == null) {
            return true;
        }

        if (presenter.getBaseView() == null) {
            return true;
        }

        if (presenter.getBaseView() instanceof BaseActivity) {
            BaseActivity target = (BaseActivity) presenter.getBaseView();
            if (target == null || target.isFinishing()) {
                return true;
            }
        } else if (presenter.getBaseView() instanceof BaseFragment) {
            BaseFragment target = (BaseFragment) presenter.getBaseView();
            if (target.isFinishing()) {
                return true;
            }
        }

        presenter.hideLoading();
        return false;
    }

    @Override
    public void loadSuccess(T t) {
        // The toast is shown before the availability check, so it appears even if the screen has
        // closed; concatenating with "" turns a null message into the text "null".
        if (presenter != null && presenter.getOperEnum() == APIRespOperEnum.TOAST) {
            ToastUtil.showText(t.getError_message() + "");
        }

        if (isViewUnavailable()) {
            return;
        }

        handleData(t);
        onRequestDone();
        onRequestSucceeded(t);
    }

    @Override
    public void loadFailure(Throwable e) {
        if (presenter != null && presenter.getOperEnum() == APIRespOperEnum.TOAST) {
            ToastUtil.showRes(R.string.bad_network);
        }

        if (isViewUnavailable()) {
            return;
        }

        onRequestDone();
        onRequestFailed();
    }

    /**
     * api request failed
     */
    public void onRequestFailed() {

    }

    /**
     * api request done
     */
    public void onRequestDone() {
        // NO-OP
    }

    /**
     * api request success
     */
    public abstract void handleData(T t);

    /**
     * api request succeeded, called after the data is handled
     */
    public void onRequestSucceeded(T t) {
        // NO-OP
    }
}
