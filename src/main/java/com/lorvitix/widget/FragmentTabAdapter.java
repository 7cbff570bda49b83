/*
 * Switches fragments in one container when the checked button of a RadioGroup changes, matching
 * each button's child index to the fragment at the same list index. The constructor registers
 * itself on the group and adds fragment 0 at once. Later fragments are added the first time their
 * tab is checked and are then shown or hidden, not replaced. The mine tab is held back while
 * browse mode is stored as on, and lastCheckId drops repeated events for the tab already showing.
 */
package com.lorvitix.widget;

import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.config2.AppConfig;
import app.util.PreferenceStore;

import com.lorvitix.R;
import com.lorvitix.dialog.BrowserTipDialog;

import java.util.List;

public class FragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {
    /**
     * Fragment切换监听接口
     */
    public interface OnTabCheckedListener {

        void onTabChanged(RadioGroup group, int checkedId,int position);

    }

    private final int fragmentContentId; // Activity中所要被替换的区域的id

    private OnTabCheckedListener onListener; // 切换Tab的监听器
    /**
     * Index of the fragment being shown; only showFragmentTab changes it.
     */
    private int mCurrentPosition = 0;

    private final List<Fragment> mFragments; // 一个tab页面对应一个Fragment
    private final FragmentManager mFragmentManager; // Activity中的FragmentManager
    private final RadioGroup mRadioGroup; // 用于切换tab
    /**
     * Starts at tab_rb_index, so a check event for that id is ignored until another tab has been
     * checked.
     */
    private int lastCheckId= R.id.tab_rb_index;

    /**
     * @param fragmentManager Activity中的FragmentManager
     * @param fragments       一个tab页面对应一个Fragment
     * @param containerId     Activity中所要被替换的区域的id
     * @param radioGroup      用于切换tab
     */
    public FragmentTabAdapter(FragmentManager fragmentManager, List<Fragment> fragments, int containerId,
                              RadioGroup radioGroup) {
        this.mFragments = fragments;
        this.mRadioGroup = radioGroup;
        this.mRadioGroup.setOnCheckedChangeListener(this);
        this.mFragmentManager = fragmentManager;
        this.fragmentContentId = containerId;
        // 默认显示第一页
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Fragment 0 is added directly, without going through onCheckedChanged.
        ft.add(containerId, mFragments.get(mCurrentPosition));
        ft.commitAllowingStateLoss();
    }

    /**
     * 切换tab
     */
    private void showFragmentTab(int idx) {
        // Each fragment gets its own transaction, showing only idx and hiding all the others.
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            if (idx == i) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commitAllowingStateLoss();
        }
        mCurrentPosition = idx;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        // In browse mode the mine tab is refused: checking lastCheckId again re-enters this method
        // and stops at the lastCheckId test, and the dialog's callback checks the mine tab again,
        // which repeats the browse mode test.
        if (checkedId==R.id.tab_rb_mine&&PreferenceStore.getBoolean(AppConfig.KEY_BROWSE_MODE, false)){
            mRadioGroup.check(lastCheckId);
            BrowserTipDialog.showContinueBrowse(mRadioGroup.getContext(),v->checkMineTab(v));
            return;
        }

        if(lastCheckId==checkedId){
            return;
        }
        lastCheckId=checkedId;
        // Button order must match fragment order, since the child index i picks the fragment; a
        // group child that is not a tab would shift this mapping.
        for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
            if (mRadioGroup.getChildAt(i).getId() == checkedId) {
                Fragment fragment = mFragments.get(i);
                FragmentTransaction ft = mFragmentManager.beginTransaction();
                // onPause and onResume are called directly on the fragments, outside the
                // FragmentManager's own lifecycle handling.
                mFragments.get(mCurrentPosition).onPause(); // 暂停当前tab

                if (fragment.isAdded()) {
                    fragment.onResume(); // 启动目标tab的onResume()
                } else {
                    ft.add(fragmentContentId, fragment);
                }
                // showFragmentTab commits its show and hide transactions before ft, which carries
                // the add on a first visit, is committed.
                showFragmentTab(i);
                ft.commitAllowingStateLoss();

                // Fired after the switch, with the index of the fragment now shown.
                if (onListener != null) {
                    onListener.onTabChanged(radioGroup, checkedId,i);
                }
            }
        }
    }

    private void checkMineTab(View view) {
        mRadioGroup.check(R.id.tab_rb_mine);
    }

    public int getCurrentTab() {
        return mCurrentPosition;
    }

    public void setOnTabCheckedListener(OnTabCheckedListener onListener) {
        this.onListener = onListener;
    }

}
