/*
 * Shows up to three square, center-cropped thumbnails inside the bound imgs_layout, with a narrow
 * spacer between neighbours. init works out the square side from the screen width. setImgWidth can
 * recompute it later, which only affects thumbnails built by later setJYHImg calls.
 */
package com.lorvitix.widget.jyh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.LogUtils;

import com.lorvitix.R;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.util.List;

import app.util2.DensityUtil;

public class JYHImgView extends LinearLayout {
    private final String TAG = getClass().getSimpleName();
    private Context context;
    private int imgWidth;

    @BindView(R.id.imgs_layout)
    public LinearLayout imgsLayout;

    private void init(Context context) {
        this.context = context;
        // The side is a third of the screen width minus 28 dp; on a 1080 px screen at 3x density
        // that is (1080 - 84) / 3 = 332 px.
        imgWidth = (CommonUtil.getScreenWidth() - DensityUtil.dp2px(38 - 10)) / 3;
        View view = LayoutInflater.from(context).inflate(R.layout.view_jyhimg, this, false);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public JYHImgView(Context context) {
        super(context);
        init(context);
    }

    public JYHImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JYHImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setImgWidth() {
        // Subtracts 38 dp instead, giving smaller squares: (1080 - 114) / 3 = 322 px at 3x
        // density.
        imgWidth = (CommonUtil.getScreenWidth() - DensityUtil.dp2px(38)) / 3;
    }

    public void setJYHImg(List<String> picList) {
        // Old thumbnails are removed on every call, so a null or empty list leaves the row empty.
        imgsLayout.removeAllViews();
        if (picList != null && picList.size() > 0) {
            int size = picList.size();
            for (int i = 0; i < size; i++) {
                // Only the first three URLs are shown; the method returns as soon as it reaches
                // the fourth.
                if (i >= 3) {
                    return;
                }
                ImageView img = new ImageView(context);
                img.setLayoutParams(new LinearLayout.LayoutParams(imgWidth, imgWidth));
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String url = picList.get(i);
                LogUtils.log(TAG, "picUrl:" + url);
                ImageLoaderHelper2.getInstance().displaySized(url, img, DensityUtil.dpToPx(10.0F), R.drawable.img_goods_search_default);
                imgsLayout.addView(img);
                // A spacer follows every thumbnail except the last one shown; with five URLs,
                // min(5, 3) - 1 = 2, so spacers go after indices 0 and 1, each 4 dp wide and half
                // a thumbnail tall.
                if (i < Math.min(size, 3) - 1) {
                    View spacerView = new View(context);
                    spacerView.setLayoutParams(new LayoutParams(DensityUtil.dp2px(4), imgWidth / 2));
                    imgsLayout.addView(spacerView);
                }
            }
        }
    }
}
