/*
 * Hosts a single CouponFragment in the coupon_layout container of a layout without a toolbar. The
 * fragment is added only on a fresh start.
 */
package com.lorvitix.ui.activity.coupon;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.ui.fragment.CouponFragment;

public class CouponActivity extends ExtraBase2Activity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the earlier fragment itself, so adding
        // another one here would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
        // Adds a new CouponFragment with argument 1 when there is no saved state.
        tran.add(R.id.coupon_layout, CouponFragment.getInstance(1));
        // Commits even if the state has already been saved, accepting that the add may be lost
        // rather than throwing.
        tran.commitAllowingStateLoss();
    }
}
