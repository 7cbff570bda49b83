/*
 * Shows a poster picker. It fetches the user's poster list, draws the selected entry in a
 * screen-sized poster view beside a QR code for the returned link, and lists every entry in a
 * horizontal strip. Tapping a strip entry opens a paged preview, and selecting an entry swaps the
 * drawn poster. Tapping a share target asks for permission, turns the current poster into an image
 * file and hands it to WeChat, Weibo, QQ or the gallery. The posterInfos field is the shared
 * state: loading and selection set it, and every share action reads it and refuses to run while it
 * is still null.
 */
package com.lorvitix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PosterHelper;
import app.util.PreferenceStore;
import app.util.QrCodeUtil;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.adapter.PosterImgAdapter;
import com.lorvitix.adapter.PosterShareAdapter;
import com.lorvitix.entity.PosterDetail;
import com.lorvitix.entity.PosterDetailInfos;
import com.lorvitix.entity.PosterDetails;
import com.lorvitix.entity.PosterPreDetail;
import com.lorvitix.entity.ShareOption;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.event.PosterPreEvent;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.QQShareHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.WXShareHelper;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.helper.WeiboShareHelper;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.lorvitix.widget.NoScrollGridView;
import com.lorvitix.widget.PosterImgView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 海报
 */
public class PosterActivity extends ExtraBase2Activity {
    @BindView(R.id.poster_share_grid_view)
    public NoScrollGridView posterShareGridView;
    @BindView(R.id.poster_img_recycler_view)
    public RecyclerView posterImgRecyclerView;
    @BindView(R.id.poster_img_view)
    public PosterImgView posterImgView;
    @BindView(R.id.poster_qr_code_img)
    public ImageView qrCodeImg;

