/*
 * Shows the item's subdivision name and rank, and opens GoodsRankActivity when tapped. setData
 * makes the view visible only when is_show_subdivision is "1" and subdivision_id is neither empty
 * nor "0"; in every other case it hides the view.
 */
package com.lorvitix.goods.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.LogUtils;

import com.base.bean.ActivityParamBean;
import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.common.bean.GoodsDetailData;
import com.lorvitix.goods.rank.GoodsRankActivity;
import com.lorvitix.helper.StatisticsHelper;

public class GoodsDetailRankView extends BaseLayout<GoodsDetailData> {
    @BindView(R.id.goods_detail_rank_title_txt)
    public TextView goodsDetailRankTitleTxt;

    @BindView(R.id.goods_detail_rank_num_txt)
    public TextView goodsDetailRankNumTxt;

    public GoodsDetailRankView(Context context) {
        super(context);
    }

    public GoodsDetailRankView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_detail_rank;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public void setData(GoodsDetailData data) {
        super.setData(data);
        // Any other flag value, including null, hides the view, because the constant is on the
        // left of equals.
        if ("1".equals(data.getIs_show_subdivision())) {
            if (TextUtils.isEmpty(data.getSubdivision_id()) || "0".equals(data.getSubdivision_id())) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                // Appending "" turns any value type into a String for setText.
                goodsDetailRankTitleTxt.setText(data.getSubdivision_name() + "");
                goodsDetailRankNumTxt.setText(data.getSubdivision_rank() + "");
                // Each setData call installs a new listener that captures this data and replaces
                // the previous listener.
                this.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The statistics event is recorded on every tap, before the id is checked
                        // again.
                        StatisticsHelper.getInstance().onEvent("xiangqingye_rexiaobang");
                        LogUtils.log(TAG, "subdivision_id:" + data.getSubdivision_id());
                        // The visibility check is repeated here, so an empty or "0" id leads to no
                        // navigation.
                        if (TextUtils.isEmpty(data.getSubdivision_id()) || "0".equals(data.getSubdivision_id())) {

                        } else {
                            ActivityParamBean activityParamBean = new ActivityParamBean();
                            activityParamBean.setTitle(data.getSubdivision_name());
                            // The subdivision id is passed as num_iid. The context must be an
                            // ExtraBaseActivity, or the cast below throws ClassCastException.
                            activityParamBean.setNum_iid(data.getSubdivision_id());
                            ((ExtraBaseActivity) getContext()).start(GoodsRankActivity.class, activityParamBean);
                        }
                    }
                });
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Passes the default style attribute on to BaseLayout.
     */
    public GoodsDetailRankView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
