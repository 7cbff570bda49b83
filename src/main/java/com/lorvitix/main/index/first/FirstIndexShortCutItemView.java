/*
 * Shows up to two shortcut entries stacked in one column. Index 0 of the array fills the top
 * block, and index 1, when present and non-null, fills the bottom block. For each entry, setData
 * sets the title and icon and loads an optional corner badge, whose size and margins are worked
 * out once the bitmap arrives. It also wires a click listener that passes the entry to CommonUtil
 * and records a statistics click. The column width is cached in initView as a fifth of the screen
 * width and read back through getItemWidth when a badge is placed.
 */
package com.lorvitix.main.index.first;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.LogUtils;

import com.lorvitix.widget.BaseLayout;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorvitix.R;
import com.lorvitix.common.bean.FirstIndexShortCutInfo;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.StatisticsHelper;

/**
 * Des: 首页快捷入口item view。
 */
public class FirstIndexShortCutItemView extends BaseLayout<FirstIndexShortCutInfo[]> {
    @BindView(R.id.top_first_index_short_cut_item_img)
    public ImageView topFirstIndexShortCutItemImg;
    @BindView(R.id.top_first_index_short_cut_item_txt)
    public TextView topFirstIndexShortCutItemTxt;
    @BindView(R.id.top_first_index_short_cut_item_new_img)
    public ImageView topFirstIndexShortCutItemNewImg;
    @BindView(R.id.top_first_index_short_cut_item_layout)
    public LinearLayout topFirstIndexShortCutItemLayout;
    @BindView(R.id.bottom_first_index_short_cut_item_layout)
    public LinearLayout bottomFirstIndexShortCutItemLayout;
    @BindView(R.id.bottom_first_index_short_cut_item_img)
    public ImageView bottomFirstIndexShortCutItemImg;
    @BindView(R.id.bottom_first_index_short_cut_item_txt)
    public TextView bottomFirstIndexShortCutItemTxt;
    @BindView(R.id.bottom_first_index_short_cut_item_new_img)
    public ImageView bottomFirstIndexShortCutItemNewImg;
    @BindView(R.id.first_index_short_cut_item_layout)
    public RelativeLayout firstIndexShortCutItemLayout;
    // 控件宽度
    private int width;

    public FirstIndexShortCutItemView(Context context) {
        super(context);
    }

