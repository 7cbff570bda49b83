/*
 * Declares the view, model and presenter roles for the daily task screen: the presenter asks the
 * model for the list, the model reports a TaskEveryDayBean through an OnExtraLoadedListener, and
 * the view receives the TaskEveryDayData it holds.
 */
package com.lorvitix.user.task.everyDay;

import com.lorvitix.common.bean.TaskEveryDayBean;
import com.lorvitix.common.bean.TaskEveryDayData;
import com.lorvitix.common.interfaces.IExtraBaseModel;
import com.lorvitix.common.interfaces.IExtraBasePresenter;
import com.lorvitix.common.interfaces.IExtraBaseView;
import com.lorvitix.common.interfaces.OnExtraLoadedListener;

public interface ITaskEveryDayContract {
  interface View extends IExtraBaseView {

    /**
     * 更新数据
     *
     * @param todayData 数据
     */
    void updateData(TaskEveryDayData todayData);

  }

  interface Model extends IExtraBaseModel {

    /**
     * 获取每日任务列表
     */
    void list(OnExtraLoadedListener<TaskEveryDayBean> listener);
  }

  interface Presenter extends IExtraBasePresenter {

    /**
     * 获取每日任务列表
     */
    void list();
  }
}
