/*
 * Shows a share page for one commodity. It asks the presenter for the share details, fills the
 * texts and a horizontal list of product images from the reply, and draws a poster view carrying a
 * generated QR code. Once the poster's image has loaded, the view is captured into a file that
 * becomes the first selected image. Selection changes, from the list or from a
 * ShareCommoditySelectedEvent, keep the save-count label in step. Saving and sharing both resolve
 * each selected image to a local file on an io thread, reusing files already on disk, then either
 * write them to the album or hand copies to the operator view.
 */
package com.lorvitix.goods.wph.share;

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
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.UrlConfig;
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

import app.rx.SchedulerProvider;
import app.rx.RxSchedulers;

/**
 * 唯品会分享商品
 */
public class WphShareCommodityActivity extends ExtraBaseActivity<IWphShareCommodityContract.Presenter> implements IWphShareCommodityContract.View {

    /**
     * Poster view that updateInfo fills and that the handler later captures into an image file
     * named with index 0.
     */
    @BindView(R.id.share_commodity_view)
    public ShareCommodityView shareCommodityView;
    @BindView(R.id.share_commodity_recycler_view)
    public RecyclerView shareCommodityRecyclerView;
    @BindView(R.id.share_commodity_layout)
    public LinearLayout shareCommodityLayout;
    @BindView(R.id.share_commodity_copy_all_txt)
    public TextView shareCommodityCopyAllTxt;
    @BindView(R.id.share_commodity_copy_content_txt)
    public TextView shareCommodityCopyContentTxt;
    @BindView(R.id.share_commodity_copy_link_txt)
    public TextView shareCommodityCopyLinkTxt;
    /**
     * Full share text; copy-all copies it, and savePic and sharePic fall back to it when the
     * clipboard holds neither the content nor the link.
     */
    @BindView(R.id.share_commodity_text_txt)
    public TextView shareCommodityTextTxt;
    @BindView(R.id.share_commodity_rmb_txt)
    public TextView shareCommodityRmbTxt;
    @BindView(R.id.share_commodity_rebate_txt)
    public TextView shareCommodityRebateTxt;
    @BindView(R.id.share_commodity_rule_txt)
    public TextView shareCommodityRuleTxt;
    @BindView(R.id.share_commodity_rule_layout)
    public LinearLayout shareCommodityRuleLayout;
    /**
     * Acts as both the save button and the selected/total counter, for example "(2/5)" when two of
     * five images are selected.
     */
    @BindView(R.id.share_commodity_save_count_txt)
    public TextView shareCommoditySaveCountTxt;
    /**
     * Its grid is where items are clicked; the clicked position goes to sharePic and then back to
     * clickListener.
     */
    @BindView(R.id.share_commodity_operator_view)
    public ShareCommodityOperatorView shareCommodityOperatorView;
    @BindView(R.id.share_commodity_tip_txt)
    public TextView shareCommodityTipTxt;
    /**
     * Held from the last updateInfo; the copy buttons, savePic and sharePic read it, so they
     * depend on a reply having arrived.
     */
    private ShareCommodityDetail shareCommodityDetail;
    private int from;
    private String num_iid;
    /**
     * Holds the value of getParamBean().getUrl() and is passed on to presenter.info as is.
     */
    private String id;
    private String adCode;

