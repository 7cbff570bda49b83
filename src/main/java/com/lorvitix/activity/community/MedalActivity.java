/*
 * Shows the medals earned by one user, whose uid arrives as an intent extra. That uid is compared
 * with the uid stored in preferences to pick the title, the hint text and which request to send.
 * The own-medals request needs no uid, while another user's request passes it. A successful reply
 * fills the count text and the list adapter. Retry repeats the network check and the load, and the
 * "all medals" view opens MedalCenterActivity.
 */
package com.lorvitix.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.adapter.MedalAdapter;
import com.lorvitix.entity.MedalBean;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.CommunityRequestHelper;
import app.util.JsonUtil;
import app.util.PreferenceStore;
import app.util.ToastUtil;
import com.lorvitix.utils.ScreenUtils;
import com.lorvitix.widget.NoScrollListView;

import java.util.List;

/**
 * 用户的勋章
 */

public class MedalActivity extends ExtraBase2Activity {


    /**
     * Intent extra key that carries the uid from start() to init().
     */
    private static final String KEY_USER_ID = "user_uid";
    @BindView(R.id.medal_scrollview)
    ScrollView mScrollView;
    private String mUid;
    @BindView(R.id.medal_count_text)
    TextView mCountText;
    @BindView(R.id.medal_list_view)
    NoScrollListView mListView;
    @BindView(R.id.medal_hint_text)
    TextView mHintText;

    /**
     * An empty or null uid returns without launching, so the activity always starts with a
     * non-empty uid.
     */
    public static void start(Context context, String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        Intent intent = new Intent(context, MedalActivity.class);
        intent.putExtra(KEY_USER_ID, uid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_medal;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_more_toolbar_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        mUid = getIntent().getStringExtra(KEY_USER_ID);
        // Shows the no-network state at once when offline, without sending a request.
        if (ScreenUtils.isNetworkAvailable()) {
            //网络有
            showLoadingView();
            getData();
        } else {
            //网络没有
            showNoWifi();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The title and hint are set on every resume rather than once in init.
        initTitle();
    }

    private void initTitle() {
        if (isMySelf()) {
            setBarTitle("我的勋章");
            mHintText.setText("我已获得勋章");
        } else {
            setBarTitle("TA的勋章");
            mHintText.setText("TA已获得勋章");
        }
    }

    /**
     * Both branches parse the reply the same way and differ only in the request sent.
     */
    private void getData() {
        if (isMySelf()) {
            CommunityRequestHelper.getMyMedals(new LoadServiceHelper.OnloadDataListener() {
                @Override
                public void onLoadSuccess(int code, String info) {
                    // Switches to the content view before parsing, so a null bean, an error code
                    // or an empty list still leaves the content view showing.
                    showContentView();
                    MedalBean bean = JsonUtil.fromJson(MedalBean.class, info);
                    if (bean == null) {
                        ToastUtil.show(R.string.server_response_null);
                        return;
                    }
                    if (bean.getCode() != 0) {
                        ToastUtil.showMessage(bean.getMsg());
                        return;
                    }
                    // The payload is read as a raw List. An empty or null list returns early,
                    // which leaves the count text and list as the layout defines them.
                    List actionBeen = (List) bean.getData();
                    if (actionBeen == null || actionBeen.size() <= 0) {
                        return;
                    }
                    // The count is the list size followed by a unit character, so three medals
                    // read "3枚".
                    mCountText.setText(actionBeen.size() + "枚");
                    mListView.setAdapter(new MedalAdapter(actionBeen));
                }

                @Override
                public void onLoadFail(Throwable ex, String info) {
                    // A failed request shows a toast and then the no-network state, which offers
                    // retry.
                    ToastUtil.show(R.string.server_response_null);
                    showNoWifi();
                }
            });
        } else {
            CommunityRequestHelper.getUserMedals(mUid, new LoadServiceHelper.OnloadDataListener() {
                @Override
                public void onLoadSuccess(int code, String info) {
                    showContentView();
                    MedalBean bean = JsonUtil.fromJson(MedalBean.class, info);
                    if (bean == null) {
                        ToastUtil.show(R.string.server_response_null);
                        return;
                    }
                    if (bean.getCode() != 0) {
                        ToastUtil.showMessage(bean.getMsg());
                        return;
                    }
                    List actionBeen = (List) bean.getData();
                    if (actionBeen == null || actionBeen.size() <= 0) {
                        return;
                    }
                    mCountText.setText(actionBeen.size() + "枚");
                    mListView.setAdapter(new MedalAdapter(actionBeen));
                }

                @Override
                public void onLoadFail(Throwable ex, String info) {
                    ToastUtil.show(R.string.server_response_null);
                    showNoWifi();
                }
            });
        }
    }

    @Override
    public void onToolbarDoubleClick() {
        // A double tap on the toolbar scrolls the content back to the top.
        mScrollView.fullScroll(View.FOCUS_UP);
    }

    private boolean isMySelf() {
        // Reads the logged-in uid, falling back to an empty string when it is absent.
        String myUid = PreferenceStore.getString("uid", "");
        // Called on mUid, so the result depends on the uid received from the intent.
        if (mUid.equals(myUid)) {
            return true;
        }
        return false;
    }

    /**
     * Same as the check in init, except that being offline here also shows a network toast.
     */
    @Override
    public void onRetry() {
        if (ScreenUtils.isNetworkAvailable()) {
            //网络有
            showLoadingView();
            getData();
        } else {
            //网络没有
            ToastUtil.show(R.string.network_bad);
            showNoWifi();
        }
    }

    @OnClick(R.id.medal_all_view)
    public void onClick() {
        MedalCenterActivity.start(self);
    }
}
