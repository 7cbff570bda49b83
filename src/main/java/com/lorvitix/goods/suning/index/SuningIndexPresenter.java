/*
 * Loads Suning goods through the model and shapes each response into list rows. A refresh groups
 * the returned items into a fresh row list and replaces the data. A load-more adds the items onto
 * the existing rows and then notifies the adapter.
 */
package com.lorvitix.goods.suning.index;

import app.util.RowGrouper;

import com.lorvitix.common.bean.SuningIndexBean;
import com.lorvitix.common.interfaces.OnExtraListLoadedListener;
import com.lorvitix.common.presenter.ExtraListBasePresenter;

import java.util.ArrayList;

public class SuningIndexPresenter extends ExtraListBasePresenter<ISuningIndexContract.View, ISuningIndexContract.Model> implements ISuningIndexContract.Presenter {
  public SuningIndexPresenter(ISuningIndexContract.View v) {
    super(v);
  }

  @Override
  public ISuningIndexContract.Model createModel() {
    return new SuningIndexModel(this);
  }

  @Override
  public void list(OnExtraListLoadedListener<SuningIndexBean> listener) {
    model.list(listener);
  }

  @Override
  public void onLoadMore() {
    model.list(new OnExtraListLoadedListener<SuningIndexBean>(this) {
      @Override
      public void handleData(SuningIndexBean result) {
        RowGrouper.fillPairsFromLast(getData(), result.getData().getList());
        notifyDataSetChanged();
      }
    });
  }

  @Override
  public void onRefresh() {
    model.list(new OnExtraListLoadedListener<SuningIndexBean>(this) {
      @Override
      public void handleData(SuningIndexBean result) {
        // Rows are built into a new list, so the old data is replaced only after grouping has
        // finished.
        ArrayList rows = new ArrayList<>();
        RowGrouper.pairCommodities(result.getData().getList(), rows);
        setNewData(rows);
      }
    });
  }
}
