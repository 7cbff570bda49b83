/*
 * Loads share details for one commodity through the presenter, then fills the text views, builds a
 * horizontal list of selectable images, writes a QR code to a local file and hands the detail to a
 * ShareCommodityView. That view's image-load callbacks post message 1 to the handler, which
 * captures the view into an image file, marks the first list item as that poster and selected, and
 * reveals the save and share controls. Saving and sharing both take the selected items and copy
 * each image from the loader cache into the image directory on an IO thread, unless the file is
 * already there. Share copies also go to DCIM, are recorded in shareImgPaths and are deleted on
 * the next onResume.
 */
package com.lorvitix.goods.pdd.share;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ClipboardUtil;
import app.util.CommodityUtil;
import app.util2.DensityUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.QrCodeUtil;
import app.util.RowGrouper;
import app.util.ShareRecommendUtil;
import app.util.ToastUtil;
import app.util.ViewCaptureUtil;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorvitix.R;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.adapter.ShareCommodityAdapter;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.entity.ShareCommodityDetail;
import com.lorvitix.entity.ShareCommodityImgInfo;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.event.ShareCommoditySelectedEvent;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.fenlatec.devtool.utils.file.FileUtil;
import com.lorvitix.widget.ShareCommodityOperatorView;
import com.lorvitix.widget.ShareCommodityView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import app.rx.RxSchedulers;
import app.rx.SchedulerProvider;

/**
 * 分享商品 页面
 *
 */
public class PddShareCommodityActivity extends ExtraBaseActivity<IPddShareCommodityContract.Presenter> implements IPddShareCommodityContract.View {

    @BindView(R.id.share_commodity_layout)
    public LinearLayout shareCommodityLayout;
    @BindView(R.id.share_commodity_rmb_txt)
    public TextView shareCommodityRmbTxt;
    @BindView(R.id.share_commodity_rule_layout)
    public LinearLayout shareCommodityRuleLayout;
    @BindView(R.id.share_commodity_rebate_txt)
    public TextView shareCommodityRebateTxt;
    @BindView(R.id.share_commodity_rule_txt)
    public TextView shareCommodityRuleTxt;
    @BindView(R.id.share_commodity_view)
    public ShareCommodityView shareCommodityView;
    @BindView(R.id.share_commodity_text_txt)
    public TextView shareCommodityTextTxt;
    @BindView(R.id.share_commodity_tip_txt)
    public TextView shareCommodityTipTxt;
    @BindView(R.id.share_commodity_save_count_txt)
    public TextView shareCommoditySaveCountTxt;
    @BindView(R.id.share_commodity_recycler_view)
    public RecyclerView shareCommodityRecyclerView;
    @BindView(R.id.share_commodity_operator_view)
    public ShareCommodityOperatorView shareCommodityOperatorView;
    @BindView(R.id.share_commodity_copy_all_txt)
    public TextView shareCommodityCopyAllTxt;
    @BindView(R.id.share_commodity_copy_content_txt)
    public TextView shareCommodityCopyContentTxt;
    @BindView(R.id.share_commodity_copy_link_txt)
    public TextView shareCommodityCopyLinkTxt;

