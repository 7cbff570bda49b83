/*
 * Shows one page of emojis as a grid and talks to the rest of the panel only through
 * EmojiCommandEvent on the default EventBus. Creation reads the emoji array from the arguments. A
 * tapped cell posts input_cmd and then refresh_recent_cmd carrying that emoji, the delete button
 * posts delete_cmd, and an incoming refresh_cmd makes the grid redraw its adapter. Each grid stays
 * on the bus from onCreate to onDestroy, and all grids share one static timestamp that throttles
 * refresh_cmd.
 */
package com.lorvitix.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.lorvitix.R;
import com.lorvitix.adapter.EmojiGridAdapter;
import com.lorvitix.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;

import com.lorvitix.emoji.EmojiCommandEvent;
import emojidata.EmojiPeopleSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 显示表情页的fragment
 */

public class EmojiGridFragment extends Fragment implements AdapterView.OnItemClickListener {
    private static final String EMOJICONS_KEY = "emojicons_cd";

    /**
     * Static, so it is shared by every grid: when one refresh_cmd reaches several grids within 50
     * ms, only the first to handle it refreshes and the others skip it.
     */
    private static long lastRefreshTime;

    /**
     * Returns true when less than 50 ms have passed since the last recorded refresh, leaving the
     * timestamp unchanged; otherwise records now and returns false. With a last refresh at 1000
     * ms, a call at 1030 is fast and a call at 1060 is not.
     */
    private synchronized boolean isFast() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastRefreshTime < 50) {
            return true;
        }
        lastRefreshTime = currentTime;
        return false;
    }

    private Emojicon[] mEmojicons;
    private EmojiGridAdapter mAdapter;
    private GridView mGridView;

    public static EmojiGridFragment newInstance(Emojicon[] emojicons) {
        EmojiGridFragment emojiGridFragment = new EmojiGridFragment();

        Bundle args = new Bundle();
        args.putParcelableArray(EMOJICONS_KEY, emojicons);
        emojiGridFragment.setArguments(args);

        return emojiGridFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole create-to-destroy span, not only while the view exists, so
        // events can arrive before mAdapter is set; onEvent checks it for that reason.
        EventBus.getDefault().register(this);
        Bundle mBudle = getArguments();
        if (mBudle == null) {
            mEmojicons = EmojiPeopleSet.emojis;
        } else {
            // The array comes back as Parcelable[], which cannot be cast to Emojicon[] as a whole,
            // so each element is cast one by one.
            Parcelable[] emoji = mBudle.getParcelableArray(EMOJICONS_KEY);
            this.mEmojicons = new Emojicon[emoji.length];
            for (int i = 0; i < emoji.length; i++) {
                this.mEmojicons[i] = (Emojicon) emoji[i];
            }
        }
    }

    /**
     * Initializes the emojicon grid view
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mGridView = view.findViewById(R.id.emojicon_grid_gridview);
        List<Emojicon> data = new ArrayList<Emojicon>();
        for (int i = 0; i < mEmojicons.length; i++) {
            data.add(mEmojicons[i]);
        }

        mAdapter = new EmojiGridAdapter(data);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(this);
        view.findViewById(R.id.emojicon_grid_delete).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                EventBus.getDefault().post(new EmojiCommandEvent("delete_cmd"));
            }
        });

        // Redraws now and again 2000 ms later; the delayed task is never removed, so it also runs
        // if the view has gone by then, hence the null check.
        mAdapter.notifyDataSetChanged();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, 2000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.emoji_grid, container, false);
        return rootView;
    }

    /**
     * Handle click events
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {
        // Input comes first and the recent-list update second, both carrying the same emoji.
        Emojicon emoji = mAdapter.getItem(position);
        EventBus.getDefault().post(
                new EmojiCommandEvent("input_cmd", emoji));
        EventBus.getDefault().post(
                new EmojiCommandEvent("refresh_recent_cmd", emoji));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null) {
            // Redraws each time the fragment returns to the foreground; the check covers a resume
            // with no adapter built yet.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(EmojiCommandEvent event) {
        String tag = event.getCommand();
        // Only refresh_cmd is handled here; the commands this class posts itself are ignored.
        // Because of short-circuit evaluation, isFast runs only for refresh_cmd, so other commands
        // never move the shared timestamp.
        if (tag.equals("refresh_cmd") && !isFast()) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
