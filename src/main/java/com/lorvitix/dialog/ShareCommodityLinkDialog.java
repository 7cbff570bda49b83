/*
 * Shows a bottom-anchored share sheet for a commodity link. When the user taps a platform, it
 * shares a titled web page with a picture to WeChat, WeChat Moments, QQ, Qzone or Sina Weibo. The
 * constructors set the per-platform flags and then call setupDialog, which binds the views, builds
 * the dialog and fills shareOptions, creating helpers only for enabled platforms. showDialog
 * installs a click listener that captures that call's texts and links. A tap loads the share
 * picture through ImageLoaderHelper2, and the load callbacks pick the platform call and then
 * notify OnShareListener, sharing the picked option, imageUrl and shareBitmap with the click code.
 */
package com.lorvitix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.ImageUtils;
import app.util.LogUtils;
import app.util.ShareUtil;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorvitix.R;
import com.lorvitix.adapter.ShareAdapter;
import com.lorvitix.entity.ShareOption;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.QQShareHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.WXShareHelper;
import com.lorvitix.helper.WeiboShareHelper;

import java.util.ArrayList;
import java.util.List;

public class ShareCommodityLinkDialog{
	/**
	 * Log tag for LogUtils; getSimpleName gives the runtime class, so a subclass logs under its
	 * own name.
	 */
	public final String className = this.getClass().getSimpleName();
	public Dialog dialog;//弹窗
	public Activity activity;//activity
	/**
	 * Set on each tap from showDialog's shareImageUrl and replaced by
	 * ShareUtil.getDefaultShareDomain() when it is empty or the load fails; the QQ calls send this
	 * string rather than the bitmap.
	 */
	public String imageUrl;//图片链接
	/**
	 * Holds the visible options in grid order; the adapter is given this same list, so a clicked
	 * grid position is an index into it.
	 */
	public final List<ShareOption> shareOptions = new ArrayList<>();
	public OnShareListener shareListener;
	public QQShareHelper qqShareHelper;
	public WXShareHelper weChatShareHelper;
	public WeiboShareHelper sinaShareHelper;
	/**
	 * Reset to the R.drawable.icon_share bitmap on every tap and replaced by the scaled download
	 * only on success, so failed and cancelled loads share the icon.
	 */
	public Bitmap shareBitmap;
	@BindView(R.id.share_dialog_grid_view) public GridView mGridView;
	@BindView(R.id.share_dialog_title) public TextView titleTxt;

	//控制是否显示的变量，默认为true
	public boolean qqFriendEnabled = true;
	public boolean qzoneEnabled = true;
	public boolean weChatEnabled = true;
	public boolean weChatCircleEnabled = true;
	public boolean sinaEnabled = true;

	/**
	 * Leaves every flag at its default true, so all five platforms are listed.
	 */
	public ShareCommodityLinkDialog(Activity activity){
		setupDialog(activity);
	}

	/**
	 * The flags must be assigned before setupDialog, because it reads them to choose which options
	 * and helpers to create; with all five false the grid is empty and no helper exists.
	 */
	public ShareCommodityLinkDialog(Activity activity, boolean qqFriendEnabled, boolean qzoneEnalbed,
									boolean weChatEnabled, boolean wxCircleEnabled, boolean sinalEnabled){
		this.qqFriendEnabled = qqFriendEnabled;
		this.qzoneEnabled = qzoneEnalbed;
		this.weChatEnabled = weChatEnabled;
		this.weChatCircleEnabled = wxCircleEnabled;
		this.sinaEnabled = sinalEnabled;
		setupDialog(activity);
	}

	/**
	 * Being final, this cannot be overridden, so the call from the constructors always runs this
	 * code; a repeat call builds a new Dialog and new helpers, and the clear below keeps the
	 * options from doubling.
	 */
	public final void setupDialog(Activity activity){
		// 填充对话框的布局
		LayoutInflater inflater = LayoutInflater.from(activity);
		View view = inflater.inflate(R.layout.dialog_share_commodity, null);
		// Binding must come before mGridView and titleTxt are used: it fills them from the
		// inflated view and hooks up the cancel button.
		ButterKnife.bind(this, view);
		// 初始化控件
		this.activity = activity;
		dialog = new Dialog(this.activity, R.style.BottomDialogStyle);
		dialog.setContentView(view);
		dialog.setCancelable(true);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);//表示dialog宽度为全屏
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		shareOptions.clear();

