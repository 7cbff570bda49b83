/*
 * Renders a poster card: an image loaded from the data's picture URL, the stored invite code as
 * text, and a QR code image read from a file in the album directory. onCreateView inflates either
 * a layout given through the view's styleable attribute or the default poster layout. setData and
 * setDataUnrounded share one path, differing only in the third value passed to the image loader,
 * and both finish in setContent, which fills the code text and QR image. The setters read the four
 * bound view fields, so binding must already have happened when they run.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import app.util2.DensityUtil;
import app.util.LogUtils;
import app.util.PosterHelper;
import app.util.PreferenceStore;

import com.lorvitix.R;
import com.lorvitix.entity.PosterDetailInfos;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.io.File;

/**
 * Description: 海报 图片
 */

public class PosterImgView extends Base2Layout<PosterDetailInfos> {

    @BindView(R.id.item_poster_img)
    public ImageView itemPosterImg;
    @BindView(R.id.item_poster_code_txt)
    public TextView itemPosterCodeTxt;
    @BindView(R.id.item_poster_layout)
    public RelativeLayout itemPosterLayout;
    @BindView(R.id.item_poster_qr_code_img)
    public ImageView qrCodeImg;

    @LayoutRes
    private int mLayoutResId;

    /**
     * Hands the poster's container layout to callers; it is null before binding and again after
     * unbind.
     */
    public RelativeLayout getItemPosterLayout() {
        return itemPosterLayout;
    }

    public PosterImgView(@NonNull Context context) {
        super(context);
    }

    public PosterImgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PosterImgView(@NonNull AppCompatActivity context) {
        super(context);
    }

    @Override
    public void initView() {

    }

    /**
     * posterBean is not read here: the invite code comes from PreferenceStore under "invite_code"
     * (empty string when absent), and the QR path is dir and name joined by plain concatenation,
     * so dir needs a trailing separator for the path to point inside it.
     */
    private void setContent(PosterDetailInfos posterBean) {
        itemPosterCodeTxt.setText(PreferenceStore.getString("invite_code", ""));

        String dir = PosterHelper.getAlbumDir();

        //二维码
        String name = PosterHelper.getQrCodeName();

        LogUtils.log(TAG, "dir:" + dir + ",name:" + name);
        // Uri.fromFile turns the joined path into a file URI that the ImageView loads directly.
        qrCodeImg.setImageURI(Uri.fromFile(new File(dir + name)));
    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        // Index 0 of the PosterImgView styleable may name a layout; when attrs is null or the
        // value is absent, mLayoutResId stays 0 and view_poster_img is inflated. attachToRoot is
        // false, so the returned root is not yet added to this view.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PosterImgView);
            if (typedArray.hasValue(0)) {
                mLayoutResId = typedArray.getResourceId(0, 0);
            }
            // Recycled before returning so the pooled TypedArray can be reused.
            typedArray.recycle();
        }
        return mLayoutResId > 0 ?
                LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false) :
                LayoutInflater.from(getContext()).inflate(R.layout.view_poster_img, this, false);
    }

    @Override
    public void setData(PosterDetailInfos data) {
        // The base class receives the data before the null check, so a null still reaches it; only
        // the image and content updates are skipped.
        super.setData(data);

        if (data == null) {
            return;
        }

        // This differs from setDataUnrounded only in the third argument: 4 dp converted to pixels here, 0
        // there.
        ImageLoaderHelper2.getInstance().displaySized(data.getPic(), itemPosterImg, DensityUtil.dp2px(4.0F), R.drawable.default_big_bg);

        setContent(data);
    }

    /**
     * Same flow as setData, for callers that want the third displaySized value at 0; for example
     * at a screen density of 3, setData passes 12 px where this passes 0.
     */
    public void setDataUnrounded(PosterDetailInfos data) {
        super.setData(data);

        if (data == null) {
            return;
        }

        ImageLoaderHelper2.getInstance().displaySized(data.getPic(), itemPosterImg, 0, R.drawable.default_big_bg);

        setContent(data);
    }

}
