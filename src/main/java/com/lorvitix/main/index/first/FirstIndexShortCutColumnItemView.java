/*
 * Custom layout that shows one column of two shortcut cells from an array of entries. Index 0
 * fills the top cell, and index 1, if present and non-null, fills the bottom one; otherwise the
 * bottom cell is made invisible. Views come from the layout through ButterKnife-bound fields.
 * setData writes a title, an icon, an optional corner badge and a click handler for each cell.
 * Badge images load asynchronously and, on success, are resized to 17dp high and positioned from
 * the cell width captured by their callbacks.
 */
package com.lorvitix.main.index.first;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.LogUtils;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorvitix.R;
import com.lorvitix.common.bean.FirstIndexShortCutInfo;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.BaseLayout;

public class FirstIndexShortCutColumnItemView extends BaseLayout<FirstIndexShortCutInfo[]> {
    // 格子图片
    @BindView(R.id.top_first_index_short_cut_item_img)
    public ImageView topFirstIndexShortCutItemImg;
    // 格子文字
    @BindView(R.id.top_first_index_short_cut_item_txt)
    public TextView topFirstIndexShortCutItemTxt;
    // 格子角标图片
    @BindView(R.id.top_first_index_short_cut_item_new_img)
    public ImageView topFirstIndexShortCutItemNewImg;
    // 格子布局
    @BindView(R.id.top_first_index_short_cut_item_layout)
    public RelativeLayout topFirstIndexShortCutItemLayout;
    // 格子图片
    @BindView(R.id.bottom_first_index_short_cut_item_img)
    public ImageView bottomFirstIndexShortCutItemImg;
    // 格子文字
    @BindView(R.id.bottom_first_index_short_cut_item_txt)
    public TextView bottomFirstIndexShortCutItemTxt;
    // 格子角标图片
    @BindView(R.id.bottom_first_index_short_cut_item_new_img)
    public ImageView bottomFirstIndexShortCutItemNewImg;
    // 格子布局
    @BindView(R.id.bottom_first_index_short_cut_item_layout)
    public RelativeLayout bottomFirstIndexShortCutItemLayout;

    public FirstIndexShortCutColumnItemView(Context context) {
        super(context);
    }

    public FirstIndexShortCutColumnItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Left empty because this view reads no attributes.
     */
    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_first_index_short_cut_column_item;
    }

    @Override
    public void setData(final FirstIndexShortCutInfo[] data) {
        // A null array leaves the view, including its visibility, unchanged.
        if (null == data) {
            return;
        }
        setVisibility(VISIBLE);
        // Same width rule as the adapter, recomputed on each call and captured by the badge
        // callbacks below. On a 1080px screen with dip2px(10) = 30, (1080-30)/5 = 210px.
        int itemWidth = (CommonUtil.getScreenWidth() - DensityUtil.dip2px(10)) / 5;
        // Neither the array length nor data[0] is checked, so an empty array or a null first entry
        // throws.
        final FirstIndexShortCutInfo info = data[0];
        topFirstIndexShortCutItemTxt.setText(info.getTitle());
        ImageLoaderHelper2.getInstance().displayWithLoadingListener(info.getPic(), topFirstIndexShortCutItemImg);

        // Without a corner URL the badge is hidden. With one, it becomes visible only once the
        // image loads.
        if (TextUtils.isEmpty(info.getCorner())) {
            topFirstIndexShortCutItemNewImg.setVisibility(GONE);
        } else {
            ImageLoaderHelper2.getInstance().displayFull(info.getCorner(), topFirstIndexShortCutItemNewImg, 0, 0, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    // A null bitmap or a zero height throws inside this block, and the catch drops
                    // the resize.
                    try {
                        LogUtils.logInfo(TAG, "imageUri:" + s + " width:"
                                + bitmap.getWidth() + ",height:" + bitmap.getHeight());
                        topFirstIndexShortCutItemNewImg.setVisibility(VISIBLE);
                        topFirstIndexShortCutItemNewImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // Badge height is fixed at 17dp, and width keeps the bitmap's aspect
                        // ratio. For example, 60x30 with 17dp = 51px gives 102px.
                        int finishHeight = DensityUtil.dip2px(17);
                        int finishWidth = bitmap.getWidth() * finishHeight
                                / bitmap.getHeight();
                        LogUtils.logInfo(TAG, "finish:" + s + " width:"
                                + finishWidth + ",height:" + finishHeight);
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(finishWidth, finishHeight);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        // The left margin puts the badge at the cell's centre, and the right
                        // margin is the rest of the half-width, e.g. 210/2 - 102 = 3. A badge
                        // wider than half the cell makes that right margin negative; the adapter
                        // instead shifts such badges left.
                        lp.setMargins(itemWidth / 2, DensityUtil.dip2px(5), itemWidth / 2 - finishWidth, 0);
                        topFirstIndexShortCutItemNewImg.setLayoutParams(lp);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            }, true);
        }
        // A top click routes the entry through CommonUtil.handleFirstIndexShortCut with this
        // view's context. It logs the you_meng statistics event when that value is non-empty.
        topFirstIndexShortCutItemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.handleFirstIndexShortCut(getContext(), info);
                String youmeng = info.getYou_meng();
                if (!TextUtils.isEmpty(youmeng)) {
                    StatisticsHelper.getInstance().onEvent(getContext(), youmeng);
                }
            }
        });
        // The bottom cell is bound only for a second, non-null entry. Otherwise it turns INVISIBLE
        // and keeps its space in the layout.
        if (data.length > 1) {
            final FirstIndexShortCutInfo info1 = data[1];
            if (null != info1) {
                bottomFirstIndexShortCutItemTxt.setText(info1.getTitle());
                ImageLoaderHelper2.getInstance().displayWithLoadingListener(info1.getPic(), bottomFirstIndexShortCutItemImg);
                if (TextUtils.isEmpty(info1.getCorner())) {
                    bottomFirstIndexShortCutItemNewImg.setVisibility(GONE);
                } else {
                    ImageLoaderHelper2.getInstance().displayFull(info1.getCorner(), bottomFirstIndexShortCutItemNewImg, 0, 0, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            try {
                                LogUtils.logInfo(TAG, "imageUri:" + s + " width:"
                                        + bitmap.getWidth() + ",height:" + bitmap.getHeight());
                                bottomFirstIndexShortCutItemNewImg.setVisibility(VISIBLE);
                                bottomFirstIndexShortCutItemNewImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                int finishHeight = DensityUtil.dip2px(17);
                                int finishWidth = bitmap.getWidth() * finishHeight
                                        / bitmap.getHeight();
                                LogUtils.logInfo(TAG, "finish:" + s + " width:"
                                        + finishWidth + ",height:" + finishHeight);
                                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(finishWidth, finishHeight);
                                // BELOW takes effect only if the top cell layout is a sibling in
                                // the badge's RelativeLayout parent.
                                lp.addRule(RelativeLayout.BELOW, R.id.top_first_index_short_cut_item_layout);
                                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                lp.setMargins(itemWidth / 2, DensityUtil.dip2px(5), itemWidth / 2 - finishWidth, 0);
                                bottomFirstIndexShortCutItemNewImg.setLayoutParams(lp);
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }
                    }, true);
                }
                bottomFirstIndexShortCutItemLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.handleFirstIndexShortCut(getContext(), info1);
                        String youmeng = info1.getYou_meng();
                        if (!TextUtils.isEmpty(youmeng)) {
                            StatisticsHelper.getInstance().onEvent(getContext(), youmeng);
                        }
                    }
                });
                // Shown only after its content and listener are set, which undoes an INVISIBLE
                // left by an earlier call.
                bottomFirstIndexShortCutItemLayout.setVisibility(VISIBLE);
            } else {
                bottomFirstIndexShortCutItemLayout.setVisibility(INVISIBLE);
            }
        } else {
            bottomFirstIndexShortCutItemLayout.setVisibility(INVISIBLE);
        }
    }
}
