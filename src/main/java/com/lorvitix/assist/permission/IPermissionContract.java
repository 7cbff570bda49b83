/*
 * Defines the three roles of the permission screen: the Model fetches the permission list into a
 * listener, the Presenter drives that fetch, and the View gets the whole PermissionData through
 * update once the list is loaded.
 */
package com.lorvitix.assist.permission;

import com.lorvitix.common.bean.PermissionBean;
import com.lorvitix.common.bean.PermissionData;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraListBasePresenter;
import com.lorvitix.common.interfaces.IExtraListBaseView;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;

public interface IPermissionContract {

    interface View extends IExtraListBaseView {

        /**
         * 初始化
         *
         * @param data
         */
        void update(PermissionData data);
    }

    interface Presenter extends IExtraListBasePresenter {


    }

    /**
     * Results and failures both go to the listener, never back through a return value.
     */
    interface Model extends IExtraBaseModel {

        /**
         * 获取所有权限
         *
         * @param listener
         */
        void list(OnExtraListLoadedListener<PermissionBean> listener);
    }
}
