/*
 * Drives the bottom bar of the goods detail page: favorite toggle, share for rebate, buy or
 * presale deposit buy, browse history and copying a share command. `setData` must run before
 * clicks are handled, because the favorite, buy, share and command paths read the goods data,
 * source type and ids stored there. A single click handler switches on the view id. A favorite
 * click flips the stored flag and redraws at once, then sends the add or delete request, whose
 * result only shows a toast. A share click picks a share type code and id from `from_type` and the
 * stored ids.
 */
package com.lorvitix.goods.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.calreria.CalreRiaHelper;
import app.util.ClipboardUtil;
import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.NotInstallTipUtil;
import app.util.ShareCommodityUtil;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.common.activity.ExtraBaseActivity;
import com.lorvitix.common.bean.GoodsDetailCommandBean;
import com.lorvitix.common.bean.GoodsDetailData;
import com.lorvitix.common.interfaces.OnRespListener;
import com.lorvitix.common.interfaces.OnSkipListener;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StatisticsHelper;
import com.lorvitix.user.browse.BrowseActivity;

/**
 * 商品详情底部View，包括商品收藏，分享返利和购买价格
 */
public class GoodsDetailBottomView extends BaseLayout<GoodsDetailData> {
    @BindView(R.id.goods_detail_favorite_img)
    public ImageView goodsDetailFavoriteImg; // 收藏的图标
    @BindView(R.id.goods_detail_favorite_txt)
    public TextView goodsDetailFavoriteTxt; // 收藏文字
    @BindView(R.id.goods_detail_share_txt)
    public TextView goodsDetailShareTxt; // 分享可赚

    @BindView(R.id.goods_detail_rebate_txt)
    public TextView goodsDetailRebateTxt; // 购买省返利的金额
    @BindView(R.id.goods_detail_rebate_layout)
    public LinearLayout goodsDetailRebateLayout; // 购买省返利的布局
    @BindView(R.id.goods_detail_presale_txt)
    public TextView goodsDetailPresaleTxt; // 定金返利的定金
    @BindView(R.id.goods_detail_presale_layout)
    public LinearLayout goodsDetailPresalLayout; // 定金返利的布局
    @BindView(R.id.goods_detail_command_img)
    public ImageView goodsDetailCommandImg; // 口令分享的图标

    /**
     * Last command text fetched for this goods; it is written only in the command request's
     * success callback and then copied to the clipboard.
     */
    private String tpwd; // 淘口令
    private String jrb_id; // 对应分享抢购从抢购出去
    /**
     * The same object passed to `setData`; the favorite click changes its favorite flag directly.
     */
    private GoodsDetailData goodsDetailData; // 商品数据
    /**
     * Optional; while it is null, adding a favorite notifies no one.
     */
    private OnClickListener onClickListener; // 商品详情底部View点击监听器
    private int from_type; // 商品详情页跳转类型：0=其他，1=主页 2=分享页跳转来的 3=抢购出来
    /**
     * Id passed to the share screen when `from_type` is 1 or 2; when it is empty or null, sharing
     * falls back to the OTHER type with an empty id.
     */
    private String spare_id;

    public GoodsDetailBottomView(Context context) {
        super(context);
    }

