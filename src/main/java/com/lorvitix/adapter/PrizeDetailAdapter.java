/*
 * Lists a user's exchanged prizes, each with picture, title, price, money value and exchange time,
 * showing either a cent price or an integral price depending on the prize type. Each row holder
 * gets its click listeners once. setData stores the row's PrizeDetail as a tag on the container
 * and on the detail button, and the listeners read the bean back from that tag. A detail tap is
 * sent to the caller's Handler as message 1001 and the button stays disabled until it is
 * re-enabled, while a container tap on some prize types opens CardProductDetailActivity. The
 * paging and loading flags are only stored here for the caller.
 */
package com.lorvitix.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.activity.CardProductDetailActivity;
import com.lorvitix.entity.PrizeDetails.PrizeDetail;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.util.List;

/**
 * 兑换明细adapter
 *
 */
public class PrizeDetailAdapter extends BaseListAdapter<PrizeDetail> {
	/**
	 * The last detail button clicked, or null before any detail tap; setViewClickable acts on it.
	 */
	private View view;
	private final Handler handler; // 查看详情处理

	private boolean isRefresh = false; // 是否是下拉刷新
	private int pageNum = 1; // 当前显示的页码
	private boolean isLoading = false; // 是否正在请求数据

	public PrizeDetailAdapter(Context context, List<PrizeDetail> data,
							  Handler handler) {
		super(context, data);
		this.handler = handler;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			// The row is inflated without a parent, and the holder built here installs the click
			// listeners once for this view.
			convertView = View.inflate(mContext, R.layout.prize_listview_item, null);
			holder = new ViewHolder(convertView);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		setData(holder, getItem(position));

		return convertView;
	}

	private void setData(ViewHolder holder, PrizeDetail bean) {
		if (null == bean)
			return;
		ImageLoaderHelper2.getInstance().displayWithLoadingListener(bean.getPic(),
				holder.img);
		holder.titleTxt.setText(strNoNull(bean.getTitle()));
		holder.integralTxt.setText(strNoNull(bean.getEx_integral()));
		holder.centTxt.setText(strNoNull(bean.getEx_cent()));
		holder.moneyTxt.setText(strNoNull(bean.getMoney_value()));
		holder.exchangeTime.setText(strNoNull(bean.getExchange_time()));
		holder.actTxt.setText("已兑换");
		// The prize type must be non-null. For example, "cent_ex_km" shows the cent layout and
		// hides the integral one, while any type outside the three cent types shows the integral
		// layout.
		String prizeType = bean.getPrize_type();
		if (prizeType.equals("cent_ex_qb")
				|| prizeType.equals("cent_ex_card")
				|| prizeType.equals("cent_ex_km")) {
			holder.centLayout.setVisibility(View.VISIBLE);
			holder.integralLayout.setVisibility(View.GONE);
		} else {
			holder.centLayout.setVisibility(View.GONE);
			holder.integralLayout.setVisibility(View.VISIBLE);
		}
		// The tags must be refreshed on every bind so the shared listeners act on this row's
		// current bean.
		holder.container.setTag(bean);
		holder.detailBtn.setTag(bean);
	}

	public class ViewHolder {
		@BindView(R.id.prize_img)
		public ImageView img;
		@BindView(R.id.prize_title)
		public TextView titleTxt;
		@BindView(R.id.prize_moneyvalue)
		public TextView moneyTxt;
		@BindView(R.id.prize_container)
		public LinearLayout container;
		@BindView(R.id.prize_detail)
		public Button detailBtn;
		@BindView(R.id.prize_act)
		public TextView actTxt;
		@BindView(R.id.prize_exchangeintegrallayout)
		public LinearLayout integralLayout;
		@BindView(R.id.prize_exchangecentlayout)
		public LinearLayout centLayout;
		@BindView(R.id.prize_exchangeintegral)
		public TextView integralTxt;
		@BindView(R.id.prize_exchangecent)
		public TextView centTxt;
		@BindView(R.id.prize_exchange_time)
		public TextView exchangeTime;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
			// Listeners are attached once per holder; they find their bean through the view tag
			// instead of capturing it.
			container.setOnClickListener(new ItemClickListener());
			detailBtn.setOnClickListener(new DetailClickListener());
		}
	}

	/**
	 * 点击详情的监听
	 *
	 */
	public class DetailClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			PrizeDetail bean = (PrizeDetail) v.getTag();
			if (null != bean) {
				// Remembers the button and disables it until the caller calls
				// setViewClickable(true) or another detail button is clicked, so repeated taps send
				// no further messages. Only the last clicked button is tracked.
				if (null != view && view != v) {
					setViewClickable(true);
				}
				view = v;
				setViewClickable(false);
				// The handler receives the clicked PrizeDetail in obj.
				Message msg = new Message();
				msg.what = 1001;
				msg.obj = bean;
				handler.sendMessage(msg);
			}
		}
	}

	/**
	 * item的监听
	 *
	 */
	public class ItemClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			PrizeDetail bean = (PrizeDetail) v.getTag();
			if (null != bean) {
				// Only "ic_card" and "cent_ex_km" prizes open the detail screen, and taps on other
				// types do nothing. Putting the constant first in equals lets a null type pass
				// without an exception.
				if ("ic_card".equals(bean.getPrize_type())
						|| "cent_ex_km".equals(bean.getPrize_type())) {
					Intent intent = new Intent(mContext,
							CardProductDetailActivity.class);
					intent.putExtra("ID", bean.getPid());
					intent.putExtra("TYPE", bean.getPrize_type());
					mContext.startActivity(intent);
				}
			}
		}
	}

	/**
	 * A detail button must have been clicked first, since view is null until then; re-enabling
	 * installs a fresh DetailClickListener.
	 */
	public void setViewClickable(boolean isClickable) {
		if (isClickable) {
			view.setOnClickListener(new DetailClickListener());
		} else {
			view.setOnClickListener(null);
		}
	}

	public int getPageNum() {
		return pageNum;
	}

	public boolean isLoading() {
		return isLoading;
	}

	public boolean isRefresh() {
		return isRefresh;
	}

	public void setIsLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}

	public void setIsRefresh(boolean isRefresh) {
		this.isRefresh = isRefresh;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}
}
