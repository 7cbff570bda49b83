/*
 * Shows a fixed-width dialog with the user's own invite code and a QR code of the invite link,
 * with copy and save actions. initUI, run once the fields are bound, sizes the header image, fills
 * the code text from the stored "self_invite_code" preference and renders the QR code from
 * UserUtil.getInviteUrl. Copy reads the preference again at click time, puts it on the clipboard,
 * shows a toast and closes. Save first requests the PIC_SHARE permission, then writes the bitmap
 * currently shown in the QR image view as a PNG in the cache directory, adds it to the gallery and
 * closes.
 */
package com.lorvitix.main.mine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util.ShareRecommendUtil;
import app.util.LogUtils;
import app.util.ClipboardUtil;
import app.util.ToastUtil;
import app.util.QrCodeUtil;
import app.util.UserUtil;
import app.util.PreferenceStore;

import com.base.dialog.BaseNoneDialog;
import com.lorvitix.R;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.interfaces.OnGrantedPermissionListener;

import app.config2.AppConfig;

import java.io.File;

import app.util2.DensityUtil;

public class MineInviteCodeDialog extends BaseNoneDialog {
    @BindView(R.id.dialog_mine_invite_code_close_img)
    public ImageView mineInviteCodeCloseImg;
    @BindView(R.id.dialog_mine_invite_code_qrcode_img)
    public ImageView mineInviteCodeQrcodeImg;
    @BindView(R.id.dialog_mine_invite_code_code_txt)
    public TextView mineInviteCodeCodeTxt;
    @BindView(R.id.dialog_mine_invite_code_copy_txt)
    public TextView mineInviteCodeCopyTxt;
    @BindView(R.id.dialog_mine_invite_code_save_txt)
    public TextView mineInviteCodeSaveTxt;
    @BindView(R.id.dialog_mine_invite_code_top_img)
    public ImageView dialogMineINvietCodeTopImg;

    public MineInviteCodeDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_mine_invite_code;
    }

    @Override
    public int getDialogWidth() {
        // Width in pixels derived from 300 dp, so the dialog keeps the same physical size on any
        // screen density; initUI reuses it to size the header image.
        return DensityUtil.dpToPx(300.0F);
    }

    @Override
    public int getBackground() {
        return 0;
    }

    /**
     * The header height is the dialog width times 200/600, a 3:1 width-to-height ratio; if
     * dpToPx(300) gave 900 px the header would be 900 * 200 / 600 = 300 px tall, and multiplying
     * before dividing limits integer rounding loss.
     */
    @Override
    public void initUI() {
        // 处理顶部背景图比例
        dialogMineINvietCodeTopImg.getLayoutParams().height = getDialogWidth() * 200 / 600;
        // 关闭弹窗
        mineInviteCodeCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 设置邀请码文本
        String myInviteCode = PreferenceStore.getString("self_invite_code", "");
        // With no stored code the preference default gives an empty string, so the text view is
        // simply blank.
        mineInviteCodeCodeTxt.setText("" + myInviteCode);
        // 复制邀请码
        mineInviteCodeCopyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again at click time rather than reusing the value shown, so the clipboard
                // gets whatever is stored when the button is pressed.
                String invite_code = PreferenceStore.getString("self_invite_code", "");
                ClipboardUtil.copyText(getContext(), invite_code);
                ToastUtil.showToast("邀请码复制成功");
                dismiss();
            }
        });

        // 邀请链接生成二维码
        String invite_url = UserUtil.getInviteUrl();
        LogUtils.info(tag, "invite_url:" + invite_url);
        // With an empty or null link no QR bitmap is set, and the image view keeps whatever
        // drawable it already has, which the save action later reads.
        if (!TextUtils.isEmpty(invite_url)) {
            // The bitmap is 115 dp square in pixels, so it scales with density just like the
            // dialog width.
            Bitmap bitmap = QrCodeUtil.createQrCode(invite_url, DensityUtil.dpToPx(115.0F), DensityUtil.dpToPx(115.0F));
            mineInviteCodeQrcodeImg.setImageBitmap(bitmap);
        }

        // 绑定保存二维码按钮事件
        mineInviteCodeSaveTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the dialog's context to be an Activity. All saving work
                // happens only inside the granted callback, never directly on click.
                PermissionHelper.getInstance().requestWithTip((Activity) context, PermissionEntryEnum.PIC_SHARE, new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {
                        // Clears the singleton helper's listener so it does not keep holding this
                        // dialog's callback after the grant is handled.
                        PermissionHelper.getInstance().setListener(null);
                        // The cast assumes the image view holds a BitmapDrawable; with no drawable
                        // the save ends silently, while a drawable without a bitmap gets a toast.
                        BitmapDrawable qrcodeImg = (BitmapDrawable) mineInviteCodeQrcodeImg.getDrawable();
                        if (qrcodeImg == null) return;
                        Bitmap bitmap = qrcodeImg.getBitmap();

                        if (bitmap == null) {
                            ToastUtil.showToast("图片不存在");
                            return;
                        }
                        String cacheRootPath = AppConfig.CACHE_ROOT_DIR;
                        File cacheFile = new File(cacheRootPath);
                        // Only the final directory level is created when it is absent.
                        if (!cacheFile.exists()) {
                            cacheFile.mkdir();
                        }
                        // The file name carries the invite code, so saving again for the same code
                        // reuses the same file name; with no stored code it becomes
                        // "qr_code_.png".
                        String imagePath = "qr_code_" + PreferenceStore.getString("self_invite_code", "") + ".png";
                        // Built by plain concatenation, so CACHE_ROOT_DIR must end with a path
                        // separator for this to name the file inside that directory.
                        String imagePathTotal = cacheRootPath + imagePath;
                        // On a failed write the dialog stays open with a toast, so the gallery
                        // step is reached only after saveBitmap reports success.
                        if (!QrCodeUtil.saveBitmap(bitmap, cacheRootPath, imagePath)) {
                            ToastUtil.showToast("图片保存失败");
                            return;
                        }
                        //保存图片到手机
                        ShareRecommendUtil.saveToGallery(getContext(), imagePathTotal);
                        ToastUtil.showToast("二维码图片已保存到手机");
                        dismiss();
                    }
                });

            }
        });
    }
}