    private ShareCommodityAdapter shareCommodityAdapter;
    /**
     * Paths of copies made in the share directory by sharePic, removed by onResume.
     */
    private ArrayList<String> shareImgPaths = new ArrayList<>();
    /**
     * Main-thread handler; only message 1 does work, turning the loaded poster view into the first
     * list image.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        // Message 1 is posted with a 100 ms delay, so the activity may already be
                        // finishing; touching views then is skipped.
                        if (isFinishing()) {
                            return;
                        }
                        LogUtils.info(TAG, "sharemaking 商品图片加载成功");
                        // The file name uses index 0, the same name the savePic and sharePic
                        // filters build for the item at index 0, so the captured poster is reused
                        // there instead of the raw first image.
                        String path = ViewCaptureUtil.saveViewAsImage(shareCommodityView, CommodityUtil.getImageDir(), CommodityUtil.getImageName(num_iid, 0));
                        mPath = path;
                        hideLoading();
                        LogUtils.info(TAG, "path:" + path);
                        Message message = new Message();
                        message.what = 2;
                        message.obj = path;
                        handler.sendMessage(message);

                        // The captured poster replaces the first item's image and is preselected,
                        // which is why the counter below starts at 1.
                        List<ShareCommodityImgInfo> shareCommodityImgInfoList = shareCommodityAdapter.getData();
                        if (!RowGrouper.isEmpty(shareCommodityImgInfoList)) {
                            shareCommodityImgInfoList.get(0).setPic_poster(path);
                            shareCommodityImgInfoList.get(0).setSelected(true);
                            shareCommodityAdapter.notifyDataSetChanged();
                        }

                        shareCommoditySaveCountTxt.setVisibility(View.VISIBLE);
                        // Assumes exactly one selected item, the poster; for three images it reads
                        // "(1/3)".
                        shareCommoditySaveCountTxt.setText("保存图片" + "(" + 1 + "/" + shareCommodityImgInfoList.size() + ")");
                        shareCommodityOperatorView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        LogUtils.info(TAG, "生成图片 异常" + e.getMessage());
                        hideLoading();
                        WphShareCommodityActivity.this.showEmpty();
                    }
                    break;
            }
        }
    };
    private String mPath;

    @Override
    public void init(Bundle savedInstanceState) {
        // All four parameters are kept so onRetry can repeat the same request.
        num_iid = getParamBean().getNum_iid();
        id = getParamBean().getUrl();
        from = getParamBean().getType();
        adCode = getParamBean().getAd_code();
        // Loading stays visible until the poster is captured or a load fails; updateInfo does not
        // hide it itself.
        showLoading();
        presenter.info(from, id, num_iid, adCode);
        LinearLayoutManager layoutManager = new LinearLayoutManager(self);
        // Images are laid out in one horizontal row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareCommodityRecyclerView.setLayoutManager(layoutManager);
        shareCommodityAdapter = new ShareCommodityAdapter(new ArrayList<>());
        // num_iid is the same identifier used in every local image file name.
        shareCommodityAdapter.setShareTitle(num_iid);
        shareCommodityRecyclerView.setAdapter(shareCommodityAdapter);
        // A tap that toggles an image in the adapter only needs the counter recomputed.
        shareCommodityAdapter.setSelectedListener(new ShareCommodityAdapter.OnShareCommodityPicSelectedListener() {
            @Override
            public void onShareCommodityPicSelectedListener() {
                updateSelectedPic();
            }
        });
        shareCommodityOperatorView.getShareCommodityOperatorGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Sharing needs the PIC_SHARE permission; once it is granted, the listener kept by
                // the shared PermissionHelper instance is cleared before sharePic runs with the
                // clicked grid position.
                PermissionHelper.getInstance().requestWithTip(self, PermissionEntryEnum.PIC_SHARE, new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {
                        PermissionHelper.getInstance().setListener(null);
                        sharePic(position);
                    }
                });
            }
        });
    }

    /**
     * Applies selections made elsewhere to the adapter's items, matching them by picture URL;
     * items with a null URL never match, and items not in the event keep their state.
     */
    @Subscribe
    public void onEvent(ShareCommoditySelectedEvent event) {
        if (event == null) return;
        if (isFinishing()) {
            return;
        }
        List<ShareCommodityImgInfo> infos = event.getInfos();
        List<ShareCommodityImgInfo> data = shareCommodityAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            ShareCommodityImgInfo shareCommodityImgInfo = data.get(i);
            // Each adapter item is compared with every event item; if one URL appears more than
            // once in the event, the last match wins.
            for (int j = 0; j < infos.size(); j++) {
                ShareCommodityImgInfo info = infos.get(j);
                if (shareCommodityImgInfo.getPic() != null && shareCommodityImgInfo.getPic().equals(info.getPic())) {
                    shareCommodityImgInfo.setSelected(info.isSelected());
                }
            }
        }
        // Checked again after the loop, just before the views are refreshed.
        if (isFinishing()) {
            return;
        }
        shareCommodityAdapter.notifyDataSetChanged();
        updateSelectedPic();
    }

    /**
     * Removes the share copies made by the last sharePic each time the activity comes back to the
     * front, then forgets their paths.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!shareImgPaths.isEmpty()) {
            for (String shareImgPath : shareImgPaths) {
                File file = new File(shareImgPath);
                // A missing file is skipped; the path is still dropped with clear().
                if (file.exists()) file.delete();
            }
            shareImgPaths.clear();
        }
    }

    /**
     * Shows loading again and repeats the original request with the stored parameters.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        showLoading();
        presenter.info(from, id, num_iid, adCode);
    }

    /**
     * One handler serves all the buttons; the three copy buttons log an event, show a toast and
     * copy a different text each.
     */
    @OnClick({R.id.share_commodity_copy_all_txt, R.id.share_commodity_copy_content_txt, R.id.share_commodity_copy_link_txt,
            R.id.share_commodity_rule_layout, R.id.share_income_layout, R.id.share_commodity_save_count_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_commodity_copy_all_txt:
                StatisticsHelper.getInstance().onEvent(self, "share_VIPgoods_fzall");
                ToastUtil.show("复制成功，记得分享给好友~");
                ClipboardUtil.copyText(self, shareCommodityTextTxt.getText().toString());
                break;
            case R.id.share_commodity_copy_content_txt:
                StatisticsHelper.getInstance().onEvent(self, "share_VIPgoods_fzneirong");
                ToastUtil.show("内容已复制，记得分享给好友~");
                // Copies only copy_content, while copy-all copies the whole text shown in
                // shareCommodityTextTxt.
                ClipboardUtil.copyText(self, shareCommodityDetail.getCopy_content() + "");
                break;
            case R.id.share_commodity_copy_link_txt:
                StatisticsHelper.getInstance().onEvent(self, "share_VIPgoods_fzlink");
                ToastUtil.show("链接复制成功，记得分享给好友~");
                ClipboardUtil.copyText(self, shareCommodityDetail.getCopy_pro_url() + "");
                break;
            case R.id.share_commodity_rule_layout:
                WebTActivity.startActivity(self, "", UrlConfig.getInstance().getShareRuleUrl());
                break;
            case R.id.share_income_layout:
                StatisticsHelper.getInstance().onEvent(self, "share_VIPgoods_fxz");
                WebTActivity.startActivity(self, getResources().getString(R.string.title_activity_making_share), UrlConfig.getInstance().getShareIncomeUrl());
                break;
            // Saving to the album needs the same PIC_SHARE permission as sharing; the granted
            // listener is cleared before savePic runs.
            case R.id.share_commodity_save_count_txt:
                PermissionHelper.getInstance().requestWithTip(self, PermissionEntryEnum.PIC_SHARE, new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {
                        PermissionHelper.getInstance().setListener(null);
                        savePic();
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * Called with the presenter's reply; it fills the texts, rebuilds the image list, makes the QR
     * code and starts the poster's image loading, whose callbacks drive the rest of the flow.
     */
    @Override
    public void updateInfo(ShareCommodityDetail shareCommodityDetail) {
        shareCommodityLayout.setVisibility(View.VISIBLE);
        this.shareCommodityDetail = shareCommodityDetail;
        // The commission row and the rule link are shown only when show_commission is "1"; a
        // share_commission of "12.5" then displays as "12.5元", while "0" shows a no-commission
        // message.
        if ("1".equals(shareCommodityDetail.getShow_commission())) {
            if (!"0".equals(shareCommodityDetail.getShare_commission())) {
                shareCommodityRmbTxt.setText(shareCommodityDetail.getShare_commission() + "元");
            } else {
                shareCommodityRmbTxt.setText("本商品无分享赚");
            }
            shareCommodityRuleLayout.setVisibility(View.VISIBLE);
        } else {
            shareCommodityRuleLayout.setVisibility(View.GONE);
        }
        shareCommodityRebateTxt.setText(shareCommodityDetail.getShare_tip1() + "");
        shareCommodityRuleTxt.setText(shareCommodityDetail.getShare_tip2() + "");
        shareCommodityTextTxt.setText(shareCommodityDetail.getTkl_desc() + "");
        List<ShareCommodityImgInfo> shareCommodityImgInfoList = new ArrayList<>();
        // Each image URL becomes an item whose index is its position, so multi_images [a, b, c]
        // gives indexes 0, 1 and 2; all start unselected until the poster capture selects index 0.
        for (int i = 0; i < this.shareCommodityDetail.getMulti_images().size(); i++) {
            ShareCommodityImgInfo shareCommodityImgInfo = new ShareCommodityImgInfo();
            shareCommodityImgInfo.setPic(this.shareCommodityDetail.getMulti_images().get(i));
            shareCommodityImgInfo.setIndex(i);
            shareCommodityImgInfoList.add(shareCommodityImgInfo);
        }
        shareCommodityAdapter.setNewData(shareCommodityImgInfoList);

        LogUtils.info(TAG, "sharemaking 接口响应");
        // The QR code encodes copy_pro_url as a 100 dp square bitmap in pixels and is saved under
        // a fixed name in the image directory.
        Bitmap bitmap = QrCodeUtil.createQrCode(shareCommodityDetail.getCopy_pro_url() + "", DensityUtil.dp2px(100f),
                DensityUtil.dp2px(100f));
        QrCodeUtil.saveBitmap(bitmap, CommodityUtil.getImageDir(), CommodityUtil.getQrCodeName());
        // The local QR path is put on the detail before setData, so the detail handed to the
        // poster view carries it.
        shareCommodityDetail.setQrcode_image_local(CommodityUtil.getImageDir() + CommodityUtil.getQrCodeName());
        LogUtils.info(TAG, "sharemaking 二维码生成");
        shareCommodityView.setData(shareCommodityDetail, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                LogUtils.warn(TAG, "图片下载onLoadingStarted，imageUri=" + imageUri);
                if (isFinishing()) {
                    return;
                }
                // The image loader callbacks check isFinishing, because they can arrive after the
                // user has left.
                showLoading();
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                LogUtils.warn(TAG, "图片下载失败onLoadingFailed，imageUri=" + imageUri);
                if (isFinishing()) {
                    return;
                }
                // A failed image load ends in the empty state, and no poster is captured.
                hideLoading();
                WphShareCommodityActivity.this.showEmpty();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                LogUtils.info(TAG, "图片下载完成onLoadingComplete，imageUri=" + imageUri);
                if (isFinishing()) {
                    return;
                }
                // Success schedules the capture in the handler 100 ms later instead of capturing
                // inside the callback.
                handler.sendEmptyMessageDelayed(1, 100);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                LogUtils.info(TAG, "图片下载取消onLoadingCancelled，imageUri=" + imageUri);
                if (isFinishing()) {
                    return;
                }
                // A cancelled load is handled like a completed one, so the poster is still
                // captured.
                handler.sendEmptyMessageDelayed(1, 100);
            }
        });
    }

    /**
     * Title shown in the empty state that showEmpty sets up after a failed load or capture.
     */
    @Override
    public CharSequence getEmptyTitleText() {
        return getText(R.string.share_commodity_img_error);
    }

    /**
     * Recounts the selected items and rewrites the counter, for example 2 of 4 selected gives
     * "(2/4)".
     */
    private void updateSelectedPic() {
        if (self == null) return;
        if (self.isFinishing()) return;
        List<ShareCommodityImgInfo> shareCommodityImgInfoList = shareCommodityAdapter.getData();
        int size = shareCommodityImgInfoList.size();
        int selectedSize = 0;
        for (int i = 0; i < size; i++) {
            ShareCommodityImgInfo shareCommodityImgInfo = shareCommodityAdapter.getData().get(i);
            if (shareCommodityImgInfo.isSelected()) {
                selectedSize = selectedSize + 1;
            }
        }
        shareCommoditySaveCountTxt.setText("保存图片" + "(" + selectedSize + "/" + size + ")");
    }

    /**
     * Resolves every selected image to a local file and writes each one to the album; it is
     * reached only after the PIC_SHARE permission is granted.
     */
    private void savePic() {
        StatisticsHelper.getInstance().onEvent(self, "share_VIPgoods_fxhb");
        /**
         * system 剪切板内容 与对应的分享内容，进行比对，如果不同则覆盖
         */
        CharSequence stringKL = ClipboardUtil.getText(self);
        if (TextUtils.isEmpty(stringKL)) {
            ClipboardUtil.copyText(self, shareCommodityTextTxt.getText().toString());
        } else {
            // The clipboard is left alone only when it already holds exactly copy_content or
            // copy_pro_url, for example after the copy-link button; anything else is replaced with
            // the full share text.
            if (!stringKL.toString().equals(shareCommodityDetail.getCopy_content()) && !stringKL.toString().equals(shareCommodityDetail.getCopy_pro_url())) {
                ClipboardUtil.copyText(self, shareCommodityTextTxt.getText().toString());
            }
        }

        final List<ShareCommodityImgInfo> shareCommodityImgInfoList = shareCommodityAdapter.getData();
        final List<ShareCommodityImgInfo> selectedList = new ArrayList<>();
        for (int i = 0; i < shareCommodityImgInfoList.size(); i++) {
            if (shareCommodityImgInfoList.get(i).isSelected()) {
                selectedList.add(shareCommodityImgInfoList.get(i));
            }
        }
        // Stops before showing loading when nothing is selected.
        if (RowGrouper.isEmpty(selectedList)) {
            ToastUtil.show("请选择你要保存的图片~");
            return;
        }
        LogUtils.info(TAG, "deal before shareCommodityImgInfoList:" + JsonUtil.toJson(selectedList));
        showLoading();
        // filter and flatMap run on the io scheduler and the subscriber runs on the main thread;
        // results are passed by setting pic_poster on the same items that selectedList holds.
        Observable.from(selectedList).observeOn(RxSchedulers.io())
                .filter(new Func1<ShareCommodityImgInfo, Boolean>() {
                    @Override
                    public Boolean call(ShareCommodityImgInfo shareCommodityImgInfo) {
                        // The local name depends only on num_iid and the item index, so a file
                        // from an earlier save, or the captured poster at index 0, is found here.
                        String localPAth = CommodityUtil.getImageDir() + CommodityUtil.getImageName(num_iid, shareCommodityImgInfo.getIndex());
                        File localPic = new File(localPAth);
                        if (localPic.exists()) {
                            shareCommodityImgInfo.setPic_poster(localPAth);
                            // Items with an existing file get their pic_poster set and are then
                            // filtered out, so they skip the download below but are still in
                            // selectedList for onCompleted.
                            return false;
                        }
                        return true;
                    }
                })
                .flatMap(new Func1<ShareCommodityImgInfo, Observable<ShareCommodityImgInfo>>() {
                    @Override
                    public Observable<ShareCommodityImgInfo> call(ShareCommodityImgInfo shareCommodityImgInfo) {
                        // 下载商品缩略图
                        ImageLoaderHelper2.getInstance().preloadImage(shareCommodityImgInfo.getPic());
                        // The image is fetched into the image loader's cache, and the cached file
                        // is copied to the same name the filter checks, so the next save finds it.
                        String picPath = ImageLoaderHelper2.getInstance().getCachePath(shareCommodityImgInfo.getPic());
                        String finnalPath = CommodityUtil.getImageDir() + CommodityUtil.getImageName(num_iid, shareCommodityImgInfo.getIndex());
                        FileUtil.copyFile(picPath, finnalPath);
                        shareCommodityImgInfo.setPic_poster(finnalPath);
                        return Observable.just(shareCommodityImgInfo);
                    }
                })
                .observeOn(SchedulerProvider.mainThread()).subscribe(new Subscriber<ShareCommodityImgInfo>() {
                    @Override
                    public void onCompleted() {
                        hideLoading();
                        List<String> imgList = new ArrayList<>();
                        LogUtils.info(TAG, "deal after  shareCommodityImgInfoList:" + JsonUtil.toJson(selectedList));
                        for (int i = 0; i < selectedList.size(); i++) {
                            String finnalPath = selectedList.get(i).getPic_poster();
                            imgList.add(finnalPath);
                        }
                        if (RowGrouper.isEmpty(imgList)) {
                            ToastUtil.show("请选择你要分享的图片~");
                            return;
                        }
                        int allNum = imgList.size();
                        LogUtils.info(TAG, "imgList:" + JsonUtil.toJson(imgList) + ",size:" + allNum);
                        ToastUtil.show("图片已保存到相册，快去分享给好友吧~");
                        for (int i = 0; i < imgList.size(); i++) {
                            String path = imgList.get(i);
                            // Items whose pic_poster is empty are skipped when saving to the
                            // album.
                            if (!TextUtils.isEmpty(path)) {
                                ShareRecommendUtil.saveImageToAlbum(self, path);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ToastUtil.show("图片加载失败");
                    }

                    // Left empty because onCompleted reads the results from selectedList.
                    @Override
                    public void onNext(ShareCommodityImgInfo shareCommodityImgInfo) {

                    }
                });
    }

    /**
     * Same resolution as savePic, but the files are then copied into the share directory and
     * handed to the operator view for the grid item at position.
     */
    private void sharePic(final int position) {
        StatisticsHelper.getInstance().onEvent(self, "share_VIPgoods_fxhb");
        /**
         * system 剪切板内容 与对应的分享内容，进行比对，如果不同则覆盖
         */
        CharSequence stringKL = ClipboardUtil.getText(self);
        if (TextUtils.isEmpty(stringKL)) {
            ClipboardUtil.copyText(self, shareCommodityTextTxt.getText().toString());
        } else {
            if (!stringKL.toString().equals(shareCommodityDetail.getCopy_content()) && !stringKL.toString().equals(shareCommodityDetail.getCopy_pro_url())) {
                ClipboardUtil.copyText(self, shareCommodityTextTxt.getText().toString());
            }
        }
        final List<ShareCommodityImgInfo> shareCommodityImgInfoList = shareCommodityAdapter.getData();
        final List<ShareCommodityImgInfo> selectedList = new ArrayList<>();
        for (int i = 0; i < shareCommodityImgInfoList.size(); i++) {
            if (shareCommodityImgInfoList.get(i).isSelected()) {
                selectedList.add(shareCommodityImgInfoList.get(i));
            }
        }
        // The toast asks for an image to share, unlike the one in savePic.
        if (RowGrouper.isEmpty(selectedList)) {
            ToastUtil.show("请选择你要分享的图片~");
            return;
        }
        LogUtils.info(TAG, "deal before shareCommodityImgInfoList:" + JsonUtil.toJson(selectedList));
        showLoading();
        Observable.from(selectedList).observeOn(RxSchedulers.io())
                .filter(new Func1<ShareCommodityImgInfo, Boolean>() {
                    @Override
                    public Boolean call(ShareCommodityImgInfo shareCommodityImgInfo) {
                        String localPAth = CommodityUtil.getImageDir() + CommodityUtil.getImageName(num_iid, shareCommodityImgInfo.getIndex());
                        File localPic = new File(localPAth);
                        if (localPic.exists()) {
                            shareCommodityImgInfo.setPic_poster(localPAth);
                            return false;
                        }
                        return true;
                    }
                })
                .flatMap(new Func1<ShareCommodityImgInfo, Observable<ShareCommodityImgInfo>>() {
                    @Override
                    public Observable<ShareCommodityImgInfo> call(ShareCommodityImgInfo shareCommodityImgInfo) {
                        // 下载商品缩略图
                        ImageLoaderHelper2.getInstance().preloadImage(shareCommodityImgInfo.getPic());
                        String picPath = ImageLoaderHelper2.getInstance().getCachePath(shareCommodityImgInfo.getPic());
                        String finnalPath = CommodityUtil.getImageDir() + CommodityUtil.getImageName(num_iid, shareCommodityImgInfo.getIndex());
                        FileUtil.copyFile(picPath, finnalPath);
                        shareCommodityImgInfo.setPic_poster(finnalPath);
                        return Observable.just(shareCommodityImgInfo);
                    }
                })
                .observeOn(SchedulerProvider.mainThread()).subscribe(new Subscriber<ShareCommodityImgInfo>() {
                    // Runs on the main thread, and the file copies below are done there before
                    // loading is hidden.
                    @Override
                    public void onCompleted() {
                        List<String> imgList = new ArrayList<>();
                        LogUtils.info(TAG, "deal after  shareCommodityImgInfoList:" + JsonUtil.toJson(selectedList));
                        for (int i = 0; i < selectedList.size(); i++) {
                            // Share copies use the same index-based name in the share directory,
                            // so a shared image at index 2 becomes that name under
                            // getShareImageDir.
                            String finnalPath = CommodityUtil.getShareImageDir() + CommodityUtil.getImageName(num_iid, selectedList.get(i).getIndex());
                            // The path is recorded before copying so that onResume deletes it
                            // later.
                            shareImgPaths.add(finnalPath);
                            FileUtil.copyFile(selectedList.get(i).getPic_poster(), finnalPath);
                            imgList.add(finnalPath);
                        }
                        if (RowGrouper.isEmpty(imgList)) {
                            ToastUtil.show("请选择你要分享的图片~");
                            return;
                        }
                        int allNum = imgList.size();
                        LogUtils.info(TAG, "imgList:" + JsonUtil.toJson(imgList) + ",size:" + allNum);
                        hideLoading();
                        // The share action is chosen by the grid position captured when the item
                        // was clicked.
                        shareCommodityOperatorView.clickListener(position, imgList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ToastUtil.show("图片加载失败");
                    }

                    @Override
                    public void onNext(ShareCommodityImgInfo shareCommodityImgInfo) {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wph_share_commodity;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public int getNavBarLayoutId() {
        return R.layout.navbar_wph_share_commodity;
    }

    @Override
    public IWphShareCommodityContract.Presenter initPresenter() {
        return new WphShareCommodityPresenter(this);
    }
}
