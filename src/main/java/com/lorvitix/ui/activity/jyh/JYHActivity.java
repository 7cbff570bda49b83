/*
 * Hosts one JYHFragment, created with argument 1, in the jyh_layout container, under a transparent
 * status bar with no top shadow and no nav bar. The fragment is added only on first creation. On
 * recreation the fragment manager restores it.
 */
package com.lorvitix.ui.activity.jyh;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.base.interfaces.IBasePresenter;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.fragment.JYHFragment;

public class JYHActivity extends ExtraBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_jyh;
    }

    /*****************************************************************
     *                          overwrite
     *                          重写相关
     ****************************************************************/

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public boolean hasTopShadow() {
        return false;
    }

    @Override
    public boolean hasNavBar() {
        return false;
    }

    /*****************************************************************
     *                          method
     *                          方法
     ****************************************************************/

    @Override
    public void init(Bundle savedInstanceState) {
        // On recreation the fragment manager has already restored the fragment it added before.
        // Adding another here would stack a second copy in the same container.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.jyh_layout, JYHFragment.newInstance(1));
        // Allowing state loss lets the commit go through even after state was saved, at the cost
        // of the transaction possibly being dropped.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
