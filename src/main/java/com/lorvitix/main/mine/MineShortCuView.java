/*
 * Fills the "mine" shortcut section: a header title and tip read as HTML from the cached JSON
 * under "mine_tip_info", and a grid of shortcut entries built in code. Feature switches and a
 * local vivo check decide which entries appear, and the order of the blocks sets their grid order.
 * Taps come back through the adapter's listener, which looks the entry up by position and passes
 * it to CommonUtil.handleMineShortCut.
 */
package com.lorvitix.main.mine;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.CommonUtil;
import app.util.FeatureSwitches;
import app.util.JsonUtil;
import app.util.LogUtils;
import app.util.PreferenceStore;
import app.util.RowGrouper;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.MineShortCutInfo;
import com.lorvitix.common.bean.MineTipInfo;
import com.lorvitix.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的快捷入口布局
 */
public class MineShortCuView extends BaseLayout {

  @BindView(R.id.mine_short_cut_title_txt)
  public TextView mineShortCutTitleTxt;
  @BindView(R.id.mine_short_cut_tip_txt)
  public TextView mineShortCutTipTxt;
  @BindView(R.id.mine_short_cut_grid_view)
  public NoScrollGridView mineShortCutGridView;

  /**
   * Built on the first setData call and kept afterwards, so later calls reuse the same entries.
   */
  private List<MineShortCutInfo> shortCutInfoList;
  public MineShortCutAdapter adapter;

  public MineShortCuView(Context context) {
    super(context);
  }

  public MineShortCuView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public MineShortCuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public int getLayoutId() {
    return R.layout.view_mine_short_cut;
  }

  @Override
  public void initView(@Nullable AttributeSet attr) {

  }

  @Override
  public void setData(Object data) {
    super.setData(data);


    {
      String tipInfo = PreferenceStore.getString("mine_tip_info", "");
      // A missing or empty cache, or JSON that fails to parse, leaves the header text as it was.
      if (!TextUtils.isEmpty(tipInfo)) {
        MineTipInfo info = JsonUtil.parseObject(MineTipInfo.class, tipInfo);

        if (info != null) {
          // Html.fromHtml renders any markup in the cached title and description instead of
          // showing it literally.
          mineShortCutTitleTxt.setText(Html.fromHtml("" + info.getTitle()));
          mineShortCutTipTxt.setText(Html.fromHtml("" + info.getDesc()));
        }
      }
    }


    LogUtils.debug(TAG, "================shortcut ===================");

    // Rebuilt only while RowGrouper.isEmpty reports the list empty, so switch changes after the
    // first build do not change the entries already shown.
    if (RowGrouper.isEmpty(shortCutInfoList)) {
      shortCutInfoList = new ArrayList<>();

      {
        // Each entry is created first and then added only if its switch is on; block order is
        // display order.
        MineShortCutInfo shortCutInfo = new MineShortCutInfo();
        shortCutInfo.setTitle("购物返利");
        shortCutInfo.setType("2");
        shortCutInfo.setOther_url("order");
        shortCutInfo.setIcon_res_id(R.mipmap.icon_mine_order);
        if (FeatureSwitches.isOrderCashShown()) {
          shortCutInfoList.add(shortCutInfo);
        }
      }

      {
        MineShortCutInfo shortCutInfo = new MineShortCutInfo();
        shortCutInfo.setTitle("分享赚");
        shortCutInfo.setType("2");
        shortCutInfo.setOther_url("ordershare");
        shortCutInfo.setIcon_res_id(R.mipmap.icon_mine_order_share);
        if (FeatureSwitches.isShareMakingIncomeShown()) {
          shortCutInfoList.add(shortCutInfo);
        }
      }

      // The task entry is left out only when the local vivo check is true and the vivo channel
      // switch is off; any other combination adds it.
      if (!CommonUtil.isVivoLocal() || FeatureSwitches.isVivoChannelShown()) {
        MineShortCutInfo shortCutInfo = new MineShortCutInfo();
        shortCutInfo.setTitle("任务");
        shortCutInfo.setType("2");
        shortCutInfo.setOther_url("task");
        shortCutInfo.setIcon_res_id(R.mipmap.icon_mine_task);
        // Setting a tip resource makes the adapter show a badge image over this entry.
        shortCutInfo.setIcon_tip_res_id(R.mipmap.icon_mine_short_cut_task);
        shortCutInfoList.add(shortCutInfo);
      }

      {
        // Sign-in and the share list have no switch and are added on every build.
        MineShortCutInfo shortCutInfo = new MineShortCutInfo();
        shortCutInfo.setTitle("签到");
        shortCutInfo.setType("2");
        shortCutInfo.setOther_url("sign");
        shortCutInfo.setIcon_res_id(R.mipmap.icon_mine_sign_in);
        shortCutInfoList.add(shortCutInfo);
      }

      {
        MineShortCutInfo shortCutInfo = new MineShortCutInfo();
        shortCutInfo.setTitle("查看爆料");
        shortCutInfo.setType("2");
        shortCutInfo.setOther_url("readindex");
        shortCutInfo.setIcon_res_id(R.mipmap.icon_mine_read);
        if (FeatureSwitches.isArticleShown()) {
          shortCutInfoList.add(shortCutInfo);
        }
      }

      {
        MineShortCutInfo shortCutInfo = new MineShortCutInfo();
        shortCutInfo.setTitle("分享清单");
        shortCutInfo.setType("2");
        // The adapter matches "37" to count share-list taps and to hide this entry's tip badge.
        shortCutInfo.setOther_url("37");
        shortCutInfo.setIcon_res_id(R.mipmap.icon_mine_share_list);
        shortCutInfo.setIcon_tip_res_id(R.mipmap.icon_mine_share_list_tip);
        shortCutInfoList.add(shortCutInfo);
      }

    }

    // A new adapter is made on every call, and the listener below is attached to that new
    // instance.
    adapter = new MineShortCutAdapter(shortCutInfoList);
    mineShortCutGridView.setAdapter(adapter);
    adapter.notifyDataSetChanged();

    adapter.setOnShortCutItemListener(new MineShortCutAdapter.OnShortCutItemListener() {
      @Override
      public void OnShortCutItemListener(int position, MineShortCutInfo info) {
        // The info argument is not used; the entry is read again from shortCutInfoList at the same
        // position.
        MineShortCutInfo shortCutInfo = shortCutInfoList.get(position);
        CommonUtil.handleMineShortCut(getContext(), shortCutInfo);
      }
    });
  }
}
