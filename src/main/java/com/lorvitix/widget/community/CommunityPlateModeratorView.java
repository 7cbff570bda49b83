/*
 * Shows a list of entries in a horizontally scrolling RecyclerView. init inflates the layout into
 * this FrameLayout, binds the recycler and installs a horizontal LinearLayoutManager before any
 * data arrives. setPlateModerator attaches a new adapter only for a non-empty list; a null or
 * empty list leaves the current contents unchanged.
 */
package com.lorvitix.widget.community;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvitix.R;
import com.lorvitix.adapter.CommunityPlateModeratorAdapter;
import com.lorvitix.entity.CommunityTypeDetailInfos;
import com.lorvitix.utils.ListUtils;
import app.util.LogUtils;

import java.util.List;

public class CommunityPlateModeratorView extends FrameLayout {
    /**
     * The tag comes from the runtime class, so a subclass would log under its own name.
     */
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.community_plate_moderator_recycler_view)
    RecyclerView mRecyclerView;

    public CommunityPlateModeratorView(@NonNull Context context) {
        super(context);
        init();
    }

    public CommunityPlateModeratorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommunityPlateModeratorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.view_community_plate_moderator, this));
        // RecyclerView lays out no items without a layout manager, so it is set here once rather
        // than on each data call.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setPlateModerator(List<CommunityTypeDetailInfos> list) {
        if(!ListUtils.isEmpty(list)) {
            // The list size is logged before each adapter swap.
            LogUtils.d(TAG, "setPlateModerator size:" + list.size());
            mRecyclerView.setAdapter(new CommunityPlateModeratorAdapter(list));
        }
    }
}
