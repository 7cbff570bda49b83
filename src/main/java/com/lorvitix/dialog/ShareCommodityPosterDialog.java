/*
 * Shows a bottom-anchored sheet for a poster image stored at a file path, offering to save it to
 * the album or share it as an image to WeChat, Moments, QQ, Qzone or Sina Weibo. Construction sets
 * the flags and then calls setupDialog, which binds the views, builds the dialog and lists the
 * options, always with save-to-album first. show installs a click listener that captures the path,
 * runs the chosen action, reports a share type to OnShareListener and closes the dialog.
 */
package com.lorvitix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import app.util.LogUtils;
import app.util.ShareRecommendUtil;
import app.util.ToastUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.ShareAdapter;
import com.lorvitix.entity.ShareOption;
import com.lorvitix.helper.QQShareHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.WXShareHelper;
import com.lorvitix.helper.WeiboShareHelper;

import java.util.ArrayList;
import java.util.List;

public class ShareCommodityPosterDialog{
	public final String className = this.getClass().getSimpleName();
	public Dialog dialog;//弹窗
	public Activity activity;//activity
	public final List<ShareOption> shareOptions = new ArrayList<>();
	public OnShareListener shareListener;
	public QQShareHelper qqShareHelper;
	public WXShareHelper weChatShareHelper;
	public WeiboShareHelper sinaShareHelper;
	@BindView(R.id.share_dialog_grid_view) public GridView mGridView;
	@BindView(R.id.share_dialog_title) public TextView titleTxt;

	//控制是否显示的变量，默认为true
	public boolean qqFriendEnabled = true;
	public boolean qzoneEnabled = true;
	public boolean weChatEnabled = true;
	public boolean weChatCircleEnabled = true;
	public boolean sinaEnabled = true;

	public ShareCommodityPosterDialog(Activity activity){
		setupDialog(activity);
	}

	public ShareCommodityPosterDialog(Activity activity, boolean qqFriendEnabled, boolean qzoneEnalbed,
									  boolean weChatEnabled, boolean wxCircleEnabled, boolean sinalEnabled){
		this.qqFriendEnabled = qqFriendEnabled;
		this.qzoneEnabled = qzoneEnalbed;
		this.weChatEnabled = weChatEnabled;
		this.weChatCircleEnabled = wxCircleEnabled;
		this.sinaEnabled = sinalEnabled;
		setupDialog(activity);
	}

	/**
	 * Final, so the constructor call cannot reach an override; a repeat call rebuilds the list
	 * after the clear but makes a new Dialog and new helpers each time.
	 */
	public final void setupDialog(Activity activity){
		// 填充对话框的布局
		LayoutInflater inflater = LayoutInflater.from(activity);
		View view = inflater.inflate(R.layout.dialog_share_commodity, null);
		ButterKnife.bind(this, view);
		// 初始化控件
		this.activity = activity;

		dialog = new Dialog(this.activity, R.style.BottomDialogStyle);
		dialog.setContentView(view);
		dialog.setCancelable(true);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);//表示dialog宽度为全屏
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		shareOptions.clear();

		//保存至相册
		shareOptions.add(new ShareOption("保存到相册", R.drawable.icon_save_local,
				ShareOption.ShareType.SAVE_LOCAL));

		// Helpers exist only for listed platforms, so the switch in show never reaches a null
		// helper. With all flags on, the grid order is save, Moments, WeChat friend, QQ friend,
		// Qzone, Weibo; with all flags off only save remains, at position 0.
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
	 * @param shareImageUrl 分享的图片地址
	 * @param dialogTitle 分享弹窗的标题
     */
	public void show(final String shareImageUrl, String dialogTitle) {
		// The try covers only setting the listener, the title and dialog.show; any exception there
		// is swallowed and nothing is shown. The code in onItemClick runs later on a tap, outside
		// this try.
		try {
			LogUtils.debug(className, "show path:" + shareImageUrl);
			// An already open dialog keeps its old listener and title, and this path is ignored.
			if(!dialog.isShowing()) {
				mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
						ShareOption shareOption = shareOptions.get(position);
						switch (shareOption.getShareType()) {
							case SAVE_LOCAL:
								StatisticsHelper.getInstance().onEvent(activity, "xbtj_share_xiangce");
								// The toast is shown before saveImageToAlbum is called, so it
								// appears whatever the save does.
								ToastUtil.show("图片已保存到相册，快去分享给好友吧~");
								ShareRecommendUtil.saveImageToAlbum(activity, shareImageUrl);
								break;
							case WECHAT:
								StatisticsHelper.getInstance().onEvent(activity, "share_fxhb_wx");
								// The path is decoded into a bitmap on each tap;
								// BitmapFactory.decodeFile returns null when the file cannot be
								// decoded, and that value is passed on as it is.
								Bitmap bitmap = BitmapFactory.decodeFile(shareImageUrl);
								weChatShareHelper.shareImageToSession(bitmap);
								break;
							case WECHAT_CIRCLE:
								StatisticsHelper.getInstance().onEvent(activity, "share_fxhb_py");
								bitmap = BitmapFactory.decodeFile(shareImageUrl);
								weChatShareHelper.shareImageToTimeline(bitmap);
								break;
							case SINA:
								StatisticsHelper.getInstance().onEvent(activity, "share_fxhb_sina");
								bitmap = BitmapFactory.decodeFile(shareImageUrl);
								sinaShareHelper.shareImage(bitmap);
								break;
							case QQ:
								StatisticsHelper.getInstance().onEvent(activity, "share_fxhb_qqhy");
								// QQ and Qzone receive the path itself, not a decoded bitmap.
								qqShareHelper.shareImageToFriend(shareImageUrl);
								break;
							case QZONE:
								StatisticsHelper.getInstance().onEvent(activity, "share_fxhb_qqkj");
								qqShareHelper.shareImageToQzone(shareImageUrl);
								break;
						}
						// The listener gets "wx", "xl" or "qq", as from the other share dialogs;
						// saving to the album is no share.
						ShareOption.ShareType type = shareOption.getShareType();
						// For example, QZONE fails the SINA test and matches the QQ test, giving
						// "qq"; WECHAT and WECHAT_CIRCLE fall through to "wx".
						if (shareListener != null && type != ShareOption.ShareType.SAVE_LOCAL) {
							shareListener.OnShare(type == ShareOption.ShareType.SINA ? "xl"
									: (type == ShareOption.ShareType.QQ || type == ShareOption.ShareType.QZONE) ? "qq" : "wx");
						}
						// Cancel runs after the action and the listener for every option,
						// including save.
						dialog.cancel();
					}
				});
				// A null title shows as the text null.
				titleTxt.setText(dialogTitle + "");
				dialog.show();
			}
		}catch (Exception ex){
			// 忽略异常，不显示弹窗
		}
	}

	public void setShareListener(OnShareListener shareListener) {
		this.shareListener = shareListener;
	}

    @OnClick(R.id.share_dialog_cancel)
	public void cancel(){
		// Reached from share_dialog_cancel through the binding's debouncing click listener.
		dialog.cancel();
	}

	/**
	 * Receives "wx", "qq" or "xl" after a share tap and is never called for saving to the album.
	 */
	public interface OnShareListener {
		void OnShare(String type);
	}

}
