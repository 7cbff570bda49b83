/*
 * Provides a "more" icon that opens and closes a popup shortcut menu whose items are bound into
 * this view's fields. Navigation items close the popup, post a MainTabEnum event on the EventBus
 * and start MainNewActivity. The collect item switches a "0"/"1" state through ReqHelper requests
 * for the topic stored by setTopicCollectStatus, so that method must be called first.
 * showAllMainMenu and showMessageReplyMenu only ever make items visible.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util2.DensityUtil;
import app.util.PreferenceStore;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.entity.CommodityInfo;
import com.lorvitix.entity.CommunityTopicDetail;
import com.lorvitix.enumerate.MainTabEnum;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.helper.StringListManager;
import com.lorvitix.main.MainNewActivity;

import org.greenrobot.eventbus.EventBus;

// 快捷菜单
public class ShortCutView extends FrameLayout {

    private final String TAG = getClass().getSimpleName();
    private PopupWindow mPopupWindow;
    @BindView(R.id.short_cut_coupon_divider_view)
    public View mCouponDividerView;
    @BindView(R.id.short_cut_coupon_view)
    public View mCouponView;
    @BindView(R.id.short_cut_jyh_divider_view)
    public View mJyhDividerView;
    @BindView(R.id.short_cut_jyh_view)
    public View mJyhView;
    @BindView(R.id.short_cut_mine_divider_view)
    public View mMineDividerView;
    @BindView(R.id.short_cut_mine_view)
    public View mMineView;
    @BindView(R.id.short_cut_collect_divider_view)
    public View mCollectDividerView;
    @BindView(R.id.short_cut_collect_img)
    public ImageView mCollectImg;
    @BindView(R.id.short_cut_collect_txt)
    public TextView mCollectTxt;
    @BindView(R.id.short_cut_collect_view)
    public View mCollectView;
    @BindView(R.id.short_cut_send_divider_view)
    public View mSendDividerView;
    @BindView(R.id.short_cut_send_view)
    public View mSendView;

    private String collectStatus = "0"; // 0 未收藏，1 已收藏
    private CommunityTopicDetail topicDetail; // 话题详情
    private CommodityInfo orderInfo; // 订单数据

    public ShortCutView(Context context) {
        super(context);
        init();
    }

    public ShortCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShortCutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor runs this, so the popup and its bound fields exist before any public
     * method is called.
     */
    private void init() {
        setBackgroundResource(R.drawable.actionbar_menu_bg); // 设置父容器的背景

        ImageView image = new ImageView(getContext());
        // The icon is a fixed 20dp square, centered in the frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtil.dp2px(20.0F), DensityUtil.dp2px(20.0F));
        params.gravity = Gravity.CENTER;
        image.setLayoutParams(params);
        image.setImageResource(R.drawable.icon_shortcut_more);
        addView(image);

        initPopupWindow();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Places the popup below this button, raised by 15dp; a click while it is open
                // closes it instead.
                showAsDropDown(v, 0, -DensityUtil.dp2px(15.0F));
            }
        });
    }

    private void initPopupWindow() {
        View view = View.inflate(getContext(), R.layout.view_short_cut, null);
        // Binding against the inflated popup view means every @BindView field refers to an item
        // inside the popup, not to a child of this frame.
        ButterKnife.bind(this, view);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With these two settings, a tap outside the popup or the back key closes it.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);

        // Only touches that no menu item consumes reach the root's listener; returning false
        // leaves normal touch handling running.
        view.setOnTouchListener(new OnTouchListener() { // 触摸菜单时关闭
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                return false;
            }

        });
    }

    /**
     * All six items land here, and the popup closes first whichever one was tapped, including a
     * collect tap that goes to login instead.
     */
    @OnClick({R.id.short_cut_index_view, R.id.short_cut_coupon_view, R.id.short_cut_jyh_view, R.id.short_cut_community_view, R.id.short_cut_mine_view, R.id.short_cut_collect_view})
    public void onClick(View v) {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }

        switch (v.getId()) {
            // Community is the only navigation item that does not clear StringListManager first.
            case R.id.short_cut_community_view: {
                EventBus.getDefault().post(MainTabEnum.HWS);
                // The intent carries no extras, so the event posted above is the only tab
                // information sent; FLAG_ACTIVITY_CLEAR_TOP finishes activities stacked above an
                // existing MainNewActivity in the task.
                Intent intent = new Intent(getContext(), MainNewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getContext().startActivity(intent);
                break;
            }
            case R.id.short_cut_coupon_view: {
                StringListManager.getInstance().clear();
                EventBus.getDefault().post(MainTabEnum.SHARE_RECOMMED);
                Intent intent = new Intent(getContext(), MainNewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getContext().startActivity(intent);
                break;
            }
            case R.id.short_cut_mine_view: {
                StringListManager.getInstance().clear();
                EventBus.getDefault().post(MainTabEnum.MINE);
                Intent intent = new Intent(getContext(), MainNewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getContext().startActivity(intent);
                break;
            }
            case R.id.short_cut_jyh_view: {
                StringListManager.getInstance().clear();
                EventBus.getDefault().post(MainTabEnum.JYH);
                Intent intent = new Intent(getContext(), MainNewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getContext().startActivity(intent);
                break;
            }
            case R.id.short_cut_index_view: {
                StringListManager.getInstance().clear();
                EventBus.getDefault().post(MainTabEnum.HOME);
                Intent intent = new Intent(getContext(), MainNewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getContext().startActivity(intent);
                break;
            }
            case R.id.short_cut_collect_view: {
                // 登陆判断
                String token = PreferenceStore.getString("token_and_uid", "");
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.start(getContext(), 7001);
                    return;
                }
                // The state changes only in onSuccess, so the icon keeps its old look until a
                // request succeeds; for example, state "1" sends loadAddAttention and becomes "0".
                // Any other value sends nothing.
                if ("1".equals(collectStatus)) {
                    ReqHelper.getInstance().loadAddAttention(topicDetail.getId(), new ResponseCallback() {
                        @Override
                        public void onSuccess() {
                            setCollectStatus("0");
                        }
                    });
                } else if ("0".equals(collectStatus)) {
                    ReqHelper.getInstance().loadAddAttentionAlt(topicDetail.getId(), new ResponseCallback() {
                        @Override
                        public void onSuccess() {
                            setCollectStatus("1");
                        }
                    });
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 设置是否有话题的数据
     */
    public void setTopicCollectStatus(CommunityTopicDetail topicDetail, String collectStatus) {
        setTopicCollectStatus(topicDetail, null, collectStatus);
    }

    /**
     * 设置是否有话题的数据
     */
    public void setTopicCollectStatus(CommunityTopicDetail topicDetail, CommodityInfo orderInfo, String collectStatus) {
        // A null topic changes nothing, not even the stored order or state.
        if (topicDetail == null) {
            return;
        }
        // A topic with an empty id hides the collect and send items with their dividers, but keeps
        // the previously stored topic and state.
        if (TextUtils.isEmpty(topicDetail.getId())) {
            mCollectView.setVisibility(View.GONE);
            mCollectDividerView.setVisibility(View.GONE);
            mSendView.setVisibility(View.GONE);
            mSendDividerView.setVisibility(View.GONE);
            return;
        }
        // A usable topic always shows the collect item and hides the send item; callers that need
        // the send item must show it afterwards via getCutSendView.
        this.topicDetail = topicDetail;
        this.orderInfo = orderInfo;
        mCollectView.setVisibility(View.VISIBLE);
        mCollectDividerView.setVisibility(View.VISIBLE);
        mSendView.setVisibility(View.GONE);
        mSendDividerView.setVisibility(View.GONE);
        // Stored here as well, because setCollectStatus returns without storing anything when its
        // views are null.
        this.collectStatus = collectStatus;
        setCollectStatus(collectStatus);
    }

    /**
     * Reveals coupon, jyh and mine with their dividers but hides nothing; index and community have
     * no fields, so the layout alone decides their visibility.
     */
    public void showAllMainMenu() {
        mCouponDividerView.setVisibility(View.VISIBLE);
        mCouponView.setVisibility(View.VISIBLE);
        mJyhDividerView.setVisibility(View.VISIBLE);
        mJyhView.setVisibility(View.VISIBLE);
        mMineDividerView.setVisibility(View.VISIBLE);
        mMineView.setVisibility(View.VISIBLE);
    }

    public void showMessageReplyMenu() {
        mJyhDividerView.setVisibility(View.VISIBLE);
        mJyhView.setVisibility(View.VISIBLE);
    }

    /*********************************************
     * popwindow start
     *********************************************/

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        // Toggles: a popup that is showing is dismissed; otherwise it is shown at the given
        // offsets below anchor.
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            } else {
                mPopupWindow.showAsDropDown(anchor, xOff, yOff);
            }
        }
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismiss() {
        // Closes the popup only if it is open; it relies on init having created the popup, since
        // it does not check for null.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private void setCollectStatus(String collectStatus) {
        // Returns early, without storing the new state, once the image or text field is null, as
        // after unbind; values other than "0" and "1" are stored but change neither icon nor text.
        if (mCollectTxt == null) {
            return;
        }
        if (mCollectImg == null) {
            return;
        }
        this.collectStatus = collectStatus;
        if ("1".equals(collectStatus)) {
            mCollectImg.setImageResource(R.drawable.community_collect_pressed);
            mCollectTxt.setText("取消收藏");
        } else if ("0".equals(collectStatus)) {
            mCollectImg.setImageResource(R.drawable.community_collect_normal);
            mCollectTxt.setText("收藏");
        }
    }

    /**
     * 获取发送按钮
     */
    public View getCutSendView() {
        // This class attaches no listener to the send item, so callers wire its click and
        // visibility themselves.
        return mSendView;
    }
}
