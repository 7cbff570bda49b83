/*
 * Lets a logged-in user pick labels, with the count shown out of 4, and save them. Loading chains
 * two requests: getAllLabels fills the grid adapter with every label, and only for a non-empty
 * result does it call getMyLabels, which checks the user's current labels in that adapter and
 * updates the count text. showSelected copies up to four label ids into the tag fields, and
 * okBtnClick sends those fields to saveLabels. On success, the selected labels are posted on the
 * default EventBus and the screen closes. Codes 2, 3, 5 and 6 from any of the three requests show
 * the message and log the user out.
 */
package com.lorvitix.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.adapter.LabelAdapter;
import com.lorvitix.entity.LabelBean;
import com.lorvitix.entity.LabelInfo;
import com.lorvitix.entity.StateBean;
import com.lorvitix.event.CommunitySelectLabelEvent;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.utils.ClickUtils;
import app.util.JsonUtil;
import app.util.LogUtils;
import com.lorvitix.utils.ScreenUtils;
import com.lorvitix.widget.MultiStateView;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.lorvitix.widget.NoScrollGridView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择标签。
 */
public class LabelActivity extends ExtraBase2Activity {
    @BindView(R.id.label_selected_text)
    TextView mSelectedText;
    @BindView(R.id.label_grid_view)
    NoScrollGridView mGridView;

    private LabelAdapter mAdapter;

    /**
     * The four label ids sent by saveLabels, filled by showSelected in list order; empty strings
     * mark unused slots.
     */
    private String tag1 = "";
    private String tag2 = "";
    private String tag3 = "";
    private String tag4 = "";

    /**
     * A user who is not logged in is sent to LoginActivity instead of this screen.
     */
    public static void start(Context context) {
        if (UserUtil.isLogin()) {
            Intent intent = new Intent(context, LabelActivity.class);
            context.startActivity(intent);
        } else {
            LoginActivity.start(context, 1001);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_label;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getAllLabels();
    }

    private void getAllLabels() {
        // Connectivity is checked before any request, so nothing is sent while offline; onRetry
        // calls this method again.
        if (!ScreenUtils.isNetworkConnected()) {
            mStateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);
            ToastUtil.showToast(R.string.network_bad);
            return;
        }
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        CommunityRequestHelper.getAllLabels(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int code, String data) {
                LogUtils.d(TAG, "所有标签:" + data);
                LabelBean labelBean = JsonUtil.fromJson(LabelBean.class, data);
                // A null parse result and a missing data object both leave the screen in the
                // no-network state, from which onRetry reloads.
                if (labelBean == null) {
                    ToastUtil.showToast(R.string.server_response_null);
                    mStateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);
                } else {
                    LabelBean.LabelInfoBean labelData = labelBean.getData();
                    if (labelData == null) {
                        ToastUtil.showToast(R.string.server_response_null);
                        mStateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);
                    } else {
                        int code_temp = labelBean.getCode();
                        switch (code_temp) {
                            case 0:
                                List<LabelInfo> info = labelData.getInfo();
                                if (info != null) {
                                    // The adapter is created only for a non-empty list, and
                                    // getMyLabels runs only after that, so its selections have an
                                    // adapter to mark; an empty list leaves mAdapter null.
                                    if (info.size() > 0) {
                                        mAdapter = new LabelAdapter(info);
                                        mGridView.setAdapter(mAdapter);
                                        getMyLabels();
                                    }
                                } else {
                                    ToastUtil.showToast(R.string.server_response_null);
                                }
                                break;
                            // For these codes the user is logged out, but the content state below
                            // is still set, as it is for every code.
                            case 2:
                            case 3:
                            case 5:
                            case 6:
                                ToastUtil.showToast(labelBean.getMsg());
                                UserUtil.logout();
                                break;
                            default:
                                ToastUtil.showToast(labelBean.getMsg());
                                break;
                        }
                        // Reached for every code, including error codes and an empty list.
                        mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                }
            }


