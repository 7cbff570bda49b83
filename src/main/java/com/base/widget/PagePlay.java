/*
 * Pages through a list of items in a ViewPager with a row of indicator dots, moving one page every
 * five seconds. A single-thread executor runs a loop that sends message 100 to a Handler, and the
 * Handler advances the pager, wrapping to the first page after the last. setImage refills the list
 * the adapter shares and rebuilds the dots. Page selections redraw the dots and go to an optional
 * listener. Attaching to a window restarts a shut-down executor; detaching stops it and drops
 * queued messages.
 */
package com.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util2.DensityUtil;

import com.base.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PagePlay extends RelativeLayout {
    private final String TAG;
    private int height;
    /**
     * The background loop reads this on each pass. Clearing it ends the loop after the current
     * five-second sleep. The fixed-delay schedule then reruns the task every five seconds, so
     * setting it back to true resumes paging within about that time.
     */
    private boolean isAutoPlay;
    /**
     * While isAutoPlay stays true this never returns, so the executor's fixed-delay repeat only
     * matters once the flag is cleared.
     */
    private final Runnable playRunnable;
    private int width;
    private ScheduledExecutorService scheduledExecutorService;
    private Handler handler;
    private List<PlayItem> playList;
    private PlayPagerAdapter viewPagerAdapter;
    private OnClickEntryListener onClickEntryListener;
    private OnClickPagePlayListener onClickPagePlayListener;
    private ImageView.ScaleType scaleType;
    private ViewPager viewPager;
    private OnPlayPageChangeListener onPlayPageChangeListener;
    private LinearLayout mIndicator;

    /**
     * Each constructor builds the same runnable before initView, because initView schedules it
     * with zero delay.
     */
    public PagePlay(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        TAG = getClass().getSimpleName();
        isAutoPlay = true;
        playRunnable = new Runnable() {
            @Override
            public void run() {
                while (isAutoPlay) {
                    try {
                        // This only signals the Handler; the page change runs on the Handler's
                        // thread, since views are updated there and not on this worker.
                        handler.sendEmptyMessage(100);
                        Thread.sleep(5000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // shutdownNow in onDetachedFromWindow interrupts the sleep and lands here,
                        // so returning ends this executor's loop.
                        return;
                    }

                }
            }
        };
        initView();
    }

    public PagePlay(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TAG = getClass().getSimpleName();
        isAutoPlay = true;
        playRunnable = new Runnable() {
            @Override
            public void run() {
                while (isAutoPlay) {
                    try {
                        handler.sendEmptyMessage(100);
                        Thread.sleep(5000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }

                }
            }
        };
        initView();
    }

    public PagePlay(Context context) {
        super(context);
        TAG = getClass().getSimpleName();
        isAutoPlay = true;
        playRunnable = new Runnable() {
            @Override
            public void run() {
                while (isAutoPlay) {
                    try {
                        handler.sendEmptyMessage(100);
                        Thread.sleep(5000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }

                }
            }
        };
        initView();
    }

    /**
     * The pager is added before the dot row, so the dots draw on top of it at the bottom centre.
     * The Handler must exist before scheduling, because the task starts at once and dereferences
     * handler.
     */
    private void initView() {
        scaleType = ImageView.ScaleType.CENTER_CROP;
        viewPager = new ViewPager(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(layoutParams);
        viewPager.setSoundEffectsEnabled(false);
        playList = new ArrayList<>();
        // The adapter keeps this same list, so setImage's clear and addAll change what getCount
        // reports after notifyDataSetChanged.
        viewPagerAdapter = new PlayPagerAdapter(getContext(), playList);
        viewPager.setAdapter(viewPagerAdapter);
        addView(viewPager);
        mIndicator = new LinearLayout(getContext());
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(0, 0, 0, DensityUtil.dp2px(7.0f));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mIndicator.setLayoutParams(layoutParams2);
        // Stays hidden until setImage supplies more than one item.
        mIndicator.setVisibility(GONE);
        addView(mIndicator);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
                if (onPlayPageChangeListener != null) {
                    onPlayPageChangeListener.onPageScrollStateChanged(i);
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                if (onPlayPageChangeListener != null) {
                    onPlayPageChangeListener.onPageScrolled(i, v, i1);
                }
            }

            @Override
            public void onPageSelected(int i) {
                // The dots are redrawn before the listener runs, so the listener sees the
                // indicator already on page i.
                resetIndicator(i);
                if (onPlayPageChangeListener != null) {
                    onPlayPageChangeListener.onPageSelected(i);
                }
            }
        });
        // A Handler built without a looper binds to the constructing thread's looper; it acts only
        // on message 100.
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 100) {
                    int currentItem = viewPager.getCurrentItem();
                    // Three items with current page 2: 2 < 2 fails, so the pager returns to page
                    // 0. An empty list gives size - 1 = -1 and also requests page 0.
                    if (currentItem < playList.size() - 1) {
                        viewPager.setCurrentItem(currentItem + 1, true);
                    } else {
                        viewPager.setCurrentItem(0, true);
                    }
                }
                super.handleMessage(message);
            }
        };
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // Zero delay sends the first message as soon as the view is built.
        scheduledExecutorService.scheduleWithFixedDelay(playRunnable, 0, 5, TimeUnit.SECONDS);
    }

    private void resetIndicator(int i) {
        // Every dot is rebuilt, so the count follows playList.size(). Dot i gets the selected
        // drawable and all others the unselected one.
        mIndicator.removeAllViews();
        for (int j = 0; j < playList.size(); j++) {
            ImageView imageView = new ImageView(getContext());
            if (j == i) {
                imageView.setImageResource(R.drawable.shape_selected_point);
            } else {
                imageView.setImageResource(R.drawable.shape_unselect_point);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtil.dp2px(2.5f), 0, DensityUtil.dp2px(2.5f), 0);
            imageView.setLayoutParams(layoutParams);
            mIndicator.addView(imageView, layoutParams);
        }
    }

    /**
     * The list's contents are replaced, not the list, so the adapter's reference stays valid. Zero
     * or one item hides the dots. Two or more show them with the first dot marked, and then the
     * adapter recounts.
     */
    public void setImage(List<PlayItem> list) {
        playList.clear();
        playList.addAll(list);
        if (playList.size() > 1) {
            mIndicator.setVisibility(VISIBLE);
        } else {
            mIndicator.setVisibility(GONE);
        }
        if (playList.size() > 1) {
            mIndicator.setVisibility(VISIBLE);
            resetIndicator(0);
        } else {
            mIndicator.setVisibility(GONE);
        }
        viewPagerAdapter.notifyDataSetChanged();
    }

    public void setSize(int i, int i2) {
        width = i;
        height = i2;
    }

    public void setAutoPlay(boolean playing) {
        isAutoPlay = playing;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On first attach the executor from initView is still live, so a new one is built only
        // after a detach shut the old one down. Without this check, each attach would start a
        // second timer.
        if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            scheduledExecutorService.scheduleWithFixedDelay(playRunnable, 0, 5, TimeUnit.SECONDS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Interrupting the worker ends its loop. Removing message 100 drops any page flip already
        // queued, so the pager does not move after detach.
        scheduledExecutorService.shutdownNow();
        handler.removeMessages(100);
        super.onDetachedFromWindow();
    }

    public void setOnClickEntryListener(OnClickEntryListener onClickEntryListener) {
        this.onClickEntryListener = onClickEntryListener;
    }

    public void setOnClickPagePlayListener(OnClickPagePlayListener onClickPagePlayListener) {
        this.onClickPagePlayListener = onClickPagePlayListener;
    }

    public void setOnPlayPageChangeListener(OnPlayPageChangeListener onPlayPageChangeListener) {
        this.onPlayPageChangeListener = onPlayPageChangeListener;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Holds one page: a drawable id or a url, plus two flags that default to false.
     */
    public static class PlayItem {
        public int resId;
        public String url;
        public boolean selected = false;
        public boolean checked = false;

        public PlayItem(int resId, boolean selected, boolean checked) {
            this.resId = resId;
            this.selected = selected;
            this.checked = checked;
        }

        public PlayItem(String url) {
            this.url = url;
        }

        public PlayItem(int resId) {
            this.resId = resId;
        }

        public int getResId() {
            return resId;
        }

        public String getUrl() {
            return url;
        }

        public boolean getSelected() {
            return selected;
        }

        public boolean getChecked() {
            return checked;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * As an inner class it holds the enclosing PagePlay. Each page's inflated view is also the key
     * ViewPager tracks, so isViewFromObject compares them directly and destroyItem casts the key
     * back to a View.
     */
    public class PlayPagerAdapter extends PagerAdapter {
        public final Context context;
        public final List<PlayItem> items;

        public PlayPagerAdapter(Context context, List<PlayItem> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            // The page is inflated unattached and then added by hand, because instantiateItem must
            // put the page into the container itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_page, viewGroup, false);
            TextView firstTxt = (TextView) view.findViewById(R.id.first_txt);
            TextView upgradeTxt = (TextView) view.findViewById(R.id.upgrade_txt);
            viewGroup.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public int getCount() {
            return items.size();
        }
    }

    public interface OnPlayPageChangeListener {
        void onPageScrollStateChanged(int i);

        void onPageScrolled(int i, float v, int i1);

        void onPageSelected(int i);
    }

    public interface OnClickEntryListener {
        public void onEntryClick();
    }

    public interface OnClickPagePlayListener {
        public void onClickPagePlay(int i);
    }

    /**
     * Draws mItemCount white dots and places a MoveView child as the moving dot. With the default
     * padding 10 and radius 10, mDistanceBtwItem is 30, which equals 2 * radius + padding, the
     * step onDraw uses. setPadding and setRadius keep that formula.
     */
    public class ViewPagerIndicator extends LinearLayout {
        private static final int DEFAULT_PADDING = 10;
        private static final int DEFAULT_RADIUS = 10;
        private static final int DRFAULT_ITEMCOUNT = 5;
        private final Context mContext;
        private View mMoveView;
        private int mCurrentPosition = 0;
        private int mItemCount = DRFAULT_ITEMCOUNT;
        private int mPadding = DEFAULT_PADDING;
        private int mRadius = DEFAULT_RADIUS;
        private float mPositionOffset;
        private Paint mPaint;
        private int mDistanceBtwItem = (mPadding * 2) + mRadius;

        public ViewPagerIndicator(Context context) {
            this(context, null);
        }

        public ViewPagerIndicator(Context context, AttributeSet attributeSet) {
            this(context, attributeSet, 0);
        }

        public ViewPagerIndicator(Context context, AttributeSet attributeSet, int i) {
            super(context, attributeSet, i);
            mContext = context;
            init();
        }

        private void init() {
            setOrientation(HORIZONTAL);
            // LinearLayout skips onDraw when it has no background, so this is needed for the fixed
            // dots to appear.
            setWillNotDraw(false);
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setColor(Color.parseColor("#ffffff"));
            mMoveView = new MoveView(mContext);
            addView(mMoveView);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Centre x is padding + radius + i * (2 * radius + padding). With the defaults the
            // centres are 20, 50, 80, 110 and 140, all at y 20.
            for (int i = 0; i < mItemCount; i++) {
                canvas.drawCircle(mPadding + mRadius + (i * mRadius * 2) + (i * mPadding), mPadding + mRadius, mRadius, mPaint);
            }
        }

        @Override
        public void onLayout(boolean b, int i, int l, int i1, int i2) {
            super.onLayout(b, i, l, i1, i2);
            // Placed after super.onLayout so this position overrides LinearLayout's. With
            // defaults, position 1 and offset 0.5 give left 10 + 30 * 1.5 = 55 and right 30 * 2.5
            // = 75. The dot's centre, 65, sits midway between 50 and 80.
            mMoveView.layout((int) (mPadding + mDistanceBtwItem * (mCurrentPosition + mPositionOffset)),
                    mPadding,
                    (int) (mDistanceBtwItem * (mCurrentPosition + 1 + mPositionOffset)),
                    (mRadius * 2) + mPadding);
        }

        @Override
        public void onMeasure(int i, int i1) {
            super.onMeasure(i, i1);
            // super.onMeasure still measures the MoveView child, then this replaces the size. With
            // defaults: width (20 + 10) * 5 + 10 = 160, height 40.
            setMeasuredDimension(((mRadius * 2) + mPadding) * mItemCount + mPadding, (mRadius * 2) + mPadding * 2);
        }

        public void setItemCount(int itemCount) {
            this.mItemCount = itemCount;
            requestLayout();
        }

        public void setPadding(int padding) {
            this.mPadding = padding;
            mDistanceBtwItem = mRadius * 2 + mPadding;
            requestLayout();
        }

        /**
         * Offset is the fraction toward the next position. requestLayout reruns onLayout, which
         * moves the dot.
         */
        public void setPositionAndOffset(int position, float positionOffset) {
            this.mCurrentPosition = position;
            this.mPositionOffset = positionOffset;
            requestLayout();
        }

        public void setRadius(int radius) {
            this.mRadius = radius;
            mDistanceBtwItem = mRadius * 2 + mPadding;
            requestLayout();
        }

        public class MoveView extends View {
            private final Paint mPaint;

            public MoveView(Context context) {
                super(context);
                mPaint = new Paint();
                mPaint.setAntiAlias(true);
                mPaint.setColor(Color.argb(255, 255, 176, 93));
            }

            @Override
            public void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                // Reads the outer mRadius at draw time, so setRadius followed by a relayout also
                // resizes this dot.
                canvas.drawCircle(mRadius, mRadius, mRadius, mPaint);
            }

            @Override
            public void onMeasure(int i, int i1) {
                super.onMeasure(i, i1);
                setMeasuredDimension(mRadius * 2, mRadius * 2);
            }
        }
    }
}
