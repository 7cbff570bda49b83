/*
 * Two-tab message screen: the first tab holds CommunityMsgFragment and the second
 * CommunityMyPostFragment, paged by a ViewPager tied to a SlidingTabLayout. After the tabs are set
 * up, initMessageItem reads an int extra; for 2001 it resets a stored count and switches to the
 * second tab. onNewIntent stores the new intent and repeats that step, so a reused activity can be
 * redirected. start passes 1001, which leaves the first tab selected.
 */
package com.lorvitix.ui.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.adapter.ViewPagerAdapter;
import com.lorvitix.entity.TabItem;
import com.lorvitix.ui.fragment.CommunityMsgFragment;
import com.lorvitix.ui.fragment.CommunityMyPostFragment;
import app.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class CommunityMsgActivity extends ExtraBase2Activity {

  @BindView(R.id.community_msg_tab_layout)
  SlidingTabLayout mTabLayout;
  @BindView(R.id.community_msg_view_pager)
  ViewPager mViewPager;

  public static void start(Context context) {
    Intent intent = new Intent(context, CommunityMsgActivity.class);
    // 1001 keeps the default first tab, because initMessageItem treats only 2001 as a request for
    // the second tab.
    intent.putExtra("key_community_message_type", 1001);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_community_msg;
  }

  @Override
  public int getToolbarLayoutId() {
    return R.layout.custom_more_toolbar_layout;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    List<TabItem> tabList = new ArrayList<>();
    tabList.add(new TabItem("我的消息", CommunityMsgFragment.newInstance()));
    tabList.add(new TabItem("我发布的话题", CommunityMyPostFragment.newInstance()));
    mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabList));
    // An offscreen limit equal to the tab count keeps both fragments alive while switching between
    // tabs.
    mViewPager.setOffscreenPageLimit(tabList.size());
    mTabLayout.setViewPager(mViewPager);
    initMessageItem();
  }

  /**
   * 定位消息类别
   */
  private void initMessageItem(){
    // An intent without this extra falls back to 2001, so it opens on the second tab.
    int type = getIntent().getIntExtra("key_community_message_type", 2001);
    if (type == 2001) {
      // 我发布的话题
      PreferenceStore.putInt("community_message_commend_count", 0);
      // setCurrentItem is skipped when the second tab is already current.
      if (mViewPager.getCurrentItem() != 1) {
        mViewPager.setCurrentItem(1);
      }
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Re-runs tab positioning with the new intent when the activity is reused.
    setIntent(intent);
    initMessageItem();
  }
}
