/*
 * Shows one shop entry taken from a ReadingArticlesDetailInfos: a logo, a title, an optional
 * description, a picture strip and a status view. onLayoutId gives the layout, and onInit needs no
 * extra setup. setData fills the views from the entry's JYHDetail and passes the whole info object
 * to the status view. updateStatus changes only the status later on.
 */
package com.lorvitix.widget.jyh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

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

public class JYHShop2View extends BaseView<ReadingArticlesDetailInfos> {
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.title_txt)
    public TextView titleTxt;
    @BindView(R.id.desc_txt)
    public TextView descTxt;
    @BindView(R.id.statusview)
    public ReadingArticlesStatusView statusView;
    @BindView(R.id.jyhImgView)
    public JYHImgView jyhImgView;

    public JYHShop2View(Context context) {
        super(context);
    }

    public JYHShop2View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JYHShop2View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_jyh_shop2;
    }


    @Override
    public void onInit() {

    }


    @Override
    public void setData(ReadingArticlesDetailInfos detailInfos) {
        // A missing info object or JYHDetail leaves all views as they were, including the status
        // view.
        if (detailInfos == null) {
            return;
        }
        JYHDetail jyhDetail = detailInfos.getItem_jyh();
        if (jyhDetail == null) {
            return;
        }
        ImageLoaderHelper2.getInstance().displaySized(jyhDetail.getLogo(), img, DensityUtil.dpToPx(6.0F), R.drawable.img_goods_default_corner);
        titleTxt.setText(StringUtil.nullToEmpty(jyhDetail.getTitle()));
        String desc = jyhDetail.getDesc();
        // Visibility is written only when it changes, so an INVISIBLE description stays INVISIBLE
        // when the text is empty.
        if (!TextUtils.isEmpty(desc)) {
            descTxt.setText(desc);
            if (descTxt.getVisibility() != VISIBLE) {
                descTxt.setVisibility(VISIBLE);
            }
        } else {
            if (descTxt.getVisibility() == VISIBLE) {
                descTxt.setVisibility(GONE);
            }
        }

        List<String> picList = jyhDetail.getApp_pic();
        // On a non-empty list, setImgWidth is called before setJYHImg receives the whole list. The
        // single-picture views above show only the first item instead.
        if (!RowGrouper.isEmpty(picList)) {
            jyhImgView.setImgWidth();
            jyhImgView.setJYHImg(picList);
            jyhImgView.setVisibility(VISIBLE);
        } else {
            jyhImgView.setVisibility(GONE);
        }
        statusView.setData(detailInfos);
    }

    /**
     * Passes the new status straight to statusView without touching the other views.
     */
    public void updateStatus(int status) {
        statusView.updateStatus(status);
    }
}
