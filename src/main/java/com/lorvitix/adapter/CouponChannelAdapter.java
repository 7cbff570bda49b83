/*
 * Adapts a list of CommodityInfo pairs to a two-column coupon channel list, each row showing a
 * left and an optional right GoodsView under an optional section header. getView reuses a row's
 * ViewHolder through the view tag, then bindItem chooses the header by row position and channel
 * number and wires each item's share button. The pageNum, isRefresh and isLoading fields hold
 * paging state that callers read and set; setting refresh to true or the page to 1 redraws the
 * whole list.
 */
package com.lorvitix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util.ShareCommodityUtil;

import com.lorvitix.R;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.widget.GoodsView;

import java.util.List;

public class CouponChannelAdapter extends BaseListAdapter<CommodityInfo[]> {

	/**
	 * Compared as a string: "5" gives one header at row 0, while any other value, including null
	 * or empty, gives headers at rows 0 and 2 with hint text picked per number.
	 */
	private final String mChannelNum;
	private int pageNum = 1;
	private boolean isRefresh = false;
	private boolean isLoading = false;

	public CouponChannelAdapter(List<CommodityInfo[]> list, String channelNum) {
		super(list);
		mChannelNum = channelNum;
	}

	@Override
	public View getView(int pos, View itemView, ViewGroup viewGroup) {
		ViewHolder viewHolder;
		// A null itemView means there is no recycled row, so the layout is inflated and its holder
		// kept in the tag; otherwise the stored holder is reused, so each bind must reset every
		// visibility it changes.
		if (itemView == null) {
			itemView = getItemView(R.layout.item_coupon_channel_list, viewGroup);
			viewHolder = new ViewHolder(itemView);
			itemView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) itemView.getTag();
		}

