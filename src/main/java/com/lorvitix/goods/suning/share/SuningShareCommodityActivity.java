/*
 * Builds a share screen for one commodity. On start it asks the presenter for the share details,
 * and updateInfo fills the texts, the horizontal picture list and a QR code of the product link,
 * then renders the poster view. When the poster's image has loaded, the handler captures the
 * poster view to a file, stores it as the first picture and marks it selected. Pictures are ticked
 * in the list or through a posted ShareCommoditySelectedEvent, and savePic or sharePic copy the
 * selected images to local files on an IO scheduler before saving them to the gallery or handing
 * them to the share operator view. Temporary copies made for sharing are recorded in shareImgPaths
 * and deleted in onResume.
 */
package com.lorvitix.goods.suning.share;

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

import app.rx.RxSchedulers;

import app.rx.SchedulerProvider;

/**
 * View side of the contract. The presenter delivers the share data through updateInfo, and the
 * click handlers and share methods read the state that call leaves in shareCommodityDetail and the
 * adapter.
 */
public class SuningShareCommodityActivity extends ExtraBaseActivity<ISuningShareCommodityContract.Presenter> implements ISuningShareCommodityContract.View {
    @BindView(R.id.share_commodity_view)
    public ShareCommodityView shareCommodityView;
    @BindView(R.id.share_commodity_recycler_view)
    public RecyclerView shareCommodityRecyclerView;
    @BindView(R.id.share_commodity_copy_link_txt)
    public TextView shareCommodityCopyLinkTxt;
    @BindView(R.id.share_commodity_copy_content_txt)
    public TextView shareCommodityCopyContentTxt;
    @BindView(R.id.share_commodity_copy_all_txt)
    public TextView shareCommodityCopyAllTxt;
    @BindView(R.id.share_commodity_operator_view)
    public ShareCommodityOperatorView shareCommodityOperatorView;
    @BindView(R.id.share_commodity_save_count_txt)
    public TextView shareCommoditySaveCountTxt;
    @BindView(R.id.share_commodity_layout)
    public LinearLayout shareCommodityLayout;
    @BindView(R.id.share_commodity_rule_layout)
    public LinearLayout shareCommodityRuleLayout;
    @BindView(R.id.share_commodity_rule_txt)
    public TextView shareCommodityRuleTxt;
    @BindView(R.id.share_commodity_rmb_txt)
    public TextView shareCommodityRmbTxt;
    @BindView(R.id.share_commodity_rebate_txt)
    public TextView shareCommodityRebateTxt;
    @BindView(R.id.share_commodity_tip_txt)
    public TextView shareCommodityTipTxt;

    @BindView(R.id.share_commodity_text_txt)
    public TextView shareCommodityTextTxt;

    /**
     * Holds one ShareCommodityImgInfo per product image; its items' selected flags are the single
     * record of what savePic and sharePic will process.
     */
    private ShareCommodityAdapter shareCommodityAdapter;

    /**
     * Also set as the adapter's share title, and passed with a picture index into
     * buildShareFileName, so every local copy of a picture is named from this value and that
     * index.
     */
    private String num_iid;
    /**
     * Holds the param bean's getUrl value; it is only forwarded to presenter.info.
     */
    private String id;
    private int from;
    private String seller_id;
    /**
     * Set by the handler to the path of the captured poster image.
     */
    private String mPath;
    /**
     * Null until updateInfo runs; the copy actions and sharePic read it, so they expect the
     * presenter to have answered first.
     */
    private ShareCommodityDetail shareCommodityDetail;
    /**
     * DCIM copies made by sharePic for the share target; onResume deletes them and empties the
     * list.
     */
    private ArrayList<String> shareImgPaths = new ArrayList<>();


