/*
 * Backs a screen that asks the user to follow a WeChat official account. The button handler copies
 * the account name to the clipboard and, two seconds later, asks the view to open WeChat. Binding
 * info is fetched and passed to the view only when parsing succeeds, data is present and
 * error_code is 0; failures are ignored. The bundled QR code is decoded, written as a JPEG under
 * DCIM on a background scheduler and announced with a media-scan broadcast, and the result is
 * reported by toast on the main thread.
 */
package presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import app.util.ClipboardUtil;
import app.util.FileUtil2;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;

import com.base.BaseApp;
import com.lorvitix.R;
import com.lorvitix.contract.WeChatRemindContract;
import com.lorvitix.entity.BoundWeiXinInfoDetail;
import com.lorvitix.entity.BoundWeiXinInfoDetails;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.presenter.BasePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import app.rx.SchedulerProvider;
import app.rx.RxSchedulers;

/**
 *
 * description ：关注公众号-微信提醒，wechat+reminder
 */
public class WeChatRemindPresenter extends BasePresenter<WeChatRemindContract.View> implements WeChatRemindContract.Presenter {

    public WeChatRemindPresenter(Activity context, WeChatRemindContract.View view) {
        super(context, view);
    }

    @Override
    public void attentionBtnClick() {
        // 复制"一折特卖"至粘贴板
        ClipboardUtil.copyText(context, "一折特卖");
        ToastUtil.showToast("已复制，请去微信搜索公众号，2秒后自动调起微信");
        // 2s后调起微信
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.callWeChatApp();
            }
        }, 2000);
    }

    @Override
    public void loadBoundWeiXinInfo() {
        ApiHelper.getRecommendList(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String result) {
                BoundWeiXinInfoDetails details = JsonUtil.parseObject(BoundWeiXinInfoDetails.class, result);
                // A response that cannot be parsed, or has no data, ends here silently. The view
                // is updated only when both are present and error_code is 0.
                if (details == null) return;
                BoundWeiXinInfoDetail detail = details.getData();
                if (detail == null) return;
                if (details.getError_code() == 0) {
                    view.updateBoundWeiXinInfo(detail);
                }
            }

            // Failures are ignored, so the view keeps whatever it showed before.
            @Override
            public void onLoadFail(Throwable e, String result) {
            }
        });

    }

    @Override
    public void saveQRCodeImage() {
        // The chain turns a resource id into a Bitmap and then into the saved file's path.
        Observable.just(R.drawable.wechat_qr_code)
                .map(new Func1<Integer, Bitmap>() {
                    @Override
                    public Bitmap call(Integer integer) {
                        // The cast requires the resource to be a BitmapDrawable. Any other type
                        // throws here, and the error reaches onError.
                        return ((BitmapDrawable) context.getResources().getDrawable(integer)).getBitmap();
                    }
                })
                // 转成String
                .map(new Func1<Bitmap, String>() {
                    @Override
                    public String call(Bitmap bitmap) {
                        // 首先保存图片
                        final String appDir = FileUtil2.getDirPath(Environment.DIRECTORY_DCIM);
                        final String fileName = "weixin_yztm_qrcode.jpg";
                        File file = new File(appDir, fileName);
                        // A createNewFile failure is only logged. Opening the stream below still
                        // throws if the file cannot be written.
                        if (!file.exists()) {
                            try {
                                file.createNewFile();
                            } catch (IOException e) {
                                LogUtils.e(className, "图片保存失败" + e.toString());
                            }
                        }
                        final String absolutePath = file.getAbsolutePath();
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(file);
                            // Quality is 100. A false return is turned into an IOException so it
                            // follows the same error path as a write error.
                            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                                throw new IOException("compress failed");
                            }
                        } catch (Exception e) {
                            LogUtils.e(className, "图片保存失败" + e.toString());
                            // Func1.call cannot throw checked exceptions, so the error is wrapped
                            // unchecked to end the stream.
                            throw new RuntimeException(e);
                        } finally {
                            try {
                                if (fos != null) {
                                    fos.flush();
                                    fos.close();
                                }
                            } catch (IOException e) {
                                LogUtils.e(className, "图片保存失败" + e.toString());
                            }
                        }

                        // 最后通知图库更新
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(file));
                        BaseApp.context.sendBroadcast(intent);

                        return absolutePath;
                    }
                })
                .subscribeOn(RxSchedulers.background())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Subscriber<String>() {
                    // Write errors are logged inside map and rethrown, so they reach onError.
                    // Only close failures are logged without stopping the stream.
                    @Override
                    public void onCompleted() {
                        // Runs after onNext, so the success toast appears only once the path has
                        // been delivered.
                        LogUtils.info(className, "图片保存成功");
                        ToastUtil.showToast("图片保存成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("图片保存失败");
                        LogUtils.e(className, "图片保存失败" + e.toString());
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtils.info(className, "保存路径为:" + s);
                    }
                });
    }

    @Override
    public void refreshAccountInfo() {
        // Passes null to loadAccountInfo, so no result is handled here.
        ReqHelper.getInstance().loadAccountInfo(null);
    }

}
