/*
 * Shows one shop's detail screen. initUI takes the title and id from the Intent, builds a list
 * with header and footer views, and starts the request. On success the callback fills the header
 * and footer through updateData and appends the choices to the adapter's list. On failure it shows
 * the no-network view, whose reload button runs the same request again. The value 2 goes to the
 * buy status, the loader and the bottom bar. Unlike the promotion screen, its header has no banner
 * image and no time text.
 */
package com.lorvitix.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.JYHDetailAdapter;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.entity.JYHDetailDetails;
import com.lorvitix.entity.JYHIndexListDetail;
import com.lorvitix.helper.AdDataLoader;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.LoadServiceHelper;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.jyh.JYHBottomView;
import com.lorvitix.widget.jyh.JYHDetailBottomBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * JYH店铺详情
 */
public class JYHShopDetailActivity extends BaseActivity {
    /**
     * Assigned by JYHShopDetailActivity_ViewBinding from these ids.
     */
    @BindView(R.id.container_layout)
    LinearLayout mContainerLayout;
    @BindView(R.id.jyhshopdetail_listView)
    PullRefreshListView mListView;
    @BindView(R.id.jyhdetailbottombarview)
    JYHDetailBottomBarView mJyhDetailBottomBarView;

    //头部
    private ImageView mLogoImg;
    /**
     * Header views come from head_jyhshopdetail and are looked up in initListView, not bound.
     */
    private TextView mTitleTxt;
    private TextView mDescTxt;
    private TextView mReasonTxt;
    private LinearLayout mCommodityListLayout;
    //底部
    private JYHBottomView mJyhBottomView;

    /**
     * Shared with mAdapter; the success callback adds the returned choices here and then notifies
     * the adapter.
     */
    private List<JYHDetail> mListData;
    private JYHDetailAdapter mAdapter;

    /**
     * Taken from the "jyh_id" extra and reused by every reload.
     */
    private String mId;//JYH ID

    @Override
    public int getLayoutID() {
        return R.layout.activity_jyhshopdetail;
    }

    /**
     * The list, header and footer have to exist before loadData, because its callback fills them.
     */
    @Override
    public void initUI() {
        //标题
        String title = getIntent().getStringExtra("jyh_detail_title");
        setBarTitle(title);
        mId = getIntent().getStringExtra("jyh_id");

        initListView();

        showProgressBar();
        loadData();
    }

    private void initListView() {
        // Pull refresh and load-more are disabled; reloading happens only through the reload
        // button.
        mListView.setAutoDetectionIsMore(false);
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
        mListView.setDividerHeight(0);

        View view = View.inflate(self, R.layout.head_jyhshopdetail, null);
        mLogoImg = (ImageView) view.findViewById(R.id.jyhshopdetail_logo);
        mTitleTxt = (TextView) view.findViewById(R.id.jyhshopdetail_title);
        mDescTxt = (TextView) view.findViewById(R.id.jyhshopdetail_desc);
        mReasonTxt = (TextView) view.findViewById(R.id.jyhshopdetail_reason);
        mCommodityListLayout = (LinearLayout) view.findViewById(R.id.jyhshopdetail_commoditylist_layout);
        // The header is attached before setAdapter, which the ListView needs for the header to
        // appear.
        mListView.addHeaderView(view);

        view = View.inflate(self, R.layout.bottom_jyhshopdetail, null);
        mJyhBottomView = (JYHBottomView) view.findViewById(R.id.jyhbottomview);
        mListView.addFooterView(view);

        mListData = new ArrayList<>();
        mAdapter = new JYHDetailAdapter(mListData);
        mListView.setAdapter(mAdapter);

        // The same 2 is passed to loadDetail and setJYHDetailBottomBar.
        mJyhDetailBottomBarView.setBuyTxtStatus(2);

        // Clears the no-network view and shows progress again before repeating the request.
        setOnBtnReload2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重新加载
                JYHShopDetailActivity.this.showNoWifi2(false);
                showProgressBar();
                loadData();
            }
        });
    }

    private void loadData() {
        // The callback hides the progress bar on both success and failure.
        AdDataLoader.loadDetail(mId, 2, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int type, String response) {
                LogUtils.d(TAG, "getJYHDetail onLoadSuccess:" + response);
                hideProgressBar();

                JYHDetailDetails details = JsonUtil.fromJson(JYHDetailDetails.class, response);
                if (details == null) {
                    ToastUtil.showToast(R.string.server_response_null);
                } else {
                    // Code 0 means success; every other code shows the error message from the
                    // response.
                    switch (details.getError_code()) {
                        case 0:
                            // A missing data object and a missing detail both show the
                            // empty-response toast.
                            JYHDetail detail = details.getData() == null ? null : details.getData().getDetail();
                            if (detail == null) {
                                ToastUtil.showToast(R.string.server_response_null);
                            } else {
                                updateData(detail);

                                List<JYHDetail> list = detail.getChoices();
                                // The commodity section is visible only when at least one choice
                                // exists.
                                if (list != null && list.size() > 0) {
                                    mListData.addAll(list);
                                    mAdapter.notifyDataSetChanged();

                                    mCommodityListLayout.setVisibility(View.VISIBLE);
                                } else {
                                    mCommodityListLayout.setVisibility(View.GONE);
                                }
                            }
                            break;
                        default:
                            ToastUtil.showToast(details.getError_message());
                            break;
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable throwable, String error) {
                LogUtils.d(TAG, "getJYHDetail onLoadFail:" + error);
                hideProgressBar();
                ToastUtil.showToast(R.string.network_bad);

                //加载不到网络的时候
                JYHShopDetailActivity.this.showNoWifi2(true);
            }
        });
    }

    /**
     * One try covers every step, so the first exception skips all the updates after it, including
     * the bottom bar.
     */
    private void updateData(JYHDetail detail) {
        try {
            mContainerLayout.setVisibility(View.VISIBLE);

            ImageLoader.getInstance().display(detail.getLogo(), mLogoImg);
            mTitleTxt.setText(detail.getTitle());

            String desc = detail.getDesc();
            // An empty description hides its view; the reason is set unconditionally.
            if (!TextUtils.isEmpty(desc)) {
                mDescTxt.setText(desc);
                mDescTxt.setVisibility(View.VISIBLE);
            } else {
                mDescTxt.setVisibility(View.GONE);
            }

            mReasonTxt.setText(detail.getReason());

            String bottomUrl = detail.getBottom();
            // The footer is hidden when no bottom URL is given.
            if (TextUtils.isEmpty(bottomUrl)) {
                mJyhBottomView.setVisibility(View.GONE);
            } else {
                mJyhBottomView.setBottom(bottomUrl);
                mJyhBottomView.setVisibility(View.VISIBLE);
            }

            mJyhDetailBottomBarView.setJYHDetailBottomBar(detail, 2);

        } catch (Exception e) {
            LogUtils.d(TAG, "updateData" + e.getMessage());
        }
    }

}