    /**
     * Reads the four launch parameters, shows loading and starts the request before building the
     * list; the adapter starts empty and is filled later by setNewData in updateInfo.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        num_iid = getParamBean().getNum_iid();
        id = getParamBean().getUrl();
        from = getParamBean().getType();
        seller_id = getParamBean().getContent();
        showLoading();
        // Argument order is type, url, num_iid, content of the param bean; onRetry repeats the
        // same call.
        presenter.info(from, id, num_iid, seller_id);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(self);
        // Pictures scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareCommodityRecyclerView.setLayoutManager(linearLayoutManager);
        shareCommodityAdapter = new ShareCommodityAdapter(new ArrayList<>());
        shareCommodityAdapter.setShareTitle(num_iid);
        shareCommodityRecyclerView.setAdapter(shareCommodityAdapter);
        // 在列表中选中图片
        shareCommodityAdapter.setSelectedListener(new ShareCommodityAdapter.OnShareCommodityPicSelectedListener() {
            @Override
            public void onShareCommodityPicSelectedListener() {
                // A tick toggled in the list only changes the item's flag, so the count label has
                // to be recomputed here.
                updateSelectedPic();
            }
        });

        // 点击分享图标
        shareCommodityOperatorView.getShareCommodityOperatorGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // 权限申请
                PermissionHelper.getInstance().requestWithTip(self, PermissionEntryEnum.PIC_SHARE, new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {
                        PermissionHelper.getInstance().setListener(null);
                        // position is the tapped grid item's index; it is carried through
                        // unchanged to shareCommodityOperatorView.clickListener once the image
                        // files are ready.
                        sharePic(position);
                    }
                });

            }
        });
    }

    /**
     * Copies selection flags from the event onto adapter items with the same pic URL, comparing
     * every adapter item with every event item. Example: adapter a, b, c and event b selected, c
     * unselected gives b ticked, c unticked and a unchanged. Items with a null pic are never
     * updated, and if the event holds a URL twice, the later entry wins.
     */
    @Subscribe
    public void onEvent(ShareCommoditySelectedEvent event) {
        if (event == null) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        List<ShareCommodityImgInfo> shareCommodityImgInfoList = event.getInfos();
        List<ShareCommodityImgInfo> tmpList = shareCommodityAdapter.getData();
        for (int i = 0; i < tmpList.size(); i++) {
            ShareCommodityImgInfo tmpShareCommodityImgInfo = tmpList.get(i);
            for (int j = 0; j < shareCommodityImgInfoList.size(); j++) {
                ShareCommodityImgInfo shareCommodityImgInfoChild = shareCommodityImgInfoList.get(j);
                if (tmpShareCommodityImgInfo.getPic() != null && tmpShareCommodityImgInfo.getPic().equals(shareCommodityImgInfoChild.getPic())) {
                    tmpShareCommodityImgInfo.setSelected(shareCommodityImgInfoChild.isSelected());
                }
            }
        }

        // Checked again before touching the adapter and the count label, because the matching loop
        // may have taken time while the screen was closing.
        if (isFinishing()) {
            return;
        }
        shareCommodityAdapter.notifyDataSetChanged();
        updateSelectedPic();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 删除分享时生成的临时图片
        if (!shareImgPaths.isEmpty()) {
            for (String strPath : shareImgPaths) {
                File file = new File(strPath);
                if (file.exists()) {
                    file.delete();
                }
            }
            shareImgPaths.clear();
        }
    }

    @Override
    public CharSequence getEmptyTitleText() {
        return getText(R.string.share_commodity_img_error);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoading();
        presenter.info(from, id, num_iid, seller_id);
    }

