/*
 * Builds shareable material for one commodity and lets the user save or share its images. init
 * asks the presenter for details, and updateInfo fills the texts, writes a QR code file and hands
 * the detail to ShareCommodityView. When that view's image load completes or is cancelled, the
 * handler captures the view into a poster file, which becomes the first, preselected image.
 * Selection state lives on the adapter's ShareCommodityImgInfo items and is updated through the
 * adapter listener and the bus event. savePic and sharePic copy the selected images into the image
 * dir on the io scheduler, then save them to the gallery or pass them to the operator view;
 * sharePic's temporary copies are deleted in onResume.
 */
package com.lorvitix.goods.jd.share;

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
 * The presenter reports back through updateInfo. All view fields below are injected by ButterKnife
 * from the layout returned by getLayoutId.
 */
public class JdShareCommodityActivity extends ExtraBaseActivity<IJdShareCommodityContract.Presenter> implements IJdShareCommodityContract.View {

    public @BindView(R.id.share_commodity_layout)
    LinearLayout shareCommodityLayout;
    public @BindView(R.id.share_commodity_operator_view)
    ShareCommodityOperatorView shareCommodityOperatorView;
    public @BindView(R.id.share_commodity_copy_all_txt)
    TextView shareCommodityCopyAllTxt;
    public @BindView(R.id.share_commodity_copy_content_txt)
    TextView shareCommodityCopyContentTxt;
    public @BindView(R.id.share_commodity_copy_link_txt)
    TextView shareCommodityCopyLinkTxt;
    public @BindView(R.id.share_commodity_recycler_view)
    RecyclerView shareCommodityRecyclerView;
    public @BindView(R.id.share_commodity_rule_layout)
    LinearLayout shareCommodityRuleLayout;
    public @BindView(R.id.share_commodity_save_count_txt)
    TextView shareCommoditySaveCountTxt;
    public @BindView(R.id.share_commodity_view)
    ShareCommodityView shareCommodityView;
    public @BindView(R.id.share_commodity_rebate_txt)
    TextView shareCommodityRebateTxt;
    public @BindView(R.id.share_commodity_text_txt)
    TextView shareCommodityTextTxt;
    public @BindView(R.id.share_commodity_rmb_txt)
    TextView shareCommodityRmbTxt;
    public @BindView(R.id.share_commodity_rule_txt)
    TextView shareCommodityRuleTxt;
    public @BindView(R.id.share_commodity_tip_txt)
    TextView shareCommodityTipTxt;
    /**
     * Used as the first argument of every CommodityUtil.buildShareFileName call, so every saved or
     * shared file name is keyed by this value, and it is also passed to the adapter as the share
     * title.
     */
    private String num_iid;
    /**
     * Holds the param bean's getUrl value and is passed as the second argument of presenter.info.
     */
    private String id;
    private ShareCommodityAdapter shareCommodityAdapter;
    private ShareCommodityDetail shareCommodityDetail;
    /**
     * The param bean's type, passed as the first argument of presenter.info in init and onRetry.
     */
    private int from;
    //商品图片合成后的路径
    private String mPath;
    //最终分享完成后删除本地图片
    private ArrayList<String> shareImgPaths = new ArrayList<>();
    /**
     * Created by the no-argument Handler constructor while the activity is built, so it is bound
     * to that thread's looper and handleMessage runs on the UI thread, where the view can be
     * captured.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent from the image-loading callbacks in updateInfo once ShareCommodityView has
                // its image, or has given up on it.
                case 1:
                    try {
                        // The delayed message can arrive after the activity has started finishing;
                        // capturing then would touch views being torn down.
                        if (isFinishing()) {
                            return;
                        }
                        //解析view存本地
                        LogUtils.i(TAG, "sharemaking 商品图片加载成功");
                        // The poster is written under the index-0 share file name, which is the
                        // same path savePic and sharePic compute for the image with index 0. Their
                        // filter finds this file already present and keeps the poster instead of
                        // copying the raw first image over it.
                        String path = ViewCaptureUtil.capture(shareCommodityView, CommodityUtil.getImageDir(), CommodityUtil.buildShareFileName(num_iid, 0));
                        mPath = path;
                        hideLoading();
                        LogUtils.i(TAG, "path:" + path);
                        Message message = new Message();
                        message.what = 2;
                        message.obj = path;
                        handler.sendMessage(message);

                        List<ShareCommodityImgInfo> shareCommodityImgInfoList = shareCommodityAdapter.getData();
                        // The first list item is index 0, so its poster path is swapped to the
                        // capture and it is preselected. That is why the count text below starts
                        // at 1.
                        if (!RowGrouper.isEmpty(shareCommodityImgInfoList)) {
                            shareCommodityImgInfoList.get(0).setPic_poster(path);
                            shareCommodityImgInfoList.get(0).setSelected(true);
                            shareCommodityAdapter.notifyDataSetChanged();
                        }
                        shareCommoditySaveCountTxt.setVisibility(View.VISIBLE);
                        // For example, with five product images this shows 保存图片(1/5).
                        shareCommoditySaveCountTxt.setText("保存图片(1/" + shareCommodityImgInfoList.size() + ")");
                        shareCommodityOperatorView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        LogUtils.i(TAG, "生成图片 异常" + e.getMessage());
                        hideLoading();
                        showEmpty();
                    }
                    break;
            }
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        // Reads the three request parameters before the presenter call below, which needs all
        // three.
        num_iid = getParamBean().getNum_iid();
        id = getParamBean().getUrl();
        from = getParamBean().getType();
        // Loading stays visible until the poster is captured or an image load fails.
        showLoading();

        presenter.info(from, id, num_iid);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(self);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shareCommodityRecyclerView.setLayoutManager(linearLayoutManager);
        // Starts with an empty list; updateInfo later replaces it with one item per detail image.
        shareCommodityAdapter = new ShareCommodityAdapter(new ArrayList<ShareCommodityImgInfo>());
        shareCommodityAdapter.setShareTitle(num_iid);
        shareCommodityRecyclerView.setAdapter(shareCommodityAdapter);
        // Fired by the adapter when the user toggles an image, so the save-count text is
        // recounted.
        shareCommodityAdapter.setSelectedListener(new ShareCommodityAdapter.OnShareCommodityPicSelectedListener() {
            @Override
            public void onShareCommodityPicSelectedListener() {
                updateSelectedPic();
            }
        });

        shareCommodityOperatorView.getShareCommodityOperatorGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Sharing writes image files, so it only runs after the PIC_SHARE permission is
                // granted. position is the tapped grid cell and is handed through to the operator
                // view in sharePic.
                PermissionHelper.getInstance().requestWithTip(self, PermissionEntryEnum.PIC_SHARE, new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {
                        // The helper is a singleton, so the listener it stores is cleared before
                        // sharing starts.
                        PermissionHelper.getInstance().setListener(null);
                        sharePic(position);
                    }
                });
            }
        });
    }

    /**
     * 更新选中图片
     */
    private void updateSelectedPic() {
        // Recounts over the adapter's whole list rather than tracking a running total, so any
        // change of selection, from any source, gives a correct count.
        if (null == self) {
            return;
        }
        if (self.isFinishing()) {
            return;
        }
        int selectedCount = 0;
        int allCount = shareCommodityAdapter.getData().size();
        for (int i = 0; i < allCount; i++) {
            if (shareCommodityAdapter.getData().get(i).isSelected()) {
                selectedCount++;
            }
        }
        // For example, two of five images selected gives 保存图片(2/5).
        shareCommoditySaveCountTxt.setText("保存图片(" + selectedCount + "/" + allCount + ")");
    }

