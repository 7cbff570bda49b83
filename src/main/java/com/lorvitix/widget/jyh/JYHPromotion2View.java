/*
 * Shows one promotion entry taken from a ReadingArticlesDetailInfos: a shop logo, a title, an
 * optional description, the first promotion picture and a status strip. The hooks onLayoutId and
 * onInit supply the layout and fix the picture height from the screen width. setData fills the
 * views from the entry's JYHDetail and passes the whole info object on to the status view.
 * updateStatus later changes only the status, without rebinding the rest.
 */
package com.lorvitix.widget.jyh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.RowGrouper;
import app.util.StringUtil;

import com.lorvitix.R;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.entity.ReadingArticlesDetailInfos;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.widget.BaseView;
import com.lorvitix.widget.readingarticles.ReadingArticlesStatusView;

import java.util.List;

public class JYHPromotion2View extends BaseView<ReadingArticlesDetailInfos> {
    @BindView(R.id.logo_img)
    public ImageView logoImg;
    @BindView(R.id.title_txt)
    public TextView titleTxt;
    @BindView(R.id.pic_img)
    public ImageView picImg;
    @BindView(R.id.desc_txt)
    public TextView descTxt;
    @BindView(R.id.statusview)
    public ReadingArticlesStatusView statusView;

    public JYHPromotion2View(Context context) {
        super(context);
    }

    public JYHPromotion2View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JYHPromotion2View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit() {
        // Picture width is the screen width less 30dp, and the height keeps a 345:120 ratio.
        // Multiplying before dividing keeps the integer result close; for example, a 690px width
        // gives 690*120/345 = 240px. This reads picImg, so that field must already be bound when
        // onInit runs.
        int width = CommonUtil.getScreenWidth() - DensityUtil.dpToPx(30.0F);
        int height = width * 120 / 345;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        picImg.setLayoutParams(params);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_jyh_promotion2;
    }

    @Override
    public void setData(ReadingArticlesDetailInfos detailInfos) {
        // A missing info object or a missing JYHDetail leaves every view as it was, including the
        // status view.
        if (detailInfos == null) {
            return;
        }
        JYHDetail jyhDetail = detailInfos.getItem_jyh();
        if (jyhDetail == null) {
            return;
        }
        ImageLoaderHelper2.getInstance().displaySized(jyhDetail.getLogo(), logoImg, DensityUtil.dpToPx(6.0F), R.drawable.img_jyh_shop_default);
        titleTxt.setText(StringUtil.nullToEmpty(jyhDetail.getTitle()));
        String desc = jyhDetail.getDesc();
        // A null or empty description hides the text view entirely instead of leaving a blank
        // line.
        if (!TextUtils.isEmpty(desc)) {
            descTxt.setText(desc);
            descTxt.setVisibility(VISIBLE);
        } else {
            descTxt.setVisibility(GONE);
        }

        List<String> picList = jyhDetail.getApp_pic();
        // Only the first picture of the list is shown; an empty list hides the image.
        if (!RowGrouper.isEmpty(picList)) {
            ImageLoaderHelper2.getInstance().displaySized(picList.get(0), picImg, DensityUtil.dpToPx(10.0F), R.drawable.img_goods_default_corner);
            picImg.setVisibility(VISIBLE);
        } else {
            picImg.setVisibility(GONE);
        }
        statusView.setData(detailInfos);
    }

    public void updateStatus(int status) {
        statusView.updateStatus(status);
    }
}