    /**
     * The share helpers are built once in initViews. The QQ helper also receives activity results
     * in onActivityResult.
     */
    private WeiboShareHelper mSinaHelper;
    private QQShareHelper mQQHelper;
    private WXShareHelper mWXHelper;
    /**
     * The poster shown in posterImgView. It stays null until a load succeeds, and while it is null
     * every share tap stops with a toast.
     */
    private PosterDetailInfos posterInfos;
    /**
     * The strip's backing list starts empty and is filled in place by loadData. Each item carries
     * its own selected flag.
     */
    private PosterImgAdapter adapter;
    /**
     * Kept so that onEvent can scroll the strip to a given position.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_poster;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setBarTitle("海报");
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        mQQHelper = new QQShareHelper(self);
        mWXHelper = new WXShareHelper(self);
        mSinaHelper = new WeiboShareHelper(self);

        // Sizes the poster layout to the full screen width and height, overriding whatever the
        // layout declares.
        posterImgView.getItemPosterLayout().getLayoutParams().width = CommonUtil.getScreenWidth();
        posterImgView.getItemPosterLayout().getLayoutParams().height = CommonUtil.getScreenHeight();

        //设置分享
        initShare();
        adapter = new PosterImgAdapter(new ArrayList<>());
        adapter.setListener(new PosterImgAdapter.OnPosterImgListener() {
            //点击图片回调接口
            @Override
            public void onClickPosterImgListener(final PosterDetailInfos posterDetailInfos) {
                // The preview receives the whole list plus the tapped item's position, serialized
                // to JSON because it travels as a single string extra.
                int index = adapter.getData().indexOf(posterDetailInfos);

                PosterPreDetail posterPreDetail = new PosterPreDetail(adapter.getData(), index);
                PosterPreActivity.start(self, JsonUtil.toJson(posterPreDetail));
            }

            //选中图片，重新设置posterImgView
            @Override
            public void onSelectedPosterImgListener(final PosterDetailInfos posterDetailInfos) {
                int index = adapter.getData().indexOf(posterDetailInfos);
                List<PosterDetailInfos> datas = adapter.getData();
                // Every selected item is cleared first, so only the tapped item ends up selected.
                // Only the rows that actually changed are redrawn.
                for (int i = 0; i < datas.size(); i++) {
                    PosterDetailInfos detailInfos = datas.get(i);
                    if (detailInfos.isSelected()) {
                        detailInfos.setSelected(false);

                        adapter.notifyItemChanged(i);
                    }
                }
                // Updating posterInfos here is what makes later share taps use the newly chosen
                // poster.
                posterInfos = datas.get(index);
                posterImgView.setDataUnrounded(posterInfos);

                datas.get(index).setSelected(true);
                adapter.notifyItemChanged(index);
            }
        });
        linearLayoutManager = new LinearLayoutManager(self, LinearLayoutManager.HORIZONTAL, false);
        posterImgRecyclerView.setLayoutManager(linearLayoutManager);
        posterImgRecyclerView.setAdapter(adapter);

        // Loading starts only after the adapter is attached, because the success callback appends
        // into this adapter's list.
        loadData();
    }

    /**
     * 设置分享快捷入口
     */
    private void initShare() {
        // Grid positions follow the order of this list, and the click handler looks options up by
        // position, so reordering here moves icons and actions together.
        final List<ShareOption> shareOptions = new ArrayList<>();
        shareOptions.add(new ShareOption("朋友圈", R.drawable.icon_weixinspace_share, ShareOption.ShareType.WECHAT_CIRCLE));
        shareOptions.add(new ShareOption("微信", R.drawable.icon_weixinfriend_share, ShareOption.ShareType.WECHAT));
        shareOptions.add(new ShareOption("新浪微博", R.drawable.icon_sina_share, ShareOption.ShareType.SINA));
        shareOptions.add(new ShareOption("QQ", R.drawable.icon_qqfriend_share, ShareOption.ShareType.QQ));
        shareOptions.add(new ShareOption("QQ空间", R.drawable.icon_qqspace_share, ShareOption.ShareType.QZONE));
        shareOptions.add(new ShareOption("保存到相册", R.drawable.icon_save_local, ShareOption.ShareType.SAVE_LOCAL));

        // This local adapter is separate from the field of the same name, which backs the poster
        // strip.
        PosterShareAdapter adapter = new PosterShareAdapter(shareOptions);
        posterShareGridView.setAdapter(adapter);
        posterShareGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // With no loaded poster there is nothing to turn into an image, so the permission
                // prompt is never shown.
                if (posterInfos == null) {
                    ToastUtil.showToast("暂无数据");
                    return;
                }
                PermissionHelper.getInstance().requestWithTip(PosterActivity.this.self, PermissionEntryEnum.PIC_SHARE, new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {
                        PermissionHelper.getInstance().setListener(null);
                        // The share is reported by poster id before the target is chosen, so the
                        // report also goes out for saving to the gallery.
                        ReqHelper.getInstance().getPosterShare(posterInfos.getId());

                        // Every branch below starts from this file path. WeChat and Weibo get a
                        // decoded bitmap, while QQ and QQ zone get the path returned after copying
                        // the file to the album.
                        String path = PosterHelper.getOrCreatePosterImage(posterImgView, posterInfos);

                        ShareOption option = shareOptions.get(position);
                        switch (option.getShareType()) {
                            case WECHAT_CIRCLE:
                                Bitmap bitmap = BitmapFactory.decodeFile(path);
                                mWXHelper.shareImageToTimeline(bitmap);
                                // The first-share report is sent only while the stored value is 0,
                                // which is also the default when the key is absent. Its result is
                                // only logged by CommitShareListener.
                                if (PreferenceStore.getInt("newbietask_first_share", 0) == 0) {
                                    ApiHelper.getFirstShare("yq_poster", CommitShareListener);
                                }
                                break;
                            case WECHAT:
                                bitmap = BitmapFactory.decodeFile(path);
                                mWXHelper.shareImageToSession(bitmap);
                                if (PreferenceStore.getInt("newbietask_first_share", 0) == 0) {
                                    ApiHelper.getFirstShare("yq_poster", CommitShareListener);
                                }
                                break;
                            case SINA:
                                bitmap = BitmapFactory.decodeFile(path);
                                mSinaHelper.shareImage(bitmap);
                                if (PreferenceStore.getInt("newbietask_first_share", 0) == 0) {
                                    ApiHelper.getFirstShare("yq_poster", CommitShareListener);
                                }
                                break;
                            case QQ:
                                String imgPath = PosterHelper.saveToAlbum(path);
                                mQQHelper.shareImageToFriend(imgPath);
                                if (PreferenceStore.getInt("newbietask_first_share", 0) == 0) {
                                    ApiHelper.getFirstShare("yq_poster", CommitShareListener);
                                }
                                break;
                            case QZONE:
                                imgPath = PosterHelper.saveToAlbum(path);
                                mQQHelper.shareImageToQzone(imgPath);
                                if (PreferenceStore.getInt("newbietask_first_share", 0) == 0) {
                                    ApiHelper.getFirstShare("yq_poster", CommitShareListener);
                                }
                                break;
                            // Saving to the gallery is the one option that sends no first-share
                            // report.
                            case SAVE_LOCAL:
                                PosterHelper.saveToGallery(PosterActivity.this.self, path);
                                break;
                        }
                    }
                });
            }
        });
    }


    /**
     * 加载数据
     */
    private void loadData() {
        // The loading view stays up until either callback switches back to the content.
        showLoadingView();
        ApiHelper.getUserInfoDetail(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int dataType, String json) {
                showContentView();

                // Each failed check below shows a toast and returns before posterInfos is set.
                // After a failed first load, sharing therefore stays blocked.
                if (TextUtils.isEmpty(json)) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                LogUtils.log(TAG, "json:" + json);
                PosterDetails posterDetails = JsonUtil.parseObject(PosterDetails.class, json);
                if (posterDetails == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                PosterDetail posterDetail = posterDetails.getData();
                if (posterDetail == null) {
                    // A missing data object is treated as a server error, and the response's error
                    // message is shown as it is.
                    ToastUtil.showToast(posterDetails.getError_message());
                    return;
                }
                //每个图片的实体类
                List<PosterDetailInfos> infosList = posterDetail.getList();
                if (infosList.size() <= 0) {
                    ToastUtil.showToast("暂无数据");
                    return;
                }
                //二维码
                Bitmap bitmap = QrCodeUtil.createQrCode(posterDetail.getLink(), DensityUtil.dp2px(100.0F), DensityUtil.dp2px(100.0F));
                qrCodeImg.setImageBitmap(bitmap);
                QrCodeUtil.saveBitmap(bitmap, PosterHelper.getAlbumDir(), PosterHelper.getQrCodeName());

                // The first entry is drawn and marked selected by default, matching what the strip
                // shows once it is filled.
                posterInfos = infosList.get(0);
                LogUtils.log(TAG, "posterInfos:" + JsonUtil.toJson(posterInfos));

                posterInfos.setSelected(true);
                posterImgView.setDataUnrounded(posterInfos);
                // Every entry receives the same top-level link and is then appended to the
                // adapter's own list. A single notifyDataSetChanged afterwards redraws the whole
                // strip.
                for (int i = 0; i < infosList.size(); i++) {
                    PosterDetailInfos infos = infosList.get(i);
                    infos.setLink(posterDetail.getLink());
                    adapter.getData().add(infos);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadFail(Throwable throwable, String json) {
                // On failure the no-network view is shown. onRetry reloads from it.
                showContentView();
                showNoWifi();
            }
        });
    }


    /**
     * Shared by all five share branches that report. Results are only logged, so a failed report
     * never reaches the user.
     */
    private final LoadServiceHelper.OnloadDataListener CommitShareListener = new LoadServiceHelper.OnloadDataListener() {
        @Override
        public void onLoadSuccess(int dataType, String json) {
            LogUtils.log(TAG, "CommitShareListener onLoadSuccess:" + json);
        }

        @Override
        public void onLoadFail(Throwable throwable, String strError) {
            LogUtils.log(TAG, "CommitShareListener onLoadFail:" + strError);
        }
    };

    /**
     * The screen opens only when the device is online and a token is present. Without a token,
     * login starts with request code 1001 instead. Offline, only a toast appears.
     */
    public static void start(Context context) {
        if (CommonUtil.isNetworkConnected()) {
            if (UserUtil.hasToken()) {
                Intent intent = new Intent(context, PosterActivity.class);
                context.startActivity(intent);
            } else {
                LoginActivity.start(context, 1001);
            }
        } else {
            ToastUtil.showToastRes(R.string.network_bad);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding lets the QQ helper see results from QQ share screens. The null check covers
        // results that arrive before initViews has run.
        super.onActivityResult(requestCode, resultCode, data);
        if (mQQHelper != null) {
            mQQHelper.handleFriendShareResult(requestCode, resultCode, data);
        }
    }


    @Subscribe
    public void onEvent(final PosterPreEvent posterPreEvent) {
        LogUtils.log(TAG, "PosterPreEvent=========");
        if (posterPreEvent == null) {
            return;
        }
        // Offset 0 puts the item at the event's index flush with the strip's start edge. For
        // example, index 3 makes the fourth poster the first one visible.
        linearLayoutManager.scrollToPositionWithOffset(posterPreEvent.getIndex(), 0);
    }

    /**
     * 重试加载
     */
    @Override
    public void onRetry() {
        super.onRetry();
        // loadData shows the loading view again right after this, so the content only flashes
        // briefly.
        showContentView();
        loadData();
    }

}
