/*
 * Shows one image file full screen, loaded from the path passed to start. Tapping the image closes
 * the screen. Tapping the save layout hands the same path to CommodityUtil.saveImageToAlbum.
 */
package com.lorvitix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CommodityUtil;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBaseActivity;

import java.io.File;

/**
 * 生成的图片预览类
 */
public class ShareCommodityPosterPreActivity extends ExtraBaseActivity {
    @BindView(R.id.share_commodity_poster_pre_img)
    public ImageView shareCommodityPosterPreImg;

    /**
     * 图片路径参数
     */
    private String path;

    /**
     * Passes the image path as the "path" extra, which initUI reads back under the same key.
     */
    public static void start(Context context, String path) {
        Intent intent = new Intent(context, ShareCommodityPosterPreActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_share_commodity_poster_pre;
    }

    @Override
    public void initUI() {
        // The path is kept in a field because onViewClicked needs it later for saving. It is
        // turned straight into a file URI here, so start must be given a path.
        path = getIntent().getStringExtra("path");
        shareCommodityPosterPreImg.setImageURI(Uri.fromFile(new File(path)));
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @OnClick({R.id.share_commodity_poster_pre_img, R.id.share_commodity_poster_pre_save_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_commodity_poster_pre_img:
                finish();
                break;
            case R.id.share_commodity_poster_pre_save_layout:
                // A null or empty path skips saving instead of being passed on.
                if (!TextUtils.isEmpty(path)) {
                    CommodityUtil.saveImageToAlbum(self, path);
                }
                break;
        }
    }
}
