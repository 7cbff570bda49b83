/*
 * Shows both sex groups on one page, each in its own grid with its own GiftWhoAdapter. Both lists
 * come from the GiftDataManager singleton with the same true flag that GiftWhoOtherFragment uses.
 */
package com.lorvitix.ui.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.GiftWhoAdapter;
import com.lorvitix.helper.GiftDataManager;
import com.lorvitix.widget.NoScrollGridView;

public class GiftWhoAllFragment extends Base2Fragment {

  @BindView(R.id.gift_who_woman_grid_view)
  NoScrollGridView mWomanGridView;
  @BindView(R.id.gift_who_man_grid_view)
  NoScrollGridView mManGridView;

  public static GiftWhoAllFragment newInstance() {
    return new GiftWhoAllFragment();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_gift_for_who_all;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    // getWomanList: 女性分组, getManList: 男性分组
    mWomanGridView.setAdapter(new GiftWhoAdapter(GiftDataManager.getInstance().getWomanList(true)));
    // Here the manager's list is passed straight to the adapter, while GiftWhoOtherFragment copies
    // it into a new list first.
    mManGridView.setAdapter(new GiftWhoAdapter(GiftDataManager.getInstance().getManList(true)));
  }
}
