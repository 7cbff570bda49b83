/*
 * Horizontal, non-scrolling row of avatars for a topic, capped at lastOne + 1 items with an
 * ellipsis flag on the adapter when more exist. setHeadPic replaces the list contents and the
 * adapter, while addSelfHeadPic puts the current user at the front without going over the cap.
 * Both work on mItems, the list handed to HeadPicAdapter.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.adapter.HeadPicAdapter;
import com.lorvitix.entity.HeadPicDetailInfos;
import app.util2.DensityUtil;
import com.lorvitix.utils.ListUtils;
import com.lorvitix.utils.ScreenUtils;
import app.util.PreferenceStore;
import app.util.UserUtil;
import com.lorvitix.widget.CustomStaggeredGridLayoutMananger;

import java.util.ArrayList;
import java.util.List;

public class HeadPicView extends FrameLayout {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private float recyclerViewWidth = 0;// 头像布局宽度
    private HeadPicAdapter mAdapter;
    /**
     * Cap index: up to lastOne + 1, so 9, avatars are kept, and index 8 is the slot dropped when
     * the list is full.
     */
    private int lastOne = 8;
    private List<HeadPicDetailInfos> mItems = new ArrayList<HeadPicDetailInfos>(); // 头像数据集合

    public HeadPicView(Context context) {
        super(context);
        init();
    }

    public HeadPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeadPicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.view_headpic, this);
        ButterKnife.bind(this, view);

        // Width given to the adapter: screen width less dp2px(30) and dp2px(28); e.g. a width of
        // 1080 with those giving 90 and 84 leaves 906.
        recyclerViewWidth = ScreenUtils.getScreenWidth() - DensityUtil.dp2px(15f * 2) - DensityUtil.dp2px(14f * 2);

        CustomStaggeredGridLayoutMananger customStaggeredGridLayoutMananger = new CustomStaggeredGridLayoutMananger(1, LinearLayoutManager.HORIZONTAL);
        customStaggeredGridLayoutMananger.setScrollEnabled(false);

        mRecyclerView.setLayoutManager(customStaggeredGridLayoutMananger);

        mAdapter = new HeadPicAdapter(getContext(), mItems, recyclerViewWidth, lastOne);
        mAdapter.setDisplayEllipsis(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 设置头像列表数据
     *
     * @param headPics
     */
    public void setHeadPic(String topicId, List<HeadPicDetailInfos> headPics) {
        // Both a non-empty list and a topic id are required; otherwise the whole view is hidden.
        if (!ListUtils.isEmpty(headPics) && !TextUtils.isEmpty(topicId)) {
            mItems.clear();

            // A fresh adapter is created on each call so it carries the new topic id;
            // setDisplayEllipsis(true) is called on it below only when the list is cut.
            mAdapter = new HeadPicAdapter(getContext(), mItems, recyclerViewWidth, lastOne);
            mAdapter.setTopicId(topicId);
            mRecyclerView.setAdapter(mAdapter);

            // E.g. 12 avatars: 12 > 9, so the first 9 are kept and the ellipsis is turned on; 9 or
            // fewer are kept whole.
            if (headPics.size() > (lastOne + 1)) {
                mAdapter.setDisplayEllipsis(true);
                mItems.addAll(headPics.subList(0, lastOne + 1));
            } else {
                mItems.addAll(headPics);
            }

            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    public void addSelfHeadPic() {
        HeadPicDetailInfos head = new HeadPicDetailInfos();
        head.setUid(UserUtil.getUid());
        head.setHead_pic(PreferenceStore.getString("head_sculpture", ""));

        // If the user's uid is already listed, nothing changes, so repeated calls add at most one
        // entry.
        if (!ListUtils.isEmpty(mItems)) {
            for (int i = 0; i < mItems.size(); i++) {
                HeadPicDetailInfos headPicDetailInfo = mItems.get(i);
                if (head.getUid().equals(headPicDetailInfo.getUid())) {
                    return;
                }
            }
        }

        // Keeps the cap: with 9 items the one at index 8 is dropped before the insert, so the list
        // returns to 9 with the user first.
        int size = mItems.size();
        if (size >= lastOne + 1) {
            mAdapter.setDisplayEllipsis(true);
            mAdapter.notifyItemRemoved(lastOne);
            mItems.remove(lastOne);
        }

        if (size >= lastOne) {
            mAdapter.notifyItemChanged(lastOne);
        }

        mItems.add(0, head);

        mAdapter.notifyItemInserted(0);

        // After 500 ms a full refresh redraws every item, on top of the item-level notifications
        // above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        }, 500);
        setVisibility(VISIBLE);
    }
}
