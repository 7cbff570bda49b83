/*
 * Binds a grid of shortcut cells in which each adapter item is an array: the top cell is at index
 * 0 and an optional bottom cell at index 1, so one list position renders a two-row column. convert
 * hides the bottom half when there is no second entry. The two bind methods fill in a title, an
 * icon and an optional corner badge, then attach a click handler. Badge images load
 * asynchronously. Each badge view is tagged with its entry so a load that finishes after the
 * holder was rebound can be ignored. On success the badge is sized to 17dp high and placed
 * according to itemWidth.
 */
package com.lorvitix.main.index.first;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.LogUtils;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseAdapterHolder;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorvitix.R;
import com.lorvitix.common.bean.FirstIndexShortCutInfo;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.StatisticsHelper;

import java.util.List;

public class FirstIndexShortCutAdapter extends BaseAdapter<FirstIndexShortCutInfo[], BaseAdapterHolder> {

    /**
     * Fixed cell width is the screen width less 10dp, split five ways, computed once when the
     * adapter is created. On a 1080px screen where dip2px(10) gives 30, (1080-30)/5 = 210px.
     */
    public final int itemWidth = (CommonUtil.getScreenWidth() - DensityUtil.dip2px(10)) / 5;

    public FirstIndexShortCutAdapter(@Nullable List<FirstIndexShortCutInfo[]> data) {
        super(R.layout.item_first_index_short_cut, data);
    }

    /**
     * A null item binds nothing, so a recycled holder keeps whatever the previous item set.
     */
    @Override
    public void convert(BaseAdapterHolder helper, final FirstIndexShortCutInfo[] item) {
        if (item != null) {
            // Turning off child clipping lets the item view's children draw past their own bounds.
            if (helper.itemView != null && helper.itemView instanceof ViewGroup) {
                ((ViewGroup) helper.itemView).setClipChildren(false);
            }
            // Index 0 is read without a length check, so an empty array throws here.
            bindTopItem(helper, item[0]);
            View bottomLayout = helper.getView(R.id.bottom_first_index_short_cut_item_layout);
            if (item.length > 1) {
                FirstIndexShortCutInfo bottomItem = item[1];
                if (bottomItem != null) {
                    bindBottomItem(helper, bottomItem);
                } else {
                    // INVISIBLE rather than GONE keeps the bottom cell's space reserved in the
                    // column.
                    bottomLayout.setVisibility(View.INVISIBLE);
                }
            } else {
                bottomLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 底部item绑定
     */
    public final void bindBottomItem(BaseAdapterHolder helper, final FirstIndexShortCutInfo info) {
        final View topLayout = helper.getView(R.id.bottom_first_index_short_cut_item_layout);
        // A null entry collapses the cell with GONE. convert never passes null here, because it
        // handles that case itself with INVISIBLE.
        if (info == null) {
            topLayout.setVisibility(View.GONE);
            return;
        }
        // Width is written straight into the existing layout params so every cell gets itemWidth.
        topLayout.getLayoutParams().width = itemWidth;
        topLayout.setVisibility(View.VISIBLE);
        final TextView txt = helper.getView(R.id.bottom_first_index_short_cut_item_txt);
        final ImageView img = helper.getView(R.id.bottom_first_index_short_cut_item_img);
        final ImageView newImg = helper.getView(R.id.bottom_first_index_short_cut_item_new_img);
        txt.setText(info.getTitle());
        ImageLoaderHelper2.getInstance().displayWithLoadingListener(info.getPic(), img);
        // Tags the badge view with this entry. The load callback compares against the tag to drop
        // results that arrive after the holder was rebound to another entry.
        newImg.setTag(R.id.bottom_first_index_short_cut_item_new_img, info);
        if (TextUtils.isEmpty(info.getCorner())) {
            newImg.setVisibility(View.GONE);
        } else {
            // Unlike the top cell, the bottom badge is shown before its image finishes loading.
            newImg.setVisibility(View.VISIBLE);
            ImageLoaderHelper2.getInstance().displayFull(info.getCorner(), newImg, 0, 0, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Skips a missing bitmap and stale loads, where the tag now points at a
                    // different entry by identity.
                    if (null == loadedImage
                            || newImg.getTag(R.id.bottom_first_index_short_cut_item_new_img) != info) {
                        return;
                    }
                    try {
                        LogUtils.logInfo(TAG, "imageUri:" + imageUri + " width:"
                                + loadedImage.getWidth() + ",height:" + loadedImage.getHeight());
                        newImg.setVisibility(View.VISIBLE);
                        newImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // Height is fixed at 17dp, and width follows the bitmap's aspect ratio
                        // with integer division. A 60x30 bitmap with 17dp = 51px gives 60*51/30 =
                        // 102px. A bitmap of zero height throws here, and the catch skips the
                        // resize.
                        int finishHeight = DensityUtil.dip2px(17);
                        int finishWidth = loadedImage.getWidth() * finishHeight
                                / loadedImage.getHeight();
                        LogUtils.logInfo(TAG, "finish:" + imageUri + " width:"
                                + finishWidth + ",height:" + finishHeight);
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(finishWidth, finishHeight);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        // The badge starts at the cell's centre when it fits in the right half.
                        // Otherwise it is shifted so its right edge meets the cell's right edge.
                        // With itemWidth 210, a 102px badge gets left margin 105, and a 150px
                        // badge gets 210-150 = 60.
                        if (itemWidth / 2 > finishWidth) {
                            lp.setMargins(itemWidth / 2, DensityUtil.dip2px(5), 0, 0);
                        } else {
                            lp.setMargins(itemWidth - finishWidth, DensityUtil.dip2px(5), 0, 0);
                        }
                        newImg.setLayoutParams(lp);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            }, true);
        }
        // The click hands the entry to CommonUtil.handleFirstIndexShortCut with the adapter's
        // context. It then reports a statistics event named by the entry's you_meng value when
        // that value is non-empty.
        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.getUrl();
                CommonUtil.handleFirstIndexShortCut(mContext, info);
                String youmeng = info.getYou_meng();
                if (!TextUtils.isEmpty(youmeng)) {
                    StatisticsHelper.getInstance().onEvent(mContext, youmeng);
                }
            }
        });
    }

