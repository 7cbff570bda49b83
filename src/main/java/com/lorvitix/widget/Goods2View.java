/*
 * Renders one product card: a title with a free-shipping prefix, the current and struck-through
 * prices, a coupon badge, the site logo, the image, a corner tag, a cover menu and an optional
 * rebate and share row. init inflates the layout and binds the views once. setData is then called
 * with each product; it fills the views, reassigns the click handlers and records a display number
 * on the product. Clicks, long clicks and menu events go to the OnItemListener, which may be
 * absent.
 */
package com.lorvitix.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.activity.WebActivity;
import app.util.CommodityDetailHelper;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.utils.AppGoodsModeUtils;
import app.util2.DensityUtil;
import app.util.FeatureSwitch;
import app.util.StringUtil;

public class Goods2View extends LongClickLayout {
	@BindView(R.id.goods_item_name)
	TextView nameText;
	@BindView(R.id.goods_item_price_old_text)
	TextView oldPriceText;
	@BindView(R.id.goods_item_price_now_text)
	TextView priceText;
	@BindView(R.id.goods_item_from_logo)
	ImageView buyImg;
	@BindView(R.id.goods_item_pic)
	SquaredImageView mGoodsImg;
	@BindView(R.id.goods_item_new_tag)
	ImageView newImg;
	@BindView(R.id.goods_item_taken_change_price_layout)
	View takenChangePriceLayout;
	@BindView(R.id.goods_item_coupon)
	View couponLayout;
	@BindView(R.id.goods_item_coupon_txt)
	TextView couponTxt;
	@BindView(R.id.goods_item_coupon_text_layout)
	View couponTxtLayout;
	@BindView(R.id.goods_item_menu_view)
	CoverMenuView menuView;
	@BindView(R.id.goods_rebate_value_view)
	RebateValueView goodsRebateValueView;
	@BindView(R.id.goods_share_view)
	ShareView goodsShareView;
	@BindView(R.id.goods_rebate_value_layout)
	LinearLayout goodsRebateValueLayout;

	@BindView(R.id.goods_item_top_txt)
	TextView goodsItemTopTxt;
	/**
	 * Optional; every callback checks it for null, so events are dropped while no listener is set.
	 */
	private OnItemListener listener;
	/**
	 * The product from the last setData call; the click handlers read it through Goods2View.this
	 * when clicked, so they act on the latest product.
	 */
	private CommodityInfo info;
	private final String TAG = getClass().getSimpleName();

	public Goods2View(@NonNull Context context) {
		super(context);
		init();
	}

	public Goods2View(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}


