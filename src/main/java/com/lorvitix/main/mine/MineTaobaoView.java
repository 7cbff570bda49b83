/*
 * Shows the account section of the personal page. initView parses stored JSON into a detail
 * object, picks one of its two entry lists according to the resolved goods mode, and shows that
 * list in a horizontal RecyclerView. It also wires two click targets: one logs out through
 * BaiChuanHelper and hides itself on success, and the other opens a help page in WebActivity.
 * Other classes can reach the logout layout through getMineTaobaoExitLayout.
 */
package com.lorvitix.main.mine;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.ShowUtil;
import app.util.ClickThrottle;
import app.util.PreferenceStore;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.WebActivity;
import com.lorvitix.adapter.MyTaoBaoAdapter;
import com.lorvitix.entity.MyTaobaoDetails;
import com.lorvitix.helper.BaiChuanHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.interfaces.BCLogoutCallback;

import java.util.ArrayList;
import java.util.List;

public class MineTaobaoView extends BaseLayout {
    @BindView(R.id.mine_taobao_recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.mine_taobao_exit_layout)
    public LinearLayout mineTaobaoExitLayout;
    @BindView(R.id.mine_taobao_desc_layout)
    public LinearLayout mineTaobaoDescLayout;

    public MineTaobaoView(Context context) {
        super(context);
    }

    public MineTaobaoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MineTaobaoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_mine_taobao;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // An empty or unparsable stored string yields a null detail. In that case the method
        // returns before the list and both click listeners are set up, so the section stays empty
        // and inert.
        String myTaobaoStr = PreferenceStore.getString("my_taobao", "");
        MyTaobaoDetails.MyTaobaoDetail myTaobaoDetail = JsonUtil.parseObject(MyTaobaoDetails.MyTaobaoDetail.class, myTaobaoStr);
        if (myTaobaoDetail == null) {
            return;
        }
        List<MyTaobaoDetails.MyTaobaoDetailInfos> taobaoList = new ArrayList<>();
        int appGoodsMode = ShowUtil.resolveGoodsMode(PreferenceStore.getInt("app_goods_mode", 0));
        // Only a resolved mode of exactly 2 selects the getBaichuan list; any other value,
        // including the default 0 passed when nothing is stored, selects getTb_h5.
        if (appGoodsMode == 2) {
            taobaoList.addAll(myTaobaoDetail.getBaichuan());
        } else {
            taobaoList.addAll(myTaobaoDetail.getTb_h5());
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(new MyTaoBaoAdapter(taobaoList));
        mineTaobaoExitLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to Activity, so this view must be inflated with an Activity
                // context, or the click throws ClassCastException.
                BaiChuanHelper.getInstance().logout2((Activity) getContext(), new BCLogoutCallback() {
                    @Override
                    public void onSuccess() {
                        // Hiding the logout layout is the only visible result of a successful
                        // logout. On failure nothing changes and the layout stays clickable.
                        mineTaobaoExitLayout.setVisibility(GONE);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });
            }
        });
        mineTaobaoDescLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickThrottle treats as too rapid are dropped, so repeated taps do not
                // stack several web pages.
                if (ClickThrottle.isRapidClick()){
                    return;
                }
                String appH5Page20160106Url = UrlConfig.getInstance().getAppH5Page20160106Url();
                WebActivity.startActivity(getContext(), "如何更换淘宝账号", appH5Page20160106Url);
            }
        });
    }
    /**
     * Exposed so owners can show or hide the logout entry, for example after the login state
     * changes elsewhere.
     */
    public LinearLayout getMineTaobaoExitLayout(){
        return mineTaobaoExitLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
