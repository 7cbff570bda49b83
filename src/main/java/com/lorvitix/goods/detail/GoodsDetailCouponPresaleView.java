/*
 * Shows a goods item's presale coupon block from GoodsDetailData. setData hides the whole view
 * when there is no presale info. Otherwise it fills the coupon amount, deadline tip, presale text
 * and payment-time rows, hiding each row whose value is empty or not positive. initView fixes the
 * heights of the coupon and pay-time rows once from the screen width. Tapping the coupon row
 * either shows an install tip or opens a skip dialog whose confirmation opens the goods item
 * through CalreRiaHelper, using the data from the last setData.
 */
package com.lorvitix.goods.detail;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.NotInstallTipUtil;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.common.bean.GoodsDetailData;
import com.lorvitix.common.bean.GoodsPresaleInfo;
import com.lorvitix.common.interfaces.OnSkipListener;

import app.calreria.CalreRiaHelper;

import app.util2.DensityUtil;
import app.util2.DeviceUtil;

public class GoodsDetailCouponPresaleView extends BaseLayout<GoodsDetailData> {

	@BindView(R.id.goods_detail_coupon_layout)
	public LinearLayout goodsDetailCouponLayout;
	@BindView(R.id.goods_detail_coupon_value_txt)
	public TextView goodsDetailCouponValueTxt;
	@BindView(R.id.goods_detail_coupon_time_txt)
	public TextView goodsDetailCouponTimeTxt;
	@BindView(R.id.goods_detail_coupon_tip_txt)
	public TextView goodsDetailCouponTipTxt;
	@BindView(R.id.goods_detail_coupon_paytime_layout)
	public LinearLayout goodsDetailCouponPayTimeLayout;
	@BindView(R.id.goods_detail_coupon_paytime_txt)
	public TextView goodsDetailCouponPayTimeTxt;

	/**
	 * Kept for the click handler and null until setData is first called.
	 */
	private GoodsDetailData goodsDetailData;

	public GoodsDetailCouponPresaleView(Context context) {
		super(context);
	}

	public GoodsDetailCouponPresaleView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public GoodsDetailCouponPresaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void initView(@Nullable AttributeSet attrs) {
		// Heights keep a 332:72 and a 662:106 ratio to the screen width minus 44dp. For example,
		// on a 1080px screen at 3x density, (1080−132)·72/332 = 205px and (1080−132)·106/662 =
		// 151px, with integer division truncating.
		goodsDetailCouponLayout.getLayoutParams().height = (DeviceUtil.getScreenWidth() - DensityUtil.dpToPx(44.0F)) * 72 / 332;
		goodsDetailCouponPayTimeLayout.getLayoutParams().height = (DeviceUtil.getScreenWidth() - DensityUtil.dpToPx(44.0F)) * 106 / 662;
	}

	@Override
	public void setData(GoodsDetailData goodsDetailData) {
		super.setData(goodsDetailData);
		this.goodsDetailData = goodsDetailData;

		GoodsPresaleInfo goodsDetailPreSaleInfo = goodsDetailData.getPre_sale();
		if (null == goodsDetailPreSaleInfo) {
			setVisibility(GONE);
			return;
		} else {
			setVisibility(VISIBLE);
		}
		LogUtils.i(TAG, "goodsDetailPreSaleInfo:" + JsonUtil.toJson(goodsDetailPreSaleInfo));
		int couponMoney = goodsDetailPreSaleInfo.getCoupon_money();
		// A coupon amount of zero or less hides the coupon row together with its tip.
		if (couponMoney <= 0) {
			goodsDetailCouponLayout.setVisibility(GONE);
		} else {
			goodsDetailCouponLayout.setVisibility(VISIBLE);
			String couponTip = goodsDetailPreSaleInfo.getTail_tip();
			if (TextUtils.isEmpty(couponTip)) {
				goodsDetailCouponTimeTxt.setVisibility(GONE);
			} else {
				goodsDetailCouponTimeTxt.setVisibility(VISIBLE);
				goodsDetailCouponTimeTxt.setText(couponTip);
			}
		}
		// Set outside the branch, so the value text is updated on every call, even while its row
		// is hidden.
		goodsDetailCouponValueTxt.setText("" + couponMoney);
		String presaleText = goodsDetailPreSaleInfo.getPresale_text();
		// Html.fromHtml renders the markup in the server text; a null or empty value is replaced
		// by an empty string first.
		goodsDetailCouponTipTxt.setText(Html.fromHtml(TextUtils.isEmpty(presaleText) ? "" : presaleText));
		String timesInfo = goodsDetailPreSaleInfo.getTimes_info();
		if (TextUtils.isEmpty(timesInfo)) {
			goodsDetailCouponPayTimeLayout.setVisibility(GONE);
		} else {
			goodsDetailCouponPayTimeLayout.setVisibility(VISIBLE);
			goodsDetailCouponPayTimeTxt.setText(Html.fromHtml(timesInfo));

		}
	}

	@OnClick(R.id.goods_detail_coupon_layout)
	public void onViewClicked() {
		// When the install tip is shown the click ends here. Otherwise the skip dialog opens,
		// which requires the context to be an ExtraBaseActivity.
		boolean show = NotInstallTipUtil.shouldShowInstallTipForGoodsDetail(getContext(), goodsDetailData);
		if (show) {
			return;
		}

		((ExtraBaseActivity) getContext()).showSkipDialog(goodsDetailData.getJump_tip(), goodsDetailData.getSite(), new OnSkipListener() {
			@Override
			public void onSkipListener() {
				// Reads goodsDetailData when the dialog is confirmed, so a setData in between
				// changes which item is opened.
				CalreRiaHelper.getInstance().openGoodsDetailTaobao(getContext(), goodsDetailData);
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_goods_detail_coupon_presale;
	}
}
