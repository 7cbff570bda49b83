/*
 * Loads a commodity's share information, shows commission text and share copy, and lets the user
 * save the commodity's images or pass them to a share option. init reads the intent extras and
 * calls loadData. A successful response reaches setData, which fills the texts and the adapter's
 * image list, writes a QR code file, and hands the detail to shareCommodityView. When that view's
 * image finishes or is cancelled, the handler captures the view as the poster for the first image.
 * savePic and sharePic gather the selected adapter entries, reuse or copy image files on the io
 * scheduler, then save to the gallery or give DCIM copies to the chosen share option.
 * shareImgPaths records those DCIM copies so onResume can delete them.
 */
package com.lorvitix.ui.activity;

import android.content.Context;
import android.content.Intent;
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

import app.util.ShareRecommendUtil;
import app.util.JsonUtil;
import app.util.RowGrouper;
import app.util.LogUtils;
import app.util.ClipboardUtil;
import app.util.CommodityUtil;
import app.util.ToastUtil;
import app.util2.DensityUtil;
import app.util.QrCodeUtil;
import app.util.ViewCaptureUtil;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.activity.WebTActivity;
import com.lorvitix.adapter.ShareCommodityAdapter;
import com.lorvitix.entity.BaseDetail;
import com.lorvitix.entity.ShareCommodityDetail;
import com.lorvitix.entity.ShareCommodityDetails;
import com.lorvitix.entity.ShareCommodityImgInfo;
import com.lorvitix.entity.ShareOption;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.event.ShareCommoditySelectedEvent;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.UrlConfig;
import com.lorvitix.helper.ApiHelper;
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
 * Builds on ExtraBase2Activity for layout ids, loading, empty and retry views, the progress
 * overlay and the self reference. Butterknife binds the annotated views, and the EventBus
 * subscriber receives selection changes made elsewhere.
 */
public class ShareCommodityActivity extends ExtraBase2Activity {

    @BindView(R.id.share_commodity_operator_view)
    public ShareCommodityOperatorView shareCommodityOperatorView;
    @BindView(R.id.share_commodity_view)
    public ShareCommodityView shareCommodityView;
    @BindView(R.id.share_commodity_recycler_view)
    public RecyclerView shareCommodityRecyclerView;
    @BindView(R.id.share_commodity_save_count_txt)
    public TextView shareCommoditySaveCountTxt;
    @BindView(R.id.share_commodity_rule_layout)
    public LinearLayout shareCommodityRuleLayout;
    @BindView(R.id.share_commodity_rmb_txt)
    public TextView shareCommodityRmbTxt;
    @BindView(R.id.share_commodity_tkl_tip_txt)
    public TextView shareCommodityTklTipTxt;
    @BindView(R.id.share_commodity_tkl_txt)
    public TextView shareCommodityTklTxt;
    @BindView(R.id.share_commodity_tip_txt)
    public TextView shareCommodityTipTxt;
    @BindView(R.id.share_commodity_rule_txt)
    public TextView shareCommodityRuleTxt;

    /**
     * Its data list is the single source of image entries and their selected flags, read by
     * updateSelectedPic, savePic, sharePic and the handler.
     */
    private ShareCommodityAdapter shareCommodityAdapter;
    /**
     * The id, num_iid, from and source fields come from the intent and are passed unchanged to the
     * share-info request.
     */
    private String id;
    /**
     * Also the prefix of every generated file name through buildShareFileName, and the adapter's
     * share title.
     */
    private String num_iid;
    private int from;
    private String source;
    /**
     * Stays null until a successful load; sharePic and three of the copy actions return early
     * while it is null.
     */
    private ShareCommodityDetail shareCommodityDetail;
    /**
     * Holds the DCIM copies made by sharePic; onResume deletes each existing one and empties the
     * list.
     */
    private ArrayList<String> shareImgPaths = new ArrayList<>();

