/*
 * Shows a post's images one below another, each scaled to a fixed width once it has loaded.
 * setPostImg2 picks the original URLs on Wi-Fi and the other list otherwise, then rebuilds
 * imgsLayout with one view per URL and an 8dp spacer between neighbours. URLs that
 * ImagePathUtils.needsPhotoView accepts go into a PhotoImgView loaded by ImageLoaderHelper. All
 * others go into a plain ImageView loaded by ImageLoaderHelper2, whose completion callback resizes
 * it. A tap on either kind posts a CommunityPostDetailClickPicEvent on the default EventBus
 * carrying the original URL at that position.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.ImagePathUtils;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorvitix.R;
import com.lorvitix.event.CommunityPostDetailClickPicEvent;
import com.lorvitix.helper.ImageLoaderHelper;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.widget.PhotoImgView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PostImg2View extends LinearLayout {
	private final String TAG = getClass().getSimpleName();
	private Context context;
	/**
	 * Target width for loaded images when type is not 1: screen width less 30dp. For example, if
	 * dpTopx(30f) gives 90 on a 1080px screen, this is 990.
	 */
	private int postPicWidth = 0;
	/**
	 * Target width used instead when type is 1: screen width less 70dp. If dpTopx(70f) gives 210
	 * on the same screen, this is 870.
	 */
	private int replyPicWidth = 0;
	@BindView(R.id.imgs_layout)
	public LinearLayout imgsLayout;

	public PostImg2View(Context context) {
		super(context);
		init(context);
	}

	public PostImg2View(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PostImg2View(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Both widths are computed once per instance here. The layout is inflated without a parent,
	 * bound, and only then added as a child, so imgsLayout is set before any setPostImg2 call.
	 */
	private void init(Context context) {
		this.context = context;
		postPicWidth = CommonUtil.getScreenWidth() - DensityUtil.dpTopx(30f);
		replyPicWidth = CommonUtil.getScreenWidth() - DensityUtil.dpTopx(70f);
		View v = View.inflate(context, R.layout.view_postimg2, null);
		ButterKnife.bind(this, v);
		addView(v);
	}

	/**
	 * Passes type 0, so images are sized to postPicWidth.
	 */
	public void setPostImg2(List<String> originPicUrls, List<String> picUrls) {
		setPostImg2(originPicUrls, picUrls, 0);
	}

	/**
	 * 设置帖子图片
	 *
	 * @param picUrls 根据是否是wifi来判断用原图还是压缩图
	 */
	public void setPostImg2(final List<String> originPicUrls, List<String> picUrls, final int type) {
		// The chosen list is copied into a new ArrayList, so a null list for the current network
		// state throws from addAll.
		final ArrayList<String> list = new ArrayList<>();
		if (CommonUtil.isWifiConnected()) {
			list.clear();
			list.addAll(originPicUrls);
		} else {
			list.clear();
			list.addAll(picUrls);
		}

		// Earlier images and spacers are removed, so each call replaces the previous content
		// rather than appending to it.
		imgsLayout.removeAllViews();

		int size = list.size();
		for (int i = 0; i < size; i++) {
			String picUrl = list.get(i);
			ImageView img = null;
			// Every view starts as wrap-content and left-aligned. Only plain ImageViews have these
			// params replaced later, in the load callback.
			ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			((LinearLayout.LayoutParams) lp).gravity = Gravity.LEFT;

			if (ImagePathUtils.needsPhotoView(picUrl)) {
				final PhotoImgView photoImg = new PhotoImgView(context);
				photoImg.setLayoutParams(lp);
				// originPicUrls is read at the same index as the chosen list, so it needs an entry
				// for every position in that list. The displayed image comes from picUrl, but the
				// tap event carries this original URL.
				photoImg.setUrl(originPicUrls.get(i));
				photoImg.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						EventBus.getDefault().post(new CommunityPostDetailClickPicEvent(photoImg.getUrl()));
					}
				});
				ImageLoaderHelper.getInstance().loadPhotoImage(context, picUrl, photoImg);
				imgsLayout.addView(photoImg);
			} else {
				img = new ImageView(context);
				// The original URL is kept in the tag because the click handler only receives the
				// view and reads the URL back from it.
				img.setTag(originPicUrls.get(i));
				img.setLayoutParams(lp);
				img.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						EventBus.getDefault().post(new CommunityPostDetailClickPicEvent(v.getTag()));
					}
				});
				// The view stays hidden until its load completes. A failed or cancelled load
				// leaves it GONE, while its spacer is still added.
				img.setVisibility(GONE);
				ImageLoaderHelper2.getInstance().displayWithDefaultBg(picUrl, img,
						new ImageLoadingListener() {
							@Override
							public void onLoadingStarted(String imageUri, View view) {
							}

							@Override
							public void onLoadingFailed(String imageUri, View view,
							                            FailReason failReason) {
							}

							@Override
							public void onLoadingComplete(String imageUri, View view,
							                              Bitmap loadedImage) {
								// 图片加载完成后显示
								view.setVisibility(VISIBLE);
								// Both branches give the view tempWidth as its width and a height
								// that keeps the bitmap's aspect ratio, truncated by integer
								// division. At width 990, a 1200x800 bitmap becomes 990x660, and a
								// 400x300 bitmap is enlarged to 990x742.
								if (loadedImage != null) {
									int tempWidth = postPicWidth;
									if (type == 1) {
										tempWidth = replyPicWidth;
									}
									if (loadedImage.getWidth() > tempWidth) {
										int tempHeight = tempWidth * loadedImage.getHeight() /
												loadedImage.getWidth();
										LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(
												tempWidth, tempHeight);
										view.setLayoutParams(contentLayoutParams);
									} else {
										int tempHeight = tempWidth * loadedImage.getHeight() /
												loadedImage.getWidth();
										LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(
												tempWidth, tempHeight);
										view.setLayoutParams(contentLayoutParams);
									}
								}
							}

							@Override
							public void onLoadingCancelled(String imageUri, View view) {
							}

							@Override
							public Object clone() throws CloneNotSupportedException {
								return super.clone();
							}
						});

				imgsLayout.addView(img);
			}

			// A spacer is added only between two images, so none follows the last one. Size 3
			// gives image, spacer, image, spacer, image.
			if (i < size - 1) {
				View line = new View(context);
				ViewGroup.LayoutParams lp2 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpTopx(8f));
				line.setLayoutParams(lp2);
				imgsLayout.addView(line);
			}
		}
	}
}