    /**
     * 接收图片选中状态改变事件
     */
    @Subscribe
    public void onEvent(ShareCommoditySelectedEvent event) {
        if (null == event) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        // Items are matched to the adapter's items by their pic URL, not by position. An adapter
        // item whose pic is null is never matched. If several event items share one URL, the last
        // match decides the state.
        List<ShareCommodityImgInfo> shareCommodityImgInfoList = event.getInfos();
        List<ShareCommodityImgInfo> shareCommodityImgInfoList1 = shareCommodityAdapter.getData();
        for (int i = 0; i < shareCommodityImgInfoList1.size(); i++) {
            ShareCommodityImgInfo shareCommodityImgInfo = shareCommodityImgInfoList1.get(i);
            for (int j = 0; j < shareCommodityImgInfoList.size(); j++) {
                ShareCommodityImgInfo shareCommodityImgInfo1 = shareCommodityImgInfoList.get(j);
                if (null != shareCommodityImgInfo.getPic() && shareCommodityImgInfo.getPic().equals(shareCommodityImgInfo1.getPic())) {
                    shareCommodityImgInfo.setSelected(shareCommodityImgInfo1.isSelected());
                }
            }
        }
        // Checked again because the matching loop runs before the list refresh below touches the
        // views.
        if (isFinishing()) {
            return;
        }
        shareCommodityAdapter.notifyDataSetChanged();
        updateSelectedPic();
    }

