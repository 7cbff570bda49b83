/*
 * Presenter for the daily task screen: list asks the model for the tasks and hands the bean's data
 * to the view. The model is created with this presenter.
 */
package com.lorvitix.user.task.everyDay;

import com.base.enumerate.APIRespOperEnum;
import com.lorvitix.common.bean.TaskEveryDayBean;
import com.lorvitix.common.interfaces.OnExtraLoadedListener;
import com.lorvitix.common.presenter.ExtraBasePresenter;

public class TaskEveryDayPresenter
    extends ExtraBasePresenter<ITaskEveryDayContract.View, ITaskEveryDayContract.Model>
    implements ITaskEveryDayContract.Presenter {

  public TaskEveryDayPresenter(ITaskEveryDayContract.View view) {
    super(view);
  }

  @Override
  public ITaskEveryDayContract.Model createModel() {
    return new TaskEveryDayModel(this);
  }

  @Override
  public void list() {
    // handleData receives the whole bean, but the view is given only its data part, the
    // TaskEveryDayData.
    model.list(new OnExtraLoadedListener<TaskEveryDayBean>(this) {
      @Override
      public void handleData(TaskEveryDayBean taskEveryDayBean) {
        baseView.updateData(taskEveryDayBean.getData());
      }
    });
  }

  @Override
  public APIRespOperEnum respOperParam() {
    return APIRespOperEnum.EMPTY;
  }
}
