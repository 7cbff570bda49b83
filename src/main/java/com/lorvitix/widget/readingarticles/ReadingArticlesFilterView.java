/*
 * Wraps a FilterView inflated from its own layout and feeds it filter entries built from sort
 * categories. setData turns each category into a name and id pair, replaces the shared list and
 * hands it to the FilterView; click listeners and tab selection are passed straight through.
 */
package com.lorvitix.widget.readingarticles;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.entity.SortDetailInfos;
import com.lorvitix.widget.FilterView;

import java.util.ArrayList;
import java.util.List;

public class ReadingArticlesFilterView extends FrameLayout {

  public List<FilterView.FilterBean> listData;

  @BindView(R.id.seminar_filter_view)
  public FilterView mFilterView;

  public ReadingArticlesFilterView(Context context) {
    super(context);
    init();
  }

  public ReadingArticlesFilterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
  public ReadingArticlesFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    // Inflates the layout into this view and binds mFilterView, which setData and the other
    // methods need.
    ButterKnife.bind(this, View.inflate(getContext(), R.layout.view_readingarticles_filter, this));
    listData = new ArrayList<>();
  }

  public void setData(List<SortDetailInfos> datas) {
    if (datas == null) {
      return;
    }
    // Clearing first means a repeated call replaces rather than appends entries.
    listData.clear();
    for (int i = 0, len = datas.size(); i < len; i++) {
      SortDetailInfos categorys = datas.get(i);
      // The label falls back from title to cname to name, each used only when the previous one is
      // empty.
      String name = categorys.getTitle();
      if (TextUtils.isEmpty(name)) {
        name = categorys.getCname();
        if (TextUtils.isEmpty(name)) {
          name = categorys.getName();
        }
      }
      // The id is stored as text.
      listData.add(new FilterView.FilterBean("" + name, "" + categorys.getId()));
    }
    mFilterView.setFilter(listData);
    mFilterView.addOnFilterItemClickListener(new FilterView.OnFilterItemClickListener() {
      @Override
      public void onItemClick(int position, FilterView.FilterBean filter) {

      }
    });
  }

  /**
   * Listeners are added to the inner FilterView, not stored here.
   */
  public void addOnFilterItemClickListener(FilterView.OnFilterItemClickListener listener) {
    mFilterView.addOnFilterItemClickListener(listener);
  }

  public void setCurrentTab(int position) {
    mFilterView.setCurrentTab(position);
  }
}
