/*
 * Shows the app's runtime permissions as a vertical list, with a footer for privacy actions. init
 * builds the adapter and footer and then starts a load through the presenter. The presenter fills
 * the list and passes the full data to update, which fills the footer and marks granted
 * permissions as open. onResume checks the grants again after a delay, so that changes made in
 * system settings appear.
 */
package com.lorvitix.assist.permission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.BaseApp;
import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraListBaseActivity;
import com.lorvitix.common.bean.PermissionData;
import com.lorvitix.common.bean.PermissionInfo;

import java.util.ArrayList;
import java.util.List;

public class PermissionActivity extends ExtraListBaseActivity<IPermissionContract.Presenter> implements IPermissionContract.View {

    /**
     * Bound from the layout before init runs, because init uses it right away.
     */
    @BindView(R.id.x_list_view)
    public XListView xListView;

    /**
     * 适配器
     */
    public PermissionAdapter adapter;

    /**
     * 底部
     */
    public PermissionFootView footView;

    @Override
    public int getNavBarLayoutId() {
        return R.layout.navbar_default_white;
    }

    @Override
    public boolean hasTopShadow() {
        return false;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public boolean isStatusBarBlackFont() {
        return true;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    /**
     * The footer is added before the adapter is attached, so it shows from the first layout;
     * pull-to-refresh is off, so the single onRefresh here is the only load.
     */
    @Override
    public void init(Bundle bundle) {
        adapter = new PermissionAdapter(new ArrayList<>());
        footView = new PermissionFootView(self);
        adapter.addFooterView(footView);
        xListView.setLayoutManager(new LinearLayoutManager(self, RecyclerView.VERTICAL, false));
        xListView.setAdapter(adapter, false);
        xListView.setRefreshEnabled(false);
        showLoading();
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check waits 1000 ms after resume; the runnable returns early if the activity is gone
        // or finishing, so it never touches a closing screen.
        baseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (self == null) {
                    return;
                }
                if (self.isFinishing()) {
                    return;
                }
                updateStatus(adapter.getData());
                adapter.notifyDataSetChanged();
            }
        }, 1000);
    }

    /**
     * Maps each entry's type to one system permission: 1 is CAMERA, 2 is READ_EXTERNAL_STORAGE and
     * 3 is READ_PHONE_STATE. Entries of any other type are skipped. An entry is set to open only
     * when its permission is granted, and nothing here sets it back, so an entry already at 1
     * stays at 1.
     */
    private void updateStatus(List<PermissionInfo> datas) {
        int size = datas.size();
        PermissionInfo info;
        for (int i = 0; i < size; i++) {
            info = datas.get(i);
            switch (info.getType()) {
                case 1: {
                    //相机
                    int cameraStatus = ContextCompat.checkSelfPermission(BaseApp.context, Manifest.permission.CAMERA);
                    if (cameraStatus == PackageManager.PERMISSION_GRANTED) {
                        info.setOpen(1);
                    }
                    break;
                }
                case 2: {
                    //手机存储
                    int storageStatus = ContextCompat.checkSelfPermission(BaseApp.context, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (storageStatus == PackageManager.PERMISSION_GRANTED) {
                        info.setOpen(1);
                    }
                    break;
                }
                case 3: {
                    //手机状态
                    int phoneStatus = ContextCompat.checkSelfPermission(BaseApp.context, Manifest.permission.READ_PHONE_STATE);
                    if (phoneStatus == PackageManager.PERMISSION_GRANTED) {
                        info.setOpen(1);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void update(PermissionData data) {
        // Any exception from the footer or the status check is caught, and the method returns
        // quietly.
        try {
            footView.setData(data);
            updateStatus(adapter.getData());
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public IPermissionContract.Presenter initPresenter() {
        return new PermissionPresenter(this);
    }
}
