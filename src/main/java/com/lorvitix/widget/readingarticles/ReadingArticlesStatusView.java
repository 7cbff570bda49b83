/*
 * Status button of a reading task: setData copies the status, id and jyh type from the item chosen
 * by the read type into fields, draws the button for that status and attaches a click listener. A
 * click asks for the task permission; once granted, a logged-in user triggers a prize request,
 * while others are sent to login. The request result either marks the task claimed in both the
 * button and the item data, posting updated counts on success, or shows the server message in a
 * dialog.
 */
package com.lorvitix.widget.readingarticles;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.activity.LoginActivity;
import com.lorvitix.callback.ResponseCallback;
import com.lorvitix.dialog.GeneralDialog;
import com.lorvitix.entity.ReadingArticlesDetailInfos;
import com.lorvitix.enumerate.PermissionEntryEnum;
import com.lorvitix.event.ReadingActiclesHeadEvent;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.helper.ReqHelper;
import com.lorvitix.interfaces.OnGrantedPermissionListener;
import com.lorvitix.widget.BaseView;

import org.greenrobot.eventbus.EventBus;

public class ReadingArticlesStatusView extends BaseView<ReadingArticlesDetailInfos> {
  @BindView(R.id.status_txt)
  public TextView statusTxt;
  /**
   * 当前阅读任务状态 (0->进行中; 1->可领取; 2->已领取)
   */
  private int status_int = 0;
  /**
   * Id of the shown item, read when the prize request is sent.
   */
  private String id = "";
  /**
   * 爆料类型
   */
  private int jyh_type = 0;

  public ReadingArticlesStatusView(Context context) {
    super(context);
  }

  public ReadingArticlesStatusView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ReadingArticlesStatusView(Context context,
                                   @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onInit() {

  }

  @Override
  public int onLayoutId() {
    return R.layout.view_readingarticles_status;
  }

  @Override
  public void setData(ReadingArticlesDetailInfos infos) {
    if (infos == null)
      return;
    int readType = infos.getRead_type();
    // Unlike the bottom view, the nested item is not null-checked here. A read type other than 0,
    // 1 or 2 keeps the status, id and jyh type from the previous call.
    switch (readType) {
      case 0:
        status_int = infos.getItem_articles().getRead_status();
        id = infos.getItem_articles().getAid();
        break;
      case 1:
        status_int = infos.getItem_jyh().getRead_status();
        id = infos.getItem_jyh().getId();
        jyh_type = infos.getItem_jyh().getType();
        break;
      case 2:
        status_int = infos.getItem_hws().getRead_status();
        id = infos.getItem_hws().getId();
        break;
    }

    updateStatus(status_int);

    statusTxt.setOnClickListener(new StatusClickListener(readType, infos));
    // Only status 1 leaves the button clickable, matching what updateStatus set.
    statusTxt.setClickable(status_int == 1);
  }

  /**
   * Sets bold text and picks text, color and background for the status; status 0 and unknown
   * values keep the normal background and the default label.
   */
  public void updateStatus(int status) {
    statusTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    int bg = R.drawable.bg_readingarticles_status_normal;
    String text = "去看看";
    switch (status) {
      case 0:
        statusTxt.setClickable(false);
        statusTxt.setTextColor(Color.parseColor("#ffffff"));
        break;
      case 1:
        statusTxt.setClickable(true);
        bg = R.drawable.bg_readingarticles_status_prize;
        statusTxt.setTextColor(Color.parseColor("#FF5346"));
        text = "领取1Z币";
        break;
      case 2:
        statusTxt.setClickable(false);
        bg = R.drawable.bg_readingarticles_status_get;
        statusTxt.setTextColor(Color.parseColor("#999999"));
        text = "已领取";
        break;
      default:
        statusTxt.setClickable(false);
        statusTxt.setTextColor(Color.parseColor("#ffffff"));
        break;
    }
    statusTxt.setText("" + text);
    statusTxt.setBackgroundResource(bg);
  }

  /**
   * Shows the claimable look without changing status_int.
   */
  public void updatePrizeStatus() {
    updateStatus(1);
  }

  /** 任务按钮点击监听 */
  class StatusClickListener implements OnClickListener {
    private final int readType;
    private final ReadingArticlesDetailInfos infos;
    private final ReadingArticlesStatusView statusView;
    StatusClickListener(int readType, ReadingArticlesDetailInfos infos) {
      this.statusView = ReadingArticlesStatusView.this;
      this.readType = readType;
      this.infos = infos;
    }
    @Override
    public void onClick(View v) {
      // The view's context must be an Activity, or the cast fails.
      PermissionHelper.getInstance().requestWithTip((Activity) getContext(),
          PermissionEntryEnum.TASK, new PermissionGrantedListener());
    }
    /** 权限获取成功回调 */
    class PermissionGrantedListener implements OnGrantedPermissionListener {
      private final StatusClickListener clickListener;
      PermissionGrantedListener() {
        this.clickListener = StatusClickListener.this;
      }
      @Override
      public void onGrantedPermissionListener() {
        PermissionHelper.getInstance().setListener(null);
        if (UserUtil.hasToken()) {
          // readType was fixed at click time, but id and jyh_type are read from the view's fields
          // now, so they reflect the latest setData.
          ReqHelper.getInstance().loadReadingArticlesPrize(readType, id, jyh_type,
              new ClaimResponseCallback());
        } else {
          // Users without a token go to login with request code 1001 and no request is made.
          LoginActivity.start(getContext(), 1001);
        }
      }
      /** 获取领取奖励回调 */
      class ClaimResponseCallback extends ResponseCallback {
        private final PermissionGrantedListener permissionListener;
        ClaimResponseCallback() {
          this.permissionListener = PermissionGrantedListener.this;
        }
        @Override
        public void onResult(int code, String message, int totalCount, int todayCount) {
          switch (code) {
            case 0:
              // Code 0 has no break: after posting the new total and today counts it continues
              // into the code 25 handling.
              EventBus.getDefault().post(new ReadingActiclesHeadEvent(totalCount,
                  todayCount));
            case 25:
              // Codes 0 and 25 mark the task claimed in the button and in the item data, so
              // binding the same info again shows state 2.
              permissionListener.clickListener.statusView.updateStatus(2);
              switch (permissionListener.clickListener.readType) {
                case 0:
                  permissionListener.clickListener.infos.getItem_articles().setRead_status(2);
                  break;
                case 1:
                  permissionListener.clickListener.infos.getItem_jyh().setRead_status(2);
                  break;
                case 2:
                  permissionListener.clickListener.infos.getItem_hws().setRead_status(2);
                  break;
              }
              break;
            case 24:
              // Code 24 shows the server message; any other code is ignored.
              new GeneralDialog(permissionListener.clickListener.statusView.getContext())
                  .showOkMessage(message);
              break;
          }
        }
      }
    }
  }
}
