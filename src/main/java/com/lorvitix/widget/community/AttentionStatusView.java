/*
 * A follow button that shows and toggles the follow relation with one user. setStatus stores the
 * user id and a status code, then redraws. A tap checks login and phone binding, then sends a
 * follow request, or an unfollow request after a confirm dialog. On success, each request moves
 * mStatus to its paired code, redraws through changeShow, posts a CommunityAttentEvent on the
 * default EventBus and notifies the OnStatusChangedListener.
 */
package com.lorvitix.widget.community;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.dialog.BottomDialog;
import com.lorvitix.dialog.BindPhoneDialog;
import com.lorvitix.event.CommunityAttentEvent;
import com.lorvitix.helper.ReqHelper;
import app.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class AttentionStatusView extends FrameLayout {
  @BindView(R.id.attention_status_txt)
  TextView statusTxt;
  @BindView(R.id.attention_status_img)
  ImageView statusImg;
  @BindView(R.id.attention_status_view)
  View statusView;
  /**
   * Codes 0 and 2 mean not followed, and codes 1 and 3 mean followed; 3 is drawn as mutual. Follow
   * maps 0 to 1 and 2 to 3, and unfollow maps them back.
   */
  private int mStatus;
  private String mUid;

  /**
   * These flags gate the unfollow and follow branches of the click handler; both start true.
   */
  private boolean cancelAttentionAble = true;
  private boolean addAttentionAble = true;

  public AttentionStatusView(Context context) {
    super(context);
    init();
  }

  public AttentionStatusView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public AttentionStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    View view = inflate(getContext(), R.layout.view_attention_status, this);
    ButterKnife.bind(this, view);
    view.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Until setStatus has supplied a user id, a tap does nothing.
        if (TextUtils.isEmpty(mUid)) {
          return;
        }
        if (!UserUtil.isLogin()) {
          // Opens login with request code 7001 instead of acting on the tap.
          LoginActivity.start(getContext(), 7001);
          return;
        }
        if (UserUtil.needBindPhone()) {
          // The context must be an Activity here, or the cast throws ClassCastException.
          new BindPhoneDialog((Activity) getContext()).showDialog();
          return;
        }
        if (addAttentionAble && (mStatus == 0 || mStatus == 2)) {
          ReqHelper.getInstance().addAttention(mUid, new ResponseCallback() {
            @Override
            public void onSuccess() {
              if (mStatus == 2) {
                mStatus = 3;
              } else if (mStatus == 0) {
                mStatus = 1;
              }
              changeShow();
              EventBus.getDefault().post(new CommunityAttentEvent());
              if (listener != null) {
                listener.onAddStatusChanged();
              }
            }
          });
        }
        // The followed codes 1 and 3 need confirmation in a BottomDialog, and choosing cancel
        // there does nothing.
        if (cancelAttentionAble && (mStatus == 1 || mStatus == 3)) {
          BottomDialog bottomDialog = new BottomDialog(getContext());
          bottomDialog.setContentText("确定不再关注此人?");
          bottomDialog.setOnBottomDialogListener(new BottomDialog.OnBottomDialogListener() {
            @Override
            public void onOkClick() {
              ReqHelper.getInstance().cancelAttention(mUid, new ResponseCallback() {
                @Override
                public void onSuccess() {
                  if (mStatus == 1) {
                    mStatus = 0;
                  } else if (mStatus == 3) {
                    mStatus = 2;
                  }
                  changeShow();
                  EventBus.getDefault().post(new CommunityAttentEvent());
                  if (listener != null) {
                    listener.onCancelStatusChanged();
                  }
                }
              });
            }

            @Override
            public void onCancelClick() {
            }
          });
          bottomDialog.showDialog();
        }
      }
    });
  }

  public void setStatus(String uid, int status) {
    this.mUid = uid;
    this.mStatus = status;
    changeShow();
  }

  private void changeShow() {
    // Codes outside 0 to 3 leave the icon, text and color as they were. statusView is selected
    // only in the not-followed state.
    switch (mStatus) {
      case 0:
      case 2:
        statusImg.setImageResource(R.drawable.attention_add);
        statusTxt.setText("关注");
        statusTxt.setTextColor(Color.parseColor("#ff5346"));
        statusView.setSelected(true);
        break;
      case 1:
        statusImg.setImageResource(R.drawable.attention_finish);
        statusTxt.setText("已关注");
        statusTxt.setTextColor(Color.parseColor("#999999"));
        statusView.setSelected(false);
        break;
      case 3:
        statusImg.setImageResource(R.drawable.attention_each);
        statusTxt.setText("相互关注");
        statusTxt.setTextColor(Color.parseColor("#999999"));
        statusView.setSelected(false);
        break;
    }
  }

  private OnStatusChangedListener listener;

  public void setOnStatusChangedListener(OnStatusChangedListener listener) {
    this.listener = listener;
  }

  public interface OnStatusChangedListener {
    void onAddStatusChanged();

    void onCancelStatusChanged();
  }
}
