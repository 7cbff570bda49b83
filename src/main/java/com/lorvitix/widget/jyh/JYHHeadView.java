/*
 * Header for a list screen with two parts: a grid of up to ten categories and an ad banner. onInit
 * sizes the banner and fills the grid from category JSON kept in preferences. setData asks the
 * server for the ad list and shows the banner only when that list is not empty. Both methods use
 * the bound grid and banner fields, so they must run after binding.
 */
package com.lorvitix.widget.jyh;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util2.DeviceUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;

import com.lorvitix.R;
import com.lorvitix.adapter.JYHCateGridAdpater;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.entity.InnerADDetails;
import com.lorvitix.entity.JYHOrderDetail;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.widget.BaseView;
import com.lorvitix.widget.NoScrollGridView;
import com.lorvitix.widget.banner.BannerAdapter;
import com.lorvitix.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

public class JYHHeadView extends BaseView {
    @BindView(R.id.jyh_head_grid_view)
    public NoScrollGridView jyhHeadGridView;
    @BindView(R.id.jyh_head_banner_view)
    public BannerView jyhHeadBannerView;


    public JYHHeadView(Context context) {
        super(context);
    }

    public JYHHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JYHHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_jyhhead;
    }

    @Override
    public void onInit() {
        // The banner keeps a 104:640 ratio to screen width; a 1080 px wide screen gives 1080 * 104
        // / 640 = 175 px after integer division.
        jyhHeadBannerView.getLayoutParams().height = DeviceUtil.getScreenWidth() * 104 / 640;

        // Categories come from the stored jyh_classify value; when it is missing or empty, the
        // built-in JSON below is used, so the grid has entries even before anything is stored.
        String jyhCate = PreferenceStore.getString("jyh_classify", "");
        if(TextUtils.isEmpty(jyhCate)){
            jyhCate = "{\"list\":[{\"cname\":\"推荐\",\"id\":0},{\"cicon\":\"https://images.example/s1/jyh/classify/20190722/e950146ee71980807614b2e7b6b07e46.png\",\"cname\":\"商品爆料\",\"id\":1},{\"cicon\":\"https://images.example/s1/jyh/classify/20190722/d393536a13c233eb383f90e9795e6ff6.png\",\"cname\":\"红包福利\",\"id\":14},{\"cicon\":\"https://images.example/s1/jyh/classify/20190722/6dc331d158d82c2c4b9e656c6bb098a0.png\",\"cname\":\"淘宝活动\",\"id\":15},{\"cicon\":\"https://images.example/s1/jyh/classify/20190722/78cc68b27b2de144ff16c956c5cc1755.png\",\"cname\":\"视频会员\",\"id\":16},{\"cicon\":\"https://images.example/s1/jyh/classify/20190722/c298f2cfde154e7316d12c47b5f297ce.png\",\"cname\":\"美食外卖\",\"id\":17},{\"cicon\":\"https://images.example/s1/jyh/classify/20190722/0d2e0e7ca1a56acb1dbd26ef5d1f8c7d.png\",\"cname\":\"电影演出\",\"id\":18},{\"cicon\":\"https://images.example/s1/jyh/classify/20190722/f67098c7fe3c45b58cf132d22363b040.png\",\"cname\":\"出行优惠\",\"id\":19},{\"cicon\":\"https://images.example/s1/jyh/classify/20190722/c08e2fd793d9c34fa07a15f142b8a743.png\",\"cname\":\"精选商城\",\"id\":20},{\"cicon\":\"https://images.example/s1/jyh/classify/20190722/2a5b63e6f6dcf57bfa7419b07f15d854.png\",\"cname\":\"品牌店铺\",\"id\":21},{\"cicon\":\"https://images.example/s1/jyh/classify/20190722/f04d9748ac10bcc744648ced6ac59ff6.png\",\"cname\":\"其他\",\"id\":22}]}";
        }
        LogUtils.log(TAG, "jyh cate json:" + jyhCate);
        // A null parse result hides the grid in the outer else branch.
        JYHOrderDetail jyhOrderDetail = JsonUtil.parseObject(JYHOrderDetail.class, jyhCate);
        if (jyhOrderDetail != null) {
            if (!jyhOrderDetail.getList().isEmpty()) {
                jyhHeadGridView.setVisibility(View.VISIBLE);
                List<JYHOrderDetail.JYHOrderDetailInfos> infosList = jyhOrderDetail.getList();
                // Entries with id 0 are removed, walking backwards so that removal does not shift
                // the indices still to be visited; the built-in list has eleven entries and drops
                // to ten this way.
                for (int i = infosList.size() - 1; i >= 0; i--) {
                    if (infosList.get(i).getId() == 0) {
                        infosList.remove(infosList.get(i));
                    }
                }
                List<JYHOrderDetail.JYHOrderDetailInfos> infosList1 = new ArrayList<>();
                // Only the first ten remaining categories are shown; addAll copies them into a
                // separate list, so the adapter does not hold a subList view of infosList.
                if (infosList.size() > 10) {
                    infosList1.addAll(infosList.subList(0, 10));
                } else {
                    infosList1.addAll(infosList);
                }

                JYHCateGridAdpater adpater = new JYHCateGridAdpater(infosList1);
                jyhHeadGridView.setAdapter(adpater);
            } else {
                jyhHeadGridView.setVisibility(View.GONE);
            }
        } else {
            jyhHeadGridView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(Object data) {
        // Every call sends a new ad request, and the callbacks cast the context to Activity, so
        // this view must be hosted with an Activity context; once that activity is finishing, no
        // view is touched.
        ReqHelper.getInstance().getInnerAdList(new OnRespListener<List<InnerADDetails.InnerADDetailInfos>>() {
            @Override
            public void onStart() {
                super.onStart();
                if (((Activity) getContext()).isFinishing()) {
                    return;
                }
                // The banner is hidden as soon as the request starts and stays hidden until a
                // non-empty response arrives.
                jyhHeadBannerView.setVisibility(GONE);
            }

            @Override
            public void onSuccess(List<InnerADDetails.InnerADDetailInfos> resp) {
                // Any exception while setting up the banner is caught and dropped, leaving the
                // banner in whatever visibility it had reached.
                try {
                    if (((Activity) getContext()).isFinishing()) {
                        return;
                    }
                    // A null or empty response keeps the banner hidden.
                    if(resp != null && !resp.isEmpty()) {
                        jyhHeadBannerView.setVisibility(View.VISIBLE);
                        jyhHeadBannerView.setAdapter(new BannerAdapter<InnerADDetails.InnerADDetailInfos>(resp) {
                            @Override
                            public void bindImage(ImageView imageView, InnerADDetails.InnerADDetailInfos data) {
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                // Each logo is center-cropped and loaded with 10 dp as the size
                                // argument, using the default banner drawable as its fallback
                                // image.
                                ImageLoaderHelper2.getInstance().displaySized(data.getLogo(), imageView, DensityUtil.dpToPx(10.0F), R.drawable.default_banner_index);
                            }

                            @Override
                            public void onItemClicked(int position, InnerADDetails.InnerADDetailInfos data) {
                                // A click logs a statistics event keyed by the item's getYou_meng
                                // value, then passes the ad to CommonUtil.handleInnerAd with 1 as
                                // its third argument.
                                StatisticsHelper.getInstance().onEvent(data.getYou_meng());
                                CommonUtil.handleInnerAd(getContext(), data, 1);
                            }
                        });
                    } else {
                        jyhHeadBannerView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }
        });
    }
}
