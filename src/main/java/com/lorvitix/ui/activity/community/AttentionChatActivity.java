/*
 * Screen listing the users the current account follows, sorted for an alphabet side bar. init
 * checks connectivity, then getData fetches the follow list through CommunityRequestHelper. A
 * response with code 0 and a non-empty list goes to saveAndShowUser, which turns each FollowUser
 * into a RemindWhoUser with pinyin data, sorts the results and attaches a fresh RemindWhoAdapter.
 * The items list is shared between that adapter and the side bar listener, which scans it to jump
 * to a letter. onRetry repeats the connectivity check and the fetch.
 */
package com.lorvitix.ui.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBase2Activity;
import com.lorvitix.activity.community.SearchAddUserActivity;
import com.lorvitix.adapter.RemindWhoAdapter;
import com.lorvitix.database.RemindWhoUser;
import com.lorvitix.entity.FollowBean;
import com.lorvitix.entity.FollowUser;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.CommunityRequestHelper;
import app.util.JsonUtil;
import com.lorvitix.utils.ListUtils;
import app.util.PinyinUtil;
import app.util.ToastUtil;
import app.util.UserUtil;
import com.lorvitix.utils.ScreenUtils;
import com.lorvitix.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 关注的人
 */
public class AttentionChatActivity extends ExtraBase2Activity {


  @BindView(R.id.attentionchat_list_view)
  ListView mListView;
  @BindView(R.id.attentionchat_sidebar)
  SideBar mSidebar;
  @BindView(R.id.attentionchat_show_text)
  TextView mShowText;
  @BindView(R.id.custom_toolbar_right_img)
  ImageView mRightImg;
  private List<RemindWhoUser> items = new ArrayList<>();
  private RemindWhoAdapter mAdapter;

  public static void start(Context context) {
    Intent intent = new Intent(context, AttentionChatActivity.class);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_attentionchat;
  }

  @Override
  public int getToolbarLayoutId() {
    return R.layout.custom_attentionchat_toolbar_layout;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    initNavBar();
    // 检测网络
    if (ScreenUtils.isNetworkAvailable()) {
      showLoadingView();
      getData();
    } else {
      showNoWifi();
    }
    // The side bar displays the touched letter in mShowText.
    mSidebar.setShowTextView(mShowText);
  }

  private void initNavBar(){
    setBarTitle(R.string.attentionchat_title);
    mRightImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens the user search screen with request code 2001.
        SearchAddUserActivity.start(self, 2001);
      }
    });
  }

  private void getData() {
    CommunityRequestHelper.getFollowList(new LoadServiceHelper.OnloadDataListener() {
      @Override
      public void onLoadSuccess(int RequestCode, String response) {
        // The content view is shown before parsing, so even a null or error response dismisses the
        // loading view.
        showContentView();
        FollowBean followBean = JsonUtil.fromJson(FollowBean.class, response);
        if (followBean == null) {
          ToastUtil.show(R.string.server_response_null);
          return;
        }
        // Code 0 is success; the branches below handle the other codes.
        switch (followBean.getCode()) {
          case 0: {
            FollowBean.UserListBean userListBean = followBean.getData();
            if (userListBean == null) {
              ToastUtil.show(R.string.server_response_null);
              return;
            }
            List<FollowUser> userList = userListBean.getAll_follow();
            if (ListUtils.isEmpty(userList)) {
              showEmptyView();
            } else {
              // 数据处理
              saveAndShowUser(userList);
            }
            break;
          }
          // Codes 2, 3, 5 and 6 show the server message and log the user out; any other nonzero
          // code only shows the message.
          case 2:
          case 3:
          case 5:
          case 6: {
            ToastUtil.show(followBean.getMsg());
            UserUtil.logout();
            break;
          }
          default:
            ToastUtil.show(followBean.getMsg());
            break;
        }
      }

      @Override
      public void onLoadFail(Throwable e, String response) {
        // A failed request shows a generic toast and then the content view, not an error or retry
        // view.
        ToastUtil.show(R.string.server_response_null);
        showContentView();
      }
    });
  }

  @Override
  public void onRetry() {
    if (ScreenUtils.isNetworkAvailable()) {
      showLoadingView();
      getData();
    } else {
      showNoWifi();
      ToastUtil.show(R.string.network_bad);
    }
  }

  private void saveAndShowUser(List<FollowUser> userList) {
    // The list is cleared first so that a repeat load replaces the items rather than appending to
    // them.
    items.clear();
    for (int i = 0; i < userList.size(); i++) {
      FollowUser followUser = userList.get(i);
      RemindWhoUser user = new RemindWhoUser();
      String name = followUser.getNickname();
      String pinyin = PinyinUtil.getPinyin(name);
      String sortString = PinyinUtil.getSortString(name);
      // The letter stays empty when the pinyin is empty. Otherwise it is the first pinyin
      // character upper-cased, so the pinyin "zhang" gives "Z".
      String letter = "";
      if (pinyin.length() > 0) {
        // 取第一个字母
        letter = pinyin.substring(0, 1).toUpperCase();
      }
      user.setUid(followUser.getUid());
      user.setFirstLetter(letter);
      user.setPinyin(pinyin);
      user.setName(name);
      user.setHeadPic(followUser.getHead_pic());
      user.setSortString(sortString);
      items.add(user);
    }
    // Collections.sort uses RemindWhoUser's own compareTo, so the list order is whatever that
    // class defines.
    Collections.sort(items);
    // A new adapter is created on every successful load, over the same items list.
    mAdapter = new RemindWhoAdapter(items,1);
    mListView.setAdapter(mAdapter);
    mListView.setDividerHeight(0);
    // Touching a letter selects the first item whose getSortLetter equals it. If no item matches,
    // the list position does not change.
    mSidebar.setOnTouchLetterListener(new SideBar.OnTouchLetterListener() {
      @Override
      public void onTouchLetter(String letter) {
        for (int i = 0; i < items.size(); i++) {
          if (items.get(i).getSortLetter().equals(letter)) {
            mListView.setSelection(i);
            return;
          }
        }
      }
    });
  }
}
