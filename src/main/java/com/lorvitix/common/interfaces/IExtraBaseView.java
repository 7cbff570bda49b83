/*
 * View contract that adds access to the hosting ExtraBaseActivity on top of IBaseView.
 */
package com.lorvitix.common.interfaces;

import com.base.interfaces.IBaseView;
import com.lorvitix.common.activity.ExtraBaseActivity;

/**
 * BaseView接口
 *
 */
public interface IExtraBaseView extends IBaseView {

    ExtraBaseActivity getExtraBaseActivity();

}
