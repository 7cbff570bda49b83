/*
 * Drives the permission screen: onRefresh asks the model for the list, and a successful load fills
 * the adapter and then passes the whole data object to the view.
 */
package com.lorvitix.assist.permission;

import com.lorvitix.common.bean.PermissionBean;
import com.lorvitix.common.bean.PermissionInfo;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;

import java.util.List;

public class PermissionPresenter extends ExtraListBasePresenter<IPermissionContract.View, IPermissionContract.Model> implements IPermissionContract.Presenter {

    public PermissionPresenter(IPermissionContract.View view) {
        super(view);
    }

    @Override
    public IPermissionContract.Model createModel() {
        return new PermissionModel(this);
    }

    @Override
    public void onRefresh() {
        // The listener is built with this presenter; only the success path is overridden here, so
        // failures use the base listener's handling.
        model.list(new OnExtraListLoadedListener<PermissionBean>(this) {
            @Override
            public void handleData(PermissionBean data) {
                // getData() must be non-null on success, or this line throws.
                List<PermissionInfo> permissionInfos = data.getData().getList();
                setNewData(permissionInfos);
                // The list data is set first and update runs after, so updateStatus sees the new
                // entries.
                baseView.update(data.getData());
            }
        });
    }

    /**
     * Does nothing, so the list holds only what onRefresh loads.
     */
    @Override
    public void onLoadMore() {

    }
}