    /**
     * Holds the image list; each item's selected flag drives the save counter, savePic and
     * sharePic, and its index picks the local file name.
     */
    private ShareCommodityAdapter shareCommodityAdapter;
    /**
     * Used in every local share file name built by CommodityUtil.buildShareFileName, and given to
     * the adapter as its share title.
     */
    private String num_iid;
    /**
     * Taken from the parameter bean's url and sent, with from and num_iid, to presenter.info in
     * init and onRetry.
     */
    private String id;
    private int from;
    /**
     * Set only in updateInfo; the copy buttons and sharePic read it, so they depend on details
     * having arrived.
     */
    private ShareCommodityDetail shareCommodityDetail;
    /**
     * Receives the path of the last view capture made by the handler.
     */
    private String mPath;
    /**
     * DCIM copies made by sharePic, kept so onResume can delete them once the user returns from
     * the share target.
     */
    private ArrayList<String> shareImgPaths = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdd_share_commodity;
    }

    @Override
    public int getNavBarLayoutId() {
        return R.layout.navbar_pdd_share_commodity;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        num_iid = getParamBean().getNum_iid();
        id = getParamBean().getUrl();
        from = getParamBean().getType();
        showLoading();
        presenter.info(from, id, num_iid);
        LinearLayoutManager layoutManager = new LinearLayoutManager(self);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareCommodityRecyclerView.setLayoutManager(layoutManager);
        shareCommodityAdapter = new ShareCommodityAdapter(new ArrayList<>());
        shareCommodityAdapter.setShareTitle(num_iid);
        shareCommodityRecyclerView.setAdapter(shareCommodityAdapter);
        shareCommodityAdapter.setSelectedListener(() -> updateSelectedPic());
        shareCommodityOperatorView.getShareCommodityOperatorGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 分享图片
                PermissionHelper.getInstance().requestWithTip(self, PermissionEntryEnum.PIC_SHARE, new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {
                        // The permission helper is a shared instance, so its listener is reset
                        // before the share work starts.
                        PermissionHelper.getInstance().setListener(null);
                        // The grid position is later handed to the operator view's clickListener
                        // together with the prepared file paths.
                        sharePic(position);
                    }
                });
            }
        });
    }

    @Subscribe
    public void onEvent(ShareCommoditySelectedEvent event) {
        if (event == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        List<ShareCommodityImgInfo> shareCommodityImgInfoList = event.getInfos();
        List<ShareCommodityImgInfo> list = shareCommodityAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            ShareCommodityImgInfo left = list.get(i);
            for (int j = 0; j < shareCommodityImgInfoList.size(); j++) {
                ShareCommodityImgInfo right = shareCommodityImgInfoList.get(j);
                if (left.getPic() != null && left.getPic().equals(right.getPic())) {
                    left.setSelected(right.isSelected());
                }
            }
        }
        // Checked again after the loop so the list and counter are not redrawn once the activity
        // is closing.
        if (isFinishing()) {
            return;
        }
        shareCommodityAdapter.notifyDataSetChanged();
        updateSelectedPic();
    }

    /**
     * 回到页面时删除本地分享图
     */
    @Override
    public void onResume() {
        // The list is cleared even when a delete fails, so any file left behind is not tried
        // again.
        super.onResume();
        if (!shareImgPaths.isEmpty()) {
            for (String shareImgPath : shareImgPaths) {
                File file = new File(shareImgPath);
                if (file.exists()) {
                    file.delete();
                }
            }
            shareImgPaths.clear();
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoading();
        presenter.info(from, id, num_iid);
    }

    @OnClick({R.id.share_commodity_save_count_txt,
            R.id.share_income_layout, R.id.share_commodity_rule_layout,
            R.id.share_commodity_copy_all_txt, R.id.share_commodity_copy_content_txt, R.id.share_commodity_copy_link_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_income_layout: {
                // 分享收益
                StatisticsHelper.getInstance().trackEvent(self, "share_PDDgoods_fxz");
                // Opens the share-earnings page in a web screen, with its title taken from
                // resources.
                WebTActivity.startActivity(self, getResources().getString(R.string.title_activity_making_share), UrlConfig.getInstance().getShareTab2Url());
                break;
            }
            case R.id.share_commodity_rule_layout: {
                // 规则说明
                WebTActivity.startActivity(self, "", UrlConfig.getInstance().getPage20200822cUrl());
                break;
            }
            // Saving writes to storage, so it runs only after the PIC_SHARE permission is granted.
            case R.id.share_commodity_save_count_txt: {
                // 保存图片
                PermissionHelper.getInstance().requestWithTip(self, PermissionEntryEnum.PIC_SHARE, new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {
                        PermissionHelper.getInstance().setListener(null);
                        savePic();
                    }
                });
                break;
            }
            case R.id.share_commodity_copy_all_txt: {
                // 复制全部
                StatisticsHelper.getInstance().trackEvent(self, "share_PDDgoods_fzall");
                ToastUtil.showToast("复制成功，记得分享给好友~");
                // Copies the text shown on screen, which updateInfo filled from tkl_desc.
                ClipboardUtil.copyText(self, shareCommodityTextTxt.getText().toString());
                break;
            }
            case R.id.share_commodity_copy_content_txt: {
                // 复制内容
                StatisticsHelper.getInstance().trackEvent(self, "share_PDDgoods_fzneirong");
                ToastUtil.showToast("内容已复制，记得分享给好友~");
                // Appending "" turns the value into a String; a null value becomes the text
                // "null".
                ClipboardUtil.copyText(self, shareCommodityDetail.getCopy_content() + "");
                break;
            }
            case R.id.share_commodity_copy_link_txt: {
                // 复制链接
                StatisticsHelper.getInstance().trackEvent(self, "share_PDDgoods_fzlink");
                ToastUtil.showToast("链接复制成功，记得分享给好友~");
                ClipboardUtil.copyText(self, shareCommodityDetail.getCopy_pro_url() + "");
                break;
            }
            default:
                break;
        }

    }

    @Override
    public CharSequence getEmptyTitleText() {
        return getText(R.string.share_commodity_img_error);
    }

    @Override
    public void updateInfo(ShareCommodityDetail detail) {
        shareCommodityLayout.setVisibility(View.VISIBLE);
        shareCommodityDetail = detail;
        if ("1".equals(detail.getShow_commission())) {
            if (!"0".equals(detail.getShare_commission())) {
                shareCommodityRmbTxt.setText(detail.getShare_commission() + "元");
            } else {
                shareCommodityRmbTxt.setText("本商品无分享赚");
            }
            shareCommodityRuleLayout.setVisibility(View.VISIBLE);
        } else {
            shareCommodityRuleLayout.setVisibility(View.GONE);
        }
        // The "" prefix makes a null tip show as "null" rather than failing.
        shareCommodityRebateTxt.setText("" + detail.getShare_tip1());
        shareCommodityRuleTxt.setText("" + detail.getShare_tip2());
        shareCommodityTextTxt.setText("" + detail.getTkl_desc());
        // 图片集合 : 左右滑动
        List<ShareCommodityImgInfo> shareCommodityImgInfos = new ArrayList<>();
        for (int i = 0; i < shareCommodityDetail.getMulti_images().size(); i++) {
            ShareCommodityImgInfo shareCommodityImgInfo = new ShareCommodityImgInfo();
            shareCommodityImgInfo.setPic(shareCommodityDetail.getMulti_images().get(i));
            shareCommodityImgInfo.setIndex(i);
            shareCommodityImgInfos.add(shareCommodityImgInfo);
        }
        shareCommodityAdapter.setNewData(shareCommodityImgInfos);

        LogUtils.info(TAG, "sharemaking 接口响应");
        // 生成二维码
        Bitmap bitmap = QrCodeUtil.createQrCode(detail.getCopy_pro_url() + "", DensityUtil.dpToPx(100.0F), DensityUtil.dpToPx(100.0F));
        QrCodeUtil.saveBitmap(bitmap, CommodityUtil.getImageDir(), CommodityUtil.getQrCodeFileName());
        detail.setQrcode_image_local(CommodityUtil.getImageDir() + CommodityUtil.getQrCodeFileName());
        LogUtils.info(TAG, "sharemaking 二维码生成");
        shareCommodityView.setData(detail, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                LogUtils.error(TAG, "图片下载onLoadingStarted，imageUri=" + imageUri);
                if (isFinishing()) {
                    return;
                }
                // Loading stays on screen until the handler finishes the capture or a load fails.
                showLoading();
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                LogUtils.error(TAG, "图片下载失败onLoadingFailed，imageUri=" + imageUri);
                if (isFinishing()) {
                    return;
                }
                hideLoading();
                // A failed download leaves the poster incomplete, so the empty state
                // (share_commodity_img_error) is shown instead of a capture.
                showEmpty();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                LogUtils.info(TAG, "图片下载完成onLoadingComplete，imageUri=" + imageUri);
                if (isFinishing()) {
                    return;
                }
                // Posts message 1 after 100 ms, so the view is captured after a short delay rather
                // than inside the callback.
                handler.sendEmptyMessageDelayed(1, 100);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                LogUtils.info(TAG, "图片下载取消onLoadingCancelled，imageUri=" + imageUri);
                if (isFinishing()) {
                    return;
                }
                // A cancelled load also leads to a capture, just as a completed one does.
                handler.sendEmptyMessageDelayed(1, 100);
            }
        });
    }

    @Override
    public IPddShareCommodityContract.Presenter initPresenter() {
        return new PddShareCommodityPresenter(this);
    }

    /**
     * Collects the selected items and shows a prompt if there are none. On the IO scheduler, items
     * whose share file already exists only get that path as pic_poster and are dropped from the
     * stream; the rest are preloaded, copied from the loader cache into the image directory and
     * given that path. onNext does nothing, so onCompleted reads the results from the same item
     * objects in shareCommodityImgInfoList, which still include the dropped ones with their paths
     * set.
     */
    private void savePic() {
        // 通过选择属性来判断是否已选择
        List<ShareCommodityImgInfo> shareCommodityImgInfoList = new ArrayList<>();
        for (int i = 0; i < shareCommodityAdapter.getData().size(); i++) {
            ShareCommodityImgInfo shareCommodityImgInfo = shareCommodityAdapter.getData().get(i);
            if (shareCommodityImgInfo.isSelected()) {
                shareCommodityImgInfoList.add(shareCommodityImgInfo);
            }
        }
        if (RowGrouper.isEmpty(shareCommodityImgInfoList)) {
            ToastUtil.showToast("请选择你要保存的图片~");
            return;
        }
        LogUtils.info(TAG, "deal before shareCommodityImgInfoList:" + JsonUtil.toJson(shareCommodityImgInfoList));
        showLoading();
        // observeOn moves the filter and flatMap steps below it onto the IO scheduler; the list
        // itself is emitted on the calling thread.
        Observable.from(shareCommodityImgInfoList).observeOn(RxSchedulers.io())// IO线程
                .filter(new Func1<ShareCommodityImgInfo, Boolean>() { // 过滤本地地址已经生成
                    @Override
                    public Boolean call(ShareCommodityImgInfo shareCommodityImgInfo) {
                        String imgPath = CommodityUtil.getImageDir() + CommodityUtil.buildShareFileName(num_iid, shareCommodityImgInfo.getIndex());
                        File file = new File(imgPath);
                        // An existing file, such as the index-0 poster written by the handler, is
                        // reused and never copied over.
                        if (file.exists()) {
                            shareCommodityImgInfo.setPic_poster(imgPath);
                            // 已存在
                            return false;
                        }
                        return true;
                    }
                })
                .flatMap(new Func1<ShareCommodityImgInfo, Observable<ShareCommodityImgInfo>>() {
                    @Override
                    public Observable<ShareCommodityImgInfo> call(ShareCommodityImgInfo shareCommodityImgInfo) {
                        // 1.加载图片 2. 复制文件
                        ImageLoaderHelper2.getInstance().preloadImage(shareCommodityImgInfo.getPic());
                        String filePathOrigin = ImageLoaderHelper2.getInstance().getCachePath(shareCommodityImgInfo.getPic());
                        String filePathNow = CommodityUtil.getImageDir() + CommodityUtil.buildShareFileName(num_iid, shareCommodityImgInfo.getIndex());
                        // An exception thrown here ends the stream in onError, which hides loading
                        // and shows a load-failure toast.
                        FileUtil.copyFile(filePathOrigin, filePathNow);
                        shareCommodityImgInfo.setPic_poster(filePathNow);
                        return Observable.just(shareCommodityImgInfo);
                    }
                })
                .observeOn(SchedulerProvider.mainThread())// UI线程
                .subscribe(new Subscriber<ShareCommodityImgInfo>() {
                    @Override
                    public void onCompleted() {
                        hideLoading();
                        List<String> imgList = new ArrayList<>();// 分享图片
                        LogUtils.info(TAG, "deal after  shareCommodityImgInfoList:" + JsonUtil.toJson(shareCommodityImgInfoList));
                        for (int i = 0; i < shareCommodityImgInfoList.size(); i++) {
                            imgList.add(shareCommodityImgInfoList.get(i).getPic_poster());
                        }
                        if (RowGrouper.isEmpty(imgList)) {
                            ToastUtil.showToast("请选择你要分享的图片~");
                            return;
                        }
                        int size = imgList.size();
                        LogUtils.info(TAG, "imgList:" + JsonUtil.toJson(imgList) + ",size:" + size);
                        // The toast is shown before the loop, and items with an empty path are
                        // skipped without further notice.
                        ToastUtil.showToast("图片已保存到相册，快去分享给好友吧~");
                        for (String filePath : imgList) {
                            if (!TextUtils.isEmpty(filePath)) {
                                ShareRecommendUtil.saveToGallery(self, filePath);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ToastUtil.showToast("图片加载失败");
                    }

                    @Override
                    public void onNext(ShareCommodityImgInfo shareCommodityImgInfo) {
                    }
                });
    }

    /**
     * Fills the clipboard first. The displayed share text is copied when the clipboard is empty,
     * or when it holds neither copy_content nor copy_pro_url, so a content or link the user
     * already copied is kept. It then prepares the selected images in the same way as savePic, and
     * on completion copies each one into DCIM.
     */
    private void sharePic(int position) {
        StatisticsHelper.getInstance().trackEvent(self, "share_PDDgoods_fxhb");
        CharSequence clipboardText = ClipboardUtil.getClipboardText(self);
        if (TextUtils.isEmpty(clipboardText)) {
            ClipboardUtil.copyText(self, shareCommodityTextTxt.getText().toString());
        } else {
            // Compares against the raw detail fields, not the "" forms used by the copy buttons.
            if (!clipboardText.toString().equals(shareCommodityDetail.getCopy_content()) && !clipboardText.toString().equals(shareCommodityDetail.getCopy_pro_url())) {
                ClipboardUtil.copyText(self, shareCommodityTextTxt.getText().toString());
            }
        }
        // 通过选择属性来判断是否已选择
        List<ShareCommodityImgInfo> shareCommodityImgInfoList = new ArrayList<>();
        for (int i = 0; i < shareCommodityAdapter.getData().size(); i++) {
            ShareCommodityImgInfo shareCommodityImgInfo = shareCommodityAdapter.getData().get(i);
            if (shareCommodityImgInfo.isSelected()) {
                shareCommodityImgInfoList.add(shareCommodityImgInfo);
            }
        }
        if (RowGrouper.isEmpty(shareCommodityImgInfoList)) {
            ToastUtil.showToast("请选择你要分享的图片~");
            return;
        }
        LogUtils.info(TAG, "deal before shareCommodityImgInfoList:" + JsonUtil.toJson(shareCommodityImgInfoList));
        showLoading();
        // Same IO-thread preparation as in savePic: existing share files are reused and the others
        // are copied from the loader cache.
        Observable.from(shareCommodityImgInfoList).observeOn(RxSchedulers.io())// IO线程
                .filter(new Func1<ShareCommodityImgInfo, Boolean>() { // 过滤本地地址已经生成
                    @Override
                    public Boolean call(ShareCommodityImgInfo shareCommodityImgInfo) {
                        String imgPath = CommodityUtil.getImageDir() + CommodityUtil.buildShareFileName(num_iid, shareCommodityImgInfo.getIndex());
                        File file = new File(imgPath);
                        if (file.exists()) {
                            shareCommodityImgInfo.setPic_poster(imgPath);
                            // 已存在
                            return false;
                        }
                        return true;
                    }
                })
                .flatMap(new Func1<ShareCommodityImgInfo, Observable<ShareCommodityImgInfo>>() {
                    @Override
                    public Observable<ShareCommodityImgInfo> call(ShareCommodityImgInfo shareCommodityImgInfo) {
                        // 1.加载图片 2. 复制文件
                        ImageLoaderHelper2.getInstance().preloadImage(shareCommodityImgInfo.getPic());
                        String picFilePathOriginal = ImageLoaderHelper2.getInstance().getCachePath(shareCommodityImgInfo.getPic());
                        String picFilePathNew = CommodityUtil.getImageDir() + CommodityUtil.buildShareFileName(num_iid, shareCommodityImgInfo.getIndex());
                        FileUtil.copyFile(picFilePathOriginal, picFilePathNew);
                        shareCommodityImgInfo.setPic_poster(picFilePathNew);
                        return Observable.just(shareCommodityImgInfo);
                    }
                })
                .observeOn(SchedulerProvider.mainThread())// UI线程
                .subscribe(new Subscriber<ShareCommodityImgInfo>() {
                    @Override
                    public void onCompleted() {
                        List<String> imgList = new ArrayList<>();// 分享图片
                        LogUtils.info(TAG, "deal after  shareCommodityImgInfoList:" + JsonUtil.toJson(shareCommodityImgInfoList));
                        // 图片处理
                        for (int i = 0; i < shareCommodityImgInfoList.size(); i++) {
                            // The DCIM copy reuses the image-directory file name, so sharing the
                            // same item again overwrites the earlier copy.
                            String filePath = CommodityUtil.getDcimDir() + CommodityUtil.buildShareFileName(num_iid, shareCommodityImgInfoList.get(i).getIndex());
                            // Recorded before the copy so onResume deletes the file once the user
                            // comes back.
                            shareImgPaths.add(filePath);
                            // This copy runs on the main thread, after observeOn switched
                            // schedulers.
                            FileUtil.copyFile(shareCommodityImgInfoList.get(i).getPic_poster(), filePath);
                            imgList.add(filePath);
                        }
                        if (RowGrouper.isEmpty(imgList)) {
                            ToastUtil.showToast("请选择你要分享的图片~");
                            return;
                        }
                        int size = imgList.size();
                        LogUtils.info(TAG, "imgList:" + JsonUtil.toJson(imgList) + ",size:" + size);

                        hideLoading();

                        // Gives the grid position and the DCIM paths to the operator view, which
                        // performs the chosen share.
                        shareCommodityOperatorView.clickListener(position, imgList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ToastUtil.showToast("图片加载失败");
                    }

                    @Override
                    public void onNext(ShareCommodityImgInfo shareCommodityImgInfo) {
                    }
                });
    }

    /**
     * 更新已选择图片数量
     */
    private void updateSelectedPic() {
        // The counter is a text view, so nothing is updated once the activity is gone or closing.
        if (self == null) {
            return;
        }
        if (self.isFinishing()) {
            return;
        }
        int count = 0;
        int size = shareCommodityAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            if (shareCommodityAdapter.getData().get(i).isSelected()) {
                count++;
            }
        }
        // Example: 2 of 5 items selected gives "保存图片(2/5)".
        shareCommoditySaveCountTxt.setText("保存图片(" + count + "/" + size + ")");
    }

    /**
     * Created during activity construction, so it uses the main thread's looper and message
     * handling runs on the UI thread. Message 1, posted by the image-load callbacks, captures
     * shareCommodityView into the image directory under the index-0 share file name. It then makes
     * the first list item that poster and selects it, and shows the counter and the operator view.
     * Any exception during this work hides loading and shows the empty state.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 1: {
                    try {
                        if (isFinishing()) {
                            return;
                        }
                        LogUtils.info(TAG, "sharemaking 商品图片加载成功");
                        // Writing under the index-0 name is what lets savePic and sharePic reuse
                        // this poster for the first item.
                        String finalPath = ViewCaptureUtil.captureView(shareCommodityView, CommodityUtil.getImageDir(), CommodityUtil.buildShareFileName(num_iid, 0));
                        mPath = finalPath;
                        hideLoading();
                        LogUtils.info(TAG, "path:" + finalPath);
                        Message mMessage = new Message();
                        mMessage.what = 2;
                        mMessage.obj = finalPath;
                        // Sends message 2 with the captured path; the switch here has no case for
                        // it, so it reaches default.
                        handler.sendMessage(mMessage);
                        List<ShareCommodityImgInfo> shareCommodityImgInfoList = shareCommodityAdapter.getData();
                        if (!RowGrouper.isEmpty(shareCommodityImgInfoList)) {
                            shareCommodityImgInfoList.get(0).setPic_poster(finalPath);
                            shareCommodityImgInfoList.get(0).setSelected(true);
                            shareCommodityAdapter.notifyDataSetChanged();
                        }
                        shareCommoditySaveCountTxt.setVisibility(View.VISIBLE);
                        // Shows 1 as the selected count because only the first item was just
                        // selected, out of the full list size.
                        shareCommoditySaveCountTxt.setText("保存图片(1/" + shareCommodityImgInfoList.size() + ")");
                        shareCommodityOperatorView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        LogUtils.info(TAG, "生成图片 异常" + e.getMessage());
                        hideLoading();
                        showEmpty();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
