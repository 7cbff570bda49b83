/*
 * Fills a seminar card with a cover image, a rounded icon, a formatted title and a participant
 * count. init inflates the card layout into this FrameLayout and binds the four views, so setData
 * works only after construction. Null data leaves whatever was shown before.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.entity.CommunitySeminarDetailInfos;
import com.lorvitix.helper.ImageLoader;
import app.util2.DensityUtil;
import com.lorvitix.utils.TextFormatUtils;

/**
 * 线下活动view
 */
public class CommunityHeadSeminarView extends FrameLayout {

	@BindView(R.id.seminar_cover_img)
	ImageView coverImg;

	@BindView(R.id.seminar_icon_img)
	ImageView iconImg;

	@BindView(R.id.seminar_attentcount_txt)
	TextView attentCountTxt;

	@BindView(R.id.seminar_title_txt)
	TextView titleTxt;

	public CommunityHeadSeminarView(@NonNull Context context) {
		super(context);
		init();
	}

	public CommunityHeadSeminarView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CommunityHeadSeminarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		ButterKnife.bind(this, View.inflate(getContext(), R.layout.layout_community_head_seminar, this));
	}

	/**
	 * 设置数据
	 */
	public void setData(CommunitySeminarDetailInfos seminarDetailInfo) {
		if (seminarDetailInfo != null) {
			// The same small picture URL feeds both images: plain in the cover, rounded in the
			// icon.
			ImageLoader.getInstance().display(seminarDetailInfo.getSmall_pic(), coverImg);
			// The corner radius of 4dp is converted to pixels for the current screen density.
			ImageLoader.getInstance().displayRounded(seminarDetailInfo.getSmall_pic(), iconImg, DensityUtil.dp2px(4.0F));
			titleTxt.setText(TextFormatUtils.format(seminarDetailInfo.getTitle()));
			// The count is concatenated with a fixed suffix, so a number of 12 shows as "12人参与".
			attentCountTxt.setText(seminarDetailInfo.getNumber() + "人参与");
		}
	}

}
