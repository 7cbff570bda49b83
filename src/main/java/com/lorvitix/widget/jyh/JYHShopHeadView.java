/*
 * Builds a detail screen around one list. A layout with a non-scrolling list view is inflated, and
 * a header is added above the rows holding the logo, title, description, commodity section and
 * reason view. A footer goes below, and an adapter is attached over mListData. setData fills the
 * header from one JYHDetail, while setRecommendList appends rows to mListData and refreshes the
 * adapter. Header and footer are attached in init, before any data call.
 */
package com.lorvitix.widget.jyh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.R;
import com.lorvitix.adapter.JYHDetailAdapter;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class JYHShopHeadView extends LinearLayout {


    private NoScrollListView mListView;
    private ImageView mLogoImg;
    private TextView mTitleTxt, mDescTxt;
    private LinearLayout mCommodityListLayout;
    private JYHDetailReasonView jyhDetailReasonView;
    private JYHBottomView mJyhBottomView;
    private List<JYHDetail> mListData;
    private JYHDetailAdapter mAdapter;

    public JYHShopHeadView(Context context) {
        super(context);
        init(context);
    }


    public JYHShopHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JYHShopHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated without attaching so the root keeps its layout params; it is added to this
        // layout only as the last step of init.
        View view = LayoutInflater.from(context).inflate(R.layout.view_jyhshophead, this, false);
        mListView = view.findViewById(R.id.jyhshopdetail_listView);
        View headView = View.inflate(context, R.layout.head_jyhshopdetail, null);
        mLogoImg = headView.findViewById(R.id.jyhshopdetail_logo);
        mTitleTxt = headView.findViewById(R.id.jyhshopdetail_title);
        mDescTxt = headView.findViewById(R.id.jyhshopdetail_desc);
        mCommodityListLayout = headView.findViewById(R.id.jyhshopdetail_commoditylist_layout);
        jyhDetailReasonView = headView.findViewById(R.id.jyhDetailReasonView);
        // Header and footer are added before setAdapter, the order that older ListView releases
        // require.
        mListView.addHeaderView(headView);
        View bottomView = View.inflate(context, R.layout.bottom_jyhshopdetail, null);
        mJyhBottomView = bottomView.findViewById(R.id.jyhbottomview);
        mListView.addFooterView(bottomView);
        mListData = new ArrayList<>();
        mAdapter = new JYHDetailAdapter(mListData);
        mListView.setAdapter(mAdapter);
        this.addView(view);
    }

    public void setData(JYHDetail jyhDetail) {
        // Any exception, including one from a null jyhDetail, is swallowed. The steps after the
        // failing one are skipped, and the header keeps its previous values for them.
        try {
            ImageLoaderHelper2.getInstance().displayWithLoadingListener(jyhDetail.getLogo(), mLogoImg);
            mTitleTxt.setText(jyhDetail.getTitle());
            String articleDesc = jyhDetail.getDesc();
            if (!TextUtils.isEmpty(articleDesc)) {
                mDescTxt.setText(articleDesc);
                mDescTxt.setVisibility(VISIBLE);
            } else {
                mDescTxt.setVisibility(GONE);
            }
            jyhDetailReasonView.setJYHReason(jyhDetail);
        } catch (Exception e) {
        }
    }

    public void setRecommendList(List<JYHDetail> list) {
        // Rows are appended, not replaced, so calling twice shows both lists. A null or empty list
        // only hides the commodity section and leaves earlier rows in place.
        if (list != null && list.size() > 0) {
            mListData.addAll(list);
            mAdapter.notifyDataSetChanged();
            mCommodityListLayout.setVisibility(VISIBLE);
        } else {
            mCommodityListLayout.setVisibility(GONE);
        }
    }


}
