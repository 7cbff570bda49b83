/*
 * Builds a five-tab emoji panel: a ViewPager holds one EmojiTabFragment per emoji set, and five
 * image buttons act as tabs kept in step with the pager. Clicking a tab moves the pager. Each page
 * change updates the buttons' selected state and posts a refresh_cmd event on the default EventBus
 * for the grid pages to handle. Two static helpers insert an emoji into an EditText at its
 * selection and send a delete key to it.
 */
package com.lorvitix.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.R;
import com.lorvitix.adapter.FragmentAdapter;
import com.lorvitix.emoji.Emojicon;
import com.lorvitix.ui.fragment.Base2Fragment;

import java.util.ArrayList;
import java.util.List;

import com.lorvitix.emoji.EmojiCommandEvent;
import emojidata.EmojiCarsSet;
import emojidata.EmojiNatureSet;
import emojidata.EmojiObjectsSet;
import emojidata.EmojiPeopleSet;
import emojidata.EmojiPunctuationSet;

import org.greenrobot.eventbus.EventBus;

/**
 * 表情栏
 */
public class EmojiFragment extends Base2Fragment {
    @BindView(R.id.emojis_pager)
    public ViewPager mViewPager;
    @BindView(R.id.emojis_tab_1_people)
    public ImageButton tab1People;
    @BindView(R.id.emojis_tab_2_nature)
    public ImageButton tab2Nature;
    @BindView(R.id.emojis_tab_3_objects)
    public ImageButton tab3Objects;
    @BindView(R.id.emojis_tab_4_cars)
    public ImageButton tab4Cars;
    @BindView(R.id.emojis_tab_5_punctuation)
    public ImageButton tab5Punctuation;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_emoji;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The order in which sets are added fixes the page indexes 0 to 4 used by onPageSelected
        // and onViewClicked, so adding or reordering a set means changing all three places
        // together.
        List<Fragment> mPagerList = new ArrayList<>();
        mPagerList.add(EmojiTabFragment
                .newInstance(EmojiPeopleSet.emojis));
        mPagerList.add(EmojiTabFragment
                .newInstance(EmojiNatureSet.emojis));
        mPagerList.add(EmojiTabFragment
                .newInstance(EmojiObjectsSet.emojis));
        mPagerList.add(EmojiTabFragment
                .newInstance(EmojiCarsSet.emojis));
        mPagerList.add(EmojiTabFragment
                .newInstance(EmojiPunctuationSet.emojis));
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mPagerList));
        // Keeps one page on each side of the current one alive, so neighbouring tabs are not
        // rebuilt on every swipe.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tab1People.setSelected(position == 0);
                tab2Nature.setSelected(1 == position);
                tab3Objects.setSelected(2 == position);
                tab4Cars.setSelected(3 == position);
                tab5Punctuation.setSelected(4 == position);
                // Sent on every page change; each registered EmojiGridFragment receives it and
                // redraws its adapter unless another grid already refreshed within the last 50 ms.
                EventBus.getDefault().post(new EmojiCommandEvent("refresh_cmd"));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // onPageSelected is not fired for the initial page 0, so the first tab's selected state is
        // set by hand here.
        tab1People.setSelected(true);
    }

    /**
     * Insert text to the EditText
     *
     * @param editText The EditText to input
     * @param emojicon The emoji to input
     */
    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null) {
            return;
        }

        // Both are -1 when the EditText has no selection or cursor; start may be greater than end
        // when a selection was dragged backwards.
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // With no cursor the emoji goes at the end; otherwise min and max order the bounds, so a
        // selection from 5 back to 2 replaces characters 2 to 5, and a bare cursor at 3 (start =
        // end = 3) inserts at 3 without removing anything.
        if (start < 0) {
            editText.append(emojicon.getEmoji());
        } else {
            editText.getText().replace(Math.min(start, end),
                    Math.max(start, end), emojicon.getEmoji(), 0,
                    emojicon.getEmoji().length());
        }
    }

    /**
     * Delete emoji for EditText
     *
     * @param editText The EditText to delete
     */
    public static void backspace(EditText editText) {
        // Builds a delete key-down flagged as coming from the soft keyboard, so the EditText's own
        // key handling removes the selection or the text before the cursor, as a pressed delete
        // key would; only the down event is sent.
        KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        editText.dispatchKeyEvent(event);
    }

    public static EmojiFragment newInstance() {
        EmojiFragment emojiFragment = new EmojiFragment();
        return emojiFragment;
    }

    @OnClick({R.id.emojis_tab_1_people, R.id.emojis_tab_2_nature, R.id.emojis_tab_3_objects,
            R.id.emojis_tab_4_cars, R.id.emojis_tab_5_punctuation})
    public void onViewClicked(View view) {
        // Each tab id maps to the page index at which init added its set; when the page changes,
        // setCurrentItem fires onPageSelected, which updates the buttons' selected state.
        switch (view.getId()) {
            case R.id.emojis_tab_1_people:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.emojis_tab_2_nature:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.emojis_tab_3_objects:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.emojis_tab_4_cars:
                mViewPager.setCurrentItem(3);
                break;
            case R.id.emojis_tab_5_punctuation:
                mViewPager.setCurrentItem(4);
                break;
        }
    }
}
