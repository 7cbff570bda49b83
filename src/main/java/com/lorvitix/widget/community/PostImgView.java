/*
 * Shows up to three square thumbnails of a post's images in one row, or a single larger square
 * when there is only one. Sizes come from the screen width at construction. setPostImg rebuilds
 * imgsLayout on every call. A tap on a thumbnail opens PicPreviewActivity with the whole
 * previewUrls list, starting at that thumbnail's position.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.LogUtils;

import com.lorvitix.R;
import com.lorvitix.activity.PicPreviewActivity;
import com.lorvitix.helper.ImageLoaderHelper2;

import java.util.ArrayList;
import java.util.List;

public class PostImgView extends LinearLayout {

	private final String TAG = getClass().getSimpleName();
	private Context context;
	@BindView(R.id.imgs_layout)
	public LinearLayout imgsLayout;
	private int imgWidth;
	private int imgWidth2;

	public PostImgView(Context context) {
		super(context);
		init(context);
	}

	public PostImgView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PostImgView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		// Each thumbnail takes a third of the screen width less 38dp. imgWidth2 divides by 3
		// before doubling, so truncation happens first. For example, if 1080 - 114 = 966, then
		// imgWidth is 322 and imgWidth2 is 644.
		imgWidth = (CommonUtil.getScreenWidth() - DensityUtil.dpTopx(38f)) / 3;
		imgWidth2 = (CommonUtil.getScreenWidth() - DensityUtil.dpTopx(38f)) / 3 * 2;
		View v = View.inflate(context, R.layout.view_postimg, null);
		ButterKnife.bind(this, v);
		addView(v);
	}

	/**
	 * 设置帖子图片，最多显示3张
	 */
	public void setPostImg(final List<String> picUrls, final List<String> previewUrls) {
		imgsLayout.removeAllViews();
		// A null or empty list only logs a warning. The layout is already cleared, so nothing is
		// shown.
		if (picUrls == null || picUrls.size() <= 0) {
			LogUtils.warn(TAG, "没有图片picList=" + picUrls);
		} else {
			int size = picUrls.size();
			// A lone image gets the larger imgWidth2 square, and a tap always opens the preview at
			// index 0.
			if (size == 1) {
				ImageView img = new ImageView(context);
				img.setLayoutParams(new LinearLayout.LayoutParams(imgWidth2, imgWidth2));
				img.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// previewUrls is cast to a raw ArrayList here, so the caller's list must
						// really be an ArrayList.
						PicPreviewActivity.start(getContext(), 0, (ArrayList) previewUrls);
					}
				});
				String picUrl = picUrls.get(0);
				LogUtils.debug(TAG, "picUrl:" + picUrl);
				ImageLoaderHelper2.getInstance().displayWithLoadingListener(picUrl, img);
				imgsLayout.addView(img);
			} else {
				for (int i = 0; i < size; i++) {
					if (i >= 3) {
						break;
					}
					ImageView img = new ImageView(context);
					img.setLayoutParams(new LinearLayout.LayoutParams(imgWidth, imgWidth));
					// The loop index is stored in the tag and read back on tap as the preview
					// start position. It matches previewUrls only when that list has the same
					// order as picUrls.
					img.setTag(i);
					img.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							PicPreviewActivity.start(getContext(), (int) v.getTag(), (ArrayList) previewUrls);
						}
					});
					String picUrl = picUrls.get(i);
					LogUtils.debug(TAG, "picUrl:" + picUrl);
					ImageLoaderHelper2.getInstance().displayWithLoadingListener(picUrl, img);
					imgsLayout.addView(img);

					// Compared against the number shown, so no separator follows the last
					// thumbnail.
					if (i < Math.min(size, 3) - 1) {
						View line = new View(context);
						// The separator is 4px wide and half a thumbnail tall, for example 161px
						// when imgWidth is 322.
						ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(4, imgWidth / 2);
						line.setLayoutParams(lp);
						imgsLayout.addView(line);
					}
				}
			}
		}
	}
}
