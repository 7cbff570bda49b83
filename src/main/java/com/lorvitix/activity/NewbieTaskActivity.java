/*
 * Screen for the newbie task list. It sets the nav-bar title and places a TaskNewbieFragment into
 * R.id.newbie_task_layout. The fragment is built through BaseParamFragment.newFragment with a
 * FragmentParamBean whose type is 1. The remaining overrides pick the layout, a white nav bar, and
 * a transparent status bar with dark text and no top shadow.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.base.bean.FragmentParamBean;
import com.base.fragment.BaseParamFragment;
import com.base.interfaces.IBasePresenter;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.user.task.newbie.TaskNewbieFragment;

/**
 * 新手任务列表页
 */
public class NewbieTaskActivity extends ExtraBaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, NewbieTaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setNavBarTitle(getString(R.string.newbietask_title));

        // After recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack two copies in the container.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentParamBean fragmentParamBean = new FragmentParamBean();
        // The fragment receives type 1 through the param bean.
        fragmentParamBean.setType(1);
        BaseParamFragment fragment = BaseParamFragment.newFragment(TaskNewbieFragment.class, fragmentParamBean);
        transaction.add(R.id.newbie_task_layout, fragment);
        // commitAllowingStateLoss lets the commit go through even if the activity state has
        // already been saved, instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newbietask;
    }

    @Override
    public IBasePresenter initPresenter() {
        // No presenter is attached; the screen's logic lives in the fragment.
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
    public boolean isStatusBarBlackFont() {
        return true;
    }

    @Override
    public boolean hasTopShadow() {
        return false;
    }

    @Override
    public int getNavBarLayoutId() {
        return R.layout.navbar_white;
    }
}
