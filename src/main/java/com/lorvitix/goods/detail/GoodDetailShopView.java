/*
 * Shows a shop's logo, name and three rating lines for a goods detail, and handles two taps. One
 * tap opens the shop's goods inside the app, and the other opens the shop page outside it. setData
 * hides the whole view when the seller id is empty, and otherwise keeps the data for the click
 * handlers, so clicks rely on setData having run with a seller id. A tap on the shop layout asks
 * the API for the shop's link and checks the reply step by step. Only then does it show the host
 * activity's skip dialog, whose confirm callback opens that link.
 */
package com.lorvitix.goods.detail;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtil;
import app.util.NotInstallTipUtil;

import com.base.bean.ActivityParamBean;
import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.common.activity.ExtraSkipDialogBaseActivity;
import com.lorvitix.common.bean.GoodsDetailData;
import com.lorvitix.common.bean.GoodsShopRespBean;
import com.lorvitix.common.interfaces.OnSkipListener;
import com.lorvitix.goods.detail.shop.GoodsDetailShopActivity;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.BaiChuanHelper;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.StatisticsHelper;

import app.util2.DensityUtil;
import app.util.ToastUtil;

/**
 * 商品详情店铺信息
 */
public class GoodDetailShopView extends BaseLayout<GoodsDetailData> {
    @BindView(R.id.goods_detail_shop_icon_img)
    public ImageView goodsDetailShopIconImg;
    @BindView(R.id.goods_detail_shop_name_txt)
    public TextView goodsDetailShopNameTxt;
    @BindView(R.id.goods_detail_shop_tip_txt)
    public TextView goodsDetailShopTipTxt;
    @BindView(R.id.goods_detail_shop_level_desc_txt)
    public TextView goodsDetailShopLevelDescTxt;
    @BindView(R.id.goods_detail_shop_level_seller_txt)
    public TextView goodsDetailShopLevelSellerTxt;
    @BindView(R.id.goods_detail_shop_level_express_txt)
    public TextView goodsDetailShopLevelExpressTxt;
    @BindView(R.id.goods_detail_shop_other_txt)
    public TextView goodsDetailShopOtherTxt;
    /**
     * Set only on the visible path of setData; the click handler reads the seller id, shop name,
     * tips, item id and jump data from it.
     */
    private GoodsDetailData goodsDetailData;

    public GoodDetailShopView(Context context) {
        super(context);
    }

    public GoodDetailShopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodDetailShopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_detail_shop;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public void setData(GoodsDetailData goodsDetailData) {
        super.setData(goodsDetailData);
        // TextUtils.isEmpty treats null and "" alike, so either hides the view and leaves the
        // previously stored data in place.
        if(TextUtils.isEmpty(goodsDetailData.getSeller_id())){
            this.setVisibility(GONE);
        } else {
            this.goodsDetailData = goodsDetailData;
            this.setVisibility(VISIBLE);
            // Appending "" turns a null logo or name into the text "null" rather than passing null
            // on; the third argument is 8dp converted to pixels.
            ImageLoaderHelper2.getInstance().displayWithSize(goodsDetailData.getShop_logo() + "", goodsDetailShopIconImg, DensityUtil.dpToPx(8.0F));
            goodsDetailShopNameTxt.setText(goodsDetailData.getShop_name() + "");
            // Each line is label, score and string joined by spaces and parsed as HTML, so any
            // markup in the score strings is rendered rather than shown as text.
            goodsDetailShopLevelDescTxt.setText(Html.fromHtml("宝贝描述 " + goodsDetailData.getShop_dsr_score() + " " + goodsDetailData.getShop_dsr_str()));
            goodsDetailShopLevelSellerTxt.setText(Html.fromHtml("卖家服务 " + goodsDetailData.getShop_service_score() + " " + goodsDetailData.getShop_service_str()));
            goodsDetailShopLevelExpressTxt.setText(Html.fromHtml("物流服务 " + goodsDetailData.getShop_ship_score() + " " + goodsDetailData.getShop_ship_str()));
        }
    }