    /**
     * Expired files are deleted before any new poster or QR file is written. loadData starts
     * before the adapter is created, and setData dereferences the adapter, so the load result must
     * be delivered after init returns.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        CommodityUtil.deleteExpiredFiles();
        setBarTitle("分享宝贝");
        Intent intent = getIntent();
        // Defaults to 1 when the caller supplied no "from" extra.
        from = intent.getIntExtra("from", 1);
        id = intent.getStringExtra("id");
        num_iid = intent.getStringExtra("num_iid");
        source = intent.getStringExtra("source");
        LogUtils.debug(TAG, "from:" + from + "," + num_iid + "," + id);
        setEmptyView(R.layout.empty_share_commodity);
        loadData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(self);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareCommodityRecyclerView.setLayoutManager(layoutManager);
        shareCommodityAdapter = new ShareCommodityAdapter(new ArrayList<ShareCommodityImgInfo>());
        shareCommodityAdapter.setShareTitle(num_iid);
        shareCommodityRecyclerView.setAdapter(shareCommodityAdapter);
        // Each selection toggle inside the adapter recomputes the "保存图片(n/m)" label.
        shareCommodityAdapter.setSelectedListener(new ShareCommodityAdapter.OnShareCommodityPicSelectedListener() {
            @Override
            public void onShareCommodityPicSelectedListener() {
                updateSelectedPic();
            }
        });
        // The clicked grid position becomes tabPosition for sharePic. It runs only once the
        // PIC_SHARE permission is granted, and the helper's listener is reset to null first.
        shareCommodityOperatorView.getShareCommodityOperatorGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_commodity;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_toolbar_share_commodity;
    }

    /**
     * Copies selection state from the event onto the adapter entries, matching by picture URL.
     * Example: adapter entries a, b, c and an event holding only b with selected true leave a and
     * c unchanged and select b. Entries with a null pic are never matched. If the event holds the
     * same URL twice, the later one wins.
     */
    @Subscribe
    public void onEvent(ShareCommoditySelectedEvent event) {
        if (event == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        // The event's list is assumed non-null; only the event itself is null-checked.
        List<ShareCommodityImgInfo> list = event.getInfos();
        List<ShareCommodityImgInfo> beans = shareCommodityAdapter.getData();
        for (int i = 0; i < beans.size(); i++) {
            ShareCommodityImgInfo bean = beans.get(i);
            for (int j = 0; j < list.size(); j++) {
                ShareCommodityImgInfo infoBean = list.get(j);
                if (bean.getPic() != null && bean.getPic().equals(infoBean.getPic())) {
                    bean.setSelected(infoBean.isSelected());
                }
            }
        }
        if (isFinishing()) {
            return;
        }
        // The views refresh only after every entry is merged, so one notify covers all changes.
        shareCommodityAdapter.notifyDataSetChanged();
        updateSelectedPic();
    }

    /**
     * The content view is shown before the response is checked. A null parse or null data
     * therefore leaves the content screen with a toast, while a non-zero error_code switches to
     * the empty view with the server message. A transport failure shows the no-network view, whose
     * retry comes back through onRetry.
     */
    private void loadData() {
        showLoadingView();
        ApiHelper.submitNumIidSource(from, id, num_iid, source, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int infoID, String json) {
                showContentView();
                LogUtils.debug(TAG, "getShareInfo:" + json);
                BaseDetail<ShareCommodityDetail> data = JsonUtil.parseObject(ShareCommodityDetails.class, json);
                if (data == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                if (data.getError_code() != 0) {
                    // Prefixing "" keeps a null error message from throwing and turns it into the
                    // text "null".
                    showEmptyView("" + data.getError_message());
                    ToastUtil.showToast(data.getError_message());
                    return;
                }
                ShareCommodityDetail detail = data.getData();
                if (detail == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                setData(detail);
            }

            @Override
            public void onLoadFail(Throwable throwable, String errStr) {
                showNoWifi();
            }
        });
    }

    /**
     * Runs when the user returns, for example from a share target. It removes the DCIM copies from
     * the last share so they do not pile up. The WeChat circle case in sharePic can empty the list
     * beforehand, which keeps those files.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!shareImgPaths.isEmpty()) {
            for (String path : shareImgPaths) {
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
            }
            shareImgPaths.clear();
        }
    }

    /**
     * Repeats the whole request after the base class handles the retry, and rebuilds the adapter
     * data through setData.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        loadData();
    }

    /**
     * The Handler is created during construction, so it uses the main thread's looper. Only
     * message 1 does work; it is sent 100 ms after the poster view's image loads or is cancelled.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        // The message is delayed and can arrive after the user leaves, so a
                        // finishing activity skips the capture.
                        if (isFinishing()) {
                            return;
                        }
                        LogUtils.debug(TAG, "sharemaking 商品图片加载成功");
                        // The capture is saved under buildShareFileName(num_iid, 0), the same name
                        // savePic and sharePic compute for the entry with index 0. Their filter
                        // then finds this file and uses the composed poster for the first image
                        // instead of downloading its raw picture.
                        String path = ViewCaptureUtil.captureView(shareCommodityView, CommodityUtil.getImageDir(), CommodityUtil.buildShareFileName(num_iid, 0));
                        mPath = path;
                        hideFullScreenProgressBar();
                        LogUtils.debug(TAG, "path:" + path);
                        Message message = new Message();
                        message.what = 2;
                        message.obj = path;
                        handler.sendMessage(message);
                        // The first entry receives the poster path and is preselected, so a fresh
                        // screen starts at "保存图片(1/n)".
                        List<ShareCommodityImgInfo> list = shareCommodityAdapter.getData();
                        if (!RowGrouper.isEmpty(list)) {
                            list.get(0).setPic_poster(path);
                            list.get(0).setSelected(true);
                            shareCommodityAdapter.notifyDataSetChanged();
                        }
                        // The save button appears only after a poster exists.
                        shareCommoditySaveCountTxt.setVisibility(View.VISIBLE);
                        updateSelectedPic();
                    } catch (Exception e) {
                        LogUtils.debug(TAG, "生成图片 异常" + e.getMessage());
                        hideFullScreenProgressBar();
                        ToastUtil.showToast("图片加载失败");
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Most recent captured poster path, written only by the handler.
     */
    private String mPath;

    /**
     * Commission rules: show_commission "1" with share_commission "2.5" shows "2.5元" and the tip.
     * Show_commission "1" with "0" hides the tip and shows the no-earnings text. Any other
     * show_commission hides both the rule layout and the tip.
     */
    private void setData(final ShareCommodityDetail detail) {
        shareCommodityDetail = detail;
        if ("1".equals(detail.getShow_commission())) {
            if (!"0".equals(detail.getShare_commission())) {
                shareCommodityRmbTxt.setText(detail.getShare_commission() + "元");
                shareCommodityTklTipTxt.setVisibility(View.VISIBLE);
            } else {
                shareCommodityTklTipTxt.setVisibility(View.GONE);
                shareCommodityRmbTxt.setText("本商品无分享赚");
            }
            shareCommodityRuleLayout.setVisibility(View.VISIBLE);
        } else {
            shareCommodityRuleLayout.setVisibility(View.GONE);
            shareCommodityTklTipTxt.setVisibility(View.GONE);
        }
        // Prefixing "" turns a null field into the text "null" instead of throwing.
        shareCommodityTklTxt.setText("" + detail.getTkl_desc());
        shareCommodityTipTxt.setText("" + detail.getShare_tip1());
        shareCommodityRuleTxt.setText("" + detail.getShare_tip2());
        // Builds one entry per multi_images URL, with index equal to its position. File names
        // depend on that index, so the second image always maps to buildShareFileName(num_iid, 1).
        // multi_images must be non-null here.
        List<ShareCommodityImgInfo> list = new ArrayList<>();
        for (int i = 0; i < this.shareCommodityDetail.getMulti_images().size(); i++) {
            ShareCommodityImgInfo bean = new ShareCommodityImgInfo();
            bean.setPic(this.shareCommodityDetail.getMulti_images().get(i));
            bean.setIndex(i);
            list.add(bean);
        }
        // Replaces any earlier list, so a retry starts with nothing selected.
        shareCommodityAdapter.setNewData(list);

        LogUtils.debug(TAG, "sharemaking 接口响应");
        String qrCode = "" + detail.getQrcode_tkl();
        // The QR code encodes qrcode_tkl as a 100dp square. Prefixing "" means a missing value
        // encodes the text "null".
        Bitmap bitmap = QrCodeUtil.createQrCode(qrCode, DensityUtil.dpToPx(100.0F), DensityUtil.dpToPx(100.0F));
        String destDir = CommodityUtil.getImageDir();
        String destFileName = CommodityUtil.getQrCodeFileName();
        QrCodeUtil.saveBitmap(bitmap, destDir, destFileName);
        // The local QR path is set on detail before shareCommodityView.setData, so the view can
        // read the saved file.
        detail.setQrcode_image_local(CommodityUtil.getImageDir() + CommodityUtil.getQrCodeFileName());
        LogUtils.debug(TAG, "sharemaking 二维码生成");
        // The progress overlay appears when the image starts loading. A failure replaces the
        // screen with the empty view. Completion and cancellation both schedule handler message 1,
        // so a cancelled load still produces a capture.
        shareCommodityView.setData(detail, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                LogUtils.warn(TAG, "图片下载onLoadingStarted，imageUri=" + s);
                if (isFinishing()) {
                    return;
                }
                showFullScreenProgressBar();
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                LogUtils.warn(TAG, "图片下载失败onLoadingFailed，imageUri=" + s);
                if (isFinishing()) {
                    return;
                }
                hideFullScreenProgressBar();
                showEmptyView("图片加载失败，请重新尝试");
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                LogUtils.debug(TAG, "图片下载完成onLoadingComplete，imageUri=" + s);
                if (isFinishing()) {
                    return;
                }
                handler.sendEmptyMessageDelayed(1, 100);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                LogUtils.debug(TAG, "图片下载取消onLoadingCancelled，imageUri=" + s);
                if (isFinishing()) {
                    return;
                }
                handler.sendEmptyMessageDelayed(1, 100);

            }
        });
    }

    /**
     * The label is rebuilt by counting the selected flags. Example: 2 of 5 entries selected gives
     * "保存图片(2/5)", and an empty list gives "保存图片(0/0)".
     */
    private void updateSelectedPic() {
        if (self == null) {
            return;
        }
        if (self.isFinishing()) {
            return;
        }
        int allCount = shareCommodityAdapter.getData().size();
        int selectedCount = 0;
        for (int i = 0; i < allCount; i++) {
            if (shareCommodityAdapter.getData().get(i).isSelected()) {
                selectedCount++;
            }
        }
        shareCommoditySaveCountTxt.setText("保存图片(" + selectedCount + "/" + allCount + ")");
    }

    /**
     * Dispatches each bound click by view id.
     */
    @OnClick({R.id.share_income_layout, R.id.share_commodity_save_count_txt, R.id.share_commodity_rule_layout, R.id.share_commodity_copy_content_txt, R.id.share_commodity_copy_tkl_txt, R.id.share_commodity_copy_link_txt, R.id.share_commodity_copy_all_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_income_layout:
                StatisticsHelper.getInstance().onEvent(self, "share_fxz");
                WebTActivity.startActivity(self, getResources().getString(R.string.title_activity_making_share), UrlConfig.getInstance().getShareHomeUrl());
                break;
            // Saving needs the PIC_SHARE permission; savePic runs after the grant.
            case R.id.share_commodity_save_count_txt:
                PermissionHelper.getInstance().requestWithTip(self, PermissionEntryEnum.PIC_SHARE, new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {
                        PermissionHelper.getInstance().setListener(null);
                        savePic();
                    }
                });
                break;
            case R.id.share_commodity_rule_layout:
                // Opens the rules page with an empty title.
                WebTActivity.startActivity(self, "", UrlConfig.getInstance().getPage20190220Url());
                break;
            case R.id.share_commodity_copy_content_txt:
                if (shareCommodityDetail == null) {
                    return;
                }
                ToastUtil.showToast("内容已复制，记得分享给好友~");
                ClipboardUtil.copyText(self, "" + shareCommodityDetail.getCopy_content());
                break;
            case R.id.share_commodity_copy_tkl_txt:
                if (shareCommodityDetail == null) {
                    return;
                }
                ToastUtil.showToast("口令已复制，记得分享给好友~");
                ClipboardUtil.copyText(self, "" + shareCommodityDetail.getCopy_tpwd());
                break;
            case R.id.share_commodity_copy_link_txt:
                if (shareCommodityDetail == null) {
                    return;
                }
                ToastUtil.showToast("链接复制成功，记得分享给好友~");
                ClipboardUtil.copyText(self, "" + shareCommodityDetail.getShare_link());
                break;
            // Unlike the other copy actions, this one needs no loaded detail. It copies whatever
            // the share-text view currently shows.
            case R.id.share_commodity_copy_all_txt:
                ToastUtil.showToast("复制成功，记得分享给好友~");
                ClipboardUtil.copyText(self, shareCommodityTklTxt.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Collects the selected entries; with none selected it shows a toast and stops. On the io
     * scheduler, entries whose file already exists are given that file as pic_poster and dropped
     * from the stream. The rest are loaded through the image loader and copied from its cache to
     * the same name.
     */
    private void savePic() {
        final List<ShareCommodityImgInfo> shareCommodityImgInfoList;

        shareCommodityImgInfoList = new ArrayList<>();
        for (int i = 0; i < shareCommodityAdapter.getData().size(); i++) {
            ShareCommodityImgInfo bean = shareCommodityAdapter.getData().get(i);
            if (bean.isSelected()) {
                shareCommodityImgInfoList.add(bean);
            }
        }

        if (RowGrouper.isEmpty(shareCommodityImgInfoList)) {
            ToastUtil.showToast("请选择你要保存的图片~");
            return;
        }
        LogUtils.debug(TAG, "deal before shareCommodityImgInfoList:" + JsonUtil.toJson(shareCommodityImgInfoList));
        showFullScreenProgressBar();
        Observable.from(shareCommodityImgInfoList)
                .observeOn(RxSchedulers.io())
                .filter(new Func1<ShareCommodityImgInfo, Boolean>() {
                    @Override
                    public Boolean call(ShareCommodityImgInfo bean) {
                        // An already generated poster file is reused instead of downloading again
                        String filePath = CommodityUtil.getImageDir() + CommodityUtil.buildShareFileName(num_iid, bean.getIndex());
                        File file = new File(filePath);
                        if (file.exists()) {
                            bean.setPic_poster(filePath);
                            return false;
                        }
                        return true;
                    }
                }).flatMap(new Func1<ShareCommodityImgInfo, Observable<ShareCommodityImgInfo>>() {
            @Override
            public Observable<ShareCommodityImgInfo> call(ShareCommodityImgInfo bean) {
                // The copy expects getCachePath to name a file that exists once preloadImage
                // returns; a missing file surfaces through onError if copyFile throws.
                ImageLoaderHelper2.getInstance().preloadImage(bean.getPic());
                String cachePath = ImageLoaderHelper2.getInstance().getCachePath(bean.getPic());
                String newFileName = CommodityUtil.getImageDir() + CommodityUtil.buildShareFileName(num_iid, bean.getIndex());
                FileUtil.copyFile(cachePath, newFileName);
                bean.setPic_poster(newFileName);
                return Observable.just(bean);
            }
        }).observeOn(SchedulerProvider.mainThread())
                .subscribe(new Subscriber<ShareCommodityImgInfo>() {
                    // Reads shareCommodityImgInfoList rather than emitted items. Entries the
                    // filter dropped still carry their pic_poster, so every selected image is
                    // saved. The overlay is hidden before the gallery writes, and empty paths are
                    // skipped.
                    @Override
                    public void onCompleted() {
                        hideFullScreenProgressBar();
                        List<String> imgList = new ArrayList<>();
                        LogUtils.debug(TAG, "deal after  shareCommodityImgInfoList:" + JsonUtil.toJson(shareCommodityImgInfoList));
                        for (int i = 0; i < shareCommodityImgInfoList.size(); i++) {
                            imgList.add(shareCommodityImgInfoList.get(i).getPic_poster());
                        }
                        if (RowGrouper.isEmpty(imgList)) {
                            ToastUtil.showToast("请选择你要分享的图片~");
                            return;
                        }
                        int length = imgList.size();
                        LogUtils.debug(TAG, "imgList:" + JsonUtil.toJson(imgList) + ",size:" + length);
                        ToastUtil.showToast("图片已保存到相册，快去分享给好友吧~");
                        for (int i = 0; i < imgList.size(); i++) {
                            String path = imgList.get(i);
                            if (TextUtils.isEmpty(path)) {
                                continue;
                            }
                            ShareRecommendUtil.saveToGallery(self, path);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideFullScreenProgressBar();
                        ToastUtil.showToast("图片加载失败");
                    }

                    // Left empty because results are read from the shared list in onCompleted.
                    @Override
                    public void onNext(ShareCommodityImgInfo shareCommodityDetailsBeanList) {
                    }
                });
    }

    /**
     * Prepares the selected images and hands them to the share option at tabPosition. Does
     * nothing until share data has loaded. The clipboard gets the displayed share text when it is empty
     * or holds anything other than this item's copy_content, copy_tpwd or share_link. One of those
     * three already on the clipboard is kept.
     */
    private void sharePic(final int tabPosition) {
        if (shareCommodityDetail == null) {
            return;
        }
        StatisticsHelper.getInstance().onEvent(self, "share_fxhb");
        CharSequence charSequence = ClipboardUtil.getClipboardText(self);
        if (TextUtils.isEmpty(charSequence)) {
            ClipboardUtil.copyText(self, shareCommodityTklTxt.getText().toString());
        } else if (!charSequence.toString().equals(shareCommodityDetail.getCopy_content()) && !charSequence.toString().equals(shareCommodityDetail.getCopy_tpwd()) && !charSequence.toString().equals(shareCommodityDetail.getShare_link())) {
            ClipboardUtil.copyText(self, shareCommodityTklTxt.getText().toString());
        }
        // Selection is gathered after the clipboard update, so with nothing selected the clipboard
        // may still have changed before the toast.
        final List<ShareCommodityImgInfo> shareCommodityImgInfoList;

        shareCommodityImgInfoList = new ArrayList<>();
        for (int i = 0; i < shareCommodityAdapter.getData().size(); i++) {
            ShareCommodityImgInfo bean = shareCommodityAdapter.getData().get(i);
            if (bean.isSelected()) {
                shareCommodityImgInfoList.add(bean);
            }
        }

        if (RowGrouper.isEmpty(shareCommodityImgInfoList)) {
            ToastUtil.showToast("请选择你要分享的图片~");
            return;
        }

        LogUtils.debug(TAG, "deal before shareCommodityImgInfoList:" + JsonUtil.toJson(shareCommodityImgInfoList));
        showFullScreenProgressBar();
        // Same reuse-or-download pipeline as savePic, producing a pic_poster file in the image
        // directory for each selected entry.
        Observable.from(shareCommodityImgInfoList)
                .observeOn(RxSchedulers.io())
                .filter(new Func1<ShareCommodityImgInfo, Boolean>() {
                    @Override
                    public Boolean call(ShareCommodityImgInfo bean) {
                        // An already generated poster file is reused instead of downloading again
                        String filePath = CommodityUtil.getImageDir() + CommodityUtil.buildShareFileName(num_iid, bean.getIndex());
                        File file = new File(filePath);
                        if (file.exists()) {
                            bean.setPic_poster(filePath);
                            return false;
                        }
                        return true;
                    }
                }).flatMap(new Func1<ShareCommodityImgInfo, Observable<ShareCommodityImgInfo>>() {
            @Override
            public Observable<ShareCommodityImgInfo> call(ShareCommodityImgInfo bean) {
                ImageLoaderHelper2.getInstance().preloadImage(bean.getPic());
                String cachePath = ImageLoaderHelper2.getInstance().getCachePath(bean.getPic());
                String newFileName = CommodityUtil.getImageDir() + CommodityUtil.buildShareFileName(num_iid, bean.getIndex());
                FileUtil.copyFile(cachePath, newFileName);
                bean.setPic_poster(newFileName);
                return Observable.just(bean);
            }
        }).observeOn(SchedulerProvider.mainThread())
                .subscribe(new Subscriber<ShareCommodityImgInfo>() {
                    // On the main thread, each poster is copied to the DCIM directory under its
                    // generated name. The path is recorded in shareImgPaths for deletion in
                    // onResume, then collected for the share target. Unlike savePic, empty poster
                    // paths are not skipped, and the overlay stays up until the copies finish.
                    @Override
                    public void onCompleted() {
                        List<String> imgList = new ArrayList<>();
                        LogUtils.debug(TAG, "deal after  shareCommodityImgInfoList:" + JsonUtil.toJson(shareCommodityImgInfoList));
                        for (int i = 0; i < shareCommodityImgInfoList.size(); i++) {
                            String dstName = CommodityUtil.getDcimDir() + CommodityUtil.buildShareFileName(num_iid, shareCommodityImgInfoList.get(i).getIndex());
                            shareImgPaths.add(dstName);
                            FileUtil.copyFile(shareCommodityImgInfoList.get(i).getPic_poster(), dstName);
                            imgList.add(dstName);
                        }
                        if (RowGrouper.isEmpty(imgList)) {
                            ToastUtil.showToast("请选择你要分享的图片~");
                            return;
                        }
                        int length = imgList.size();
                        LogUtils.debug(TAG, "imgList:" + JsonUtil.toJson(imgList) + ",size:" + length);
                        hideFullScreenProgressBar();
                        ShareOption model = shareCommodityOperatorView.getClickShareOption(tabPosition);
                        // Clearing the list keeps these copies from being deleted in onResume
                        if (model != null && model.getShareType() == ShareOption.ShareType.WECHAT_CIRCLE) {
                            // With a single image the list is kept, so that one copy is still
                            // deleted in onResume.
                            if (shareImgPaths != null && shareImgPaths.size() > 1) {
                                shareImgPaths.clear();
                            }
                        }
                        // The operator view receives the tab position and the DCIM paths, and
                        // carries out the actual share.
                        shareCommodityOperatorView.clickListener(tabPosition, imgList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideFullScreenProgressBar();
                        ToastUtil.showToast("图片加载失败");
                    }

                    @Override
                    public void onNext(ShareCommodityImgInfo shareCommodityDetailsBeanList) {

                    }
                });
    }

    /**
     * Entry point for callers; the four extras use the same keys that init reads back.
     */
    public static void start(Context context, int from, String id, String num_iid, String source) {
        Intent intent = new Intent(context, ShareCommodityActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("id", id);
        intent.putExtra("num_iid", num_iid);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }
}
