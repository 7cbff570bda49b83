/*
 * Screen that only inflates its layout resource; init does no setup and no presenter is supplied.
 */
package com.lorvitix.user.freeOrder;

import android.os.Bundle;

import com.base.interfaces.IBasePresenter;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraBaseActivity;

public class FreeOrderActivity extends ExtraBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_free_order;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }
}
