/*
 * Shows a pop-up menu with share and favorite actions for one product, passed in through setData
 * as either a CommodityInfo or a JYHDetail. Showing the view while the favorite entry is visible
 * asks the server whether the product is a favorite, then updates the entry's label and
 * isFavorite. A later tap on that entry adds or removes the favorite, tells the OnMenuListener and
 * posts a FavoriteEvent. A share tap opens a share flow chosen by the product's site. Every path
 * takes id, site and seller from info first, falls back to item, and stops when no id results.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.CommodityUtil;
import app.util.CommonUtil;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ShareCommodityUtil;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.base.bean.ActivityParamBean;
import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.JYHDetail;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.entity.StateBean;
import com.lorvitix.enumerate.ShareTypeEnum;
import com.lorvitix.event.FavoriteEvent;
import com.lorvitix.goods.jd.share.JdShareCommodityActivity;
import com.lorvitix.goods.suning.share.SuningShareCommodityActivity;
import com.lorvitix.goods.wph.share.WphShareCommodityActivity;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.StatisticsHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 弹出覆盖菜单
 */
public class CoverMenuView extends ExtraBaseCustomLayout {
    private final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.cover_menu_share_view)
    public TextView mShareMenu;

    @BindView(R.id.cover_menu_collect_view)
    public TextView mCollectMenu;

    @BindView(R.id.cover_menu_view)
    public LinearLayout mView;

    /**
     * Optional; every call on it is null-checked.
     */
    private OnMenuListener listener;

    /**
     * Each setData overload sets one of these two fields without clearing the other. Every method
     * checks info first, so once info is set it wins over item.
     */
    private CommodityInfo info;
    private JYHDetail item;

    /**
     * The caller's context value, passed on to the share screens and to
     * ShareTypeEnum.share2Favorite.
     */
    private int from;
    /**
     * Stays false until a favorite check succeeds with error code 0. A tap on the favorite entry
     * reads it to choose between adding and cancelling.
     */
    private boolean isFavorite = false;

    public CoverMenuView(Context context) {
        super(context);
    }

    public CoverMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null product is ignored and leaves the previous product and state in place. Showing the
     * favorite entry here is what lets setVisibility trigger the favorite check.
     */
    public void setData(int from, CommodityInfo commodityInfo) {
        if (commodityInfo == null) {
            return;
        }
        this.from = from;
        this.info = commodityInfo;
        mCollectMenu.setVisibility(VISIBLE);
    }

    public void setData(int from, JYHDetail commodityInfo) {
        if (commodityInfo == null) {
            return;
        }
        this.from = from;
        this.item = commodityInfo;
        mCollectMenu.setVisibility(VISIBLE);
    }

    public TextView getShareMenu() {
        return mShareMenu;
    }

    /**
     * Each change to VISIBLE sends a new favorite-state request while the favorite entry is
     * visible. Hiding the view sends nothing.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        if (visibility == VISIBLE && mCollectMenu.getVisibility() == VISIBLE) {
            checkFavorite();
        }
    }

    /**
     * For a JYHDetail whose site is not Taobao, product_id replaces num_iid. When no id results,
     * no request is sent and the label keeps its current text.
     */
    private void checkFavorite() {
        String num_iid = "", site = "", seller_id = "";
        if (info != null) {
            num_iid = info.getNum_iid();
            site = info.getSite();
            seller_id = info.getSeller_id();
        } else if (item != null) {
            num_iid = item.getNum_iid();
            site = item.getSite();
            seller_id = item.getSeller_id();
            if (!CommodityUtil.isTaobao(item.getSite())) {
                num_iid = item.getProduct_id();
            }
        }
        if (TextUtils.isEmpty(num_iid)) {
            return;
        }
        ApiHelper.getGoodsSiteSeller(site, num_iid, seller_id, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int key, String result) {
                try {
                    // Results that arrive after the activity has started finishing are dropped, so
                    // the label is not touched.
                    if (activity.isFinishing()) {
                        return;
                    }
                    StateBean stateBean = JsonUtil.parseObject(StateBean.class, result);
                    if (stateBean == null) {
                        return;
                    }
                    // Only error code 0 counts as favorited. Any other code sets the label back to
                    // 收藏 and makes the next tap add the favorite.
                    isFavorite = stateBean.getError_code() == 0;
                    if (isFavorite) {
                        mCollectMenu.setText("已收藏");
                    } else {
                        mCollectMenu.setText("收藏");
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onLoadFail(Throwable e, String errMsg) {
                try {
                    if (activity.isFinishing()) {
                        return;
                    }
                    // When the check fails, the product is treated as not favorited, so the next
                    // favorite tap sends an add request.
                    isFavorite = false;
                    mCollectMenu.setText("收藏");
                    ToastUtil.showToastRes(R.string.network_bad);
                } catch (Exception e1) {

                }

            }
        });
    }

    /**
     * When XML attributes are given, the resource at index 0 of the CoverMenuView styleable
     * becomes mLayoutResId. If mLayoutResId is not positive, R.layout.view_cover_menu is inflated
     * instead. The view is inflated without attaching it, and the result is returned to the base
     * class.
     */
    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attrsArray = getContext().obtainStyledAttributes(attrs, R.styleable.CoverMenuView);
            if (attrsArray.hasValue(0)) {
                mLayoutResId = attrsArray.getResourceId(0, 0);
            }
            // The TypedArray must be recycled once it has been read.
            attrsArray.recycle();
        }
        return (mLayoutResId > 0) ? LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false) : LayoutInflater.from(getContext()).inflate(R.layout.view_cover_menu, this, false);
    }

    /**
     * A tap on mView dismisses the menu. The listener's onHide runs before the view is hidden.
     */
    @Override
    public void initView(@Nullable AttributeSet attrs) {
        mView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHide();
                }
                // The call goes through the overridden setVisibility, which sends no request for
                // GONE.
                setVisibility(GONE);
            }
        });
    }

    /**
     * The empty body ignores any requested orientation, so the layout keeps the orientation it
     * already has.
     */
    @Override
    public void setOrientation(int orientation) {
        //禁止该操作
    }

    /**
     * Both menu entries close the menu first, before the network, id and login checks, so the menu
     * closes even when the action is later abandoned.
     */
    @OnClick({R.id.cover_menu_collect_view, R.id.cover_menu_share_view})
    public void onViewClicked(View view) {
        if (listener != null) {
            listener.onHide();
        }
        setVisibility(GONE);

        if (!CommonUtil.isNetworkConnected()) {
            ToastUtil.showToastRes(R.string.network_bad);
            return;
        }

        // spare_id comes from getSpare_id for a CommodityInfo but from getId for a JYHDetail, and
        // the share flows below use it as the URL or share id.
        String num_iid = "", site = "", spare_id = "", seller_id = "", ad_code = "";
        if (info != null) {
            num_iid = info.getNum_iid();
            site = info.getSite();
            spare_id = info.getSpare_id();
            seller_id = info.getSeller_id();
            ad_code = info.getAd_code();
        } else if (item != null) {
            num_iid = item.getNum_iid();
            site = item.getSite();
            spare_id = item.getId();
            seller_id = item.getSeller_id();
            if (!CommodityUtil.isTaobao(item.getSite())) {
                num_iid = item.getProduct_id();
            }
            ad_code = item.getAd_code();
        }
        if (TextUtils.isEmpty(num_iid)) {
            return;
        }
        switch (view.getId()) {
            case R.id.cover_menu_share_view: {
                // A user without a token is sent to LoginActivity with request code 1001 and
                // nothing is shared.
                if (!UserUtil.hasToken()) {
                    LoginActivity.start(getContext(), 1001);
                    return;
                }
                // Taobao and Pdd use ShareCommodityUtil. JD, WPH and Suning start their own share
                // activities with an ActivityParamBean in the "activity_param" extra. WPH also
                // passes ad_code, and Suning passes seller_id as content. Any other site only
                // shows an error toast.
                if (CommodityUtil.isTaobao(site)) {
                    ShareCommodityUtil.startShareByNumIid(getContext(), from, spare_id, num_iid);
                } else if (CommodityUtil.isJd(site)) {
                    ActivityParamBean shareParamData = new ActivityParamBean();
                    shareParamData.setNum_iid(num_iid);
                    shareParamData.setType(from);
                    shareParamData.setUrl(spare_id);
                    Intent intent = new Intent(getContext(), JdShareCommodityActivity.class);
                    intent.putExtra("activity_param", shareParamData);
                    getContext().startActivity(intent);
                } else if (CommodityUtil.isPdd(site)) {
                    ShareCommodityUtil.startPddShare(getContext(), num_iid, from, spare_id);
                } else if (CommodityUtil.isWph(site)) {
                    ActivityParamBean shareParamData = new ActivityParamBean();
                    shareParamData.setNum_iid(num_iid);
                    shareParamData.setType(from);
                    shareParamData.setUrl(spare_id);
                    shareParamData.setAd_code(ad_code);
                    Intent intent = new Intent(getContext(), WphShareCommodityActivity.class);
                    intent.putExtra("activity_param", shareParamData);
                    getContext().startActivity(intent);
                } else if (CommodityUtil.isSuning(site)) {
                    ActivityParamBean shareParamData = new ActivityParamBean();
                    shareParamData.setNum_iid(num_iid);
                    shareParamData.setType(from);
                    shareParamData.setUrl(spare_id);
                    shareParamData.setContent(seller_id);
                    Intent intent = new Intent(getContext(), SuningShareCommodityActivity.class);
                    intent.putExtra("activity_param", shareParamData);
                    getContext().startActivity(intent);
                } else {
                    ToastUtil.showToastRes(R.string.share_making_tip_error);
                }
                break;
            }
            case R.id.cover_menu_collect_view: {
                // The statistics event is recorded before the login check, so logged-out taps are
                // counted too.
                StatisticsHelper.getInstance().onEvent(getContext(),"liebiao_sc");
                if (!UserUtil.hasToken()) {
                    LoginActivity.start(getContext(), 1001);
                    return;
                }
                if (isFavorite) {
                    cancelFavorite();//取消收藏
                } else {
                    addFavorite();//加入收藏
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Sends the whole CommodityInfo or JYHDetail serialized as JSON, with a share type derived
     * from from. The id worked out here is only used to check that one exists and for the posted
     * FavoriteEvent.
     */
    private void addFavorite() {
        String num_iid = "", site = "", params = "";
        if (info != null) {
            num_iid = info.getNum_iid();
            site = info.getSite();
            params = JsonUtil.toJson(info);
        } else if (item != null) {
            num_iid = item.getNum_iid();
            site = item.getSite();
            params = JsonUtil.toJson(item);
            if (!CommodityUtil.isTaobao(item.getSite())) {
                num_iid = item.getProduct_id();
            }
        }
        if (TextUtils.isEmpty(num_iid)) {
            return;
        }
        // A local copy lets the callback refer to the id.
        String shareId = num_iid;
        ApiHelper.shareGoodsJson(ShareTypeEnum.share2Favorite(from), site, params, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int key, String result) {
                ResponseStatus status = JsonUtil.parseObject(ResponseStatus.class, result);
                if (status == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                // The server's message is shown whether the add succeeds or fails. The listener
                // and the event run only when the error code is 0.
                if (status.getError_code() != 0) {
                    ToastUtil.showToast(status.getError_message());
                } else {
                    ToastUtil.showToast(status.getError_message());
                    if (listener != null) {
                        listener.onFavoriteOk();
                    }
                    // An add posts the event with false, and a cancel posts it with true, each
                    // carrying the product id.
                    EventBus.getDefault().post(new FavoriteEvent(shareId, false));
                }
            }

            @Override
            public void onLoadFail(Throwable e, String errMsg) {
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }

    /**
     * Removes the favorite through getFavoriteGoods, using the same id rules as checkFavorite.
     * isFavorite is not changed here; it is refreshed the next time the menu is shown.
     */
    private void cancelFavorite() {
        String num_iid = "", site = "", seller_id = "";
        if (info != null) {
            num_iid = info.getNum_iid();
            site = info.getSite();
            seller_id = info.getSeller_id();
        } else if (item != null) {
            num_iid = item.getNum_iid();
            site = item.getSite();
            seller_id = item.getSeller_id();
            if (!CommodityUtil.isTaobao(item.getSite())) {
                num_iid = item.getProduct_id();
            }
        }
        if (TextUtils.isEmpty(num_iid)) {
            return;
        }
        String shareId = num_iid;
        ApiHelper.getFavoriteGoods(site, num_iid, seller_id, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int key, String result) {
                ResponseStatus status = JsonUtil.parseObject(ResponseStatus.class, result);
                if (status == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                    return;
                }
                if (status.getError_code() != 0) {
                    ToastUtil.showToast(status.getError_message());
                } else {
                    LogUtils.log(TAG, status.getError_message());
                    ToastUtil.showToast(status.getError_message());
                    if (listener != null) {
                        listener.onFavoriteCancel();
                    }
                    EventBus.getDefault().post(new FavoriteEvent(shareId, true));
                }
            }

            @Override
            public void onLoadFail(Throwable e, String errMsg) {
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null silences hide and favorite notifications.
     */
    public void setOnMenuListener(OnMenuListener listener) {
        this.listener = listener;
    }

    /**
     * onHide runs on every dismissal. The two favorite callbacks run only after the server returns
     * error code 0.
     */
    public interface OnMenuListener {
        void onHide();

        void onFavoriteCancel();

        void onFavoriteOk();
    }
}
