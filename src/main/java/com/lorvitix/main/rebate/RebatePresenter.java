package com.lorvitix.main.rebate;

import com.lorvitix.common.bean.RebateBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraBasePresenter;

public class RebatePresenter extends ExtraBasePresenter<IRebateContract.View, IRebateContract.Model> implements IRebateContract.Presenter {
    public RebatePresenter(IRebateContract.View view) {
        super(view);
    }

    @Override
    public IRebateContract.Model createModel() {
        return new RebateModel(this);
    }

    @Override
    public void load() {
        // The first item gets status 1 when the list has one. The second gets status 3 only if
        // the list has two or more items. An empty list is shown as it is.
        model.list(new OnExtraListLoadedListener<RebateBean>(this) {
            @Override
            public void handleData(RebateBean data) {
                //设置状态码
                if (data.getData().getList().size() >= 1) {
                    data.getData().getList().get(0).setStatus(1);
                }
                if (data.getData().getList().size() >= 2) {
                    data.getData().getList().get(1).setStatus(3);
                }
                baseView.update(data.getData());
            }

            @Override
            public void onRequestFailed() {
                // A failed request shows the network-error view and leaves the current data in
                // place.
                baseView.showNetworkBad();
            }
        });
    }
}