            @Override
            public void onLoadFail(Throwable throwable, String errMsg) {
                ToastUtil.showToast(R.string.network_bad);
                mStateView.setViewState(MultiStateView.VIEW_STATE_NO_NETWORK);
            }
        });
    }

    /**
     * Second loading step, called from getAllLabels after the adapter exists; on its own it still
     * updates the count text and tag fields when mAdapter is null.
     */
    public void getMyLabels() {
        CommunityRequestHelper.getMyLabels(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int code, String data) {
                LogUtils.d(TAG, "我的标签:" + data);
                LabelBean labelBean = JsonUtil.fromJson(LabelBean.class, data);
                if (labelBean == null) {
                    ToastUtil.showToast(R.string.server_response_null);
                } else {
                    LabelBean.LabelInfoBean myLabelData = labelBean.getData();
                    if (myLabelData == null) {
                        ToastUtil.showToast(R.string.server_response_null);
                    } else {
                        int code_temp = labelBean.getCode();
                        switch (code_temp) {
                            case 0:
                                List<LabelInfo> info = myLabelData.getInfo();
                                if (info != null) {
                                    // Example: with two saved labels the text reads (2/4), tag1
                                    // and tag2 receive their ids, and tag3 and tag4 stay empty.
                                    if (info.size() > 0) {
                                        // 显示选择的标签。
                                        showSelected(info);
                                        // 勾选。
                                        if (mAdapter != null) {
                                            mAdapter.setSelectedLabels(info);
                                        }
                                        // 显示已选标签的数目。
                                        mSelectedText.setText("(" + info.size() + "/4)");
                                    }
                                } else {
                                    // A success code with no info list is reported as an empty
                                    // server response, and nothing is pre-selected.
                                    ToastUtil.showToast(R.string.server_response_null);
                                }
                                break;
                            case 2:
                            case 3:
                            case 5:
                            case 6:
                                ToastUtil.showToast(labelBean.getMsg());
                                UserUtil.logout();
                                break;
                            default:
                                ToastUtil.showToast(labelBean.getMsg());
                                break;
                        }
                    }
                }
            }


            @Override
            public void onLoadFail(Throwable throwable, String errMsg) {
                // A failure here only shows a toast; the full grid stays visible with nothing
                // pre-selected.
                ToastUtil.showToast(R.string.network_bad);
            }
        });
    }


    @Override
    public void onRetry() {
        getAllLabels();
    }

    @OnClick(R.id.label_ok_btn_view)
    void okBtnClick() {
        // Clicks that ClickUtils judges too fast are ignored, so the loading dialog and save
        // request are not started twice.
        if (!ClickUtils.isFastClick()) {
            mLoadingDialog.show();
            List<LabelInfo> selectedLabels;
            if (mAdapter != null) {
                selectedLabels = mAdapter.getSelectedLabels();
                // Before sending, tag1 to tag4 are refreshed from the adapter's current checks;
                // without an adapter, the ids left by the last showSelected call are sent.
                showSelected(selectedLabels);
            }
            CommunityRequestHelper.saveLabels(tag1, tag2, tag3, tag4, new LoadServiceHelper.OnloadDataListener() {
                @Override
                public void onLoadSuccess(int code, String data) {
                    // The dialog is cancelled in both callbacks, so it closes however the request
                    // ends.
                    mLoadingDialog.cancel();
                    StateBean stateBean = JsonUtil.fromJson(StateBean.class, data);
                    if (stateBean == null) {
                        ToastUtil.showToast(R.string.server_response_null);
                    } else {
                        int errorCode_temp = stateBean.getError_code();
                        switch (errorCode_temp) {
                            case 0:
                                // 发送消息。
                                if (mAdapter != null) {
                                    List<LabelInfo> selectedLabels = mAdapter.getSelectedLabels();
                                    // The list itself is posted as the event object on the default
                                    // bus, and then the screen closes.
                                    EventBus.getDefault().post(selectedLabels);
                                }
                                ToastUtil.showToast(stateBean.getError_message());
                                finish();
                                break;
                            case 2:
                            case 3:
                            case 5:
                            case 6:
                                // For these codes the user is logged out and the screen stays
                                // open.
                                ToastUtil.showToast(stateBean.getError_message());
                                UserUtil.logout();
                                break;
                            default:
                                ToastUtil.showToast(stateBean.getError_message());
                                break;
                        }
                    }
                }

                @Override
                public void onLoadFail(Throwable throwable, String errMsg) {
                    ToastUtil.showToast(R.string.network_bad);
                    mLoadingDialog.cancel();
                }
            });
        }
    }

    /**
     * 选择标签。
     */
    @Subscribe
    public void onEvent(CommunitySelectLabelEvent event) {
        // Another source of selection updates; it changes only the count text and tag fields, not
        // the adapter's checks.
        List<LabelInfo> labels = event.getLabels();
        showSelected(labels);
    }

    /**
     * 显示标签。
     */
    private void showSelected(List<LabelInfo> labels) {
        // The count uses the full list size, so five labels would read (5/4).
        mSelectedText.setText("(" + labels.size() + "/4)");
        // All four slots are cleared first, so a shorter list does not keep ids left over from an
        // earlier, longer one.
        tag1 = "";
        tag2 = "";
        tag3 = "";
        tag4 = "";
        // Indexes 0 to 3 fill tag1 to tag4 in order and labels after the fourth are skipped; e.g.
        // five labels send only the first four ids.
        for (int i = 0; i < labels.size(); i++) {
            LabelInfo label = labels.get(i);
            if (i == 0) {
                tag1 = label.getId();
            } else if (i == 1) {
                tag2 = label.getId();
            } else if (i == 2) {
                tag3 = label.getId();
            } else if (i == 3) {
                tag4 = label.getId();
            }
        }
    }
}
