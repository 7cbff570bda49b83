/*
 * Lists the users who liked one topic, in a four-column vertical staggered grid. start puts the
 * topic id in the "topic_id" intent extra. initUI builds the adapter and LikePresenter, copies
 * that id into a shared ParamDetail and requests the first list. The presenter reports back
 * through the IListView methods, and updateView appends each result to mLabels, which the adapter
 * displays.
 */
package com.lorvitix.ui.activity.community;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.lorvitix.R;
import com.lorvitix.activity.ExtraBaseActivity;
import com.lorvitix.adapter.LikeAdapter;
import com.lorvitix.entity.HeadPicDetailInfos;
import com.lorvitix.model.entity.ParamDetail;
import com.lorvitix.presenter.IListPresenter;
import com.lorvitix.presenter.impl.LikePresenter;
import com.lorvitix.ui.view.IListView;
import com.fenlatec.devtool.widget.view.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class LikeActivity extends ExtraBaseActivity implements IListView<HeadPicDetailInfos>, PullRefreshListView.IXListViewListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    /**
     * The same list instance is given to LikeAdapter and returned by getList, so items added here
     * are what the grid shows.
     */
    private List<HeadPicDetailInfos> mLabels = new ArrayList<>();
    private IListPresenter mListPresenter;
    private LikeAdapter mAdapter;
    /**
     * Reused for every request; only the topic id is set on it.
     */
    ParamDetail paramDetail = new ParamDetail();

    @Override
    public int getLayoutID() {
        return R.layout.activity_like;
    }

    public static void start(Context context, String topic_id) {
        Intent intent = new Intent(context, LikeActivity.class);
        intent.putExtra("topic_id", topic_id);
        context.startActivity(intent);
    }

    @Override
    public void initUI() {
        initNavBar();
        // Must run before the request below, because it creates mListPresenter.
        initListView();
        paramDetail.setTopic_id(getIntent().getStringExtra("topic_id"));
        mListPresenter.getList(paramDetail);
    }

    private void initNavBar() {
        setBarTitle("赞过的人");
    }

    private void initListView() {
        mAdapter = new LikeAdapter(mLabels);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        mListPresenter = new LikePresenter(this);
        // The reload button hides the no-network view and requests page 1 again through onRefresh.
        setOnBtnReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoWifi(false);
                onRefresh();
            }
        });
    }

    @Override
    public void onToolbarDoubleClick() {
        mRecyclerView.smoothScrollToPosition(0);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resets the presenter's page to 1 and then requests again with the same topic id.
        mListPresenter.setPage(1);
        mListPresenter.getList(paramDetail);
    }

    @Override
    public void onLoadMore() {
        mListPresenter.getList(paramDetail);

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
    public void noDataAndNetwork() {
        showNoWifi(true);
    }

    @Override
    public void updateView(List<HeadPicDetailInfos> mList) {
        // Appends to the current items rather than replacing them, then redraws the whole grid.
        mLabels.addAll(mList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public List<HeadPicDetailInfos> getList() {
        return mLabels;
    }

}
