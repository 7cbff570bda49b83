/*
 * A list cell that shows one tip-off item: setData fills a tag, an update time, a horizontal
 * picture row and a vertical list of purchase text rows, and keeps the item for the buttons wired
 * in initView. Save checks browse mode and a permission, then copies each picture from the image
 * loader's cache into the DCIM directory on an IO scheduler and reports on the main thread. Copy
 * requires a login token, fetches copy text from the server and puts it on the clipboard. Until
 * setData stores an item, both buttons do nothing.
 */
package com.lorvitix.goods.tipOff.common;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.ClipboardUtil;
import app.util.CommodityUtil;
import app.util.GradientUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.RowGrouper;
import app.util.ShareCommodityUtil;
import app.util.ToastUtil;
import app.util.UserUtil;

import app.config2.AppConfig;

import com.base.bean.BaseBean;
import com.lorvitix.widget.BaseLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.common.bean.TipOffBuyInfo;
import com.lorvitix.common.bean.TipOffCopyBean;
import com.lorvitix.common.bean.TipOffCopyData;
import com.lorvitix.common.bean.TipOffInfo;
import com.lorvitix.common.bean.TipOffPicInfo;
import com.lorvitix.common.dialog.PddAuthDialog;
import com.lorvitix.dialog.BrowserTipDialog;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.goods.tipOff.picPre.TipOffPicPreActivity;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.helper.ImageLoaderHelper2;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.fenlatec.devtool.utils.file.FileUtil;

import java.util.ArrayList;
import java.util.List;

import app.rx.SchedulerProvider;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import app.rx.RxSchedulers;

/**
 * <p>描述：爆料cell</p>
 */
public class TipOffView extends BaseLayout<TipOffInfo> {

    @BindView(R.id.tip_off_pic_recycler_view)
    public RecyclerView picRecycelerView;

    @BindView(R.id.tip_off_buy_recycler_view)
    public RecyclerView buyRecyclerView;

    @BindView(R.id.tip_off_save_layout)
    public LinearLayout tipOffSaveLayout;

    @BindView(R.id.tip_off_copy_layout)
    public LinearLayout tipOffCopyLayout;

    @BindView(R.id.tip_off_time_txt)
    public TextView timeTxt;

    @BindView(R.id.tip_off_tag_txt)
    public TextView tagTxt;

    @BindView(R.id.tip_off_divider_view)
    public View dividerView;