	public Goods2View(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// Inflated without attaching, then bound and added, so the fields are filled from rootView
		// before the strike-through setup below uses oldPriceText.
		View rootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, false);
		ButterKnife.bind(this, rootView);
		addView(rootView);
		//旧的价格加上中划线
		oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		//旧的价格抗锯齿
		oldPriceText.getPaint().setAntiAlias(true);
	}

	public void setData(CommodityInfo info, int position) {
		// A null product leaves the card showing whatever the previous call set.
		if (info == null) return;
		this.info = info;
		// Writes a display number into the caller's product object: position 0 gives 1 and
		// position 3 gives 7, so the numbers are odd.
		this.info.setNum(position * 2 + 1);

		this.info.getShow_mode();

		String name = "";
		String ispost = this.info.getIspost();
		// Only the exact string "1" adds the prefix; empty or other values show the bare title.
		if (!TextUtils.isEmpty(ispost) && ispost.equals("1")) {
			name = "[包邮] ";
		}
		name = name + this.info.getTitle();
		nameText.setText("" + name);
		//设置优惠价格
		float special_price = this.info.getSpecial_price();
		String priceText1 = "";
		// A special price of exactly 0 counts as absent, and the promotion price is shown instead.
		// Concatenating with the empty string turns the float into text, so 19.9f becomes "19.9".
		if (special_price != 0) {
			priceText.setText(String.valueOf(priceText1 + special_price));
		} else {
			priceText.setText(String.valueOf(priceText1 + this.info.getPromotion_price()));
		}
		//划掉的价格
		oldPriceText.setText(String.valueOf("￥" + this.info.getPrice()));
		// The coupon handlers cast the context to Activity, so this view must be created with an
		// Activity context.
		couponLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AppGoodsModeUtils.openCoupon((Activity) getContext(), Goods2View.this.info.getApp_coupon_site(), Goods2View.this.info);
			}
		});
		couponTxtLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AppGoodsModeUtils.openCoupon((Activity) getContext(), Goods2View.this.info.getApp_coupon_site(), Goods2View.this.info);
			}
		});
		String app_isrec = this.info.getApp_isrec();
		String app_coupon_money = this.info.getApp_coupon_money();
		// A non-empty amount other than "0" shows the coupon badge and hides the struck-through
		// old price; an amount of "5" becomes 领券省5元. Otherwise the old price shows instead.
		if (!TextUtils.isEmpty(app_coupon_money) && !"0".equals(app_coupon_money)) {
			couponTxt.setText("领券省" + this.info.getApp_coupon_money() + "元");
			couponLayout.setVisibility(VISIBLE);
			couponTxtLayout.setVisibility(VISIBLE);
			oldPriceText.setVisibility(GONE);
		} else {
			couponLayout.setVisibility(GONE);
			couponTxtLayout.setVisibility(GONE);
			oldPriceText.setVisibility(VISIBLE);
		}
		// Null and "-1" both hide the price-change layout; any other value, including an empty
		// string, shows it.
		if (app_isrec != null && !app_isrec.equals("-1")) {
			takenChangePriceLayout.setVisibility(VISIBLE);
		} else {
			takenChangePriceLayout.setVisibility(GONE);
		}

		StringUtil.setSiteLogo(buyImg, null, info.getSite());
		ImageLoader.getInstance().loadRoundImage(this.info.getPic(), mGoodsImg, DensityUtil.dp2px(4f));
		mGoodsImg.setTag("Commodity");
		String icon = this.info.getIcon_top_left();
		if (TextUtils.isEmpty(icon)) {
			newImg.setVisibility(GONE);
		} else {
			// "1" and "2" each pick a corner badge drawable; any other value hides the badge, as
			// an empty value does.
			switch (icon) {
				case "1":
					newImg.setBackgroundResource(R.drawable.icon_rcmd);
					newImg.setVisibility(VISIBLE);
					break;
				case "2":
					newImg.setBackgroundResource(R.drawable.icon_new);
					newImg.setVisibility(VISIBLE);
					break;
				default:
					newImg.setVisibility(GONE);
			}
		}
		menuView.setData(ShareTypeEnum.MAIN.getCode(), this.info);
		menuView.setOrientation(LinearLayout.HORIZONTAL);
		// Tapping the cover menu hides it here and then asks the listener to hide menus as well.
		menuView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				menuView.setVisibility(GONE);
				if (listener != null) listener.hideMenu();
			}
		});
		menuView.setOnMenuListener(new CoverMenuView.OnMenuListener() {
			@Override
			public void onHide() {
				if (listener != null) listener.hideMenu();
			}

			@Override
			public void onFavoriteOk() {
				if (listener != null) listener.hideMenu();
			}

			@Override
			public void onFavoriteCancel() {
				if (listener != null) listener.hideMenu();
			}
		});

		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is told first, then the statistics event is sent, then the detail
				// page opens.
				if (listener != null) listener.onItemClick();
				int num = Goods2View.this.info.getNum();
				// Only numbers up to 20 are counted, which means positions 0 through 9 (numbers 1
				// to 19). Position 10 gives 21 and skips the event, but the detail page opens
				// either way.
				if (num <= 20) {
					StatisticsHelper.getInstance().onEvent(getContext(), "tab1_product_" + String.valueOf(num));
				}
				CommodityDetailHelper.getInstance().openDetail(getContext(), Goods2View.this.info);
			}
		});

		setOnCustomLongClickListener(new OnCustomLongClickListener() {
			@Override
			public void onCustomeLongClick() {
				if (listener != null) listener.onItemLongClick();
			}
		});

		//分享和集分宝
		if (FeatureSwitch.isShowRebate()) {
			// The rebate row is filled and shown only while the feature switch is on; while it is
			// off, the rebate and share views keep any earlier data but stay hidden.
			goodsRebateValueView.setData(info.getRebate());
			goodsShareView.setData(info);
			goodsRebateValueLayout.setVisibility(VISIBLE);
		} else {
			goodsRebateValueLayout.setVisibility(GONE);
		}
		// Shows the raw position, not the odd display number stored above.
		goodsItemTopTxt.setText(""+position);
	}

	public void setOnItemListener(OnItemListener listener) {
		this.listener = listener;
	}


	public void showMenuView(boolean showBottomView) {
		if (showBottomView) {
			// Visibility changes only when it differs from the requested state, so repeated calls
			// with the same argument do nothing.
			if (menuView.getVisibility() != View.VISIBLE)
				menuView.setVisibility(View.VISIBLE);
		} else {
			if (menuView.getVisibility() == View.VISIBLE)
				menuView.setVisibility(GONE);
		}
	}



	public void isShowNewTag(boolean isShowNewTag) {
		// Overrides the corner badge state that setData chose; the next setData call works it out
		// again.
		newImg.setVisibility(isShowNewTag ? View.VISIBLE : View.GONE);
	}

	public ShareView getGoodsShareView() {
		return goodsShareView;
	}

	protected int getLayoutId() {
		return R.layout.view_goods_2;
	}

	/**
	 * 点击后弹出集分宝红包说明对话框
	 */
	private class RedPacketClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			// Sends a statistics event, then shows a dialog that neither back nor an outside touch
			// can dismiss. The positive handler does nothing further, and the negative one opens
			// the red packet help page in WebActivity.
			StatisticsHelper.getInstance().onEvent(getContext(), "song_jifb");
			ConfirmDialog confirmDialog = new ConfirmDialog();
			confirmDialog.setMessage("购买后可凭订单号抽取集分宝红包，我们的红包可比一般红包要大哦，另外还有额外红包的20-50%的集分宝奖励。");
			confirmDialog.setCancelable(false);
			confirmDialog.setCanceledOnTouchOutside(false);
			confirmDialog.setPositiveButton("确定", new ConfirmDialog.OnPositiveListener() {
				@Override
				public void onClicked() {

				}
			});
			confirmDialog.setNegativeButton("如何拿红包", new ConfirmDialog.OnNegativeListener() {
				@Override
				public void onClicked() {
					String redPacketUrl = UrlConfig.getInstance().getRedPacketUrl();
					WebActivity.startActivity(getContext(), "如何拿红包", redPacketUrl);
				}
			});
			// Needs an AppCompatActivity context to reach its fragment manager; TAG is the class's
			// simple name.
			confirmDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), TAG);
		}
	}

	/**
	 * Card callbacks for a tap and a long press; a tap on the menu and its hide, favorite and
	 * unfavorite events are all reported as hideMenu.
	 */
	public interface OnItemListener {
		void onItemClick();

		void onItemLongClick();

		void hideMenu();
	}
}
