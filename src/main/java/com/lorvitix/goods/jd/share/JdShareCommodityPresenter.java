/*
 * Creates the share-commodity model and forwards info requests to it. The presenter turns the
 * listener callbacks into view calls: a failure shows the network-bad state, and handled data
 * updates the view with the bean's data.
 */
package com.lorvitix.goods.jd.share;

import com.lorvitix.common.bean.JdShareCommodityBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraBasePresenter;

public class JdShareCommodityPresenter extends ExtraBasePresenter<IJdShareCommodityContract.View, IJdShareCommodityContract.Model>
        implements IJdShareCommodityContract.Presenter {
    public JdShareCommodityPresenter(IJdShareCommodityContract.View baseView) {
        super(baseView);
    }

    @Override
    public IJdShareCommodityContract.Model createModel() {
        return new JdShareCommodityModel(this);
    }

    @Override
    public void info(int type, String commodityId, String commodityTitle) {
        model.info(type, commodityId, commodityTitle, new OnExtraListLoadedListener<JdShareCommodityBean>(JdShareCommodityPresenter.this) {
            @Override
            public void loadFailure(Throwable t) {
                // The base failure handling runs first, and only then does the view switch to its
                // network-bad state.
                super.loadFailure(t);

                // 显示联网失败
                baseView.showNetworkBad();
            }

            @Override
            public void handleData(JdShareCommodityBean bean) {
                // 更新界面
                baseView.updateInfo(bean.getData());
            }
        });
    }
}
