/*
 * Shows one promotion's detail screen. initUI reads the title and id from the launching Intent,
 * builds the list with a header and a footer, and then requests the detail. The request callback
 * parses the JSON, fills the header and footer through updateData, and appends the returned
 * choices to the list behind the adapter. A failed request shows the no-network view, whose reload
 * button repeats the same request. The value 3 is passed alike to the buy status, the loader and
 * the bottom bar.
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
import com.lorvitix.utils.ScreenUtils;
import app.util.ToastUtil;
import com.fenlatec.devtool.widget.view.PullRefreshListView;
import com.lorvitix.widget.jyh.JYHBottomView;
import com.lorvitix.widget.jyh.JYHDetailBottomBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * JYH推广详情
 */
public class JYHPromotionDetailActivity extends BaseActivity {
    /**
     * Filled by JYHPromotionDetailActivity_ViewBinding from these ids and cleared again by its
     * unbind.
     */
    @BindView(R.id.container_layout)
    LinearLayout mContainerLayout;
    @BindView(R.id.jyhshopdetail_listView)
    PullRefreshListView mListView;
    @BindView(R.id.jyhdetailbottombarview)
    JYHDetailBottomBarView mJyhDetailBottomBarView;

    //头部
    private ImageView mPicImg;
    /**
     * These header views sit in the inflated header layout, not in the activity layout, so
     * initListView finds them by id instead of binding them.
     */
    private ImageView mLogoImg;
    private TextView mTitleTxt;
    private TextView mTimeTxt;
    private TextView mDescTxt;
    private TextView mReasonTxt;
    private LinearLayout mCommodityListLayout;
    //底部
    private JYHBottomView mJyhBottomView;

    /**
     * Backing list handed to mAdapter; the load callback appends choices to it and then notifies
     * the adapter.
     */
    private List<JYHDetail> mListData;
    private JYHDetailAdapter mAdapter;

    /**
     * Read from the "jyh_id" extra and sent with every detail request, including reloads.
     */
    private String mId;//JYH ID

    @Override
    public int getLayoutID() {
        return R.layout.activity_jyhpromotiondetail;
    }

    /**
     * initListView must run before loadData, because the load callback writes to the adapter,
     * header views and footer view that initListView creates.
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
        // Paging and both pull gestures are off, so the only way to load again is the reload
        // button set below.
        mListView.setAutoDetectionIsMore(false);
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
        mListView.setDividerHeight(0);

        View view = View.inflate(self, R.layout.head_jyhpromotiondetail, null);
        mPicImg = (ImageView) view.findViewById(R.id.jyhpromotiondetail_img);
        // Keeps the banner at a 750:200 width-to-height ratio; multiplying before dividing keeps
        // integer precision, e.g. width 1080 gives 1080*200/750 = 288 px.
        int height = (ScreenUtils.getScreenWidth() * 200 / 750);
        mPicImg.getLayoutParams().height = height;
        mLogoImg = (ImageView) view.findViewById(R.id.jyhpromotiondetail_logo);
        mTitleTxt = (TextView) view.findViewById(R.id.jyhpromotiondetail_title);
        mTimeTxt = (TextView) view.findViewById(R.id.jyhpromotiondetail_time);
        mDescTxt = (TextView) view.findViewById(R.id.jyhpromotiondetail_desc);
        mReasonTxt = (TextView) view.findViewById(R.id.jyhpromotiondetail_reason);
        mCommodityListLayout = (LinearLayout) view.findViewById(R.id.jyhpromotiondetail_commoditylist_layout);
        mListView.addHeaderView(view);

        // Uses the same footer layout as the shop detail screen; updateData shows or hides its
        // JYHBottomView by the bottom URL.
        view = View.inflate(self, R.layout.bottom_jyhshopdetail, null);
        mJyhBottomView = (JYHBottomView) view.findViewById(R.id.jyhbottomview);
        mListView.addFooterView(view);

        mListData = new ArrayList<>();
        mAdapter = new JYHDetailAdapter(mListData);
        mListView.setAdapter(mAdapter);

        // The same 3 is passed to loadDetail and setJYHDetailBottomBar; the shop screen uses 2 in
        // all three places.
        mJyhDetailBottomBarView.setBuyTxtStatus(3);

        // Hides the no-network view and shows the progress bar before requesting again, so only
        // one of the two is visible at a time.
        setOnBtnReload2ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重新加载
                JYHPromotionDetailActivity.this.showNoWifi2(false);
                showProgressBar();
                loadData();
            }
        });
    }

    private void loadData() {
        AdDataLoader.loadDetail(mId, 3, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int type, String response) {
                LogUtils.d(TAG, "getJYHDetail onLoadSuccess:" + response);
                hideProgressBar();

                // A null parse result is treated the same as an empty server response.
                JYHDetailDetails details = JsonUtil.fromJson(JYHDetailDetails.class, response);
                if (details == null) {
                    ToastUtil.showToast(R.string.server_response_null);
                } else {
                    // Only error code 0 counts as success; any other code shows the server's own
                    // error message.
                    switch (details.getError_code()) {
                        case 0:
                            // Either a missing data object or a missing detail inside it leads to
                            // the empty-response toast.
                            JYHDetail detail = details.getData() == null ? null : details.getData().getDetail();
                            if (detail == null) {
                                ToastUtil.showToast(R.string.server_response_null);
                            } else {
                                updateData(detail);

                                // The commodity section in the header is shown only when at least
                                // one choice came back; a null or empty list hides it.
                                List<JYHDetail> list = detail.getChoices();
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
                JYHPromotionDetailActivity.this.showNoWifi2(true);
            }
        });
    }

    /**
     * Everything runs inside one try, so an exception in any step is logged and skips every later
     * step, including the bottom bar.
     */
    private void updateData(JYHDetail detail) {
        try {
            mContainerLayout.setVisibility(View.VISIBLE);

            // Only the first picture is shown; with no pictures the banner is hidden.
            List<String> picList = detail.getApp_pic();
            if (picList != null && picList.size() > 0) {
                ImageLoader.getInstance().display(picList.get(0), mPicImg);
                mPicImg.setVisibility(View.VISIBLE);
            } else {
                mPicImg.setVisibility(View.GONE);
            }

            ImageLoader.getInstance().display(detail.getLogo(), mLogoImg);
            mTitleTxt.setText(detail.getTitle());
            mTimeTxt.setText(detail.getActivity_time());

            String desc = detail.getDesc();
            // An empty or null description hides its view, while the reason is set even when
            // empty.
            if (!TextUtils.isEmpty(desc)) {
                mDescTxt.setText(desc);
                mDescTxt.setVisibility(View.VISIBLE);
            } else {
                mDescTxt.setVisibility(View.GONE);
            }

            mReasonTxt.setText(detail.getReason());

            String bottomUrl = detail.getBottom();
            if (TextUtils.isEmpty(bottomUrl)) {
                mJyhBottomView.setVisibility(View.GONE);
            } else {
                mJyhBottomView.setBottom(bottomUrl);
                mJyhBottomView.setVisibility(View.VISIBLE);
            }

            mJyhDetailBottomBarView.setJYHDetailBottomBar(detail, 3);

        } catch (Exception e) {
            LogUtils.d(TAG, "updateData" + e.getMessage());
        }
    }

}