    /**
     * Both adapters are created once in initView and reused; setData only swaps their data.
     */
    private TipOffPicAdapter picAdapter;
    private TipOffBuyAdapter buyAdapter;
    /**
     * The last non-null item passed to setData, read by the click handlers, which return early
     * while it is null.
     */
    private TipOffInfo tipOffInfo;

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        LinearLayoutManager picLayoutManager = new LinearLayoutManager(getContext());
        picLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        picRecycelerView.setLayoutManager(picLayoutManager);
        picAdapter = new TipOffPicAdapter(new ArrayList<TipOffPicInfo>());
        picRecycelerView.setAdapter(picAdapter);
        // Opens the preview with the item id, the full picture list and the tapped position, so
        // the preview can start at that picture.
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (tipOffInfo == null) return;
                TipOffPicPreActivity.start(getContext(), tipOffInfo.getId(), picAdapter.getData(), position);
            }
        });

        LinearLayoutManager buyLayoutManager = new LinearLayoutManager(getContext());
        buyLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        buyRecyclerView.setLayoutManager(buyLayoutManager);
        buyAdapter = new TipOffBuyAdapter(new ArrayList<TipOffBuyInfo>());
        buyRecyclerView.setAdapter(buyAdapter);

        tipOffSaveLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged even when the click then does nothing.
                StatisticsHelper.getInstance().onEvent("1zhexianbao_savepicture");
                if (tipOffInfo == null) return;
                List<TipOffPicInfo> tipOffPicList = tipOffInfo.getImage_list();
                // Checks the item's own image list rather than the adapter's; an empty or missing
                // list gets a toast and no save.
                if (tipOffPicList == null || tipOffPicList.size() <= 0) {
                    ToastUtil.showToast("该线报暂无商品图片~");
                    return;
                }
                // The browse-mode flag is read on every click, so in that mode a tip dialog
                // replaces the save.
                if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                    BrowserTipDialog.showFirstTip(getContext());
                } else {
                    // The view's context must be an Activity here, as the cast throws
                    // ClassCastException otherwise.
                    PermissionHelper.getInstance().requestWithTip((Activity) getContext(), PermissionEntryEnum.TIP_OFF, new OnGrantedPermissionListener() {
                        @Override
                        public void onGrantedPermissionListener() {
                            // On grant, the listener on the shared helper is cleared first and
                            // then the stored item is saved.
                            PermissionHelper.getInstance().setListener(null);
                            savePic(tipOffInfo);
                        }
                    });
                }
            }
        });

        tipOffCopyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsHelper.getInstance().onEvent("1zhexianbao_copy");
                if (tipOffInfo == null) return;
                // Browse mode shows the same tip dialog and skips the copy; unlike save, copying
                // asks for no permission.
                if (PreferenceStore.getBoolean(AppConfig.APP_BROWSE_MODE, false)) {
                    BrowserTipDialog.showFirstTip(getContext());
                    return;
                }
                copyTxt(tipOffInfo);
            }
        });
    }

    /**
     * Runs the copy flow: guards for login and site binding, shows loading, then asks the server
     * for the item's copy text by its id.
     */
    private void copyTxt(TipOffInfo data) {
        if (data == null) return;
        if (!UserUtil.hasToken()) {
            // Without a token, login opens with request code 1001 and the copy stops, so the user
            // has to tap again afterwards.
            LoginActivity.start(getContext(), 1001);
            return;
        }
        // For a site that CommodityUtil.isTaobao accepts, a missing rid binding shows a bind
        // prompt instead of copying.
        if (CommodityUtil.isTaobao(data.getSite()) && !UserUtil.isRidBound()) {
            ShareCommodityUtil.bindForToast(getContext());
            return;
        }
        // Loading shows only under an ExtraBaseActivity; both callbacks hide it under the same
        // check and also skip a finishing activity.
        if (getContext() instanceof ExtraBaseActivity) {
            ((ExtraBaseActivity) getContext()).showLoading();
        }
        ApiHelper.getItemPicDetail(data.getId(), new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable e, String message) {
                ToastUtil.showToastRes(R.string.network_bad);
                if (getContext() instanceof ExtraBaseActivity && !((Activity) getContext()).isFinishing()) {
                    ((ExtraBaseActivity) getContext()).hideLoading();
                }
            }

            @Override
            public void onLoadSuccess(int httpStatusCode, String json) {
                if (getContext() instanceof ExtraBaseActivity && !((Activity) getContext()).isFinishing()) {
                    ((ExtraBaseActivity) getContext()).hideLoading();
                }
                // An empty body and an unparseable body end in the same server-response toast.
                if (TextUtils.isEmpty(json)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                TipOffCopyBean res = JsonUtil.parseObject(TipOffCopyBean.class, json);
                if (res == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                // On success the server's message is shown in both branches; text reaches the
                // clipboard only when data is present.
                if (res.isSuccess()) {
                    TipOffCopyData tipOffCopyTxt = res.getData();
                    if (tipOffCopyTxt != null) {
                        ToastUtil.showToast(res.getError_message());
                        ClipboardUtil.copyText(getContext(), tipOffCopyTxt.getTxt());
                    } else {
                        ToastUtil.showToast(res.getError_message());
                    }
                } else {
                    // Error code 151 with data opens the PddAuthDialog copy-auth prompt, 151
                    // without data ends with no feedback, and any other code shows the server
                    // message.
                    if (res.getError_code() == 151) {
                        TipOffCopyData data = res.getData();
                        if (data == null) return;
                        new PddAuthDialog(getContext()).showTipOffCopyAuth(data);
                    } else {
                        ToastUtil.showToast(res.getError_message());
                    }
                }
            }
        });
    }

    /**
     * Saves every picture currently in picAdapter rather than data's image list, so it relies on
     * setData having loaded this item's pictures.
     */
    private void savePic(final TipOffInfo data) {
        if (getContext() instanceof ExtraBaseActivity) {
            ((ExtraBaseActivity) getContext()).showLoading();
        }
        // observeOn(io) before flatMap moves each copy off the main thread; pictures are handled
        // one at a time in list order on one worker.
        Observable.from(picAdapter.getData()).observeOn(RxSchedulers.io()).flatMap(new Func1<TipOffPicInfo, Observable<TipOffPicInfo>>() {
            @Override
            public Observable<TipOffPicInfo> call(TipOffPicInfo cateInfo) {
                // The copy reads the image loader's cache file for this picture, so the image is
                // preloaded first.
                ImageLoaderHelper2.getInstance().preloadImage(cateInfo.getPic());
                String cachePath = ImageLoaderHelper2.getInstance().getCachePath(cateInfo.getPic());
                // The file name comes from the item id and the index set in setData, e.g. pictures
                // 0, 1 and 2 of one item get three distinct names.
                final String gallery = CommodityUtil.getDcimDir() + CommodityUtil.buildTipOffFileName(data.getId(), cateInfo.getIndex());
                FileUtil.copyFile(cachePath, gallery);
                // The gallery path is written onto the shared bean, which onCompleted reads back
                // from the adapter.
                cateInfo.setPic_local(gallery);
                return Observable.just(cateInfo);
            }
        }).observeOn(SchedulerProvider.mainThread()).subscribe(new Subscriber<TipOffPicInfo>() {
            @Override
            public void onCompleted() {
                // Runs on the main thread after every picture is copied: hides loading, then
                // collects the saved local paths.
                if (getContext() instanceof ExtraBaseActivity && !((Activity) getContext()).isFinishing()) {
                    ((ExtraBaseActivity) getContext()).hideLoading();
                }
                List<String> imgList = new ArrayList<>();
                LogUtils.debug(TAG, "deal after  shareCommodityImgInfoList:" + JsonUtil.toJson(picAdapter.getData()));

                for (int i = 0; i < picAdapter.getData().size(); i++) {
                    imgList.add(picAdapter.getData().get(i).getPic_local());
                }
                // The list holds one entry per adapter item, so this toast appears only when the
                // adapter is empty.
                if (RowGrouper.isEmpty(imgList)) {
                    ToastUtil.showToast("请选择你要分享的图片~");
                    return;
                }
                int imgSize = imgList.size();
                LogUtils.debug(TAG, "imgList:" + JsonUtil.toJson(imgList) + ",size:" + imgSize);
                ToastUtil.showToast("图片已保存到相册，快去分享给好友吧~");
            }

            @Override
            public void onError(Throwable e) {
                if (getContext() instanceof ExtraBaseActivity && !((Activity) getContext()).isFinishing()) {
                    ((ExtraBaseActivity) getContext()).hideLoading();
                }
                ToastUtil.showToast("图片加载失败");
            }

            @Override
            public void onNext(TipOffPicInfo sharePicInfo) {

            }
        });
    }

    public TipOffView(Context context) {
        super(context);
    }

    public TipOffView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TipOffView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(TipOffInfo data) {
        super.setData(data);
        if (data == null) return;
        tipOffInfo = data;
        // The tag shows only when non-empty, and its gradient colour is applied only when a colour
        // string is present too.
        if (!TextUtils.isEmpty(data.getTag())) {
            tagTxt.setText(data.getTag() + "");
            if (!TextUtils.isEmpty(data.getTag_color())) {
                // 标签色
                GradientUtil.setGradientBackground(tagTxt, data.getTag_color());
            }
            tagTxt.setVisibility(View.VISIBLE);
        } else {
            tagTxt.setVisibility(View.GONE);
        }
        timeTxt.setText(data.getUpdated_at());
        // Copies the image list while stamping each bean with its position; savePic uses that
        // index to name the saved file.
        List<TipOffPicInfo> tipOffPicList = new ArrayList<>();
        for (int i = 0; i < data.getImage_list().size(); i++) {
            TipOffPicInfo picInfo = data.getImage_list().get(i);
            picInfo.setIndex(i);
            tipOffPicList.add(picInfo);
        }
        // An empty list hides the save button, picture row and divider, and the adapter is
        // refreshed only when there are pictures.
        if (tipOffPicList.size() > 0) {
            tipOffSaveLayout.setVisibility(View.VISIBLE);
            picAdapter.setNewData(tipOffPicList);
            picRecycelerView.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        } else {
            tipOffSaveLayout.setVisibility(View.GONE);
            picRecycelerView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
        // Rows are the header, the content items, then the footer; e.g. a header, two items and a
        // footer give four rows, and empty header and footer give two.
        List<TipOffBuyInfo> tipOffBuyList = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getHeader())) {
            TipOffBuyInfo buyInfo = new TipOffBuyInfo();
            buyInfo.setContent(data.getHeader());
            tipOffBuyList.add(buyInfo);
        }
        tipOffBuyList.addAll(data.getContent());
        if (!TextUtils.isEmpty(data.getFooter())) {
            TipOffBuyInfo buyInfo = new TipOffBuyInfo();
            buyInfo.setContent(data.getFooter());
            tipOffBuyList.add(buyInfo);
        }
        buyAdapter.setNewData(tipOffBuyList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_tip_off;
    }
}
