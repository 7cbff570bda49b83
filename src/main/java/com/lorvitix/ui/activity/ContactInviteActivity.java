/*
 * Shows the device's contacts as an invite list with a letter sidebar and a search box, backed by
 * ContactInvitePresenterImpl. init wires the views and passes the contacts read by ContactsHelper
 * to the presenter. The presenter answers through updateData for the full list, searchData for
 * matches and searchNoData when nothing matched. Two adapters over the lists mListData and
 * mSearchData feed two ListViews, and updateData and searchData each show one and hide the other.
 * The static start method opens the screen when contact access is available, and otherwise
 * explains and requests READ_CONTACTS.
 */
package com.lorvitix.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.adapter.ContactInviteAdapter;
import com.lorvitix.dialog.FailPermissionDialog;
import com.lorvitix.entity.ContactDetailInfos;
import com.lorvitix.helper.ContactsHelper;
import com.lorvitix.helper.PermissionHelper;
import com.lorvitix.presenter.impl.ContactInvitePresenterImpl;
import com.lorvitix.ui.activity.base.MVPActivity;
import com.lorvitix.ui.view.IContactInviteView;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;
import app.util.KeyboardUtil;
import com.lorvitix.widget.MultiStateView;
import app.util.ToastUtil;
import com.lorvitix.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友邀请
 */

public class ContactInviteActivity extends MVPActivity<ContactInvitePresenterImpl> implements IContactInviteView {

    @BindView(R.id.remind_who_list_view)
    ListView mListView;
    @BindView(R.id.remind_who_sidebar)
    SideBar mSidebar;
    @BindView(R.id.remind_who_show_text)
    TextView mShowText;
    @BindView(R.id.remind_who_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.remind_who_search_result_list_view)
    ListView mSearchListView;
    @BindView(R.id.search_clean)
    ImageView mSearchCleanImg;
    @BindView(R.id.container_layout)
    View mHeadView;

    /**
     * mAdapter keeps the default mode and so shows letter headers; mSearchAdapter is switched to
     * mode 2001 in initSearch.
     */
    ContactInviteAdapter mAdapter;
    ContactInviteAdapter mSearchAdapter;

