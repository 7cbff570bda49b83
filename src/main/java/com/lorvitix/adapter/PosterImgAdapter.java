/*
 * Shows a list of posters, each with a select icon, and reports taps on the select area and on the
 * poster image to one listener set through setListener. Each row's holder resizes its poster frame
 * once when it is created, and convert then fills the icon and the image for the item at that row.
 */
package com.lorvitix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ClickThrottle;
import app.util.CommonUtil;
import app.util2.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvitix.R;
import com.lorvitix.entity.PosterDetailInfos;
import com.lorvitix.widget.PosterImgView;

import java.util.List;

public class PosterImgAdapter extends BaseQuickAdapter<PosterDetailInfos, PosterImgAdapter.BaseHolder> {
    /**
     * May stay null, in which case clicks do nothing.
     */
    private OnPosterImgListener listener;

    public interface OnPosterImgListener {
        void onSelectedPosterImgListener(PosterDetailInfos posterDetailInfos);

        void onClickPosterImgListener(PosterDetailInfos posterDetailInfos);
    }

    public PosterImgAdapter(List<PosterDetailInfos> data) {
        super(R.layout.item_poster_img, data);
    }

    @Override
    public void convert(final BaseHolder helper, final PosterDetailInfos item) {
        // A null item leaves the recycled row with its previous contents and listeners.
        if (item == null) {
            return;
        }
        if (item.isSelected()) {
            helper.itemPosterSelectImg.setImageResource(R.drawable.icon_poster_selected);
        } else {
            helper.itemPosterSelectImg.setImageResource(R.drawable.icon_poster_unselect);
        }
        helper.posterImgView.setData(item);

        /**
         * 选择图片
         */
        helper.itemPosterSelectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are replaced on every convert, so the captured item always matches the
                // row's current data; taps that ClickThrottle reports as rapid are dropped.
                if (!ClickThrottle.isRapidClick()) {
                    if (listener != null) {
                        listener.onSelectedPosterImgListener(item);
                    }
                }
            }
        });

        /**
         * 预览海报
         */
        helper.posterImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickThrottle.isRapidClick()) {
                    if (listener != null) {
                        listener.onClickPosterImgListener(item);
                    }
                }
            }
        });
    }

    public class BaseHolder extends BaseViewHolder {
        @BindView(R.id.poster_img_view)
        public PosterImgView posterImgView;
        @BindView(R.id.item_poster_select_img)
        public ImageView itemPosterSelectImg;
        @BindView(R.id.item_poster_select_layout)
        public LinearLayout itemPosterSelectLayout;

        public BaseHolder(View view) {
            super(view);
            // Binding must run first, because the sizing below reads posterImgView.
            ButterKnife.bind(this, itemView);

            // 修改海报高宽值，尽量做到适配大部分手机
            int itemHeight = CommonUtil.getScreenHeight() - DensityUtil.dip2px(348.0F);
            // Height is the screen height less 348dp, and width keeps a 185:328 ratio. For
            // example, a 2000px screen at 3x density gives 2000 - 1044 = 956px high and 956 * 185
            // / 328 = 539px wide. Multiplying before dividing stops integer division from
            // truncating too early.
            posterImgView.getItemPosterLayout().getLayoutParams().height = itemHeight;
            posterImgView.getItemPosterLayout().getLayoutParams().width = itemHeight * 185 / 328;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops click callbacks.
     */
    public void setListener(OnPosterImgListener listener) {
        this.listener = listener;
    }
}
