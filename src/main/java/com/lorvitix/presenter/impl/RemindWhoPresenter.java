/*
 * Builds the mention picker from the user's follow list: each followed user becomes a
 * RemindWhoUser with name, pinyin, first letter and sort key, and the list is sorted and shown
 * through an adapter that shares that list. Letter touches scroll to the first user with that
 * letter, and keywords filter by name or pinyin. Selection changes arrive from the RemindWhoHelper
 * singleton through a listener registered in the constructor, which onDestroy removes.
 */
package com.lorvitix.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import app.util.JsonUtil;
import app.util.PinyinUtil;
import app.util.ToastUtil;
import app.util.UserUtil;

import com.lorvitix.R;
import com.lorvitix.adapter.RemindSelectedAdapter;
import com.lorvitix.adapter.RemindWhoAdapter;
import com.lorvitix.adapter.RemindWhoSearchAdapter;
import com.lorvitix.contract.RemindWhoContract;
import com.lorvitix.database.RemindWhoUser;
import com.lorvitix.entity.FollowBean;
import com.lorvitix.entity.FollowUser;
import com.lorvitix.helper.CommunityRequestHelper;
import com.lorvitix.helper.LoadServiceHelper;
import com.lorvitix.helper.RemindWhoHelper;
import com.lorvitix.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @某人：关注的人按拼音排序、按首字母定位；输入关键字时在名字和拼音里查找。
 */
public class RemindWhoPresenter extends BasePresenter<RemindWhoContract.View> implements RemindWhoContract.Presenter {
    /**
     * The same list instance backs adapter, so clearing, filling and sorting it in place is what
     * the adapter shows.
     */
    private final List<RemindWhoUser> users = new ArrayList<>();
    private final RemindWhoAdapter adapter = new RemindWhoAdapter(users, 0);
    private final RemindSelectedAdapter selectedAdapter = new RemindSelectedAdapter(new ArrayList<RemindWhoUser>());
    private RemindWhoHelper.OnSelectedListener selectedListener;

    public RemindWhoPresenter(Context context, RemindWhoContract.View view) {
        super(context, view);
        RemindWhoHelper.getInstance().addListener(selectedListener = new RemindWhoHelper.OnSelectedListener() {
            @Override
            public void onSelected(List<RemindWhoUser> list) {
                // Copies the incoming list so later changes to it do not alter the selected
                // adapter; the main adapter is notified as well so its rows redraw.
                selectedAdapter.setNewData(new ArrayList<>(list));
                adapter.notifyDataSetChanged();
                RemindWhoPresenter.this.view.setSelectedAdapter(selectedAdapter);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters the listener added in the constructor so selection changes stop reaching
        // this presenter.
        RemindWhoHelper.getInstance().removeListener(selectedListener);
    }

    @Override
    public void onRetry() {
        initRequestData();
    }

    @Override
    public void initRequestData() {
        view.showLoadingView();
        requestData();
    }

    @Override
    public void requestData() {
        CommunityRequestHelper.getFollowList(new LoadServiceHelper.OnloadDataListener() {
            @Override
            public void onLoadSuccess(int statusCode, String result) {
                FollowBean followBean = JsonUtil.fromJson(FollowBean.class, result);
                // A success code without data counts as an error, while other codes go on to the
                // switch.
                if (followBean == null || (followBean.getCode() == 0 && followBean.getData() == null)) {
                    view.showErrorView();
                    return;
                }
                switch (followBean.getCode()) {
                    case 0:
                        List<FollowUser> follows = followBean.getData().getAll_follow();
                        if (follows == null || follows.isEmpty()) {
                            view.showEmptyView();
                            return;
                        }
                        users.clear();
                        for (FollowUser follow : follows) {
                            users.add(toUser(follow));
                        }
                        // Sorting uses RemindWhoUser's natural order; onTouchLetter scans the list
                        // in this order.
                        Collections.sort(users);
                        view.showContentView();
                        view.setAdapter(adapter);
                        break;
                    case 2:
                    case 3:
                    case 5:
                    // These codes end the session: the server's message is shown, the user is
                    // logged out and the screen closed.
                    case 6:
                        ToastUtil.show(followBean.getMsg());
                        UserUtil.logout();
                        view.finish();
                        break;
                    default:
                        ToastUtil.show(followBean.getMsg());
                        view.showErrorView();
                        break;
                }
            }

            @Override
            public void onLoadFail(Throwable error, String errorBody) {
                ToastUtil.show(R.string.network_bad);
                view.showErrorView();
            }
        });
    }

    private RemindWhoUser toUser(FollowUser follow) {
        RemindWhoUser user = new RemindWhoUser();
        String name = follow.getNickname();
        String pinyin = PinyinUtil.getPinyin(name);
        user.setUid(follow.getUid());
        user.setName(name);
        user.setHeadPic(follow.getHead_pic());
        user.setPinyin(pinyin);
        // The first letter is the upper-cased first pinyin character, e.g. pinyin "zhangsan" gives
        // "Z"; empty pinyin gives an empty letter that only an empty touched letter matches.
        user.setFirstLetter(pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "");
        user.setSortString(PinyinUtil.getSortString(name));
        return user;
    }

    @Override
    public void onTouchLetter(String letter) {
        // Linear scan for the first user whose letter matches case-insensitively; with no match
        // the list position is left unchanged.
        for (int i = 0; i < users.size(); i++) {
            if (letter.equalsIgnoreCase(users.get(i).getFirstLetter())) {
                view.setSelection(i);
                return;
            }
        }
    }

    @Override
    public void search(String keyWords) {
        // Null or empty keywords restore the full quick-index list instead of searching.
        if (TextUtils.isEmpty(keyWords)) {
            view.showQuickList();
            return;
        }
        List<RemindWhoUser> found = new ArrayList<>();
        // Both sides are lower-cased, so "ZHANG" matches pinyin "zhangsan"; a user with a null
        // name or pinyin is tested on the other field only.
        String key = keyWords.toLowerCase();
        for (RemindWhoUser user : users) {
            if ((user.getName() != null && user.getName().toLowerCase().contains(key))
                    || (user.getPinyin() != null && user.getPinyin().toLowerCase().contains(key))) {
                found.add(user);
            }
        }
        // A new adapter is built for each search, even when nothing matched.
        view.showSearchResult(new RemindWhoSearchAdapter(found));
    }
}
