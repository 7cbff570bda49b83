/*
 * Loads the gift-bag list on start and again on retry, moving the base class's multi-state view
 * through loading, content, empty and no-network states. Each successful reply with items gets a
 * new adapter built over its own list, rather than an update to an older one.
 */
package com.lorvitix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.GiftBagAdapter;
import com.lorvitix.entity.GiftBagDetails;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.widget.MultiStateView;
import app.util.JsonUtil;
import app.util.ToastUtil;

import java.util.List;

/**
 * Description 礼包
 */
public class GiftBagActivity extends ExtraBase2Activity {
    @BindView(R.id.giftbag_listview)
    ListView mListView;

    /**
     * 启动礼包中心
     *
     * @param context context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GiftBagActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_giftbag;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getGift();
    }

    @Override
    public void onRetry() {
        getGift();
    }

    /**
     * 获取礼包中心数据
     */
    private void getGift() {
        // Set to loading before every request, so a retry shows the loading state again.
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        CommunityRequestHelper.getGiftBagList(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int errorCode, String response) {
                // Content is shown before parsing, so a parse failure or a server error leaves the
                // content state in place with a toast, not the loading state.
                mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

                GiftBagDetails giftBagDetails = JsonUtil.fromJson(GiftBagDetails.class, response);
                if (giftBagDetails == null) {
                    ToastUtil.showToast(R.string.server_response_null);
                    return;
                }
                if (giftBagDetails.getError_code() != 0) {
                    ToastUtil.showMessage(giftBagDetails.getError_message());
                    return;
                }
                GiftBagDetails.GiftBagDetail detail = giftBagDetails.getData();
                if (detail != null) {
                    List<GiftBagDetails.GiftBagDetailInfos> infos = detail.getList();
                    // A non-empty list gets a fresh GiftBagAdapter; an empty list and missing data
                    // both show the empty state with the same message.
                    if (infos.size() > 0) {
                        mListView.setAdapter(new GiftBagAdapter(self, infos));
                    } else {
                        mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY, "还没有礼包可以领取哦~");
                    }
                } else {
                    mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY, "还没有礼包可以领取哦~");
                }

            }

            @Override
            public void onLoadFail(Throwable throwable, String response) {
                // Any failure shows the no-network state, and onRetry repeats the same request.
                mStateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);
            }
        });
    }
}
