/*
 * Connects the share-commodity view to its model. info asks the model for the share payload. On
 * success, only the bean's data part goes to the view's updateInfo. On failure, the view is told
 * to show its network-bad state.
 */
package com.lorvitix.goods.pdd.share;

import com.lorvitix.common.bean.PddShareCommodityBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraBasePresenter;

public class PddShareCommodityPresenter extends ExtraBasePresenter<IPddShareCommodityContract.View, IPddShareCommodityContract.Model>
        implements IPddShareCommodityContract.Presenter {

    public PddShareCommodityPresenter(IPddShareCommodityContract.View view) {
        super(view);
    }

    @Override
    public IPddShareCommodityContract.Model createModel() {
        return new PddShareCommodityModel(this);
    }

    @Override
    public void info(int shareType, String commodityId, String image_url) {
        // The listener is built with this presenter as its argument.
        model.info(shareType, commodityId, image_url, new OnExtraListLoadedListener<PddShareCommodityBean>(this) {
            @Override
            public void loadFailure(Throwable t) {
                // The base listener's failure handling runs first, and then the view switches to
                // its network-bad state.
                super.loadFailure(t);
                baseView.showNetworkBad();
            }

            @Override
            public void handleData(PddShareCommodityBean data) {
                // Only data.getData() is passed on. The rest of the bean, including the success
                // flag, is not seen by the view.
                baseView.updateInfo(data.getData());
            }
        });
    }

}