    /**
     * Created once, in init and initSearch, and then refilled in place by updateData and
     * searchData before the adapter is notified.
     */
    List<ContactDetailInfos> mListData;
    List<ContactDetailInfos> mSearchData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contactinvite;
    }

    @Override
    public ContactInvitePresenterImpl getPresenter() {
        return new ContactInvitePresenterImpl(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setBarTitle("手机通讯录邀请");
        initState();
        initSearch();
        mListView.setDividerHeight(0);
        mListData = new ArrayList<>();
        mAdapter = new ContactInviteAdapter(mListData);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(onScrollListener);
        mHeadView.setVisibility(View.GONE);
        mSidebar.setShowTextView(mShowText);
        // Jumps to the first row whose letter equals the touched one, so touching C selects the
        // first C contact; with no data or no match the list stays where it is.
        mSidebar.setOnTouchLetterListener(new SideBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String letter) {
                //收起软件盘
                KeyboardUtil.hideKeyboardFromActivity(self);
                if (ListUtils.isEmpty(mListData)) {
                    return;
                }
                for (int i = 0; i < mListData.size(); i++) {
                    if (mListData.get(i).getLetter().equals(letter)) {
                        mListView.setSelection(i);
                        return;
                    }
                }
            }
        });
        //开始获取数据
        mPresenter.filterContacts(ContactsHelper.getInstance().readContacts(self));
    }

    private void initState() {
        // Supplies the layout shown when updateData switches to the empty state.
        mStateView.setViewForState(R.layout.view_contactinvite_empty, MultiStateView.VIEW_STATE_EMPTY);
        // The empty listener makes mHeadView clickable, so taps on it are consumed instead of
        // reaching the views beneath.
        mHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    //滚动监听
    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            //收起软件盘
            KeyboardUtil.hideKeyboardFromActivity(self);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {

        }
    };

    /**
     * 初始化搜索模块
     */
    public void initSearch() {
        // Enter acts only on ACTION_DOWN, so one key press starts one search, and returning true
        // consumes the key.
        mSearchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogUtils.d(TAG, "keyCode:" + keyCode);
                //回车键
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //开始搜索
                    String search = mSearchEdit.getText().toString();
                    startSearch(search);
                    //收起软件盘
                    KeyboardUtil.hideKeyboardFromActivity(self);
                    return true;
                }
                return false;
            }
        });
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit searches at once; clearing the field instead asks the presenter to
                // show all contacts again.
                if (TextUtils.isEmpty(s.toString())) {
                    if (mPresenter != null) {
                        mPresenter.showAllContacts(self);
                    }
                } else {
                    startSearch(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field has text; tapping it empties the
                // field, which through onTextChanged brings back the full list.
                if (TextUtils.isEmpty(s.toString())) {
                    mSearchCleanImg.setVisibility(View.GONE);
                } else {
                    mSearchCleanImg.setVisibility(View.VISIBLE);
                }
            }
        });
        mSearchData = new ArrayList<>();
        mSearchAdapter = new ContactInviteAdapter(mSearchData);
        // 2001 makes the search adapter show its search label on the first result instead of
        // letter headers.
        mSearchAdapter.setMode(2001);
        mSearchListView.setDividerHeight(0);
        mSearchListView.setAdapter(mSearchAdapter);
        // Both lists share one scroll listener, so scrolling either one calls KeyboardUtil.hideKeyboardFromActivity.
        mSearchListView.setOnScrollListener(onScrollListener);
        //设置删除监听
        mSearchCleanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSearchEdit.setText("");
            }
        });
    }

    /**
     * Searches with the trimmed text and ignores input that is empty or only spaces, so "  ann "
     * searches for "ann".
     */
    private void startSearch(String str) {
        //过滤空格
        if (TextUtils.isEmpty(str.trim())) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            ToastUtil.showToast("请输入搜索词进行搜索");
            return;
        }
        if (mPresenter != null) {
            mPresenter.search(str.trim());
        }
    }

    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void updateData(List list) {
        // Switches back to the full list by hiding the no-result header and the search list and
        // resetting the state view to content. A null list changes only visibility and keeps the
        // previous rows, while an empty one shows the empty state with a message.
        mHeadView.setVisibility(View.GONE);
        mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // The description is read from the presenter on each update and used later, when an invite
        // is tapped.
        mAdapter.setDescription(mPresenter.getDescription());
        mListView.setVisibility(View.VISIBLE);
        mSearchListView.setVisibility(View.GONE);
        LogUtils.d(TAG, "updateData");
        if (list == null) {
            return;
        }
        LogUtils.d(TAG, "size:" + list.size());
        mListData.clear();
        mListData.addAll(list);
        mAdapter.notifyDataSetChanged();
        if (mListData.size() <= 0) {
            mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY, "咦~没有可邀请的联系人");
        }
    }

    @Override
    public void searchData(List list) {
        // Shows the search list in place of the full list. Unlike updateData, it leaves the state
        // view alone and never shows the empty state, and a null list keeps the previous results.
        mHeadView.setVisibility(View.GONE);
        mSearchAdapter.setDescription(mPresenter.getDescription());
        mListView.setVisibility(View.GONE);
        mSearchListView.setVisibility(View.VISIBLE);
        LogUtils.d(TAG, "searchData");
        if (list == null) {
            return;
        }
        LogUtils.d(TAG, "size:" + list.size());
        mSearchData.clear();
        mSearchData.addAll(list);
        mSearchAdapter.notifyDataSetChanged();
    }

    /**
     * mHeadView is shown only here, and the next updateData or searchData hides it again.
     */
    @Override
    public void searchNoData() {
        //头部显示界面
        mHeadView.setVisibility(View.VISIBLE);
    }

    @Override
    public void noNetwork() {
        showNoWifi();
    }

    /**
     * Clears the error state and repeats the initial load, reading the contacts again.
     */
    @Override
    public void onRetry() {
        mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        //开始获取数据
        mPresenter.filterContacts(ContactsHelper.getInstance().readContacts(self));
    }

    /**
     * 启动手机通讯录邀请
     */
    public static void start(final AppCompatActivity activity) {
        // With contact access the screen opens at once. Otherwise a dialog explains the
        // READ_CONTACTS need, and only its confirm button requests the permission, with code
        // 10003. The result goes to the calling activity, and this screen is not opened by this
        // call.
        if (PermissionHelper.getInstance().hasContactsData(activity)) {
            activity.startActivity(new Intent(activity, ContactInviteActivity.class));
        } else {
            final List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.READ_CONTACTS);
            final FailPermissionDialog dialog = new FailPermissionDialog(activity);
            dialog.showPermissionReason(PermissionHelper.getInstance().buildPermissionMessage(permissions), "未授权将无法使用该功能。");
            dialog.setConfirmButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Copies the permission list into the array form that requestPermissions
                    // takes.
                    String[] strings = new String[permissions.size()];
                    for (int i = 0; i < permissions.size(); i++) {
                        strings[i] = permissions.get(i);
                    }
                    ActivityCompat.requestPermissions(activity, strings,
                            10003);
                }
            });
            dialog.setCancelButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }
}
