/*
 * Pager adapter that builds one page per preview item: the image, a "position / count" counter and
 * a save button. Tapping the image finishes the host, so the context must be an Activity. Saving
 * first asks for permission. It then copies the image from the loader's cache into the app's image
 * directory and hands the copy to the gallery.
 */
package com.lorvitix.goods.detail.pre;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommodityUtil;
import app.util.ShareRecommendUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.BasePagerAdapter;
import com.lorvitix.common.bean.GoodsDetailPreInfo;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.fenlatec.devtool.utils.file.FileUtil;

import java.util.List;

public class GoodsDetailPreAdapter extends BasePagerAdapter<GoodsDetailPreInfo> {

    /**
     * Holds the simple class name of the runtime class.
     */
    public final String tag = getClass().getSimpleName();

    public String label;

    public GoodsDetailPreAdapter(Context context, List<GoodsDetailPreInfo> list) {
        super(context, list);
    }

    @Override
    public View createView(ViewGroup container, final int position) {
        final GoodsDetailPreInfo info = getItem(position);

        // The page is inflated with a null parent, so the root layout params from the item XML are
        // not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_detail_pre, null);
        ImageView img = view.findViewById(R.id.goods_detail_pre_img);
        ImageLoaderHelper2.getInstance().displayWithLoadingListener(info.getPic(), img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });

        TextView tipTxt = view.findViewById(R.id.goods_detail_pre_tip_txt);
        // int addition happens before string concatenation, and positions start at zero, so the
        // first of three pages shows "1 / 3".
        tipTxt.setText(position + 1 + " / " + getCount());

        View saveLayout = view.findViewById(R.id.goods_detail_pre_save_layout);
        ImageView saveImg = view.findViewById(R.id.goods_detail_pre_save_img);
        saveImg.setImageResource(R.drawable.icon_poster_pre_save);
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionHelper.getInstance().requestWithTip((Activity) context, PermissionEntryEnum.PIC_SHARE, new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {
                        // The helper's listener is cleared once permission is granted, so the
                        // shared helper no longer keeps this callback.
                        PermissionHelper.getInstance().setListener(null);
                        // The image is preloaded by its URL before its cache path is looked up and
                        // copied.
                        ImageLoaderHelper2.getInstance().preloadImage(info.getPic());
                        String cachePath = ImageLoaderHelper2.getInstance().getCachePath(info.getPic());
                        // The file name comes from the item's uuid, so saving the same item twice
                        // writes to the same path.
                        String destPath = CommodityUtil.getImageDir() + CommodityUtil.buildCommentFileName(info.getUuid());
                        FileUtil.copyFile(cachePath, destPath);
                        // The gallery gets the copied file, not the loader's cache file.
                        ShareRecommendUtil.saveToGallery(context, destPath);
                        ToastUtil.showToast("图片已保存到手机");
                    }
                });
            }
        });

        return view;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