		bindItem(getItem(pos), viewHolder, pos);
		return itemView;
	}

	private void bindItem(CommodityInfo[] data, ViewHolder viewHolder, int pos) {
		// An empty array leaves the recycled row as it was; any other array must have at least two
		// slots, since data[1] is read below, though the right slot may hold null.
		if (data.length < 1) return;

		// Hidden first on every bind and shown again only at row 2 of a non-"5" channel, so
		// recycled rows do not keep a stale divider.
		viewHolder.driverView.setVisibility(View.GONE);
		if ("5".equals(mChannelNum)) {
			viewHolder.headView.setVisibility(View.VISIBLE);
			switch (pos) {
				case 0:
					viewHolder.headImg.setImageResource(R.drawable.coupon_baokuan);
					viewHolder.headTitleText.setText("实时爆款");
					viewHolder.headHintText.setText("实时发现真实爆款");
					break;
				default:
					viewHolder.headView.setVisibility(View.GONE);
					break;
			}
		} else {
			// Rows 0 and 2 show headers and row 2 also shows the divider. For row 0 only channel
			// "4" has its own hint. For row 2, "1", "3" and "4" each have their own hint, while
			// empty, "2" and any other value share one default.
			switch (pos) {
				case 0:
				case 2:
					viewHolder.headView.setVisibility(View.VISIBLE);
					if (pos == 0) {
						viewHolder.headImg.setImageResource(R.drawable.coupon_baokuan);
						viewHolder.headTitleText.setText("飙升爆款");
						if (TextUtils.isEmpty(mChannelNum)) {
							viewHolder.headHintText.setText("15分钟内最强爆款");
						} else if (mChannelNum.equals("1")) {
							viewHolder.headHintText.setText("15分钟内最强爆款");
						} else if (mChannelNum.equals("2")) {
							viewHolder.headHintText.setText("15分钟内最强爆款");
						} else if (mChannelNum.equals("3")) {
							viewHolder.headHintText.setText("15分钟内最强爆款");
						} else if (mChannelNum.equals("4")) {
							viewHolder.headHintText.setText("1小时领券、销量综合排名");
						} else {
							viewHolder.headHintText.setText("15分钟内最强爆款");
						}
					}
					if (pos == 2) {
						viewHolder.driverView.setVisibility(View.VISIBLE);
						viewHolder.headImg.setImageResource(R.drawable.coupon_paiming);
						viewHolder.headTitleText.setText("TOP100");
						if (TextUtils.isEmpty(mChannelNum)) {
							viewHolder.headHintText.setText("最近两小时销量排名");
						} else if (mChannelNum.equals("1")) {
							viewHolder.headHintText.setText("最近两小时领券排名");
						} else if (mChannelNum.equals("2")) {
							viewHolder.headHintText.setText("最近两小时销量排名");
						} else if (mChannelNum.equals("3")) {
							viewHolder.headHintText.setText("最近两小时转化率排名");
						} else if (mChannelNum.equals("4")) {
							viewHolder.headHintText.setText("1小时领券、销量综合排名");
						} else {
							viewHolder.headHintText.setText("最近两小时销量排名");
						}
					}
					break;
				default:
					viewHolder.headView.setVisibility(View.GONE);
					break;
			}
		}

		final CommodityInfo leftInfo = data[0];
		final CommodityInfo rightInfo = data[1];
		// The flag is set on the CommodityInfo held in the adapter's own list, so the change
		// outlives this bind.
		leftInfo.set_browse(false); // 不显示浏览痕迹
		viewHolder.leftView.setData(leftInfo, pos);
		// The listener is replaced on every bind, so a recycled row always shares the final
		// leftInfo it now shows, not the item it showed before.
		viewHolder.leftView.getGoodsShareView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareCommodityUtil.startShareFromCommodity(getContext(), ShareTypeEnum.VOLUME.getCode(), leftInfo);
			}
		});
		viewHolder.leftView.showMenuView(false);
		viewHolder.leftView.isShowNewTag(false);
		// A null right slot or one with a null id counts as empty; INVISIBLE rather than GONE
		// keeps the cell's space in the row layout.
		if (rightInfo != null && rightInfo.getId() != null) {
			rightInfo.set_browse(false); // 不显示浏览痕迹
			viewHolder.rightView.setData(rightInfo, pos);
			viewHolder.rightView.getGoodsShareView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ShareCommodityUtil.startShareFromCommodity(getContext(), ShareTypeEnum.VOLUME.getCode(), rightInfo);
				}
			});
			viewHolder.rightView.setVisibility(View.VISIBLE);
			viewHolder.rightView.showMenuView(false);
			viewHolder.rightView.isShowNewTag(false);
		} else {
			viewHolder.rightView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 是否刷新商品列表
	 *
	 * @param is 是否刷新商品列表
	 */
	public void setIsRefresh(boolean is) {
		// Only true triggers a full redraw; false just records the flag.
		isRefresh = is;
		if (is) {
			notifyDataSetChanged();
		}
	}

	/**
	 * 设置页码，如果是第一页，刷新列表
	 *
	 * @param pageNum 页码
	 */
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
		if (pageNum == 1) notifyDataSetChanged();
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

	/**
	 * Its fields are set by CouponChannelAdapter$ViewHolder_ViewBinding from the row layout's ids.
	 */
	public class ViewHolder extends BaseListAdapter<CommodityInfo[]>.BaseViewHolder {
		@BindView(R.id.coupon_channel_item_left_view)
		public GoodsView leftView;
		@BindView(R.id.coupon_channel_item_right_view)
		public GoodsView rightView;

		@BindView(R.id.coupon_channel_item_head_img)
		public ImageView headImg;
		@BindView(R.id.coupon_channel_item_head_title_text)
		public TextView headTitleText;
		@BindView(R.id.coupon_channel_item_head_hint_text)
		public TextView headHintText;
		@BindView(R.id.coupon_channel_item_head_view)
		public View headView;
		@BindView(R.id.coupon_channel_item_divider_view)
		public View driverView;

		public ViewHolder(View view) {
			super(view);
		}
	}
}
