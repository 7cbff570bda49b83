/*
 * Hosts a three-page gift group pager: one page listing all groups, then one page per sex type.
 * The pages are built once in init and given to the pager, and the tab layout is tied to that
 * pager so tabs and swipes stay in step.
 */
package com.lorvitix.ui.activity.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvitix.R;
import com.lorvitix.adapter.ViewPagerAdapter;
import com.lorvitix.entity.TabItem;
import com.lorvitix.ui.activity.base.BaseGift2Activity;
import com.lorvitix.ui.fragment.GiftWhoAllFragment;
import com.lorvitix.ui.fragment.GiftWhoOtherFragment;

import java.util.ArrayList;
import java.util.List;

public class GiftForWhoActivity extends BaseGift2Activity {

  @BindView(R.id.gift_who_tab_layout)
  SlidingTabLayout mTabLayout;
  @BindView(R.id.gift_who_viewPager)
  ViewPager mViewPager;

  public static void start(Context context) {
    Intent intent = new Intent(context, GiftForWhoActivity.class);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_giftforwho;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    List<TabItem> list = new ArrayList<>();
    list.add(new TabItem("全部", GiftWhoAllFragment.newInstance()));
    // Sex types 1 and 2 are the only values GiftWhoOtherFragment.newInstance accepts; any other
    // value throws.
    list.add(new TabItem("男性", GiftWhoOtherFragment.newInstance(1)));
    list.add(new TabItem("女性", GiftWhoOtherFragment.newInstance(2)));
    mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list));
    // The limit equals the tab count (3), so every page stays alive once created and switching
    // tabs does not rebuild a grid.
    mViewPager.setOffscreenPageLimit(list.size());
    // Called after setAdapter so the tab layout can take its tabs from the pager's adapter.
    mTabLayout.setViewPager(mViewPager);
  }
}
