/*
 * Overlay with a collect menu that shows and toggles whether an item, identified by a type and an
 * id, is a favorite. Making the view visible runs checkFavorite, which asks the server and sets
 * isFavorite and the menu label. A click on the menu hides the overlay and, when online and logged
 * in, calls addFavorite or cancelFavorite depending on that flag. A successful change updates the
 * label, notifies the OnMenuListener and posts a FavoriteEvent. setData must come before showing
 * the overlay, so that the check and the toggle use the intended type and id.
 */
package com.lorvitix.widget.jyh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.CommonUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.entity.ResponseStatus;
import com.lorvitix.entity.StateBean;
import com.lorvitix.event.FavoriteEvent;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.widget.ExtraBaseCustomLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 惠选详情浮层
 */
public class JYHCoverView extends ExtraBaseCustomLayout {
    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.jyh_cover_collect_view)
    public TextView mCollectMenu;
    @BindView(R.id.jyh_cover_root_view)
    public FrameLayout mView;

    private OnMenuListener listener; // 事件
    /**
     * The id defaults to empty and the type to 1 until setData replaces them.
     */
    private String mId = ""; // ID
    private int type = 1; // 类型
    /**
     * Holds the result of the last successful check or toggle, and decides whether a menu click
     * adds or cancels.
     */
    private boolean isFavorite = false;

    public JYHCoverView(Context context) {
        super(context);
    }

    public JYHCoverView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JYHCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        // A non-null attrs replaces the inherited mLayoutResId with the first styleable entry if
        // that entry is set; otherwise the inherited value stays. Any positive id is inflated, and
        // view_jyh_cover is used otherwise.
        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.JYHCoverView);
            if (typedArray.hasValue(0)) {
                mLayoutResId = typedArray.getResourceId(0, 0);
            }
            typedArray.recycle();
        }
        return mLayoutResId > 0 ? LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false) : LayoutInflater.from(getContext()).inflate(R.layout.view_jyh_cover, this, false);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // Tapping the root area notifies onHide, then hides the overlay. mView and mCollectMenu
        // must already be bound when this runs.
        mView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onHide();
                }
                JYHCoverView.this.setVisibility(View.GONE);
            }
        });
        mCollectMenu.setText("收藏");
    }

    @OnClick(R.id.jyh_cover_collect_view)
    public void onViewClicked(View view) {
        if (null != listener) {
            listener.onHide();
        }
        // The overlay is hidden before any checks, so it closes even when offline or logged out.
        JYHCoverView.this.setVisibility(View.GONE);

        if (!CommonUtil.isNetworkConnected()) {
            ToastUtil.showToastRes(R.string.network_bad);
        } else {
            // Without a token, the login screen opens with request code 1001 and no favorite
            // request is sent.
            if (UserUtil.hasToken()) {
                // Relies on the isFavorite value left by the last check or toggle.
                if (isFavorite) {
                    cancelFavorite();
                } else {
                    addFavorite();
                }
            } else {
                LoginActivity.start(getContext(), 1001);
            }
        }
    }

    /**
     * 添加收藏
     */
    private void addFavorite() {
        ApiHelper.addJyhFavorite(type, mId, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int suffix, String result) {
                // A null parse shows the empty-response toast. A non-zero error_code shows the
                // server message and leaves the state unchanged.
                ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, result);
                if (responseStatus == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                } else {
                    if (responseStatus.getError_code() != 0) {
                        ToastUtil.showToast(responseStatus.getError_message());
                    } else {
                        // On success the server message is still shown, then the listener, flag,
                        // label and event are updated. The event's second argument is false here
                        // and true after a cancel.
                        ToastUtil.showToast(responseStatus.getError_message());
                        if (null != listener) {
                            listener.onFavoriteOk();
                        }
                        isFavorite = true;
                        mCollectMenu.setText("已收藏");

                        EventBus.getDefault().post(new FavoriteEvent(mId, false));
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable e, String msg) {
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }

    /**
     * 取消收藏
     */
    private void cancelFavorite() {
        ApiHelper.cancelJyhFav(type, mId, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int suffix, String result) {
                // Mirrors addFavorite: only error_code 0 clears the flag, resets the label and
                // posts the event.
                ResponseStatus responseStatus = JsonUtil.parseObject(ResponseStatus.class, result);
                if (responseStatus == null) {
                    ToastUtil.showToastRes(R.string.server_response_null);
                } else {
                    if (responseStatus.getError_code() != 0) {
                        ToastUtil.showToast(responseStatus.getError_message());
                    } else {
                        ToastUtil.showToast(responseStatus.getError_message());
                        if (null != listener) {
                            listener.onFavoriteCancel();
                        }
                        isFavorite = false;
                        mCollectMenu.setText("收藏");

                        EventBus.getDefault().post(new FavoriteEvent(mId, true));
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable e, String msg) {
                ToastUtil.showToastRes(R.string.network_bad);
            }
        });
    }

    @Override
    public void setVisibility(int visibility) {
        // Calls the parent first. Every call with VISIBLE, even when the view is already visible,
        // sends a new check request; GONE and INVISIBLE send none.
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            checkFavorite();
        }
    }

    /**
     * 检查该是否被收藏
     */
    private void checkFavorite() {
        LogUtils.debug(TAG, "检查改是否被收藏，mId=" + mId);

        // The type is sent as a string here, so type 1 becomes "1", while add and cancel pass it
        // as an int.
        ApiHelper.checkJyhFav("" + type, mId, new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadFail(Throwable error, String message) {
                // On failure only the label resets, and isFavorite keeps its earlier value.
                mCollectMenu.setText("收藏");
                ToastUtil.showToastRes(R.string.network_bad);
            }

            @Override
            public void onLoadSuccess(int suffix, String result) {
                StateBean stateBean = JsonUtil.parseObject(StateBean.class, result);
                if (stateBean == null) {
                    return;
                }
                // Here an error_code of 0 means the item is a favorite, and any other code means
                // it is not. A null parse returns before this point and changes neither the flag
                // nor the label.
                isFavorite = (stateBean.getError_code() == 0);
                if (isFavorite) {
                    mCollectMenu.setText("已收藏");
                } else {
                    mCollectMenu.setText("收藏");
                }
            }
        });
    }

    /**
     * 设置浮层类型，和启用检查收藏情况需要
     *
     * @param type type
     * @param id   ID
     */
    public void setData(int type, String id) {
        // Only stores the values; no request is made until the view next becomes visible.
        this.type = type;
        this.mId = id;
    }

    public void setOnMenuListener(OnMenuListener listener) {
        this.listener = listener;
    }

    public interface OnMenuListener {
        /**
         * 收藏成功
         */
        void onFavoriteOk();

        /**
         * 取消收藏成功
         */
        void onFavoriteCancel();

        /**
         * 浮层隐藏
         */
        void onHide();
    }
}
