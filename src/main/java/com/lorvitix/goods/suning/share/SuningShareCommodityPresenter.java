/*
 * Forwards the info request to the model it creates and routes the outcome to the view. A failure
 * runs the listener's base handling and then shows the view's network-bad state. Handled data is
 * unwrapped with getData and passed to updateInfo.
 */
package com.lorvitix.goods.suning.share;

import com.lorvitix.common.bean.SuningShareCommodityBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraBasePresenter;

public class SuningShareCommodityPresenter extends ExtraBasePresenter<ISuningShareCommodityContract.View, ISuningShareCommodityContract.Model> implements ISuningShareCommodityContract.Presenter {

    public SuningShareCommodityPresenter(ISuningShareCommodityContract.View baseView) {
        super(baseView);
    }

    @Override
    public ISuningShareCommodityContract.Model createModel() {
        return new SuningShareCommodityModel(this);
    }

    @Override
    public void info(int shareType, String numIid, String shareTitle, String shareContent) {
        model.info(shareType, numIid, shareTitle, shareContent, new OnExtraListLoadedListener<SuningShareCommodityBean>(this) {
            @Override
            public void loadFailure(Throwable e) {
                // The base failure handling runs before the view switches to its network-bad
                // state.
                super.loadFailure(e);
                baseView.showNetworkBad();
            }

            @Override
            public void handleData(SuningShareCommodityBean response) {
                baseView.updateInfo(response.getData());
            }
        });
    }
}
