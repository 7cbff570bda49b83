/*
 * Footer shown below the ad list. It shows an empty-state banner when there are no ad entries and
 * a vertical Q&A list fed from the same AdData. initView sizes the banner and creates the Q&A
 * adapter once, and each setData call then toggles the banner and replaces the Q&A rows.
 */
package com.lorvitix.user.ad;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.entity.AdData;
import com.lorvitix.entity.AdQaInfo;
import app.util2.DensityUtil;
import app.util2.DeviceUtil;

import java.util.ArrayList;

public class AdFootView extends BaseLayout<AdData> {
    @BindView(R.id.ad_foot_empty_img)
    ImageView adFootEmptyView;
    @BindView(R.id.ad_foot_empty_layout)
    RelativeLayout adFootEmptyLayout;
    @BindView(R.id.ad_qa_recycler_view)
    RecyclerView qaRecyclerView;

    AdQaAdapter adQaAdapter;

    public AdFootView(Context context) {
        super(context);
    }

    public AdFootView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdFootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // The banner keeps a 670:220 ratio over the screen width minus 40dp. For example, a 1080px
        // screen at 3x density gives 1080 − 120 = 960, and 960 * 220 / 670 = 315 after integer
        // division. Multiplying before dividing keeps that precision.
        int width = DeviceUtil.getScreenWidth() - DensityUtil.dip2px(40);
        int height = width * 220 / 670;
        adFootEmptyView.getLayoutParams().height = height;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        qaRecyclerView.setLayoutManager(layoutManager);
        adQaAdapter = new AdQaAdapter(new ArrayList<AdQaInfo>());
        qaRecyclerView.setAdapter(adQaAdapter);
    }

    @Override
    public void setData(AdData data) {
        super.setData(data);
        // A null or empty ad list shows the empty-state layout; data itself must not be null.
        if (data.getList() != null && data.getList().size() > 0) {
            adFootEmptyLayout.setVisibility(View.GONE);
        } else {
            adFootEmptyLayout.setVisibility(View.VISIBLE);
        }
        // The Q&A rows are replaced on every call rather than appended.
        adQaAdapter.setNewData(data.getQuestion_list());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_ad_foot;
    }
}