    /**
     * 顶部item绑定
     */
    public final void bindTopItem(BaseAdapterHolder helper, final FirstIndexShortCutInfo info) {
        // Follows the same steps as bindBottomItem on the top views, except that the badge is not
        // made visible before its image loads.
        final View topLayout = helper.getView(R.id.top_first_index_short_cut_item_layout);
        if (info == null) {
            topLayout.setVisibility(View.GONE);
            return;
        }
        topLayout.getLayoutParams().width = itemWidth;
        topLayout.setVisibility(View.VISIBLE);
        final TextView txt = helper.getView(R.id.top_first_index_short_cut_item_txt);
        final ImageView img = helper.getView(R.id.top_first_index_short_cut_item_img);
        final ImageView newImg = helper.getView(R.id.top_first_index_short_cut_item_new_img);
        txt.setText(info.getTitle());
        ImageLoaderHelper2.getInstance().displayWithLoadingListener(info.getPic(), img);
        newImg.setTag(R.id.top_first_index_short_cut_item_new_img, info);
        if (TextUtils.isEmpty(info.getCorner())) {
            newImg.setVisibility(View.GONE);
        } else {
            // The badge becomes visible only in onLoadingComplete, so a failed or cancelled load
            // leaves whatever visibility it had before.
            ImageLoaderHelper2.getInstance().displayFull(info.getCorner(), newImg, 0, 0, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (null == loadedImage
                            || newImg.getTag(R.id.top_first_index_short_cut_item_new_img) != info) {
                        return;
                    }
                    try {
                        LogUtils.logInfo(TAG, "imageUri:" + imageUri + " width:"
                                + loadedImage.getWidth() + ",height:" + loadedImage.getHeight());
                        newImg.setVisibility(View.VISIBLE);
                        newImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        int finishHeight = DensityUtil.dip2px(17);
                        int finishWidth = loadedImage.getWidth() * finishHeight
                                / loadedImage.getHeight();
                        LogUtils.logInfo(TAG, "finish:" + imageUri + " width:"
                                + finishWidth + ",height:" + finishHeight);
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(finishWidth, finishHeight);
                        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        // Uses the same placement rule as the bottom badge: centre when the badge
                        // fits in half the cell, right-aligned otherwise.
                        if (itemWidth / 2 > finishWidth) {
                            lp.setMargins(itemWidth / 2, DensityUtil.dip2px(5), 0, 0);
                        } else {
                            lp.setMargins(itemWidth - finishWidth, DensityUtil.dip2px(5), 0, 0);
                        }
                        newImg.setLayoutParams(lp);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            }, true);
        }
        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.getUrl();
                CommonUtil.handleFirstIndexShortCut(mContext, info);
                String youmeng = info.getYou_meng();
                if (!TextUtils.isEmpty(youmeng)) {
                    StatisticsHelper.getInstance().onEvent(mContext, youmeng);
                }
            }
        });
    }
}
