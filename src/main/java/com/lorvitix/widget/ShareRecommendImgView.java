/*
 * Shows a recommendation's goods images in a grid and turns a tapped cell into a share flow.
 * setData sizes the grid and its cells from the screen width, installs a fresh adapter and wires
 * item clicks to share. share may first require a login token and an authorization request;
 * openShare then hands the item to ShareRecommendUtil and opens the preview screen at the tapped
 * position. Sharing only goes ahead when the view's context is an ExtraShareRecommendActivity.
 */
package com.lorvitix.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.ShareRecommendUtil;
import app.util.RowGrouper;
import app.util.LogUtils;
import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.adapter.ShareRecommendImgAdapter;
import com.lorvitix.common.activity.ExtraShareRecommendActivity;
import com.lorvitix.common.bean.PddAuthBean;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.entity.ShareRecommendImgInfo;
import com.lorvitix.entity.ShareRecommendInfo;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.interfaces.OnShareRecommendImgListener;
import com.lorvitix.ui.activity.recommend.ShareRecommendPreActivity;

import java.util.ArrayList;
import java.util.List;

public class ShareRecommendImgView extends BaseLayout<ShareRecommendInfo> {
    @BindView(R.id.grid_view)
    public NoScrollGridView gridView;

    /**
     * Replaced on every setData call, so it always holds the current item's images.
     */
    private ShareRecommendImgAdapter adapter;

    public ShareRecommendImgView(Context context) {
        super(context);
    }

    public ShareRecommendImgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // The 5dp gaps apply in both directions, and the cell widths computed in setData leave
        // room for them.
        gridView.setHorizontalSpacing(DensityUtil.dp2px(5.0F));
        gridView.setVerticalSpacing(DensityUtil.dp2px(5.0F));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_share_recommend_img;
    }

    @Override
    public void setData(final ShareRecommendInfo data) {

        // Stays empty when data is null, so the grid shows no cells.
        List<ShareRecommendImgInfo> shareRecommendImgInfoList = new ArrayList<>();

        // 宫格数量采用组件默认控制显示，需要改变宫格视图的宽度
        gridView.setNumColumns(3);
        // Three columns and full width are reset on every call, so a view rebound after a
        // four-image item returns to the default layout. Example: on a 1080px screen at density 3,
        // 30dp is 90px, so the grid is 990px wide.
        gridView.getLayoutParams().width = CommonUtil.getScreenWidth() - DensityUtil.dp2px(30.0F);


        if (null != data) {
            shareRecommendImgInfoList = data.getGoods_img();
            // 当图片数量为4张时，调整为两列显示
            if (!RowGrouper.isEmpty(shareRecommendImgInfoList) && shareRecommendImgInfoList.size() == 4) {
                gridView.setNumColumns(2);
                // Integer division runs before doubling: 990 / 3 * 2 = 660px, two thirds of the
                // normal width.
                gridView.getLayoutParams().width = (CommonUtil.getScreenWidth() - DensityUtil.dp2px(30.0F)) / 3 * 2;
            }

        }

        adapter = new ShareRecommendImgAdapter(shareRecommendImgInfoList);

        // Keyed on the column count just chosen. At 1080px and density 3, two columns give (1080 -
        // 105) / 3 = 325px cells and three columns give (1080 - 120) / 3 = 320px, and 3 × 320 plus
        // 2 × 15px spacing fills the 990px grid.
        if (gridView.getNumColumns() == 2) {
            adapter.setWidth((CommonUtil.getScreenWidth() - DensityUtil.dp2px(35.0F)) / 3);
        } else {
            adapter.setWidth((CommonUtil.getScreenWidth() - DensityUtil.dp2px(40.0F)) / 3);
        }


        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long l) {

                // data and position are captured by this listener, so a click shares the item that
                // was bound when setData ran.
                share(data, position);

            }
        });

        LogUtils.log(TAG, "shareRecommendImgInfoList::" + shareRecommendImgInfoList.size());
    }

    /**
     * Platform type 2 needs a login token and a completed authorization request before sharing;
     * every other type shares at once. Without a token it only starts the login screen with
     * request code 1001, and nothing is shared.
     */
    private void share(final ShareRecommendInfo data, final int position) {
        // 判断是拼多多的时候，需要先授权
        if (data.getPlatform_type() == 2) {
            // 判断用户未登录
            if (!UserUtil.hasToken()) {
                LoginActivity.start(getContext(), 1001);
            } else {
                // 拼多多授权成功后再打开分享
                ReqHelper.getInstance().loadFreeOrder2((Activity) getContext(), new OnRespListener<PddAuthBean>() {
                    // Only the success callback continues to openShare; the context is cast to
                    // Activity for the request, so this path needs the view to sit in an Activity.
                    @Override
                    public void onSuccess(PddAuthBean data2) {
                        openShare(data, position);
                    }
                });
            }

        } else {
            // 向父容器打开分享
            openShare(data, position);
        }
    }

    /**
     * Does nothing outside ExtraShareRecommendActivity, because the share utility takes that
     * activity. On success, the returned image list and the tapped position open the preview
     * screen.
     */
    private void openShare(ShareRecommendInfo data, final int position) {
        if (!(getContext() instanceof ExtraShareRecommendActivity)) {
            return;
        }

        ShareRecommendUtil.share((ExtraShareRecommendActivity) getContext(), data, new OnShareRecommendImgListener() {
            @Override
            public void onSuccess(List<ShareRecommendImgInfo> shareRecommendImgInfoList) {
                ShareRecommendPreActivity.start(getContext(), shareRecommendImgInfoList, position);
            }
        });
    }
}