		// A helper is created only when at least one of its options is listed, so every option
		// that reaches the click switch has a non-null helper. The list order is Moments, WeChat
		// friend, QQ friend, Qzone, Weibo; for example, with weChatCircleEnabled false, position 0
		// is WeChat friend.
		if(weChatEnabled || weChatCircleEnabled){
			weChatShareHelper = new WXShareHelper(this.activity);
			if(weChatCircleEnabled){
				shareOptions.add(new ShareOption("朋友圈", R.drawable.icon_weixinspace_share,
						ShareOption.ShareType.WECHAT_CIRCLE));
			}
			if(weChatEnabled){
				shareOptions.add(new ShareOption("微信好友", R.drawable.icon_weixinfriend_share,
						ShareOption.ShareType.WECHAT));
			}
		}

		if(qqFriendEnabled || qzoneEnabled){
			qqShareHelper = new QQShareHelper(this.activity);
			if(qqFriendEnabled){
				shareOptions.add(new ShareOption("QQ好友", R.drawable.icon_qqfriend_share,
						ShareOption.ShareType.QQ));
			}
			if(qzoneEnabled){
				shareOptions.add(new ShareOption("QQ空间", R.drawable.icon_qqspace_share,
						ShareOption.ShareType.QZONE));
			}
		}

		if(sinaEnabled){
			sinaShareHelper = new WeiboShareHelper(this.activity);
			shareOptions.add(new ShareOption("新浪微博", R.drawable.icon_sina_share,
					ShareOption.ShareType.SINA));
		}

