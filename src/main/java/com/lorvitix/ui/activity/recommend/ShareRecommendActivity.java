/*
 * Hosts a ShareRecommendFragment in the share_recommend_layout container and hands that fragment's
 * share layout to the ExtraShareRecommendActivity base. init either recovers a fragment restored
 * after recreation or creates and adds a new one, so getShareCommodityViewLayout must not be
 * called before init. No presenter is supplied.
 */
package com.lorvitix.ui.activity.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import com.base.interfaces.IBasePresenter;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraShareRecommendActivity;
import com.lorvitix.ui.fragment.ShareRecommendFragment;

public class ShareRecommendActivity extends ExtraShareRecommendActivity {

    private ShareRecommendFragment shareRecommendFragment;

    @Override
    public void init(Bundle savedInstanceState) {
        // After recreation the fragment manager has already re-added the old fragment, so looking
        // it up by container id avoids stacking a second copy.
        if (savedInstanceState != null) {
            shareRecommendFragment = (ShareRecommendFragment) getSupportFragmentManager().findFragmentById(R.id.share_recommend_layout);
        }
        if (shareRecommendFragment == null) {
            shareRecommendFragment = ShareRecommendFragment.getInstance(1);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.share_recommend_layout, shareRecommendFragment);
            // Allowing state loss lets the add go through even after state was saved, but then the
            // fragment is not restored.
            transaction.commitAllowingStateLoss();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ShareRecommendActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_recommend;
    }

    /**
     * Delegates to the fragment, so this throws NullPointerException if init has not assigned it
     * yet.
     */
    @Override
    public RelativeLayout getShareCommodityViewLayout() {
        return shareRecommendFragment.getShareCommodityViewLayout();
    }

    @Override
    public boolean hasNavBar() {
        return false;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }
}