    @Override
    public void onResume() {
        super.onResume();
        //分享完成后删除本地的分享图片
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

    @Override
    public void onRetry() {
        super.onRetry();
        showLoading();
        // Repeats the same request as init with the stored parameters.
        presenter.info(from, id, num_iid);
    }

    @OnClick({R.id.share_income_layout, R.id.share_commodity_rule_layout, R.id.share_commodity_save_count_txt, R.id.share_commodity_copy_all_txt, R.id.share_commodity_copy_content_txt, R.id.share_commodity_copy_link_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_income_layout:
                StatisticsHelper.getInstance().onEvent(self, "share_JDgoods_fxz");
                WebTActivity.startActivity(self, getResources().getString(R.string.title_activity_making_share), UrlConfig.getInstance().getShareTab1Url());
                break;
            case R.id.share_commodity_rule_layout:
                WebTActivity.startActivity(self, "", UrlConfig.getInstance().getPage20200822Url());
                break;
            case R.id.share_commodity_copy_all_txt:
                StatisticsHelper.getInstance().onEvent(self, "share_JDgoods_fzall");
                ToastUtil.showToast("复制成功，记得分享给好友~");
                // Copies the displayed share text, which updateInfo filled from getTkl_desc, so it
                // matches what the user sees.
                ClipboardUtil.copyText(self, shareCommodityTextTxt.getText().toString());
                break;
            case R.id.share_commodity_copy_content_txt:
                StatisticsHelper.getInstance().onEvent(self, "share_JDgoods_fzneirong");
                ToastUtil.showToast("内容已复制，记得分享给好友~");
                // shareCommodityDetail is set only in updateInfo, so these two copy actions need
                // the detail to have arrived. The appended empty string turns the value into a
                // String for copyText.
                ClipboardUtil.copyText(self, shareCommodityDetail.getCopy_content() + "");
                break;
            case R.id.share_commodity_copy_link_txt:
                StatisticsHelper.getInstance().onEvent(self, "share_JDgoods_fzlink");
                ToastUtil.showToast("链接复制成功，记得分享给好友~");
                ClipboardUtil.copyText(self, shareCommodityDetail.getCopy_pro_url() + "");
                break;
            case R.id.share_commodity_save_count_txt:
                // Saving writes to storage, so it waits for the PIC_SHARE permission like sharing
                // does. The helper listener is cleared once it is granted.
                PermissionHelper.getInstance().requestWithTip(self, PermissionEntryEnum.PIC_SHARE, new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {
                        PermissionHelper.getInstance().setListener(null);
                        savePic();
                    }
                });
                break;
        }
    }