    @OnClick({R.id.share_commodity_copy_link_txt, R.id.share_commodity_copy_content_txt,
            R.id.share_commodity_copy_all_txt, R.id.share_commodity_rule_layout,
            R.id.share_commodity_save_count_txt, R.id.share_income_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_commodity_copy_link_txt:
                StatisticsHelper.getInstance().recordEvent(self, "share_SUNINGgoods_fzlink");
                ToastUtil.showToast("链接复制成功，记得分享给好友~");
                ClipboardUtil.copyText(self, "" + shareCommodityDetail.getCopy_pro_url());
                break;
            case R.id.share_commodity_copy_content_txt:
                StatisticsHelper.getInstance().recordEvent(self, "share_SUNINGgoods_fzneirong");
                ToastUtil.showToast("内容已复制，记得分享给好友~");
                ClipboardUtil.copyText(self, "" + shareCommodityDetail.getCopy_content());
                break;
            case R.id.share_commodity_copy_all_txt:
                StatisticsHelper.getInstance().recordEvent(self, "share_SUNINGgoods_fzall");
                ToastUtil.showToast("复制成功，记得分享给好友~");
                ClipboardUtil.copyText(self, shareCommodityTextTxt.getText().toString());
                break;
            // Saving pictures needs the same PIC_SHARE permission as sharing; savePic runs only
            // once it is granted.
            case R.id.share_commodity_save_count_txt:
                // 权限申请
                PermissionHelper.getInstance().requestWithTip(self, PermissionEntryEnum.PIC_SHARE, new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {
                        PermissionHelper.getInstance().setListener(null);
                        savePic();
                    }
                });
                break;
            case R.id.share_commodity_rule_layout:
                // Opens the rule page in the web activity with an empty title.
                WebTActivity.startActivity(self, "", UrlConfig.getInstance().getPage20210104Url());
                break;
            case R.id.share_income_layout:
                StatisticsHelper.getInstance().recordEvent(self,"share_SUNINGgoods_fxz");
                WebTActivity.startActivity(self, getResources().getString(R.string.title_activity_making_share), UrlConfig.getInstance().getShareTab4Url());
                break;
            default:
                break;
        }
    }

    @Override
    public void updateInfo(ShareCommodityDetail data) {
        shareCommodityLayout.setVisibility(View.VISIBLE);
        shareCommodityDetail = data;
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
        shareCommodityRebateTxt.setText("" + shareCommodityDetail.getShare_tip1());
        shareCommodityRuleTxt.setText("" + shareCommodityDetail.getShare_tip2());
        shareCommodityTextTxt.setText("" + shareCommodityDetail.getTkl_desc());
        List<ShareCommodityImgInfo> shareCommodityImgInfoList = new ArrayList<>();
        // Each image keeps its position in multi_images as its index; the save and share file
        // names are built from that index, so picture 2 keeps the same file name even when only it
        // is selected.
        for (int i = 0; i < shareCommodityDetail.getMulti_images().size(); i++) {
            ShareCommodityImgInfo info = new ShareCommodityImgInfo();
            info.setPic(shareCommodityDetail.getMulti_images().get(i));
            info.setIndex(i);
            shareCommodityImgInfoList.add(info);
        }
        shareCommodityAdapter.setNewData(shareCommodityImgInfoList);

        LogUtils.d(TAG, "sharemaking 接口响应");

        // Encodes copy_pro_url into a 100 dp square QR bitmap and writes it into the image
        // directory; the resulting path is stored on the detail before the detail is handed to the
        // poster view.
        Bitmap bitmap = QrCodeUtil.createQrCode(shareCommodityDetail.getCopy_pro_url() + "",
                DensityUtil.dpToPx(100.0F), DensityUtil.dpToPx(100.0F));
        QrCodeUtil.saveBitmap(bitmap, CommodityUtil.getImageDir(), CommodityUtil.getQrCodeFileName());

        shareCommodityDetail.setQrcode_image_local(CommodityUtil.getImageDir() + CommodityUtil.getQrCodeFileName());

        LogUtils.d(TAG, "sharemaking 二维码生成");

        // The poster view reports its image load here. Start shows loading, failure shows the
        // empty state, and both complete and cancelled post message 1 to the handler after 100 ms,
        // which captures the poster. Each callback returns early if the activity is finishing.
        shareCommodityView.setData(shareCommodityDetail, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                LogUtils.w(TAG, "图片下载onLoadingStarted，imageUri=" + imageUri);
                if (isFinishing()) {
                    return;
                }
                showLoading();
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                LogUtils.w(TAG, "图片下载失败onLoadingFailed，imageUri=" + imageUri);
                // 退出时不渲染
                if (isFinishing()) {
                    return;
                }
                hideLoading();
                showEmpty();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                LogUtils.d(TAG, "图片下载完成onLoadingComplete，imageUri=" + imageUri);

                if (isFinishing()) {
                    return;
                }
                handler.sendEmptyMessageDelayed(1, 100);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                LogUtils.d(TAG, "图片下载取消onLoadingCancelled，imageUri=" + imageUri);
                if (isFinishing()) {
                    return;
                }
                handler.sendEmptyMessageDelayed(1, 100);
            }
        });
    }

    @Override
    public ISuningShareCommodityContract.Presenter initPresenter() {
        return new SuningShareCommodityPresenter(this);
    }

    /**
     * 保存图片事件
     */
    private void savePic() {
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
        LogUtils.d(TAG, "deal before shareCommodityImgInfoList:" + JsonUtil.toJson(shareCommodityImgInfoList));
        showLoading();
        // Each selected item passes through the IO scheduler. The filter drops items whose local
        // file already exists from the stream but still sets pic_poster on them first. For
        // example, the poster capture saved by the handler under index 0 is reused, so picture 0
        // is saved as the poster rather than as the raw image.
        Observable.from(shareCommodityImgInfoList)
                .observeOn(RxSchedulers.io())
                // 本地已存在的图片直接使用，不再复制
                .filter(new Func1<ShareCommodityImgInfo, Boolean>() {
                    @Override
                    public Boolean call(ShareCommodityImgInfo shareCommodityImgInfo) {
                        String localPath = CommodityUtil.getImageDir()
                                + CommodityUtil.buildShareFileName(num_iid, shareCommodityImgInfo.getIndex());
                        if (new File(localPath).exists()) {
                            shareCommodityImgInfo.setPic_poster(localPath);
                            return false;
                        }
                        return true;
                    }
                })
                // 从图片缓存复制到本地目录
                .flatMap(new Func1<ShareCommodityImgInfo, Observable<ShareCommodityImgInfo>>() {
                    @Override
                    public Observable<ShareCommodityImgInfo> call(ShareCommodityImgInfo shareCommodityImgInfo) {
                        ImageLoaderHelper2.getInstance().preloadImage(shareCommodityImgInfo.getPic());
                        String filePath = ImageLoaderHelper2.getInstance().getCachePath(shareCommodityImgInfo.getPic());
                        String localPath = CommodityUtil.getImageDir()
                                + CommodityUtil.buildShareFileName(num_iid, shareCommodityImgInfo.getIndex());
                        FileUtil.copyFile(filePath, localPath);
                        shareCommodityImgInfo.setPic_poster(localPath);
                        return Observable.just(shareCommodityImgInfo);
                    }
                })
                .observeOn(SchedulerProvider.main())
                .subscribe(new Subscriber<ShareCommodityImgInfo>() {
                    @Override
                    public void onCompleted() {
                        hideLoading();
                        List<String> imgList = new ArrayList<>();

                        LogUtils.d(TAG, "deal after  shareCommodityImgInfoList:" + JsonUtil.toJson(shareCommodityImgInfoList));
                        for (int i = 0; i < shareCommodityImgInfoList.size(); i++) {
                            imgList.add(shareCommodityImgInfoList.get(i).getPic_poster());
                        }

                        if (RowGrouper.isEmpty(imgList)) {
                            ToastUtil.showToast("请选择你要分享的图片~");
                            return;
                        }
                        int imgCount = imgList.size();

                        LogUtils.d(TAG, "imgList:" + JsonUtil.toJson(imgList) + ",size:" + imgCount);

                        ToastUtil.showToast("图片已保存到相册，快去分享给好友吧~");
                        for (int i = 0; i < imgList.size(); i++) {
                            String imgPath = imgList.get(i);
                            // Items whose pic_poster is empty are skipped instead of being saved.
                            if (!TextUtils.isEmpty(imgPath)) {
                                ShareRecommendUtil.saveToGallery(self, imgPath);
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
     * 分享图片事件
     */
    private void sharePic(final int position) {
        // The clipboard is filled with the displayed share text unless it already holds the copy
        // content or the product URL. Example: clipboard "hello" is replaced, while a link copied
        // earlier with copy link is kept. An empty clipboard is always filled.
        StatisticsHelper.getInstance().recordEvent(self, "share_SUNINGgoods_fxhb");

        CharSequence currentContent = ClipboardUtil.getClipboardText(self);
        if (TextUtils.isEmpty(currentContent)) {
            LogUtils.d(TAG, "current_content == null");
            ClipboardUtil.copyText(self, shareCommodityTextTxt.getText().toString());
        } else {
            LogUtils.d(TAG, "current_content " + currentContent.toString() + "," + shareCommodityDetail.getCopy_content() + ",:" + shareCommodityDetail.getCopy_tpwd());
            // 判断剪贴板内容
            if (!currentContent.toString().equals(shareCommodityDetail.getCopy_content()) && !currentContent.toString().equals(shareCommodityDetail.getCopy_pro_url())) {
                ClipboardUtil.copyText(self, shareCommodityTextTxt.getText().toString());
            }
        }
        // Same selection rule and empty-selection toast as savePic.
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
        LogUtils.d(TAG, "deal before shareCommodityImgInfoList:" + JsonUtil.toJson(shareCommodityImgInfoList));
        showLoading();
        // Same filter and cache-copy steps as savePic, so each selected item ends with pic_poster
        // set to its file in the image directory.
        Observable.from(shareCommodityImgInfoList)
                .observeOn(RxSchedulers.io())
                // 本地已存在的图片直接使用，不再复制
                .filter(new Func1<ShareCommodityImgInfo, Boolean>() {
                    @Override
                    public Boolean call(ShareCommodityImgInfo shareCommodityImgInfo) {
                        String localPath = CommodityUtil.getImageDir()
                                + CommodityUtil.buildShareFileName(num_iid, shareCommodityImgInfo.getIndex());
                        if (new File(localPath).exists()) {
                            shareCommodityImgInfo.setPic_poster(localPath);
                            return false;
                        }
                        return true;
                    }
                })
                // 从图片缓存复制到本地目录
                .flatMap(new Func1<ShareCommodityImgInfo, Observable<ShareCommodityImgInfo>>() {
                    @Override
                    public Observable<ShareCommodityImgInfo> call(ShareCommodityImgInfo shareCommodityImgInfo) {
                        ImageLoaderHelper2.getInstance().preloadImage(shareCommodityImgInfo.getPic());
                        String filePath = ImageLoaderHelper2.getInstance().getCachePath(shareCommodityImgInfo.getPic());
                        String localPath = CommodityUtil.getImageDir()
                                + CommodityUtil.buildShareFileName(num_iid, shareCommodityImgInfo.getIndex());
                        FileUtil.copyFile(filePath, localPath);
                        shareCommodityImgInfo.setPic_poster(localPath);
                        return Observable.just(shareCommodityImgInfo);
                    }
                })
                .observeOn(SchedulerProvider.main())
                .subscribe(new Subscriber<ShareCommodityImgInfo>() {
                    @Override
                    public void onCompleted() {
                        List<String> imgList = new ArrayList<>();

                        LogUtils.d(TAG, "deal after  shareCommodityImgInfoList:" + JsonUtil.toJson(shareCommodityImgInfoList));
                        for (int i = 0; i < shareCommodityImgInfoList.size(); i++) {
                            String localPath = CommodityUtil.getDcimDir()
                                    + CommodityUtil.buildShareFileName(num_iid, shareCommodityImgInfoList.get(i).getIndex());
                            shareImgPaths.add(localPath);
                            FileUtil.copyFile(shareCommodityImgInfoList.get(i).getPic_poster(), localPath);
                            imgList.add(localPath);
                        }

                        if (RowGrouper.isEmpty(imgList)) {
                            ToastUtil.showToast("请选择你要分享的图片~");
                            return;
                        }
                        int imgCount = imgList.size();

                        LogUtils.d(TAG, "imgList:" + JsonUtil.toJson(imgList) + ",size:" + imgCount);

                        // Loading is hidden only after every DCIM copy has been made, just before
                        // the share target is started.
                        hideLoading();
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
     * Recounts the ticked items and writes the save button label as selected over total; two of
     * five gives "保存图片(2/5)". Returns early when the activity is gone or closing.
     */
    private void updateSelectedPic() {
        if (self == null) {
            return;
        }
        // 退出时不渲染
        if (self.isFinishing()) {
            return;
        }
        int selectedCount = 0;
        int totalCount = shareCommodityAdapter.getData().size();
        for (int i = 0; i < totalCount; i++) {
            ShareCommodityImgInfo shareCommodityImgInfo = shareCommodityAdapter.getData().get(i);
            if (shareCommodityImgInfo.isSelected()) {
                selectedCount++;
            }
        }

        shareCommoditySaveCountTxt.setText("保存图片" + "(" + selectedCount + "/" + totalCount + ")");

    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suning_share_commodity;
    }

    @Override
    public int getNavBarLayoutId() {
        return R.layout.navbar_suning_share_commodity;
    }

    /**
     * Message 1 runs on the main thread after the poster image has loaded. It captures
     * shareCommodityView into the image directory under the index 0 share file name, the same name
     * savePic and sharePic look up, so the capture stands in for picture 0.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    try {
                        // 退出时不渲染
                        if (isFinishing()) {
                            return;
                        }
                        LogUtils.d(TAG, "sharemaking 商品图片加载成功");

                        String path = ViewCaptureUtil.captureView(shareCommodityView, CommodityUtil.getImageDir(), CommodityUtil.buildShareFileName(num_iid, 0));

                        mPath = path;

                        hideLoading();

                        LogUtils.d(TAG, "path:" + path);

                        // Posts message 2 with the captured path back to this handler.
                        Message mes = new Message();
                        mes.what = 2;
                        mes.obj = path;
                        handler.sendMessage(mes);

                        // The first picture gets the capture as its pic_poster and is ticked, so a
                        // fresh screen starts with the poster selected.
                        List<ShareCommodityImgInfo> shareCommodityImgInfoList = shareCommodityAdapter.getData();
                        if (!RowGrouper.isEmpty(shareCommodityImgInfoList)) {
                            shareCommodityImgInfoList.get(0).setPic_poster(path);
                            shareCommodityImgInfoList.get(0).setSelected(true);
                            shareCommodityAdapter.notifyDataSetChanged();
                        }

                        shareCommoditySaveCountTxt.setVisibility(View.VISIBLE);
                        // Written directly as one selected out of the list size, so six images
                        // show "保存图片(1/6)"; the save button and share operator view appear only at
                        // this point.
                        shareCommoditySaveCountTxt.setText("保存图片" + "(1" + "/" + shareCommodityImgInfoList.size() + ")");

                        shareCommodityOperatorView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        LogUtils.d(TAG, "生成图片 异常" + e.getMessage());
                        hideLoading();
                        showEmpty();
                    }
                    break;
                }
            }
        }
    };
}
