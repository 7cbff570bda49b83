/*
 * Bottom row of a reading-list item: it shows a type label, a time and a view count taken from
 * whichever of three nested items the info's read type selects. The one-argument setData delegates
 * with tag 1001, and tag 2001 always hides the count.
 */
package com.lorvitix.widget.readingarticles;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.entity.ReadingArticlesDetailInfos;
import com.lorvitix.widget.BaseView;

public class ReadingArticlesBottomView extends BaseView<ReadingArticlesDetailInfos> {
  @BindView(R.id.bottom_type)
  public TextView typeTxt;
  @BindView(R.id.bottom_time)
  public TextView timeTxt;
  @BindView(R.id.bottom_views)
  public TextView viewsTxt;

  public ReadingArticlesBottomView(Context context) {
    super(context);
  }

  public ReadingArticlesBottomView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ReadingArticlesBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onInit() {

  }

  @Override
  public int onLayoutId() {
    return R.layout.view_readingarticles_bottom;
  }

  @Override
  public void setData(ReadingArticlesDetailInfos infos) {
    // Tag 1001 is no special case, so the count stays visible unless it is empty or zero.
    setData(infos, 1001);
  }

  public void setData(ReadingArticlesDetailInfos infos, int tag) {
    if (infos == null)
      return;
    int readType = infos.getRead_type();
    String time = "";
    String views = "";
    // Read types 0, 1 and 2 select the articles, jyh and hws item; any other value leaves the
    // label untouched and time and views empty. A missing item also yields empty strings.
    switch (readType) {
      case 0:
        typeTxt.setText("好文");
        time = infos.getItem_articles() == null ? "" : infos.getItem_articles().getTime();
        views = infos.getItem_articles() == null ? "" : infos.getItem_articles().getView_count();
        break;
      case 1:
        typeTxt.setText("爆料");
        time = infos.getItem_jyh() == null ? "" : infos.getItem_jyh().getTime();
        // The jyh count is turned into text by string concatenation.
        views = infos.getItem_jyh() == null ? "" : "" + infos.getItem_jyh().getView_count();
        break;
      case 2:
        typeTxt.setText("好物说");
        time = infos.getItem_hws() == null ? "" : infos.getItem_hws().getTime();
        views = infos.getItem_hws() == null ? "" : infos.getItem_hws().getView_count();
        break;
    }
    timeTxt.setText("" + time);
    // An empty or "0" count hides the field; for example "35" is shown as "35人阅读".
    if ("".equals(views) || "0".equals(views)) {
      viewsTxt.setVisibility(GONE);
    } else {
      viewsTxt.setVisibility(VISIBLE);
      views += "人阅读";
      viewsTxt.setText(views);
    }
    // tag 2001 hides the view count
    if (tag == 2001) {
      viewsTxt.setVisibility(GONE);
    }
  }
}
