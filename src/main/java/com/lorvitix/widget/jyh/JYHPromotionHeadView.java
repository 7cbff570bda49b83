/*
 * Builds a promotion detail screen as one list. A header holds the picture, logo, title, time,
 * description and reason, a footer holds a bottom view, and recommended promotions appear as rows.
 * init wires the header and footer into the list and attaches an adapter over mListData before
 * adding the tree to this layout. setData fills the header from one JYHDetail, and
 * setRecommendList appends rows.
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

import butterknife.BindView;

import app.util.CommonUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.JYHDetailAdapter;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class JYHPromotionHeadView extends LinearLayout {

    @BindView(R.id.jyhpromotiondetail_listView)
    public NoScrollListView mListView;

    private JYHBottomView mJyhBottomView;
    private ImageView mPicImg;
    private ImageView mLogoImg;
    private TextView mTitleTxt;
    private TextView mTimeTxt;
    private TextView mDescTxt;
    private LinearLayout mCommodityListLayout;
    private JYHDetailReasonView jyhDetailReasonView;

    private List<JYHDetail> mListData;
    private JYHDetailAdapter mAdapter;

    public JYHPromotionHeadView(Context context) {
        super(context);
        init(context);
    }

    public JYHPromotionHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JYHPromotionHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // Inflated without attaching so the list can be set up first; the tree is added to this
        // layout at the end of init.
        View view = LayoutInflater.from(context).inflate(R.layout.view_jyhpromotionhead,this,false);
        mListView = (NoScrollListView)view.findViewById(R.id.jyhpromotiondetail_listView);

        View headerview = View.inflate(context,R.layout.head_jyhpromotiondetail, null);
        mPicImg = (ImageView)headerview.findViewById(R.id.jyhpromotiondetail_img);
        // Picture height follows a 750:200 ratio of the screen width; for example, 1080px wide
        // gives 1080*200/750 = 288px.
        int height = CommonUtil.getScreenWidth()*200/750;
        mPicImg.getLayoutParams().height = height;
        jyhDetailReasonView = (JYHDetailReasonView) headerview.findViewById(R.id.jyhDetailReasonView);
        mLogoImg = (ImageView)headerview.findViewById(R.id.jyhpromotiondetail_logo);
        mTitleTxt = (TextView)headerview.findViewById(R.id.jyhpromotiondetail_title);
        mTimeTxt = (TextView)headerview.findViewById(R.id.jyhpromotiondetail_time);
        mDescTxt = (TextView)headerview.findViewById(R.id.jyhpromotiondetail_desc);

        mCommodityListLayout = (LinearLayout) headerview.findViewById(R.id.jyhpromotiondetail_commoditylist_layout);

        // Header and footer are added before setAdapter, which older ListView versions require.
        mListView.addHeaderView(headerview);

        View bottomview = View.inflate(context,R.layout.bottom_jyhshopdetail, null);
        mJyhBottomView = (JYHBottomView)bottomview.findViewById(R.id.jyhbottomview);
        mListView.addFooterView(bottomview);

        mListData = new ArrayList<JYHDetail>();
        // The adapter is built over mListData, and setRecommendList adds to that list and then
        // notifies the adapter.
        mAdapter = new JYHDetailAdapter(mListData);
        mListView.setAdapter(mAdapter);

        addView(view);
    }
    public void setData(JYHDetail jyhdetail){
        // Any exception, such as a NullPointerException from a null jyhdetail, is caught and
        // ignored. Views updated before the failure keep their new values, and the later steps are
        // skipped.
        try {
        List<String> piclist = jyhdetail.getApp_pic();
        // Only the first picture is shown; a null or empty list hides the image.
        if(piclist!=null && piclist.size()>0){
            ImageLoaderHelper2.getInstance().displayWithLoadingListener(piclist.get(0),mPicImg);
            mPicImg.setVisibility(VISIBLE);
        }else{
            mPicImg.setVisibility(GONE);
        }
        ImageLoaderHelper2.getInstance().displayWithLoadingListener(jyhdetail.getLogo(),mLogoImg);
        mTitleTxt.setText(jyhdetail.getTitle());
        mTimeTxt.setText(jyhdetail.getActivity_time());
        String desc = jyhdetail.getDesc();
        if(!TextUtils.isEmpty(desc)){
            mDescTxt.setText(desc);
            mDescTxt.setVisibility(VISIBLE);
        }else{
            mDescTxt.setVisibility(GONE);
        }

            jyhDetailReasonView.setJYHReason(jyhdetail);
        }catch (Exception e){
        }
    }

    public void setRecommendList(List<JYHDetail> list){
        // Each non-empty call appends to the rows from earlier calls rather than replacing them. A
        // null or empty list only hides the recommendation block and leaves the existing rows in
        // place.
        if(list !=null && list.size()>0){
            mListData.addAll(list);
            mAdapter.notifyDataSetChanged();
            mCommodityListLayout.setVisibility(VISIBLE);
        }else{
            mCommodityListLayout.setVisibility(GONE);
        }
    }
}
