/*
 * Fetches all daily tasks from the server and turns the reply into a TaskEveryDayBean for the
 * presenter. Results are passed on only while the listener's view is still available. An empty
 * body, a body that does not parse or a reply flagged as unsuccessful is shown as a toast, and the
 * listener is not called.
 */
package com.lorvitix.user.task.everyDay;

import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.ToastUtil;

import com.base.model.BaseModel;
import com.lorvitix.R;
import com.lorvitix.common.bean.TaskEveryDayBean;
import com.lorvitix.common.interfaces.OnExtraLoadedListener;
import com.lorvitix.helper.ApiHelper;
import com.lorvitix.helper.LoadServiceHelper;

public class TaskEveryDayModel extends BaseModel<ITaskEveryDayContract.Presenter>
    implements ITaskEveryDayContract.Model {

  public TaskEveryDayModel(ITaskEveryDayContract.Presenter presenter) {
    super(presenter);
  }

  @Override
  public void list(OnExtraLoadedListener<TaskEveryDayBean> listener) {
    ApiHelper.getAllTasks(new LoadServiceHelper.OnloadDataListener() {
      @Override
      public void onLoadFail(Throwable e, String errorMsg) {
        // Drops the result once the view is gone, so no callback reaches a screen that is no
        // longer shown.
        if (listener != null && listener.isViewUnavailable()) {
          return;
        }
        listener.loadFailure(e);
      }

      @Override
      public void onLoadSuccess(int code, String body) {
        if (listener != null && listener.isViewUnavailable()) {
          return;
        }
        if (TextUtils.isEmpty(body)) {
          ToastUtil.showToastRes(R.string.server_response_null);
          return;
        }

        TaskEveryDayBean taskEveryDayBean = JsonUtil.parseObject(TaskEveryDayBean.class, body);
        if (taskEveryDayBean == null) {
          ToastUtil.showToastRes(R.string.server_response_null);
          return;
        }

        // A parsed bean can still carry a server-side failure; its error message becomes the toast
        // text.
        if (taskEveryDayBean.isSuccess()) {
          listener.loadSuccess(taskEveryDayBean);
        } else {
          ToastUtil.showToast(taskEveryDayBean.getError_message());
        }


      }
    });
  }
}
