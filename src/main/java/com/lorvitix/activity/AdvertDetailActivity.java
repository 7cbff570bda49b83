/*
 * Shows an advert page. startActivity passes the banner name and id as extras, and init titles the
 * screen with the name and adds an AdvertFragment carrying the id as its channel into
 * R.id.fragment_layout. A missing or empty id shows a parameter error and closes the screen.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import app.util.ToastUtil;

import com.base.bean.FragmentParamBean;
import com.base.fragment.BaseParamFragment;
import com.base.interfaces.IBasePresenter;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.main.index.advert.AdvertFragment;

/**
 * 广告详情展示页
 */
public class AdvertDetailActivity extends ExtraBaseActivity {

    public static void startActivity(Context context, String bannerName, String bannerId) {
        Intent intent = new Intent(context, AdvertDetailActivity.class);
        intent.putExtra("bannerName", bannerName);
        intent.putExtra("bannerID", bannerId);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String bannerId = getIntent().getStringExtra("bannerID");
        String bannerName = getIntent().getStringExtra("bannerName");

        setNavBarTitle("" + bannerName);

        if (TextUtils.isEmpty(bannerId)) {
            ToastUtil.showToastRes(R.string.parameter_error);
            finish();
            return;
        }

        // On recreation the fragment manager restores the fragment added earlier, so adding it
        // again would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        FragmentParamBean fragmentParamBean = new FragmentParamBean();
        fragmentParamBean.setChannel(bannerId);

        AdvertFragment fragment = BaseParamFragment.newFragment(AdvertFragment.class, fragmentParamBean);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fragment_layout, fragment);
        // commitAllowingStateLoss lets the transaction proceed even if the activity state has
        // already been saved.
        ft.commitAllowingStateLoss();
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad_detail;
    }
}
