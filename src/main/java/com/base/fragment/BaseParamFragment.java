/*
 * Creates fragments that carry an optional serializable FragmentParamBean in their arguments, then
 * reads it back into paramBean before the view is built. newFragment writes the bean under one key
 * and initBaseBefore reads that same key.
 */
package com.base.fragment;

import android.os.Bundle;

import com.base.bean.FragmentParamBean;

public abstract class BaseParamFragment extends BaseNetworkBadFragment {

    public static <T extends BaseParamFragment> T newFragment(Class<T> clazz) {
        return newFragment(clazz, null);
    }

    public static <T extends BaseParamFragment> T newFragment(Class<T> clazz, FragmentParamBean fragmentParamBean) {
        try {
            // Needs a public no-argument constructor; any failure returns null instead of
            // throwing, so callers must check the result.
            T baseFragment = clazz.newInstance();

            // Arguments are always set, even without a bean, so initBaseBefore later finds them
            // and fills in an empty bean.
            Bundle bundle = new Bundle();

            if (fragmentParamBean != null) {
                bundle.putSerializable("fragmnet_param", fragmentParamBean);
            }

            baseFragment.setArguments(bundle);

            return baseFragment;
        } catch (Exception e) {
            return null;
        }
    }

    public void start(Class<?> clazz) {
        // Goes through the host activity with no extra parameter; self is set only once
        // onCreateView has run.
        self.start(clazz, null);
    }

    public FragmentParamBean paramBean;
    public FragmentParamBean getParamBean() {
        // A missing bean yields a new empty one on each call without storing it, so changes to
        // that object are not kept.
        return paramBean == null ? new FragmentParamBean() : paramBean;
    }

    @Override
    public void initBaseBefore() {
        super.initBaseBefore();

        if (getArguments() != null) {
            // Runs before the views are built, so init and the later hooks already see the
            // parameters.
            paramBean = (FragmentParamBean) getArguments().getSerializable("fragmnet_param");

            if (paramBean == null) {
                paramBean = new FragmentParamBean();
            }
        }
    }
}
