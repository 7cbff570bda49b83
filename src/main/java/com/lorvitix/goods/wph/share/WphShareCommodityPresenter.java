/*
 * Creates its model and forwards info requests to it, then turns the model's outcome into view
 * calls. On failure the view shows its network-bad state after the base listener's own failure
 * handling. On success only the bean's data entity reaches updateInfo.
 */
package com.lorvitix.goods.wph.share;

import com.lorvitix.common.bean.WphShareCommodityBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraBasePresenter;

public class WphShareCommodityPresenter extends ExtraBasePresenter<IWphShareCommodityContract.View, IWphShareCommodityContract.Model> implements IWphShareCommodityContract.Presenter {
    public WphShareCommodityPresenter(IWphShareCommodityContract.View view) {
        super(view);
    }

    @Override
    public IWphShareCommodityContract.Model createModel() {
        return new WphShareCommodityModel(this);
    }

    @Override
    public void info(int from_platform, String pid, final String image_id, String from) {
        model.info(from_platform, pid, image_id, from, new OnExtraListLoadedListener<WphShareCommodityBean>(this) {
            
            @Override
            public void loadFailure(Throwable t) {
                super.loadFailure(t);
                // The model has already shown a toast when it reports a failure, so the user sees
                // both that toast and the view's network-bad state.
                baseView.showNetworkBad();
            }
            
            @Override
            public void handleData(WphShareCommodityBean entity) {
                // The bean's success flag and error message are dropped here; the view gets only
                // the detail entity.
                baseView.updateInfo(entity.getData());
            }
        });
    }
}