    @OnClick({R.id.goods_detail_shop_other_txt, R.id.goods_detail_shop_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_detail_shop_other_txt:
                StatisticsHelper.getInstance().onEvent("detailPage_tb_dpyh");
                // A non-empty shop tip replaces the in-app shop page: the tip is shown as a toast
                // and nothing is started.
                if (!TextUtils.isEmpty(goodsDetailData.getTip_shop_goods())) {
                    ToastUtil.showText(goodsDetailData.getTip_shop_goods());
                } else {
                    // The seller id goes in as the content, the shop name as the title, plus the
                    // item id, for the shop activity to read.
                    ActivityParamBean paramsBean = new ActivityParamBean();
                    paramsBean.setContent(goodsDetailData.getSeller_id());
                    paramsBean.setTitle(goodsDetailData.getShop_name());
                    paramsBean.setNum_iid(goodsDetailData.getNum_iid());
                    // The shop page starts only when the host context is this activity type;
                    // otherwise the tap does nothing beyond the event already logged.
                    if (getContext() instanceof ExtraBaseActivity) {
                        ((ExtraBaseActivity) getContext()).start(GoodsDetailShopActivity.class, paramsBean);
                    }
                }
                break;
            case R.id.goods_detail_shop_layout:
                StatisticsHelper.getInstance().onEvent("detailPage_tb_jdgg");
                // When this check returns true the tap ends here, after the event has been logged
                // and before any request is made.
                if(NotInstallTipUtil.shouldShowInstallTipForGoodsDetail(getContext(), goodsDetailData)){
                    return;
                }
                ApiHelper.getSellerShop(goodsDetailData.getSeller_id(), new LoadServiceHelper.OnloadDataListener() {
                    @Override
                    public void onLoadSuccess(int requestCode, String response) {
                        // Each failure path below ends in a toast. These are an empty body, a body
                        // that parses to null, a success flag with null data, or a failure flag,
                        // which shows the server's own error message.
                        if(TextUtils.isEmpty(response)){
                            ToastUtil.showTextRes(R.string.server_response_null);
                        } else {
                            final GoodsShopRespBean responseBean = JsonUtil.parseObject(GoodsShopRespBean.class, response);
                            if(responseBean == null){
                                ToastUtil.showTextRes(R.string.server_response_null);
                                return;
                            }
                            if(responseBean.isSuccess()){
                                if(responseBean.getData() == null){
                                    ToastUtil.showTextRes(R.string.server_response_null);
                                    return;
                                }
                                // The skip dialog belongs to the host activity, so any other host
                                // ends the flow silently even after a successful request.
                                if(!(getContext() instanceof ExtraBaseActivity)){
                                    return;
                                }
                                ((ExtraBaseActivity)getContext()).showSkipDialog(goodsDetailData.getJump_tip(), goodsDetailData.getSite(), new OnSkipListener() {
                                    @Override
                                    public void onSkipListener() {
                                        // The skip dialog is closed first, and only when the host
                                        // has that subclass; the link opened comes from the shop
                                        // response, not from the goods data.
                                        if (getContext() instanceof ExtraSkipDialogBaseActivity) {
                                            ((ExtraSkipDialogBaseActivity) getContext()).closeSkipTaoBaoDialog();
                                        }
                                        BaiChuanHelper.getInstance().openUrl((Activity) getContext(), responseBean.getData().getClick_url());
                                    }
                                });
                            } else {
                                ToastUtil.showText(responseBean.getError_message());
                            }
                        }
                    }

                    @Override
                    public void onLoadFail(Throwable throwable, String errorMsg) {
                        // Any request failure shows the same network message; the throwable and
                        // error text are not shown.
                        ToastUtil.showTextRes(R.string.bad_network);
                    }
                });
                break;
            default:
                break;
        }
    }
}
