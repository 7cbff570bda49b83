/*
 * Shows a collapsible list of goods detail pictures. setData keeps the list of picture URLs. Each
 * tap on the switch row toggles the picture area: collapsing hides it, and expanding rebuilds one
 * ImageView per URL, loads it through ImageLoaderHelper2 and sizes it to the screen width once the
 * bitmap arrives. GoodsDetailPicStatusEvent is posted on EventBus when collapsing, and once per
 * picture when expanding.
 */
package com.lorvitix.goods.detail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util2.DensityUtil;

import com.lorvitix.widget.BaseLayout;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorvitix.R;
import com.lorvitix.event.GoodsDetailPicStatusEvent;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.util.List;

import app.util2.DeviceUtil;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailPicView extends BaseLayout<List<String>> {
    @BindView(R.id.goods_detail_pic_siwtch_layout)
    public LinearLayout goodsDetailPicSiwtchLayout;
    @BindView(R.id.goods_detail_pic_content_layout)
    public LinearLayout goodsDetailPicContentLayout;
    @BindView(R.id.goods_detail_pic_arrow_img)
    public ImageView goodsDetailPicArrowImg;
    @BindView(R.id.goods_detail_pic_layout)
    public RelativeLayout goodsDetailPicLayout;
    /**
     * Holds the last non-empty list given to setData and stays null until such a list arrives.
     */
    private List<String> picList;
    public GoodsDetailPicView(Context context) {
        super(context);
    }

    public GoodsDetailPicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDetailPicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_detail_pic;
    }

    @Override
    public void setData(List<String> goodsPicList) {
        super.setData(goodsPicList);
        // A null or empty list leaves the earlier picList in place, so the next expand shows the
        // old pictures.
        if(goodsPicList!=null && !goodsPicList.isEmpty()){
            picList=goodsPicList;
        }
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    @OnClick(R.id.goods_detail_pic_siwtch_layout)
    public void onViewClicked() {
        // The visibility of goodsDetailPicLayout is the only toggle state; collapsing hides it and
        // posts one event.
        if(goodsDetailPicLayout.getVisibility()==View.VISIBLE){
            goodsDetailPicLayout.setVisibility(View.GONE);
            goodsDetailPicArrowImg.setImageResource(R.mipmap.icon_goods_detail_pic_arrow);
            EventBus.getDefault().post(new GoodsDetailPicStatusEvent());
        }else{
            // The arrow flips before the empty check, so with no pictures the arrow changes while
            // the area stays hidden, and the next tap takes this branch again.
            goodsDetailPicArrowImg.setImageResource(R.mipmap.icon_goods_detail_pic_arrow_back);
            if(picList==null || picList.isEmpty()){
                return;
            }
            goodsDetailPicLayout.setVisibility(View.VISIBLE);
            // Expanding always rebuilds the children, so every open reloads the images and old
            // views never pile up.
            goodsDetailPicContentLayout.removeAllViews();
            int size=picList.size();
            for(int i=0;i<size;i++){
                String pic=picList.get(i);
                LinearLayout.LayoutParams picLayoutParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView picImgView=new ImageView(getContext());
                picImgView.setLayoutParams(picLayoutParam);
                // Each image stays hidden until its bitmap loads, so a failed load leaves no empty
                // slot.
                picImgView.setVisibility(View.GONE);
                ImageLoaderHelper2.getInstance().displayWithDefaultBg(pic, picImgView, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        // A load that completes after the Activity has started finishing is
                        // ignored; the cast requires an Activity context.
                        if(((Activity)getContext()).isFinishing()){
                            return;
                        }
                        view.setVisibility(View.VISIBLE);
                        if(bitmap!=null){
                            // Larger and smaller bitmaps alike get the screen width less 20dp,
                            // with the height scaled by the bitmap's aspect ratio in integer math.
                            // For example, a 1080 px screen with 20dp = 60 px gives 1020, and a
                            // 2040×1000 bitmap becomes 1020×500.
                            int maxWidth= DeviceUtil.getScreenWidth()- DensityUtil.dp2px(20.0F);
                            if(bitmap.getWidth()>maxWidth){
                                int picHeight=maxWidth*bitmap.getHeight()/bitmap.getWidth();
                                LinearLayout.LayoutParams picLayoutParam=new LinearLayout.LayoutParams(maxWidth, picHeight);
                                view.setLayoutParams(picLayoutParam);
                            }else{
                                int picHeight=maxWidth*bitmap.getHeight()/bitmap.getWidth();
                                LinearLayout.LayoutParams picLayoutParam=new LinearLayout.LayoutParams(maxWidth, picHeight);
                                view.setLayoutParams(picLayoutParam);
                            }
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }

                    @Override
                    public Object clone() throws CloneNotSupportedException {
                        return super.clone();
                    }
                });
                goodsDetailPicContentLayout.addView(picImgView);

                // Posted inside the loop, once per picture added, before any image has loaded.
                EventBus.getDefault().post(new GoodsDetailPicStatusEvent());
            }
        }
    }
}