    public GoodsDetailBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsDetailBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_detail_bottom;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
    }

    /**
     * Stores the source type and ids that the share click reads later, fills both rebate texts,
     * and sets the favorite icon from the entity.
     */
    public void setData(GoodsDetailData entity, int from_type, String spare_id, String jrb_id) {
        super.setData(entity);
        this.goodsDetailData = entity;
        this.spare_id = spare_id; // 用于分享的spare_id
        this.from_type = from_type;
        this.jrb_id = jrb_id; // 对应分享抢购从抢购出去

        goodsDetailShareTxt.setText("￥" + entity.getShare_rebate());
        goodsDetailRebateTxt.setText("￥" + entity.getRebate());
        // Only a non-null presale swaps the buy layout for the deposit layout; without presale
        // data the two layouts' visibility is not touched here.
        if(entity.getPre_sale() != null){//显示定金购买
            goodsDetailRebateLayout.setVisibility(View.GONE);
            goodsDetailPresalLayout.setVisibility(View.VISIBLE);
            goodsDetailPresaleTxt.setText("定金￥"+entity.getPre_sale().getPresale_deposit());
        }

        // 设置收藏状态
        LogUtils.log(TAG, "is_favorite:" + entity.getIs_favorite());
        // A value of 1 shows the favorited state; any other value shows not favorited.
        updateFavorite(entity.getIs_favorite());
    }

    /**
     * 更新返利金额
     *
     * @param shareRebate
     * @param rebate
     */
    public void updateGoodsRebate(String shareRebate, String rebate) {
        // Only the two texts change; the stored goods data keeps its old rebate values.
        goodsDetailShareTxt.setText("￥" + shareRebate);
        goodsDetailRebateTxt.setText("￥" + rebate);
    }

    /**
     * Both buy layouts share one branch, and every branch records a statistics event before
     * acting.
     */
    @OnClick({R.id.goods_detail_share_layout, R.id.goods_detail_rebate_layout, R.id.goods_detail_favorite_img,
            R.id.goods_detail_command_img, R.id.goods_detail_track_img, R.id.goods_detail_presale_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_detail_track_img: // 跳转浏览足迹
                StatisticsHelper.getInstance().onEvent("detailPage_tb_history");
                // Without a login token the login screen opens with request code 1001, the same
                // code the favorite and command paths use.
                if (UserUtil.hasToken()) {
                    BrowseActivity.start(getContext());
                } else {
                    LoginActivity.start(getContext(), 1001);
                }
                break;
            case R.id.goods_detail_favorite_img: // 收藏
                StatisticsHelper.getInstance().onEvent("detailPage_tb_sc");
                // The network check comes before the login check, so an offline user sees only the
                // toast.
                if (!CommonUtil.isNetworkConnected()) {
                    ToastUtil.showToastRes(R.string.network_bad);
                    return;
                }

                if (!UserUtil.hasToken()) {
                    LoginActivity.start(this.getContext(), 1001);
                } else {
                    // The flag flips and the icon redraws before the request returns; the request
                    // callbacks only show toasts and never change the flag back.
                    int isFavorite = goodsDetailData.getIs_favorite();
                    if (isFavorite == 1) {
                        goodsDetailData.setIs_favorite(0);
                        deleteFavorite();
                    } else {
                        // The listener hears only the add case, and it is called before the add
                        // request is sent.
                        if (onClickListener != null) {
                            onClickListener.onFavoriteSucListener();
                        }
                        goodsDetailData.setIs_favorite(1);
                        addFavorite();
                    }
                    updateFavorite(goodsDetailData.getIs_favorite());
                }
                break;
            case R.id.goods_detail_rebate_layout: // 购买
            case R.id.goods_detail_presale_layout: // 定金购买
                StatisticsHelper.getInstance().onEvent("detailPage_tb_buy");
                // If the install-tip helper shows its tip, the click stops. Otherwise the hosting
                // context is cast to `ExtraBaseActivity`, which must hold, or the cast throws.
                if (NotInstallTipUtil.shouldShowInstallTipForGoodsDetail(getContext(), goodsDetailData)){
                    return;
                }
                ((ExtraBaseActivity) getContext()).showSkipDialog(goodsDetailData.getJump_tip(), goodsDetailData.getSite(), new OnSkipListener() {
                    @Override
                    public void onSkipListener() {
                        // Runs only when the dialog fires its skip callback.
                        CalreRiaHelper.getInstance().openGoodsDetailTaobao(getContext(), goodsDetailData);
                    }
                });
                break;
            case R.id.goods_detail_share_layout: // 分享赠送返利
                StatisticsHelper.getInstance().onEvent("detailPage_tb_fxz");
                // `from_type` 0 and unknown values share as OTHER with an empty id. Type 1 uses
                // MAIN with `spare_id`, 2 uses SHARE_RECOMMED with `spare_id`, and 3 uses BURST
                // with `jrb_id`. Each falls back to OTHER with an empty id when its id is empty;
                // for example `from_type` 2 with an empty `spare_id` shares as OTHER.
                switch (from_type) {
                    case 0: // 其他
                        ShareCommodityUtil.startShareByNumIid(getContext(), ShareTypeEnum.OTHER.getCode(), "", goodsDetailData.getNum_iid());
                        break;
                    case 1: // 主页
                        if(TextUtils.isEmpty(spare_id)){
                            ShareCommodityUtil.startShareByNumIid(getContext(), ShareTypeEnum.OTHER.getCode(), "", goodsDetailData.getNum_iid());
                        }else{
                            ShareCommodityUtil.startShareByNumIid(getContext(), ShareTypeEnum.MAIN.getCode(), spare_id, goodsDetailData.getNum_iid());
                        }
                        break;
                    case 2: // 分享页跳转
                        if(TextUtils.isEmpty(spare_id)){
                            ShareCommodityUtil.startShareByNumIid(getContext(), ShareTypeEnum.OTHER.getCode(), "", goodsDetailData.getNum_iid());
                        }else{
                            ShareCommodityUtil.startShareByNumIid(getContext(), ShareTypeEnum.SHARE_RECOMMED.getCode(), spare_id, goodsDetailData.getNum_iid());
                        }
                        break;
                    case 3: // 抢购出来
                        if (TextUtils.isEmpty(jrb_id)) {
                            ShareCommodityUtil.startShareByNumIid(getContext(), ShareTypeEnum.OTHER.getCode(), "", goodsDetailData.getNum_iid());
                        } else {
                            ShareCommodityUtil.startShareByNumIid(getContext(), ShareTypeEnum.BURST.getCode(), jrb_id, goodsDetailData.getNum_iid());
                        }
                        break;
                    default: {
                        ShareCommodityUtil.startShareByNumIid(getContext(), ShareTypeEnum.OTHER.getCode(), "", goodsDetailData.getNum_iid());
                    }
                }
                break;
            case R.id.goods_detail_command_img: // 点击口令直接复制
                StatisticsHelper.getInstance().onEvent("xiangqingye_fuzhikouling");

                // Login comes first, then the bound-account check; failing either one stops before
                // the request is sent.
                if (!UserUtil.hasToken()) {
                    LoginActivity.start(this.getContext(), 1001);
                    return;
                }

                if (!UserUtil.isRidBound()) {
                    ShareCommodityUtil.bindForToast(getContext());
                    return;
                }

                // The request is asynchronous; the copy and toast happen only in its success
                // callback, and only when both the response and its data are non-null.
                ReqHelper.getInstance().getGoodsDetailCommand(goodsDetailData.getNum_iid(), new OnRespListener<GoodsDetailCommandBean>() {
                    @Override
                    public void onSuccess(GoodsDetailCommandBean entity) {
                        if (entity != null && entity.getData() != null) {
                            tpwd = entity.getData().getTpwd();
                            ToastUtil.showToast("口令已复制，记得分享给好友~");
                            ClipboardUtil.copyText(getContext(), tpwd);
                        }
                    }
                });
                break;
        }
    }

    /**
     * 添加收藏
     */
    private void addFavorite() {
        // Sends the site and the whole goods data serialized to JSON.
        ApiHelper.shareGoodsJson(5,
                goodsDetailData.getSite(), JsonUtil.toJson(goodsDetailData), new LoadServiceHelper.OnloadDataListener() {
                    @Override
                    public void onLoadSuccess(int requestId, String content) {
                        // A null parse shows the empty-response toast; otherwise the server
                        // message is shown for both success and error codes.
                        ResponseStatus entity = JsonUtil.parseObject(ResponseStatus.class, content);
                        if (entity == null) {
                            ToastUtil.showToastRes(R.string.server_response_null);
                            return;
                        }
                        if (entity.getError_code() != 0) {
                            ToastUtil.showToast(entity.getError_message());
                        } else { // 收藏成功
                            ToastUtil.showToast(entity.getError_message());
                        }
                    }

                    @Override
                    public void onLoadFail(Throwable error, String message) {
                        ToastUtil.showToastRes(R.string.network_bad);
                    }
                });
    }

    /**
     * 删除收藏
     */
    private void deleteFavorite() {
        // The removal is keyed by site and `num_iid`, with the third argument passed empty.
        ApiHelper.getFavoriteGoods(goodsDetailData.getSite(), goodsDetailData.getNum_iid(), "", new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int requestId, String content) {
                ResponseStatus entity = JsonUtil.parseObject(ResponseStatus.class, content);
                // Same handling as the add request: a null parse gets its own toast, and any other
                // result shows the server message.
                if (entity == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }

                if (entity.getError_code() != 0) {
                    ToastUtil.showToast(entity.getError_message());
                } else { // 删除收藏成功
                    LogUtils.log(TAG, entity.getError_message());
                    ToastUtil.showToast(entity.getError_message());
                }
            }

            @Override
            public void onLoadFail(Throwable error, String message) {
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }

    /**
     * 更新商品收藏视图状态
     *
     * @param status
     */
    private void updateFavorite(int status) {
        if (status == 1) {
            goodsDetailFavoriteImg.setImageResource(R.mipmap.icon_goods_detail_favorited);
            goodsDetailFavoriteTxt.setText("已收藏");
        } else {
            goodsDetailFavoriteImg.setImageResource(R.mipmap.icon_goods_detail_favorite_not);
            goodsDetailFavoriteTxt.setText("收藏");
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the favorite callback off.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 商品详情底部View点击监听
     */
    public interface OnClickListener {
        void onFavoriteSucListener(); // 添加收藏时回调
    }
}
