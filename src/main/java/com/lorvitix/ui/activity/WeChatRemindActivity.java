/*
 * Screen showing the user's linked messaging-app account and three illustrated setup steps, with a
 * QR code that can be saved by long press. As the view half of an MVP pair, it forwards the follow
 * button, image saving and back to the presenter. The presenter calls back into callWeChatApp and
 * updateBoundWeiXinInfo. Each onResume asks the presenter to reload the bound-account info, so the
 * account row and steps refresh whenever the user returns.
 */
package com.lorvitix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util2.DensityUtil;
import app.util.LogUtils;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorvitix.R;
import com.lorvitix.contract.WeChatRemindContract;
import com.lorvitix.dialog.ConfirmDialog;
import com.lorvitix.entity.BoundWeiXinInfoDetail;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.helper.WXShareHelper;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.lorvitix.ui.activity.base.MVPActivity;

import presenter.WeChatRemindPresenter;

/**
 * 微信通知
 */

public class WeChatRemindActivity extends MVPActivity<WeChatRemindContract.Presenter> implements WeChatRemindContract.View {

    @BindView(R.id.activity_we_chat_remind_account_layout)
    public LinearLayout accountLayout;
    @BindView(R.id.activity_we_chat_remind_account)
    public TextView accountTxt;
    @BindView(R.id.wechat_remind_step1_txt)
    public TextView step1Txt;
    @BindView(R.id.wechat_remind_step1_img)
    public ImageView step1Img;
    @BindView(R.id.wechat_remind_step2_txt)
    public TextView step2Txt;
    @BindView(R.id.wechat_remind_step2_img)
    public ImageView step2Img;
    @BindView(R.id.wechat_remind_step3_txt)
    public TextView step3Txt;
    @BindView(R.id.wechat_remind_step3_img)
    public ImageView step3Img;
    @BindView(R.id.wechat_remind_qrcode_img)
    public ImageView mQrCodeImg;

    /**
     * The follow button only notifies the presenter; the app itself is opened when the presenter
     * calls callWeChatApp.
     */
    @OnClick(R.id.wechat_remind_attention_btn)
    public void onClick(View view) {
        mPresenter.attentionBtnClick();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WeChatRemindActivity.class);
        context.startActivity(intent);
    }

    /**
     * A long press on the QR code asks for confirmation, then requests the picture-sharing
     * permission with a tip. Only once it is granted does the presenter save the image. Returning
     * true consumes the long press.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        mQrCodeImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ConfirmDialog confirmDialog = new ConfirmDialog();
                confirmDialog.setMessage("保存二维码图片？");
                confirmDialog.setPositiveButton("保存", new ConfirmDialog.OnPositiveListener() {
                    @Override
                    public void onClicked() {
                        PermissionHelper.getInstance().requestWithTip(self,
                                PermissionEntryEnum.PIC_SHARE,
                                new OnGrantedPermissionListener() {
                                    @Override
                                    public void onGrantedPermissionListener() {
                                        // The listener is removed from the shared PermissionHelper
                                        // instance before saving, so it does not stay registered
                                        // on that singleton.
                                        PermissionHelper.getInstance().setListener(null);
                                        mPresenter.saveQRCodeImage();
                                    }
                                });
                    }
                });
                confirmDialog.setNegativeButton("取消", new ConfirmDialog.OnNegativeListener() {
                    @Override
                    public void onClicked() {

                    }
                });
                confirmDialog.show(getSupportFragmentManager(), TAG);
                return true;
            }
        });
    }

    // 每次回到页面时加载绑定的微信信息
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.loadBoundWeiXinInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_we_chat_remind;
    }

    /**
     * Returns a new presenter that gets this activity as both its context and its view.
     */
    @Override
    public WeChatRemindContract.Presenter getPresenter() {
        return new WeChatRemindPresenter(self, this);
    }

    @Override
    public void callWeChatApp() {
        WXShareHelper wxShareHelper = new WXShareHelper(self);
        wxShareHelper.openWeChatApp();
    }

    // 显示绑定的微信信息
    @Override
    public void updateBoundWeiXinInfo(BoundWeiXinInfoDetail detail) {
        // A null detail leaves everything on screen unchanged.
        if (detail == null) {
            return;
        }
        // The account row appears only when the bind flag is exactly 1; any other value hides it.
        if (detail.getBind_wechat() == 1) {
            accountLayout.setVisibility(View.VISIBLE);
            accountTxt.setText(detail.getNickname() + "");
        } else {
            accountLayout.setVisibility(View.GONE);
        }
        // Step texts are replaced only by non-empty values, so the layout's own text stays when
        // the detail has none.
        if (!TextUtils.isEmpty(detail.getStep1_info())) {
            step1Txt.setText(detail.getStep1_info() + "");
        }
        if (!TextUtils.isEmpty(detail.getStep2_info())) {
            step2Txt.setText(detail.getStep2_info() + "");
        }
        if (!TextUtils.isEmpty(detail.getStep3_info())) {
            step3Txt.setText(detail.getStep3_info() + "");
        }
        // Each step image is fetched without the loader's cache, so a changed picture at the same
        // address appears on the next resume; default_bg is the placeholder passed in.
        ImageLoaderHelper2.getInstance().displayWithoutCache(detail.getStep1_pic(), step1Img, R.drawable.default_bg, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                LogUtils.info(TAG, "imageUri:" + imageUri + " width:" + loadedImage.getWidth() + ",height:" + loadedImage.getHeight());
                // 放缩后的宽度和长度
                int width = DensityUtil.dpToPx(285.0F), height = loadedImage.getHeight() * width / loadedImage.getWidth();
                // 高度按图片比例自适应
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                // The view is fixed at 285dp wide, with height following the image's aspect ratio;
                // multiplying before dividing keeps integer precision. Example: a 600x900 image at
                // density 2 gives width 570px and height 900*570/600 = 855px.
                step1Img.setLayoutParams(params);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
        ImageLoaderHelper2.getInstance().displayWithoutCache(detail.getStep2_pic(), step2Img, R.drawable.default_bg, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                LogUtils.info(TAG, "imageUri:" + imageUri + " width:" + loadedImage.getWidth() + ",height:" + loadedImage.getHeight());
                // 放缩后的宽度和长度
                int width = DensityUtil.dpToPx(285.0F), height = loadedImage.getHeight() * width / loadedImage.getWidth();
                // 高度按图片比例自适应
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                // Same aspect-ratio sizing as the first step, applied to the second step image.
                step2Img.setLayoutParams(params);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
        ImageLoaderHelper2.getInstance().displayWithoutCache(detail.getStep3_pic(), step3Img, R.drawable.default_bg, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                LogUtils.info(TAG, "imageUri:" + imageUri + " width:" + loadedImage.getWidth() + ",height:" + loadedImage.getHeight());
                // 放缩后的宽度和长度
                int width = DensityUtil.dpToPx(285.0F), height = loadedImage.getHeight() * width / loadedImage.getWidth();
                // 高度按图片比例自适应
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                // Same aspect-ratio sizing again, for the third step image.
                step3Img.setLayoutParams(params);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

    /**
     * Asks the presenter to refresh account info before the base class carries out the back
     * action.
     */
    @Override
    public void onCustomBackPressed() {
        // 重新获取账号信息
        mPresenter.refreshAccountInfo();
        super.onCustomBackPressed();
    }
}