    public FirstIndexShortCutItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FirstIndexShortCutItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_first_index_short_cut_item;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // This is the same fifth of the screen width that the adapter gives this view. It is
        // copied onto the root RelativeLayout so the content is laid out at the column width, and
        // it is the value getItemWidth returns to the badge callbacks.
        width = CommonUtil.getScreenWidth() / 5;
        firstIndexShortCutItemLayout.getLayoutParams().width = width;
    }

    @Override
    public void setData(final FirstIndexShortCutInfo[] data) {
        // data must have at least one element. A null top entry returns before anything is bound,
        // which leaves the bottom block as it was.
        final FirstIndexShortCutInfo top = data[0];
        if (top == null) {
            return;
        }
        topFirstIndexShortCutItemTxt.setText(top.getTitle());
        ImageLoaderHelper2.getInstance().displaySized(top.getPic(), topFirstIndexShortCutItemImg, 0, R.drawable.default_circle_bg);
        // 角标
        if (TextUtils.isEmpty(top.getCorner())) {
            topFirstIndexShortCutItemNewImg.setVisibility(GONE);
        } else {
            // The top badge is shown before its image loads, so it keeps its earlier size and
            // margins until onLoadingComplete sets new ones.
            topFirstIndexShortCutItemNewImg.setVisibility(VISIBLE);
            ImageLoaderHelper2.getInstance().displayFull(top.getCorner(), topFirstIndexShortCutItemNewImg, 0, 0, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    try {
                        LogUtils.debug(TAG, "imageUri:" + imageUri + " width:" + loadedImage.getWidth() + ",height:" + loadedImage.getHeight());
                        topFirstIndexShortCutItemNewImg.setVisibility(VISIBLE);
                        topFirstIndexShortCutItemNewImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // Badge height is fixed at 16 dp, and the width is scaled to keep the
                        // bitmap's aspect ratio. Multiplying before dividing means only the final
                        // quotient is truncated; for example, a 60x30 bitmap with a 48 px height
                        // gives 60*48/30 = 96 px. A bitmap height of 0 makes the division throw,
                        // and the catch below ends the callback at that point.
                        int height = DensityUtil.dp2px(16.0F);
                        int newWidth = loadedImage.getWidth() * height / loadedImage.getHeight();
                        LogUtils.debug(TAG, "finish:" + imageUri + " width:" + newWidth + ",height:" + height);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(newWidth, height);
                        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        // The left margin puts the badge's left edge 18 dp left of the column
                        // centre. The right margin makes left margin + badge width + right margin
                        // equal the column width. For example, with a width of 216, dp2px(18) = 54
                        // and newWidth = 96, the margins are 54 and 108 - 96 + 54 = 66, and 54 +
                        // 96 + 66 = 216.
                        params.setMargins(getItemWidth(FirstIndexShortCutItemView.this) / 2 - DensityUtil.dp2px(18.0F), DensityUtil.dp2px(10.0F), getItemWidth(FirstIndexShortCutItemView.this) / 2 - newWidth + DensityUtil.dp2px(18.0F), 0);
                        topFirstIndexShortCutItemNewImg.setLayoutParams(params);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            }, true);
        }
        // The listener captures the final top entry, so a click acts on the entry bound by this
        // call. The statistics click is recorded only when the entry's you_meng value is
        // non-empty.
        topFirstIndexShortCutItemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 处理快捷入口
                CommonUtil.handleFirstIndexShortCut(getContext(), top);
                // 添加友盟
                String youmeng = top.getYou_meng();
                if (!TextUtils.isEmpty(youmeng)) {
                    StatisticsHelper.getInstance().recordClick(getContext(), youmeng);
                }
            }
        });
        // 底部 内容为空，则隐藏
        if (data.length > 1) {
            final FirstIndexShortCutInfo bottom = data[1];
            if (bottom != null) {
                bottomFirstIndexShortCutItemTxt.setText(bottom.getTitle());
                ImageLoaderHelper2.getInstance().displaySized(bottom.getPic(), bottomFirstIndexShortCutItemImg, 0, R.drawable.default_circle_bg);
                // 角标
                if (TextUtils.isEmpty(bottom.getCorner())) {
                    bottomFirstIndexShortCutItemNewImg.setVisibility(GONE);
                } else {
                    // Unlike the top badge, this badge's visibility is not changed here; it is set
                    // to VISIBLE only once its bitmap has loaded.
                    ImageLoaderHelper2.getInstance().displayFull(bottom.getCorner(), bottomFirstIndexShortCutItemNewImg, 0, 0, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            try {
                                LogUtils.debug(TAG, "imageUri:" + imageUri + " width:" + loadedImage.getWidth() + ",height:" + loadedImage.getHeight());
                                bottomFirstIndexShortCutItemNewImg.setVisibility(VISIBLE);
                                bottomFirstIndexShortCutItemNewImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                int height = DensityUtil.dp2px(16.0F);
                                int newWidth = loadedImage.getWidth() * height / loadedImage.getHeight();
                                LogUtils.debug(TAG, "finish:" + imageUri + " width:" + newWidth + ",height:" + height);
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(newWidth, height);
                                // Sizing and margins are the same as for the top badge. The extra
                                // BELOW rule against the top block places this badge in the bottom
                                // block's row rather than over the top entry.
                                params.addRule(RelativeLayout.BELOW, R.id.top_first_index_short_cut_item_layout);
                                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                params.setMargins(getItemWidth(FirstIndexShortCutItemView.this) / 2 - DensityUtil.dp2px(18.0F), DensityUtil.dp2px(10.0F), getItemWidth(FirstIndexShortCutItemView.this) / 2 - newWidth + DensityUtil.dp2px(18.0F), 0);
                                bottomFirstIndexShortCutItemNewImg.setLayoutParams(params);
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                        }
                    }, true);
                }
                bottomFirstIndexShortCutItemLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 处理快捷入口
                        CommonUtil.handleFirstIndexShortCut(getContext(), bottom);
                        // 添加统计
                        String youmeng = bottom.getYou_meng();
                        if (!TextUtils.isEmpty(youmeng)) {
                            StatisticsHelper.getInstance().recordClick(getContext(), youmeng);
                        }
                    }
                });
                // The block is made visible explicitly because a missing bottom entry sets it to
                // INVISIBLE.
                bottomFirstIndexShortCutItemLayout.setVisibility(VISIBLE);
            } else {
                // INVISIBLE, unlike GONE, keeps the bottom block's space in the layout, so the
                // column keeps the height of a two-entry column.
                bottomFirstIndexShortCutItemLayout.setVisibility(INVISIBLE);
            }
        } else {
            // A one-element array is handled the same way as a null bottom entry.
            bottomFirstIndexShortCutItemLayout.setVisibility(INVISIBLE);
        }

    }

    /**
     * Returns the width cached by initView; the int field reads 0 if initView has not run yet.
     */
    public static int getItemWidth(FirstIndexShortCutItemView layout) {
        return layout.width;
    }
}