    /**
     * 保存图片
     */
    private void savePic() {
        // Collects the selected items themselves, not copies. The stream below sets pic_poster on
        // these same objects, which is how onCompleted can read every path from this list.
        final List<ShareCommodityImgInfo> shareCommodityImgInfoList = new ArrayList<>();
        for (int i = 0; i < shareCommodityAdapter.getData().size(); i++) {
            ShareCommodityImgInfo shareCommodityImgInfo = shareCommodityAdapter.getData().get(i);
            if (shareCommodityImgInfo.isSelected()) {
                shareCommodityImgInfoList.add(shareCommodityImgInfo);
            }
        }
        // Nothing selected means nothing to save, so the user is prompted and no work starts.
        if (RowGrouper.isEmpty(shareCommodityImgInfoList)) {
            ToastUtil.showToast("请选择你要保存的图片~");
            return;
        }
        LogUtils.i(TAG, "deal before shareCommodityImgInfoList:" + JsonUtil.toJson(shareCommodityImgInfoList));
        showLoading();
        // observeOn moves filter and flatMap onto the io scheduler, keeping the file checks and
        // copies off the UI thread.
        Observable.from(shareCommodityImgInfoList)
                .observeOn(RxSchedulers.io())
                .filter(new Func1<ShareCommodityImgInfo, Boolean>() {
                    @Override
                    public Boolean call(ShareCommodityImgInfo shareCommodityImgInfo) {
                        // The target path is the image dir plus a name built from num_iid and the
                        // item's index. If that file already exists, as it does for the index-0
                        // poster, the item takes that path and is dropped from the stream, so it
                        // is not copied again.
                        String targetPic = CommodityUtil.getImageDir() + CommodityUtil.buildShareFileName(num_iid, shareCommodityImgInfo.getIndex());
                        File file = new File(targetPic);
                        if (file.exists()) {
                            shareCommodityImgInfo.setPic_poster(targetPic);
                            return false;
                        }
                        return true;
                    }
                })
                .flatMap(new Func1<ShareCommodityImgInfo, Observable<ShareCommodityImgInfo>>() {
                    @Override
                    public Observable<ShareCommodityImgInfo> call(final ShareCommodityImgInfo shareCommodityImgInfo) {
                        // For items that remain, the image is preloaded so the loader has a cached
                        // file. That cache file is then copied to the target path, and the item's
                        // poster path points at the copy.
                        ImageLoaderHelper2.getInstance().preloadImage(shareCommodityImgInfo.getPic());
                        String cachePath = ImageLoaderHelper2.getInstance().getCachePath(shareCommodityImgInfo.getPic());
                        String targetPic = CommodityUtil.getImageDir() + CommodityUtil.buildShareFileName(num_iid, shareCommodityImgInfo.getIndex());
                        FileUtil.copyFile(cachePath, targetPic);
                        shareCommodityImgInfo.setPic_poster(targetPic);
                        return Observable.just(shareCommodityImgInfo);
                    }
                })
                .observeOn(SchedulerProvider.ui())
                .subscribe(new Subscriber<ShareCommodityImgInfo>() {
                    @Override
                    public void onCompleted() {
                        hideLoading();
                        final List<String> imgList = new ArrayList<>();
                        LogUtils.i(TAG, "deal after  shareCommodityImgInfoList:" + JsonUtil.toJson(shareCommodityImgInfoList));
                        // Filtered and copied items both have pic_poster set by now, so the list
                        // holds one path for each selected image.
                        for (int i = 0; i < shareCommodityImgInfoList.size(); i++) {
                            imgList.add(shareCommodityImgInfoList.get(i).getPic_poster());
                        }
                        if (RowGrouper.isEmpty(imgList)) {
                            ToastUtil.showToast("请选择你要分享的图片~");
                            return;
                        }
                        int size = imgList.size();
                        LogUtils.i(TAG, "imgList:" + JsonUtil.toJson(imgList) + ",size:" + size);
                        ToastUtil.showToast("图片已保存到相册，快去分享给好友吧~");
                        for (int i = 0; i < imgList.size(); i++) {
                            String path = imgList.get(i);
                            // Empty paths are skipped; each other path is saved to the gallery.
                            if (!TextUtils.isEmpty(path)) {
                                ShareRecommendUtil.saveToGallery(self, path);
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
     * 分享图片
     */
    private void sharePic(final int position) {
        StatisticsHelper.getInstance().onEvent(self, "share_JDgoods_fxhb");
        //判断剪贴板是否有文本
        CharSequence current_content = ClipboardUtil.getClipboardText(self);
        // If the clipboard is empty, it gets the share text. If it holds other text, that is
        // replaced by the share text. Text equal to the copy content or the product URL is left as
        // it is. For example, after the copy-link button the URL stays on the clipboard.
        if (TextUtils.isEmpty(current_content)) {
            LogUtils.i(TAG, "current_content == null");
            ClipboardUtil.copyText(self, shareCommodityTextTxt.getText().toString());
        } else {
            LogUtils.i(TAG, "current_content " + current_content.toString() + "," + shareCommodityDetail.getCopy_content() + ",:" + shareCommodityDetail.getCopy_tpwd());
            if (!current_content.toString().equals(shareCommodityDetail.getCopy_content()) && !current_content.toString().equals(shareCommodityDetail.getCopy_pro_url())) {
                ClipboardUtil.copyText(self, shareCommodityTextTxt.getText().toString());
            }
        }
        // Builds the selected list the same way savePic does, and stops with a prompt if it is
        // empty.
        final List<ShareCommodityImgInfo> shareCommodityImgInfoList = new ArrayList<>();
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
        LogUtils.i(TAG, "deal before shareCommodityImgInfoList:" + JsonUtil.toJson(shareCommodityImgInfoList));
        showLoading();
        Observable.from(shareCommodityImgInfoList)
                .observeOn(RxSchedulers.io())
                .filter(new Func1<ShareCommodityImgInfo, Boolean>() {
                    @Override
                    public Boolean call(ShareCommodityImgInfo shareCommodityImgInfo) {
                        // Same skip rule as savePic: an existing target file, such as the captured
                        // poster, is reused and the item leaves the stream.
                        String targetPic = CommodityUtil.getImageDir() + CommodityUtil.buildShareFileName(num_iid, shareCommodityImgInfo.getIndex());
                        File file = new File(targetPic);
                        if (file.exists()) {
                            shareCommodityImgInfo.setPic_poster(targetPic);
                            return false;
                        }
                        return true;
                    }
                })
                .flatMap(new Func1<ShareCommodityImgInfo, Observable<ShareCommodityImgInfo>>() {
                    @Override
                    public Observable<ShareCommodityImgInfo> call(final ShareCommodityImgInfo shareCommodityImgInfo) {
                        ImageLoaderHelper2.getInstance().preloadImage(shareCommodityImgInfo.getPic());
                        String cachePath = ImageLoaderHelper2.getInstance().getCachePath(shareCommodityImgInfo.getPic());
                        String targetPic = CommodityUtil.getImageDir() + CommodityUtil.buildShareFileName(num_iid, shareCommodityImgInfo.getIndex());
                        // Only freshly copied files are recorded here, so onResume deletes these
                        // temporary copies but not files that were already present.
                        shareImgPaths.add(targetPic);
                        FileUtil.copyFile(cachePath, targetPic);
                        shareCommodityImgInfo.setPic_poster(targetPic);
                        return Observable.just(shareCommodityImgInfo);
                    }
                })
                .observeOn(SchedulerProvider.ui())
                .subscribe(new Subscriber<ShareCommodityImgInfo>() {
                    @Override
                    public void onCompleted() {
                        final List<String> imgList = new ArrayList<>();
                        LogUtils.i(TAG, "deal after  shareCommodityImgInfoList:" + JsonUtil.toJson(shareCommodityImgInfoList));
                        for (int i = 0; i < shareCommodityImgInfoList.size(); i++) {
                            // Each selected image is copied again into the DCIM dir under the same
                            // file name, and those DCIM paths, not the image-dir paths, are what
                            // gets shared.
                            String targetPic = CommodityUtil.getDcimDir() + CommodityUtil.buildShareFileName(num_iid, shareCommodityImgInfoList.get(i).getIndex());
                            FileUtil.copyFile(shareCommodityImgInfoList.get(i).getPic_poster(), targetPic);
                            imgList.add(targetPic);
                        }
                        if (RowGrouper.isEmpty(imgList)) {
                            ToastUtil.showToast("请选择你要分享的图片~");
                            return;
                        }
                        int size = imgList.size();
                        LogUtils.i(TAG, "imgList:" + JsonUtil.toJson(imgList) + ",size:" + size);
                        hideLoading();
                        // The grid position chosen in init and the DCIM paths go to the operator
                        // view, which carries out the share.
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

    @Override
    public void updateInfo(ShareCommodityDetail shareCommodityDetail) {
        // The detail is stored on the field so the copy buttons and sharePic can read its copy
        // texts later.
        shareCommodityLayout.setVisibility(View.VISIBLE);
        this.shareCommodityDetail = shareCommodityDetail;
        //佣金奖励容器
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
        //返利说明
        shareCommodityRebateTxt.setText("" + shareCommodityDetail.getShare_tip1());
        //底部提醒文字
        shareCommodityRuleTxt.setText("" + shareCommodityDetail.getShare_tip2());
        //分享文案
        shareCommodityTextTxt.setText("" + shareCommodityDetail.getTkl_desc());

        // Each detail image becomes one item whose index is its position in multi_images. savePic
        // and sharePic build file names from that index, so index 0 matches the poster file
        // written by the handler.
        final List<ShareCommodityImgInfo> shareCommodityImgInfoList = new ArrayList<>();
        for (int i = 0; i < this.shareCommodityDetail.getMulti_images().size(); i++) {
            ShareCommodityImgInfo shareCommodityImgInfo = new ShareCommodityImgInfo();
            shareCommodityImgInfo.setPic(this.shareCommodityDetail.getMulti_images().get(i));
            shareCommodityImgInfo.setIndex(i);
            shareCommodityImgInfoList.add(shareCommodityImgInfo);
        }
        shareCommodityAdapter.setNewData(shareCommodityImgInfoList);

        LogUtils.i(TAG, "sharemaking 接口响应");
        //添加二维码图片到本地
        Bitmap qrCodeBitmap = QrCodeUtil.createQrCode("" + shareCommodityDetail.getCopy_pro_url(), DensityUtil.dipToPx(100.0F), DensityUtil.dipToPx(100.0F));
        QrCodeUtil.saveBitmap(qrCodeBitmap, CommodityUtil.getImageDir(), CommodityUtil.getQrCodeFileName());
        shareCommodityDetail.setQrcode_image_local(CommodityUtil.getImageDir() + CommodityUtil.getQrCodeFileName());
        LogUtils.i(TAG, "sharemaking 二维码生成");
        shareCommodityView.setData(shareCommodityDetail, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                LogUtils.e(TAG, "图片下载onLoadingStarted，imageUri=" + imageUri);
                if (isFinishing()) {
                    return;
                }
                // Loading is shown again for each image load the view starts.
                showLoading();
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                LogUtils.e(TAG, "图片下载失败onLoadingFailed，imageUri=" + imageUri);
                if (isFinishing()) {
                    return;
                }
                // A failed image load switches to the empty state, so no poster is captured and
                // the save-count text stays hidden.
                hideLoading();
                showEmpty();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                LogUtils.i(TAG, "图片下载完成onLoadingComplete，imageUri=" + imageUri);
                if (isFinishing()) {
                    return;
                }
                // The capture is posted with a 100 ms delay rather than run inside this callback,
                // so it happens in a later pass of the UI thread's message loop.
                handler.sendEmptyMessageDelayed(1, 100);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                LogUtils.i(TAG, "图片下载取消onLoadingCancelled，imageUri=" + imageUri);
                if (isFinishing()) {
                    return;
                }
                // A cancelled load is handled like a completed one, so a poster is still captured.
                handler.sendEmptyMessageDelayed(1, 100);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jd_share_commodity;
    }

    @Override
    public IJdShareCommodityContract.Presenter initPresenter() {
        return new JdShareCommodityPresenter(this);
    }

    @Override
    public int getNavBarLayoutId() {
        return R.layout.navbar_jd_share_commodity;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public CharSequence getEmptyTitleText() {
        // Shown by showEmpty when the poster image fails to load or the capture throws.
        return getText(R.string.share_commodity_img_error);
    }
}
