/*
 * Shows a dismissible banner image on top of BaseView. onLayoutId supplies the layout. onInit
 * sizes the image to a 640×84 ratio of the screen width and makes the close button hide the view
 * and store a flag in preferences. setData ignores its argument.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util.PreferenceStore;

import com.lorvitix.R;

public class IndexRedPackageView extends BaseView {

    @BindView(R.id.index_newbie_red_package_img)
    public ImageView img;

    @BindView(R.id.close_img)
    public ImageView closeImg;

    public IndexRedPackageView(Context context) {
        super(context);
    }

    public IndexRedPackageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexRedPackageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_indexredpackage;
    }

    @Override
    public void onInit() {
        // Multiplies before dividing so the ratio keeps its precision. A 1080px width gives 1080 *
        // 84 / 640 = 141px.
        img.getLayoutParams().height = CommonUtil.getScreenWidth() * 84 / 640; // UI切图640*84(像素)
        closeImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 记录已点击关闭
                PreferenceStore.putInt("index_redpackage_click", 1);
                setVisibility(GONE);
            }
        });
    }

    @Override
    public void setData(Object obj) {}
}
