/*
 * Test screen that, on init, adds a new IndexNewV2Fragment into its test_debounce_layout
 * container, with a transparent, non-light status bar, no navigation bar and no top shadow. It has
 * no presenter, as initPresenter returns null.
 */
package com.lorvitix.test;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.base.bean.FragmentParamBean;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.common.interfaces.IExtraBasePresenter;
import com.lorvitix.main.index.IndexNewV2Fragment;

public class TestDebounceActivity extends ExtraBaseActivity<IExtraBasePresenter> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_test_debounce;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public boolean hasNavBar() {
        return false;
    }

    @Override
    public IExtraBasePresenter initPresenter() {
        return null;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public boolean hasTopShadow() {
        return false;
    }

    @Override
    public void init(Bundle bundle) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        FragmentParamBean paramBean = new FragmentParamBean();
        paramBean.setType(1);
        transaction.add(R.id.test_debounce_layout, new IndexNewV2Fragment());
        // commitAllowingStateLoss lets the add go through even after the activity state was saved,
        // at the cost of that change being lost if the state is restored.
        transaction.commitAllowingStateLoss();
    }

}
