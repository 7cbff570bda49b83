/*
 * Shows one emoji set as a series of swipeable grid pages with a page indicator. The set arrives
 * through the arguments and is cut into chunks of 20. Each chunk becomes an EmojiGridFragment in a
 * nested ViewPager run by the child fragment manager. The pager and indicator are looked up in
 * onCreateView and filled in onViewCreated.
 */
package com.lorvitix.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lorvitix.R;
import com.lorvitix.adapter.FragmentAdapter;
import com.lorvitix.emoji.Emojicon;
import com.lorvitix.widget.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import emojidata.EmojiPeopleSet;

/**
 * 表情页
 */

public class EmojiTabFragment extends Fragment {
    private static final String EMOJICONS_KEY = "emojicons";

    private ViewPager mViewPager;
    private CirclePageIndicator mIndicator;
    private Emojicon[] mEmojicons;

    public static EmojiTabFragment newInstance(Emojicon[] emojicons) {
        EmojiTabFragment emojiTabFragment = new EmojiTabFragment();
        Bundle args = new Bundle();
        args.putParcelableArray(EMOJICONS_KEY, emojicons);
        emojiTabFragment.setArguments(args);
        return emojiTabFragment;
    }

    /**
     * Cuts list into consecutive chunks of at most size elements, the last holding the remainder,
     * and returns them as an Object[] whose elements are Emojicon[]. With 45 emojis and size 20,
     * 45 % 20 = 5, so chucknum = 3 and the chunks hold 20, 20 and 5. An empty list gives no
     * chunks, and size must be positive.
     */
    private Object[] splitArray(Emojicon[] list, int size) {
        int chucknum;
        if (list.length % size == 0) {
            chucknum = list.length / size;
        } else {
            chucknum = list.length / size + 1;
        }

        List<List<Emojicon>> chucklist = new ArrayList<>();
        for (int i = 0; i < chucknum; i++) {
            int index = i * size;
            List<Emojicon> value = new ArrayList<>();
            for (int j = 0; j < size; j++) {
                // Ends the last chunk early when the list runs out before size elements are taken.
                if (index < list.length) {
                    value.add(list[index++]);
                } else break;
            }
            chucklist.add(value);
        }

        Object[] object = new Object[chucklist.size()];
        for (int i = 0; i < chucklist.size(); i++) {
            Emojicon[] emojiArray = new Emojicon[chucklist.get(i).size()];
            for (int j = 0; j < chucklist.get(i).size(); j++) {
                emojiArray[j] = chucklist.get(i).get(j);
            }
            object[i] = emojiArray;
        }

        return object;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBudle = getArguments();
        // Without arguments, falls back to the people set; otherwise the Parcelable[] is copied
        // element by element, since it cannot be cast to Emojicon[] directly.
        if (mBudle == null) {
            mEmojicons = EmojiPeopleSet.emojis;
        } else {
            Parcelable[] emoji = mBudle.getParcelableArray(EMOJICONS_KEY);
            this.mEmojicons = new Emojicon[emoji.length];
            for (int i = 0; i < emoji.length; i++) {
                this.mEmojicons[i] = (Emojicon) emoji[i];
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.emoji_tab, container, false);
        mViewPager = rootView.findViewById(R.id.emojis_tab_viewpager);
        mIndicator = rootView.findViewById(R.id.emojis_tab_indicator);

        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 7 * 3 - 1 = 20 emojis per grid page; changing it changes how many grid pages each set
        // gets.
        Object[] objList = splitArray(mEmojicons, 7 * 3 - 1);
        List<Fragment> mList = new ArrayList<Fragment>();
        for (Object object : objList) {
            mList.add(EmojiGridFragment
                    .newInstance((Emojicon[]) object));
        }
        // Uses the child fragment manager because the grids live inside this fragment, which is
        // itself a page of EmojiFragment's pager.
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mList));

        mIndicator.setViewPager(mViewPager);
    }
}
