/*
 * Shows the follow-state button at the bottom of a user's home page and lets the viewer follow or
 * unfollow that user. The host sets the target user with setUid and the current state with
 * setAttentionStatus, which also redraws the icon and label. A tap checks login and phone binding,
 * then sends a follow request directly or, after a confirmation dialog, an unfollow request, both
 * keyed by the stored uid. On success the view moves to the matching new state and posts a
 * CommunityAttentEvent on the default EventBus for any subscribers.
 */
package com.lorvitix.widget.community;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.dialog.BindPhoneDialog;
import com.lorvitix.dialog.BottomDialog;
import com.lorvitix.event.CommunityAttentEvent;
import com.lorvitix.helper.ReqHelper;
import app.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Function:用户首页底部菜单View
 */

public class HomePageBottomMenuView extends FrameLayout {
    @BindView(R.id.home_page_bottom_menu_status_img)
    ImageView mStatusImage;
    @BindView(R.id.home_page_bottom_menu_status_txt)
    TextView statusTxt;

    /**
     * Must be set through setUid before the button is tapped, because both requests send this
     * value as given and nothing here checks it for null.
     */
    private String mUid;//用户Id
    /**
     * @Note 0: 未关注, 1: 已关注, 2: 被关注, 3: 相互关注
     */
    private int status = 0;


    public HomePageBottomMenuView(Context context) {
        super(context);
        init();
    }

    public HomePageBottomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomePageBottomMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.view_home_page_bottom_menu, this);
        ButterKnife.bind(this, view);
    }

    public void setUid(String uid) {
        this.mUid = uid;
    }

    /**
     * 设置用户的关注状态
     */
    public void setAttentionStatus(int status) {
        // The value is stored before the switch, so a number outside 0 to 3 is still kept even
        // though the default branch leaves the icon and text as they were. The click handler
        // treats any value other than 0 or 2 as already followed and offers to unfollow.
        this.status = status;
        switch (status) {
            case 0:
                mStatusImage.setImageResource(R.drawable.attention_add2);
                statusTxt.setText("加关注");
                statusTxt.setTextColor(Color.parseColor("#ff5346"));
                break;
            case 1:
                mStatusImage.setImageResource(R.drawable.attention_finish2);
                statusTxt.setText("已关注");
                statusTxt.setTextColor(Color.parseColor("#999999"));
                break;
            // State 2 looks the same as state 0, since the viewer has not followed back yet. Only
            // the stored value differs, and it decides which state a successful follow leads to.
            case 2:
                mStatusImage.setImageResource(R.drawable.attention_add2);
                statusTxt.setText("加关注");
                statusTxt.setTextColor(Color.parseColor("#ff5346"));
                break;
            case 3:
                mStatusImage.setImageResource(R.drawable.attention_each2);
                statusTxt.setText("相互关注");
                statusTxt.setTextColor(Color.parseColor("#999999"));
                break;
            default:
        }
    }

    @OnClick(R.id.home_page_bottom_menu_status_view)
    void onAttentionStatusClick() {
        // Login is checked first, then phone binding, and no request is sent until both pass. The
        // dialog constructor needs the view's context to be an Activity.
        if (!UserUtil.isLogin()) {
            LoginActivity.start(getContext(), 1001);
            return;
        }
        if (UserUtil.isNeedBindPhone()) {
            new BindPhoneDialog((Activity) getContext()).show();
            return;
        }
        if (status == 0 || status == 2) {
            //加关注操作
            ReqHelper.getInstance().attention(mUid, new ResponseCallback() {
                @Override
                public void onSuccess() {
                    // The callback reads status when the response arrives. For example, 2 becomes
                    // 3 because both sides now follow each other, and 0 becomes 1.
                    if (status == 2) {
                        setAttentionStatus(3);
                    } else {
                        setAttentionStatus(1);
                    }
                    EventBus.getDefault().post(new CommunityAttentEvent());
                }
            });
        } else {
            //取消关注操作
            BottomDialog dialog = new BottomDialog(getContext());
            dialog.setContent("确定不再关注此人?");
            dialog.setOnBottomDialogListener(new BottomDialog.OnBottomDialogListener() {
                @Override
                public void onOkClick() {
                    ReqHelper.getInstance().cancelAttention(mUid, new ResponseCallback() {
                        @Override
                        public void onSuccess() {
                            // This is the reverse of the follow branch: 3 drops back to 2 and 1
                            // drops back to 0.
                            if (status == 3) {
                                setAttentionStatus(2);
                            } else {
                                setAttentionStatus(0);
                            }
                            EventBus.getDefault().post(new CommunityAttentEvent());
                        }
                    });
                }

                @Override
                public void onCancelClick() {

                }
            });
            dialog.show();
        }
    }

    @OnClick(R.id.home_page_bottom_menu_chat_view)
    void onChatClick() {
    }
}
