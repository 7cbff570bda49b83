/*
 * Builds the header of a community screen from three independent sections: a category grid
 * filtered by the user's sex, a banner carousel sized from the first banner's aspect ratio, and a
 * seminar grid with a "more" link. init inflates the layout into this FrameLayout and binds all
 * five views before wiring the more-link click, so the setters may only be called after
 * construction. Each setter installs a fresh adapter on every call.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.adapter.CommunityHeadAdapter;
import com.lorvitix.adapter.SeminarAdapter;
import com.lorvitix.entity.CommunityIndexBanner;
import com.lorvitix.entity.CommunitySeminarDetailInfos;
import com.lorvitix.entity.CommunityTypeDetail;
import com.lorvitix.helper.ImageLoader;
import com.lorvitix.ui.activity.community.SearchSeminarActivity;
import app.util2.DensityUtil;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import com.lorvitix.utils.ScreenUtils;
import com.lorvitix.utils.SexFilterUtils;
import app.util.UserUtil;
import com.lorvitix.widget.NoScrollGridView;
import com.lorvitix.widget.banner.BannerAdapter;
import com.lorvitix.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 短社头部
 */
public class CommunityHeadView extends FrameLayout {

	@BindView(R.id.community_head_gridview)
	NoScrollGridView mGridView;
	@BindView(R.id.community_head_banner_view)
	BannerView mBannerView;
	@BindView(R.id.community_seminar_layout)
	View mSeminarLayout;
	@BindView(R.id.community_seminar_gridview)
	NoScrollGridView mSeminarGridView;
	@BindView(R.id.seminar_more_layout)
	View mMoreView;

	public CommunityHeadView(@NonNull Context context) {
		super(context);
		init();
	}

	public CommunityHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CommunityHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		ButterKnife.bind(this, View.inflate(getContext(), R.layout.layout_community_head, this));

		mMoreView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the seminar search screen with the value 2001, passed as it stands.
				SearchSeminarActivity.start(getContext(), 2001);
			}
		});
	}

	/**
	 * 设置顶部Grid分类
	 */
	public void setGridInfo(List<CommunityTypeDetail> list) {
		int size = list.size();
		// An empty list returns early, leaving whatever adapter the grid already had.
		if (size < 1) return;

		List<CommunityTypeDetail> nlist = new ArrayList<>();
		String sex = UserUtil.getSex();
		for (int i = 0; i < size; i++) {
			CommunityTypeDetail item = list.get(i);
			// Null entries are dropped, and an item stays only when SexFilterUtils.matches accepts
			// the current user's sex against the item's. Order is kept, and if nothing matches,
			// the grid gets an empty adapter.
			if (item != null && SexFilterUtils.matches(sex, item.getSex())) {
				nlist.add(item);
			}
		}

		mGridView.setAdapter(new CommunityHeadAdapter(nlist));
	}

	/**
	 * banner广告位
	 */
	public void setBannerInfo(List<CommunityIndexBanner> list) {
		if (!ListUtils.isEmpty(list)) {
			// Only the first banner's width and height size the carousel; later banners are
			// stretched to fit.
			CommunityIndexBanner item = list.get(0);

			int height, width;
			try {
				width = Integer.parseInt(item.getWidth());
				height = Integer.parseInt(item.getHeight());
			} catch (Exception e) {
				LogUtils.e("CommunityHeadView", "banner宽高格式转化错误");
				width = 750;
				height = 160;
			}
			// The height is (screen width minus 16dp) times height over width, multiplied before
			// dividing to keep integer precision. For example, a 1080px screen at density 3 gives
			// (1080 − 48) × 160 / 750 = 220px.
			mBannerView.getLayoutParams().height = (ScreenUtils.getScreenWidth() - DensityUtil.dp2pxInt(16.0F)) * height / width;

			mBannerView.setAdapter(new BannerAdapter<CommunityIndexBanner>(list) {
				@Override
				public void bindImage(ImageView imageView, CommunityIndexBanner communityIndexBanner) {
					bindBannerImage(imageView, communityIndexBanner);
				}

				@Override
				public void onItemClicked(int position, CommunityIndexBanner communityIndexBanner) {
					onBannerClicked(position, communityIndexBanner);
				}

				public void bindBannerImage(ImageView imageView, CommunityIndexBanner item) {
					// FIT_XY stretches each image to the exact bounds computed above, so the
					// picture follows the first banner's ratio.
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					ImageLoader.getInstance().displayRounded(item.getPic(), imageView, DensityUtil.dp2px(4.0F));
				}

				/**
				 * 点击事件
				 */
				public void onBannerClicked(int position, CommunityIndexBanner item) {
					// The outer view's context is used because this method lives inside the
					// anonymous adapter.
					ScreenUtils.jumpToBanner(CommunityHeadView.this.getContext(), item);
				}
			});

			mBannerView.setVisibility(View.VISIBLE);
		} else {
			// An empty or null list hides the banner.
			mBannerView.setVisibility(View.GONE);
		}
	}

	/**
	 * 首页线下活动信息
	 */
	public void setSeminarInfo(final List<CommunitySeminarDetailInfos> seminarDetailInfos) {
		if (!ListUtils.isEmpty(seminarDetailInfos)) {
			// The seminar section is shown only with data, otherwise the whole block, including
			// the more link, is hidden.
			mSeminarGridView.setAdapter(new SeminarAdapter(seminarDetailInfos));

			mSeminarLayout.setVisibility(View.VISIBLE);
		} else {
			mSeminarLayout.setVisibility(View.GONE);
		}
	}
}
