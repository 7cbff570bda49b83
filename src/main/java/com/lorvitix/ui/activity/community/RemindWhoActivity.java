/*
 * Lets the user pick people to mention. The screen has a contact list with a letter side bar, a
 * search field whose results show in a second list, and a horizontal strip of the chosen users.
 * RemindWhoPresenter owns the adapters and the search and hands them back through setAdapter,
 * setSelectedAdapter, showSearchResult and setSelection. The selection is held as a pending set in
 * the RemindWhoHelper singleton: init restores it, the OK button confirms it, and the custom back
 * path clears it. A listener on the helper resizes the selected strip on each change.
 */
package com.lorvitix.ui.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.adapter.RemindSelectedAdapter;
import com.lorvitix.adapter.RemindWhoAdapter;
import com.lorvitix.adapter.RemindWhoSearchAdapter;
import com.lorvitix.contract.RemindWhoContract;
import com.lorvitix.database.RemindWhoUser;
import com.lorvitix.helper.RemindWhoHelper;
import com.lorvitix.presenter.impl.RemindWhoPresenter;
import com.lorvitix.ui.activity.base.MVPActivity;
import app.util.KeyboardUtil;
import com.lorvitix.utils.ListUtils;
import com.lorvitix.utils.ScreenUtils;
import com.lorvitix.widget.SideBar;

import java.util.List;

public class RemindWhoActivity extends MVPActivity<RemindWhoContract.Presenter> implements RemindWhoContract.View {

    /**
     * Kept in a field so onDestroy can remove this same instance from the singleton helper.
     */
    private RemindWhoHelper.OnSelectedListener selectedListener;
    @BindView(R.id.remind_who_show_text)
    TextView mShowText;
    @BindView(R.id.remind_who_list_view)
    ListView mListView;
    @BindView(R.id.remind_who_search_edit)
    EditText mSearchEdit;
    @BindView(R.id.remind_who_sidebar)
    SideBar mSidebar;
    @BindView(R.id.custom_toolbar_right_btn)
    Button mSendBtn;
    @BindView(R.id.remind_who_selected_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_img)
    ImageView mSearchImg;
    @BindView(R.id.remind_who_search_result_list_view)
    ListView mSearchListView;

    public static void start(final Context context) {
        context.startActivity(new Intent(context, RemindWhoActivity.class));
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.custom_button_toolbar_layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remind_who;
    }

    @Override
    public RemindWhoContract.Presenter getPresenter() {
        return new RemindWhoPresenter(self, this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mSendBtn.setText(android.R.string.ok);

        // 关注
        showEmptyView("咦~还没有关注哦~", "别害羞，关注感兴趣的人");

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // 右侧浮窗
        mSidebar.setShowTextView(mShowText);
        mSidebar.setOnTouchLetterListener(new SideBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(final String c) {
                KeyboardUtil.hideKeyboard(self);
                mPresenter.onTouchLetter(c);
            }
        });


        mListView.setDividerHeight(0);
        // Both lists share one scroll listener, which only hides the keyboard when the scroll
        // state changes.
        mListView.setOnScrollListener(onScrollListener);

        mSearchListView.setDividerHeight(0);
        mSearchListView.setOnScrollListener(onScrollListener);

        // Restores the helper's pending selection before the presenter's first request.
        RemindWhoHelper.getInstance().restorePending();

        mPresenter.initRequestData();

        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit is sent as a new search, including clearing the field to an empty
                // string.
                if (mPresenter != null) {
                    mPresenter.search(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Registered on the singleton helper, which outlives this screen; removed in onDestroy.
        RemindWhoHelper.getInstance().addListener(selectedListener = new RemindWhoHelper.OnSelectedListener() {
            @Override
            public void onSelected(final List<RemindWhoUser> selectedList) {
                // Ignores callbacks once the activity is finishing, since the helper can still
                // call in before onDestroy removes this listener.
                if (isFinishing()) return;
                final boolean isEmpty = ListUtils.isEmpty(selectedList);
                // The search icon is shown only while nothing is selected.
                mSearchImg.setVisibility(isEmpty? View.VISIBLE : View.GONE);
                if (isEmpty) {
                    mRecyclerView.setVisibility(View.GONE);
                    return;
                }
                mRecyclerView.setVisibility(View.VISIBLE);
                // From six selected users onward, the strip is fixed at six ninths of the screen
                // width and scrolls inside it. For example, a 1080 px screen gives 120 × 6 = 720
                // px. With fewer than six, the strip wraps its content.
                if (selectedList.size() >= 6) {
                    final int width = ScreenUtils.getScreenWidth() / 9;
                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width * 6, LinearLayout.LayoutParams.MATCH_PARENT);
                    mRecyclerView.setLayoutParams(params);
                } else {
                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    mRecyclerView.setLayoutParams(params);
                }
            }
        });
    }

    @Override
    public void onRetry() {
        mPresenter.onRetry();
    }

    @Override
    public void setAdapter(final RemindWhoAdapter remindWhoAdapter) {
        mListView.setAdapter(remindWhoAdapter);
    }

    @Override
    public void setSelectedAdapter(final RemindSelectedAdapter remindSelectedAdapter) {
        mRecyclerView.setAdapter(remindSelectedAdapter);
        // Scrolls to the last item, e.g. index 4 when five users are selected.
        mRecyclerView.scrollToPosition(remindSelectedAdapter.getItemCount() - 1);
    }

    @Override
    public void setSelection(final int position) {
        mListView.setSelection(position);
    }

    @Override
    public void showQuickList() {
        // Only the search result list is hidden; the contact list itself is left unchanged.
        mSearchListView.setVisibility(View.GONE);
    }


    @Override
    public void showSearchResult(final RemindWhoSearchAdapter remindWhoSearchAdapter) {
        mSearchListView.setVisibility(View.VISIBLE);
        mSearchListView.setAdapter(remindWhoSearchAdapter);
    }

    @Override
    public void onCustomBackPressed() {
        // Discards the pending picks so they do not carry over when the screen is left without
        // pressing OK.
        RemindWhoHelper.getInstance().clearPending();
        KeyboardUtil.hideKeyboard(self);
        super.onCustomBackPressed();
    }

    @Override
    public void onDestroy() {
        RemindWhoHelper.getInstance().removeListener(selectedListener);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void clearInputEdit() {
        if (mSearchEdit != null) {
            mSearchEdit.setText("");
        }
    }

    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(final AbsListView view, final int scrollState) {
            KeyboardUtil.hideKeyboard(self);
        }

        @Override
        public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {

        }
    };

    @OnClick(R.id.custom_toolbar_right_btn)
    void okBtnClicked() {
        KeyboardUtil.hideKeyboard(self);
        RemindWhoHelper.getInstance().confirmPending();
        finish();
    }
}
