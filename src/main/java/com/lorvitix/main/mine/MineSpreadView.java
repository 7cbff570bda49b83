/*
 * Builds the grid of promotion shortcuts on the personal page. The three views come from the
 * layout through MineSpreadView_ViewBinding. setData fills spreadInfoList once, from fixed tiles
 * plus optional tiles that depend on JSON stored in PreferenceStore and on a feature switch. On
 * every call it also attaches a new MineShortCutAdapter over that list. A tapped tile is looked up
 * in the same list and passed to CommonUtil.handleMineShortCut, which acts on it.
 */
package com.lorvitix.main.mine;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import app.util.JsonUtil;
import app.util.RowGrouper;
import app.util.LogUtils;
import app.util.CommonUtil;
import app.util.FeatureSwitches;
import app.util.PreferenceStore;

import com.lorvitix.widget.BaseLayout;
import com.lorvitix.R;
import com.lorvitix.common.bean.MineShortCutInfo;
import com.lorvitix.entity.EntryFriendInfo;
import com.lorvitix.entity.EntryRankInfo;
import com.lorvitix.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人推广
 */
public class MineSpreadView extends BaseLayout {
    /**
     * The three view fields are assigned by MineSpreadView_ViewBinding and set back to null on
     * unbind, so they are usable only between those two points.
     */
    @BindView(R.id.mine_spread_title_txt)
    public TextView mineSpreadTitleTxt;
    @BindView(R.id.mine_spread_tip_txt)
    public TextView mineSpreadTipTxt;
    @BindView(R.id.mine_spread_grid_view)
    public NoScrollGridView mineSpreadGridView;

    public MineSpreadView(Context context) {
        super(context);
    }

    public MineSpreadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MineSpreadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_mine_spread;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
    }

    /**
     * Holds the shortcut tiles in display order. It is kept across setData calls, so the tiles are
     * built once and then reused.
     */
    private List<MineShortCutInfo> spreadInfoList;
    public MineShortCutAdapter adapter;

    /**
     * The data argument is only handed to the base class; the tiles depend on stored preferences
     * and the feature switch, never on it.
     */
    @Override
    public void setData(Object data) {
        super.setData(data);
        LogUtils.log(TAG, "================shortcut ===================");
        // The tiles are built only while RowGrouper.isEmpty reports the list empty. Stored entries
        // or switch values that change after the first build are not reflected until the list is
        // empty again.
        if (RowGrouper.isEmpty(spreadInfoList)) {
            spreadInfoList = new ArrayList<>();
            // The invite tile is always added first. It is the only tile with a tip icon, whose
            // height and width are set explicitly.
            MineShortCutInfo shortCutInfo = new MineShortCutInfo();
            shortCutInfo.setTitle("邀请好友");
            shortCutInfo.setType("2");
            shortCutInfo.setOther_url("invite");
            shortCutInfo.setIcon_tip_res_id(R.mipmap.icon_mine_invite_tip);
            shortCutInfo.setIcon_tip_height(17);
            shortCutInfo.setIcon_tip_width(52);
            shortCutInfo.setIcon_res_id(R.mipmap.icon_mine_invite);
            spreadInfoList.add(shortCutInfo);
            String data2 = PreferenceStore.getString("entry_friend_info", "");
            LogUtils.log(TAG, "ENTRY_FRIEND_INFO content:" + data2);
            if (!TextUtils.isEmpty(data2)) {
                LogUtils.log(TAG, "friend content:" + data2);
                // If the stored friend JSON is blank or fails to parse to an object, no friend
                // tile is added. With both optional tiles present, the order is invite, friend,
                // order-making, rank.
                EntryFriendInfo entryFriendInfo = JsonUtil.parseObject(EntryFriendInfo.class, data2);
                if (entryFriendInfo != null) {
                    // shortCutInfo is reused as a scratch variable: each earlier object is already
                    // in the list, so reassigning it does not lose a tile.
                    shortCutInfo = new MineShortCutInfo();
                    shortCutInfo.setTitle("我的好友");
                    shortCutInfo.setOther_url("myfriend");
                    shortCutInfo.setUrl(entryFriendInfo.getMy_friend_url());
                    shortCutInfo.setIcon_res_id(R.mipmap.icon_mine_friend);
                    spreadInfoList.add(shortCutInfo);
                }
            }
            shortCutInfo = new MineShortCutInfo();
            shortCutInfo.setTitle("推广赚");
            shortCutInfo.setType("2");
            shortCutInfo.setOther_url("ordermaking");
            shortCutInfo.setIcon_res_id(R.mipmap.icon_mine_order_making);
            // The order-making tile is always built, but it only reaches the list when
            // FeatureSwitches.isMakingIncomeShown returns true.
            if (FeatureSwitches.isMakingIncomeShown()){
                spreadInfoList.add(shortCutInfo);
            }
            String data1 = PreferenceStore.getString("entry_rank_info", "");
            LogUtils.log(TAG, "ENTRY_RANK_INFO content:" + data1);
            if (!TextUtils.isEmpty(data1)) {
                LogUtils.log(TAG, "rank content:" + data1);
                // The rank tile follows the same rule as the friend tile: it is added only when
                // the stored JSON parses to a non-null EntryRankInfo, and its url comes from
                // getMoney_url.
                EntryRankInfo entryRankInfo = JsonUtil.parseObject(EntryRankInfo.class, data1);
                if (entryRankInfo != null) {
                    shortCutInfo = new MineShortCutInfo();
                    shortCutInfo.setTitle("排行榜");
                    shortCutInfo.setOther_url("rank");
                    shortCutInfo.setUrl(entryRankInfo.getMoney_url());
                    shortCutInfo.setIcon_res_id(R.mipmap.icon_mine_rank);
                    spreadInfoList.add(shortCutInfo);
                }
            }
        }
        // A new adapter replaces any previous one on each call. The click listener is set on this
        // new instance, so an older adapter keeps no listener from here.
        adapter = new MineShortCutAdapter(spreadInfoList);
        mineSpreadGridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnShortCutItemListener(new MineShortCutAdapter.OnShortCutItemListener() {
            @Override
            public void OnShortCutItemListener(int position, MineShortCutInfo shortCutInfo) {
                // The tile is read by position from spreadInfoList, not from the shortCutInfo
                // argument, so position must be a valid index into this list.
                MineShortCutInfo info = spreadInfoList.get(position);
                CommonUtil.handleMineShortCut(getContext(),info);
            }
        });
    }
}
