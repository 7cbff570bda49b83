/*
 * Shows one sex group in a single grid. newInstance checks the sex type and stores it in the
 * arguments, init reads it back, picks the woman or man list from GiftDataManager and hands a copy
 * to a GiftWhoAdapter.
 */
package com.lorvitix.ui.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.GiftWhoAdapter;
import com.lorvitix.entity.GiftGroupInfo;
import com.lorvitix.helper.GiftDataManager;
import com.lorvitix.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class GiftWhoOtherFragment extends Base2Fragment {

  private static final String TYPE_KEY = "TYPE_KEY";

  // 1: 男性, 2: 女性
  private int sexType = 1;

  @BindView(R.id.gift_who_grid_view)
  NoScrollGridView mGridView;

  public static GiftWhoOtherFragment newInstance(int sexType) {
    // Rejects anything but 1 or 2 before the fragment is created, so an argument set here is
    // always a valid sex type.
    if (sexType != 1 && sexType != 2) {
      throw new IllegalArgumentException("type字段请传正确参数");
    }
    GiftWhoOtherFragment fragment = new GiftWhoOtherFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(TYPE_KEY, sexType);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_gift_for_who_other;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    // If the fragment has no arguments, sexType keeps its default of 1 and the man list is shown.
    if (getArguments() != null) {
      sexType = getArguments().getInt(TYPE_KEY);
    }
    // A new list is filled, so the adapter holds a copy of the elements rather than the manager's
    // list.
    List<GiftGroupInfo> list = new ArrayList<>();
    // Any value other than 2 falls through to getManList; for example, a missing key makes getInt
    // return 0.
    if (sexType == 2) {
      list.addAll(GiftDataManager.getInstance().getWomanList(true));
    } else {
      list.addAll(GiftDataManager.getInstance().getManList(true));
    }
    mGridView.setAdapter(new GiftWhoAdapter(list));
  }
}
