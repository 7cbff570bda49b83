/*
 * Bottom dialog that offers five share targets for a ShareListShareData and shares it on the one
 * tapped. showShare must store the data before the dialog opens. A tap selects an option and loads
 * the share image in the background, then hands the result to a Handler, which calls the WeChat,
 * QQ or Weibo helper. The chosen option, the image path and the data live in fields that the
 * Handler reads when its message arrives.
 */
package com.lorvitix.user.shareList;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import app.util.ImageUtils;
import app.util.LogUtils;
import app.util.ShareUtil;

import com.base.BaseApp;
import com.base.dialog.BaseBottomDialog;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorvitix.R;
import com.lorvitix.adapter.ShareCommodityOperatorAdapter;
import com.lorvitix.common.bean.ShareListShareData;
import com.lorvitix.entity.ShareOption;
import com.lorvitix.helper.QQShareHelper;
import com.lorvitix.helper.WXShareHelper;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.WeiboShareHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享弹窗
 */
public class ShareListShareDialog extends BaseBottomDialog {
    @BindView(R.id.grid_view)
    public GridView gridView;
    @BindView(R.id.close_txt)
    public TextView closeTxt;

    /**
     * Set by showShare; while it is null, a tapped option shares nothing.
     */
    public ShareListShareData shareData;

    public List<ShareOption> shareOptions;
    public ShareOption selectedOption;
    /**
     * Starts as the data's image URL and is replaced by ShareUtil's default share domain when no
     * image can be used; only the QQ targets read it.
     */
    public String imagePath;

    /**
     * Each helper is created on first use by its getter.
     */
    public WXShareHelper wxShareHelper;
    public QQShareHelper qqShareHelper;
    public WeiboShareHelper sinaShareHelper;

    /**
     * A Handler built without a Looper runs on the thread that created the dialog, so sharing
     * happens there even when the image loader answers on another thread.
     */
    public final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bitmap shareImage = null;
            // Only message 2001 carries a bitmap; 1001 and any other code fall back to the
            // icon_share drawable, so WeChat and Weibo always get some image.
            switch (msg.what) {
                case 2001:
                    shareImage = (Bitmap) msg.obj;
                    break;
            }
            if (shareImage == null) {
                LogUtils.log(TAG, "shareImage == null");
                shareImage = BitmapFactory.decodeResource(BaseApp.context.getResources(), R.drawable.icon_share);
            }
            // Reads selectedOption, which shareWithOption sets before any message is sent.
            switch (selectedOption.getShareType()) {
                case WECHAT:
                    getWxShareHelper().shareWebpageToSession(shareData.getTitle(), shareData.getContent(), shareImage, shareData.getUrl());
                    break;
                case WECHAT_CIRCLE:
                    getWxShareHelper().shareWebpageToTimeline(shareData.getTitle(), shareData.getContent(), shareImage, shareData.getUrl());
                    break;
                case QQ:
                    // QQ shares take the image as a path or URL string rather than as the bitmap.
                    getQqShareHelper().shareWebPageToFriend(shareData.getTitle(), shareData.getContent(), imagePath, shareData.getUrl());
                    break;
                case QZONE:
                    getQqShareHelper().shareWebPageToQzone(shareData.getTitle(), shareData.getContent(), imagePath, shareData.getUrl());
                    break;
                case SINA:
                    // The title is passed twice, ahead of the content.
                    getSinaShareHelper().shareWebpage(shareData.getTitle(), shareData.getTitle(), shareData.getContent(), shareImage, shareData.getUrl());
                    break;
            }
        }
    };

    public ShareListShareDialog(Context context) {
        super(context);
    }

    @Override
    public void initUI() {
        // Order matters: the grid position of a tap indexes this list, so position 0 is WeChat
        // friends and position 4 is Weibo.
        shareOptions = new ArrayList<>(5);
        shareOptions.add(new ShareOption("微信好友", R.drawable.icon_weixinfriend_share, ShareOption.ShareType.WECHAT));
        shareOptions.add(new ShareOption("朋友圈", R.drawable.icon_weixinspace_share, ShareOption.ShareType.WECHAT_CIRCLE));
        shareOptions.add(new ShareOption("QQ好友", R.drawable.icon_qqfriend_share, ShareOption.ShareType.QQ));
        shareOptions.add(new ShareOption("QQ空间", R.drawable.icon_qqspace_share, ShareOption.ShareType.QZONE));
        shareOptions.add(new ShareOption("新浪微博", R.drawable.icon_sina_share, ShareOption.ShareType.SINA));
        ShareCommodityOperatorAdapter adapter = new ShareCommodityOperatorAdapter(shareOptions);
        gridView.setAdapter(adapter);

        closeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes before sharing starts; sharing goes on through the Handler
                // afterwards.
                bottomDialog.dismiss();
                shareWithOption(position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_share_list_share;
    }

    public void shareWithOption(int position) {
        if (shareData == null) {
            return;
        }
        LogUtils.log(TAG, "clickListener position:" + position);
        // The position comes from the grid built over shareOptions, so a tap always gives an index
        // in range.
        selectedOption = shareOptions.get(position);
        imagePath = shareData.getImage();
        // A null or empty image URL skips loading and shares at once, with the default domain and
        // the fallback icon.
        if (!TextUtils.isEmpty(imagePath)) {
            ImageLoaderHelper2.getInstance().loadImage(imagePath, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // A load failure, a null bitmap and a failed scale all take the same path: the
                    // default domain becomes the image path and message 1001 is sent.
                    imagePath = ShareUtil.getDefaultShareDomain();
                    messageHandler.sendEmptyMessage(1001);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (loadedImage == null) {
                        imagePath = ShareUtil.getDefaultShareDomain();
                        messageHandler.sendEmptyMessage(1001);
                        return;
                    }
                    // The scaled bitmap from ImageUtils is the one that gets shared, sent as
                    // message 2001.
                    Bitmap roundedCornerImage = ImageUtils.scaleForShare(loadedImage);
                    if (roundedCornerImage == null) {
                        imagePath = ShareUtil.getDefaultShareDomain();
                        messageHandler.sendEmptyMessage(1001);
                        return;
                    }
                    Message message = new Message();
                    message.obj = roundedCornerImage;
                    message.what = 2001;
                    messageHandler.sendMessage(message);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        } else {
            imagePath = ShareUtil.getDefaultShareDomain();
            messageHandler.sendEmptyMessage(1001);
        }
    }

    public QQShareHelper getQqShareHelper() {
        if (qqShareHelper == null) {
            // The cast needs the dialog's context to be an Activity; any other context throws
            // ClassCastException here and in the other two getters.
            qqShareHelper = new QQShareHelper((Activity) getContext());
        }
        return qqShareHelper;
    }

    public WeiboShareHelper getSinaShareHelper() {
        if (sinaShareHelper == null) {
            sinaShareHelper = new WeiboShareHelper((Activity) getContext());
        }
        return sinaShareHelper;
    }

    public WXShareHelper getWxShareHelper() {
        if (wxShareHelper == null) {
            wxShareHelper = new WXShareHelper((Activity) getContext());
        }
        return wxShareHelper;
    }

    public void showShare(ShareListShareData shareData) {
        // The data is stored before show, so taps made after the dialog opens see it.
        this.shareData = shareData;
        super.show();
    }
}