		mGridView.setAdapter(new ShareAdapter(shareOptions));
	}

	/**
	 * 显示弹窗
	 * @param shareWxTitle 分享的标题，微信朋友圈使用shareWxCircleTitle
     * @param shareWxCircleTitle 分享到微信朋友圈的标题
     * @param shareContent 分享的内容，每个平台的内容都一样
     * @param shareImageUrl 分享的图片地址
     * @param shareLinkUrl 分享到微信使用的链接地址
     * @param shareUNWXLinkUrl 不分享到微信使用该链接
     * @param dialogTitle 分享弹窗的标题
     * @param statistics 未使用
     * @param requestCode 未使用
     */
	public void showDialog(final String shareWxTitle, final String shareWxCircleTitle, final String shareContent, final String shareImageUrl
		, final String shareLinkUrl, final String shareUNWXLinkUrl, String dialogTitle, String statistics, int requestCode) {
		// When the dialog is already open the call does nothing: the new texts, links and title
		// are dropped and the earlier listener stays. Otherwise the listener is replaced and
		// captures this call's arguments.
		if(!dialog.isShowing()) {
			mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
					// Final so that the anonymous load listener below can still read it when its
					// callbacks run.
					final ShareOption shareOption = shareOptions.get(position);
					imageUrl = shareImageUrl;
					LogUtils.debug(className, "分享的图片地址：" + imageUrl);
					if(TextUtils.isEmpty(imageUrl)) {
						imageUrl = ShareUtil.getDefaultShareDomain();
					}
					shareBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_share);
					// The dialog is cancelled right after this request is made; the sharing itself
					// happens in the callbacks, and onLoadingStarted does nothing.
					ImageLoaderHelper2.getInstance().loadImage(imageUrl, new ImageLoadingListener() {//图片下载完成，分享
						@Override
						public void onLoadingStarted(String imageUri, View view) {
						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							LogUtils.error(className, "图片下载失败onLoadingFailed，imageUri=" + imageUri);
							// Only the URL is replaced; shareBitmap still holds the icon, so
							// WeChat and Weibo get the icon while QQ gets the default address.
							imageUrl = ShareUtil.getDefaultShareDomain();//赋值默认的分享图片地址
							shareByPlatform();
						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
							LogUtils.debug(className, "图片下载完成onLoadingComplete，imageUri=" + imageUri);
							// The downloaded bitmap goes through ImageUtils.scaleForShare before
							// use, while imageUrl keeps the download address for QQ.
							shareBitmap = ImageUtils.scaleForShare(bitmap);
							shareByPlatform();
						}

						@Override
						public void onLoadingCancelled(String imageUri, View view) {
							LogUtils.debug(className, "图片下载取消onLoadingCancelled，imageUri=" + imageUri);
							// Shares with the icon bitmap and the unchanged imageUrl.
							shareByPlatform();
						}

						// WeChat friend and Moments use shareLinkUrl and differ only in title;
						// Weibo, QQ and Qzone use shareWxTitle with shareUNWXLinkUrl. Each case
						// logs its statistics event first and reports to the listener after the
						// helper call. SAVE_LOCAL has no case because this dialog never lists it.
						private void shareByPlatform(){
							// 分为微信好友/朋友圈/QQ/QQ空间/新浪
							switch (shareOption.getShareType()){
								case WECHAT:
									StatisticsHelper.getInstance().onEvent(activity, "share_fxlj_wx");
									weChatShareHelper.shareWebpageToSession(shareWxTitle, shareContent, shareBitmap, shareLinkUrl);
									if(shareListener != null){
										shareListener.OnShare("wx");
									}
									break;
								case WECHAT_CIRCLE:
									StatisticsHelper.getInstance().onEvent(activity, "share_fxlj_py");
									weChatShareHelper.shareWebpageToTimeline(shareWxCircleTitle, shareContent, shareBitmap, shareLinkUrl);
									if(shareListener != null){
										shareListener.OnShare("wx");
									}
									break;
								case SINA:
									StatisticsHelper.getInstance().onEvent(activity, "share_fxlj_sina");
									// shareContent is passed twice, in the second and third
									// argument slots.
									sinaShareHelper.shareWeb(shareWxTitle, shareContent, shareContent, shareBitmap, shareUNWXLinkUrl);
									if(shareListener != null){
										shareListener.OnShare("xl");
									}
									break;
								case QQ:
									StatisticsHelper.getInstance().onEvent(activity, "share_fxlj_qqhy");
									qqShareHelper.shareWebPageToFriend(shareWxTitle, shareContent, imageUrl, shareUNWXLinkUrl);
									if(shareListener != null){
										shareListener.OnShare("qq");
									}
									break;
								case QZONE:
									StatisticsHelper.getInstance().onEvent(activity, "share_fxlj_qqkj");
									qqShareHelper.shareWebPageToQzone(shareWxTitle, shareContent, imageUrl, shareUNWXLinkUrl);
									if(shareListener != null){
										shareListener.OnShare("qq");
									}
									break;
							}
						}
					});
					dialog.cancel();
				}
			});
			// Concatenation turns any value into a String, so a null title shows as the text null.
			titleTxt.setText(dialogTitle + "");
			dialog.show();
		}
	}

	public void show(final String shareWxTitle, final String shareWxCircleTitle,
                     final String shareContent, String shareImageUrl
		, String shareLinkUrl, String shareUNWXLinkUrl, String dialogTitle,
					 String statistics) {
		// Passes a fixed request code 1001; showDialog reads neither it nor statistics.
		showDialog(shareWxTitle, shareWxCircleTitle, shareContent, shareImageUrl, shareLinkUrl, shareUNWXLinkUrl, dialogTitle, statistics, 1001);
	}

	public void setShareListener(OnShareListener shareListener) {
		this.shareListener = shareListener;
	}

    @OnClick(R.id.share_dialog_cancel)
	public void cancel(){
		// Reached from share_dialog_cancel through the binding's debouncing click listener.
		dialog.cancel();
	}

	public interface OnShareListener {
		/**
		 * 分享
		 * @param type 分享的类型，wx-微信；qq-QQ；xl-新浪
         */
		 void OnShare(String type);
	}

}
