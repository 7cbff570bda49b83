/*
 * Wraps a paging view in a RelativeLayout, with a row of dot indicators at the bottom centre, and
 * turns pages on a timer. Pages come from one of three data setters (image resources, layout ids,
 * or a view list), which feed GuidePageAdapter, or from an outside adapter passed to setAdapter.
 * Every setter installs GuidePageChangeListener, which tracks currentIndex, redraws the dots and
 * calls the optional listeners. For auto paging, startAutoChange gives runnable its own scheduler
 * thread; runnable posts message 100 to handler, which moves one page forward or wraps to page 0
 * unless isTouching is set. The touch listener that setAdapter installs sets isTouching on press
 * and clears it through delayTurnPage 3 seconds after release.
 */
package com.lorvitix.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorvitix.R;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 自定义ViewPager
 */
public class CusViewPager extends RelativeLayout {
  private Context mContext;
  /**
   * One ImageView per dot, created by initIndicator; stays null until dots are built, and both
   * page listeners check for that before redrawing.
   */
  private ImageView[] imageViews;// 小圆点图片
  private ViewGroup dotGroup;// 小圆点容器
  private int indicatorMargin = 5;// 底部小圆点的间距
  private CustomViewPager viewPager;// 定义ViewPager

  /**
   * 判断点击ViewPager页面的时候滚动页面：false->关闭 true->开启
   */
  private boolean isClickChangePage = false;
  /**
   * 是否开启自动跳转页面
   */
  private boolean isAutoChangePage = true;
  private ArrayList<View> pageViews;// 页面列表
  private RelativeLayout layoutItem; // 定义每个页面的RelativeLayout
  private int[] imgResIds;// 图片ID
  /**
   * Position last reported by onPageSelected, or set by the loop correction at scroll idle; the
   * handler, the tap code and the touch code all read it.
   */
  private int currentIndex;// 当前显示在第几页
  /**
   * Default to dotsel and dotunsel in initView; setIndicator replaces them, but only dots built
   * afterwards use the new images.
   */
  private int iSel, iUnSel;// 圆点选中和未选中时背景图片的id
  /**
   * Set only by initIndicator, so it stays 0 until dots have been built; the edge-swipe logic and
   * the loop correction depend on it.
   */
  private int pageSize = 0;// 图片的张数
  private float touchStartX = 0;// 按下时x坐标
  private float touchStartY = 0;// 按下时y坐标

  /**
   * 页面自动切换的间隔时间（毫秒）
   */
  private int autoChangeTime = 5000;
  /**
   * Recreated by each startAutoChange call, shut down on detach and started again on reattach.
   */
  private ScheduledExecutorService scheduledExecutorService;
  /**
   * 是否正在触摸
   */
  private Boolean isTouching = false;
  /**
   * 是否开启首尾循环滑动：
   * true->滑到首尾的辅助页面时跳转到对应的真实页面
   */
  private boolean isFriendlyLoopTouch = false;

  /**
   * 设置是否自动切换页面
   */
  public void setAutoChangePage(boolean isAutoChangePage) {
    this.isAutoChangePage = isAutoChangePage;
  }

  /**
   * 设置是否自动切换页面及切换的间隔时间（毫秒）
   */
  public void setAutoChangePage(boolean isAutoChangePage, int autoChangeTime) {
    this.isAutoChangePage = isAutoChangePage;
    this.autoChangeTime = autoChangeTime;
  }

  // 定义Handler
  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 100) { // 自动切换页面的消息
        // The page count is read from the adapter, so paging works whether or not the dots exist.
        int count = viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
        // Example with 4 pages: at currentIndex 0 to 2 it steps forward, at 3 it smooth-scrolls
        // back to 0. With 0 pages neither branch matches, because 0 is neither less than nor equal
        // to -1.
        if (currentIndex < count - 1 && isTouching
            == false) {// 未到最后一页时切换到下一页
          // ViewPager treats FOCUS_FORWARD as one page to the right.
          viewPager.arrowScroll(View.FOCUS_FORWARD);
        } else if (currentIndex == count - 1 && count
            > 0 && isTouching == false) {
          // 到最后一页时回到第一页
          viewPager.setCurrentItem(0, true);
        }
      }
      super.handleMessage(msg);
    }
  };
  private Runnable runnable = new Runnable() {
    @Override
    public void run() {
      // run() only returns when its thread is interrupted, so the fixed-delay schedule fires it
      // only once, after the first 3 seconds. From then on, this loop sets the pace: it posts one
      // message every autoChangeTime ms, and that value is read again on each pass.
      while (true) {
        try {
          if (isTouching == false) {
            // While touching, nothing is posted, but the sleep still runs, so the next check comes
            // a full interval later.
            handler.sendEmptyMessage(100); // 通知Handler切换页面
          }
          Thread.sleep(autoChangeTime);
        } catch (InterruptedException e) {

          e.printStackTrace();
          return;
        }
      }
    }
  };

  public CusViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    initView(mContext);
  }

  public CusViewPager(Context context) {
    super(context);
    mContext = context;
    initView(mContext);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (scheduledExecutorService != null) {
      // shutdownNow interrupts the loop's sleep, so run() leaves through its catch block and the
      // thread ends.
      scheduledExecutorService.shutdownNow();
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Restarts only when a scheduler exists and was shut down, that is, when auto paging had been
    // started before the detach; a view that never started paging stays idle.
    if (scheduledExecutorService != null && scheduledExecutorService.isShutdown()) {
      startAutoChange();
    }
  }

  /**
   * Stops any earlier auto paging and starts it again: the first move after 3 seconds.
   */
  private void startAutoChange() {
    if (scheduledExecutorService != null) {
      // Stopping the old scheduler first keeps a single loop posting messages; without this, each
      // data setter call would add another thread and pages would advance more often.
      scheduledExecutorService.shutdownNow();
    }
    scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
    // 3秒后开始自动切换页面
    scheduledExecutorService
        .scheduleWithFixedDelay(runnable, 3L, 3L, TimeUnit.SECONDS);
  }

  /**
   * 方法名：initView 功 能：载入页面
   */
  public void initView(Context context) {
    // The pager is added before the dot container, so the dots draw on top of it at the bottom.
    viewPager = new CustomViewPager(context);
    // 取消ViewPager的声音
    viewPager.setSoundEffectsEnabled(false);
    dotGroup = new LinearLayout(context);
    // Hidden by default; the data setters build dots only when this container is already visible.
    dotGroup.setVisibility(INVISIBLE);
    RelativeLayout.LayoutParams vpLayoutParams = setLayoutParamsView(ALIGN_PARENT_BOTTOM,
        CENTER_HORIZONTAL);
    // Margins in LayoutParams are raw pixels, not density-scaled units.
    vpLayoutParams.bottomMargin = 15;
    dotGroup.setLayoutParams(vpLayoutParams);
    dotGroup.setBackgroundDrawable(null);
    addView(viewPager);
    addView(dotGroup);
    iSel = R.drawable.dotsel;
    iUnSel = R.drawable.dotunsel;
  }

  /**
   * 动态设置小圆点位置
   */
  public void setDotMarginBottom(int value) {
    // A fresh params object is built, so the bottom and centre rules are added again along with
    // the new pixel margin.
    RelativeLayout.LayoutParams vpLayoutParams = setLayoutParamsView(ALIGN_PARENT_BOTTOM,
        CENTER_HORIZONTAL);
    vpLayoutParams.bottomMargin = value;
    dotGroup.setLayoutParams(vpLayoutParams);
    requestLayout();
  }

  /**
   * 设置RelativeLayout的位置参数
   */
  private RelativeLayout.LayoutParams setLayoutParamsView(int rule1, int rule2) {
    // Both rules are enabled with TRUE; for example, ALIGN_PARENT_BOTTOM plus CENTER_HORIZONTAL
    // places the child at the bottom centre.
    RelativeLayout.LayoutParams vpLayoutParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    vpLayoutParams.addRule(rule1, RelativeLayout.TRUE);
    vpLayoutParams.addRule(rule2, RelativeLayout.TRUE);
    return vpLayoutParams;
  }

  /**
   * 设置图片数据
   *
   * @param imgResIds 数据
   */
  public void setResId(int[] imgResIds) {
    this.imgResIds = imgResIds;
    pageViews = new ArrayList<View>();
    for (int i = 0; i < imgResIds.length; i++) {
      layoutItem = new RelativeLayout(mContext);
      // Each image becomes a page background, so it is scaled to the page's size rather than kept
      // at its own size.
      layoutItem.setBackgroundResource(imgResIds[i]);
      layoutItem.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          clickImgLister();
        }
      });
      pageViews.add(layoutItem);
    }

    // Each call replaces the previous adapter and listener; currentIndex is not reset here, only
    // by the next onPageSelected.
    viewPager.setAdapter(new GuidePageAdapter());
    viewPager.setOnPageChangeListener(new GuidePageChangeListener());

    // Every data call restarts auto paging, so the first move again comes after the 3-second
    // delay.
    if (isAutoChangePage) {
      startAutoChange();
    }

    // 如果小圆点的容器已经显示，则初始化小圆点
    if (dotGroup.getVisibility() == VISIBLE) {
      dotGroup.removeAllViews();
      initIndicator(this.imgResIds.length);
    }
  }

  /**
   * 设置布局数据
   *
   * @param layoutIds 布局ID
   */
  public void setResLayoutId(int[] layoutIds) {
    pageViews = new ArrayList<View>();
    for (int i = 0; i < layoutIds.length; i++) {
      // With a null parent, the root element's layout attributes from the XML are not applied.
      View view = LayoutInflater.from(mContext).inflate(layoutIds[i], null);
      view.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          clickImgLister();
        }
      });
      pageViews.add(view);
    }
    viewPager.setAdapter(new GuidePageAdapter());
    viewPager.setOnPageChangeListener(new GuidePageChangeListener());

    if (isAutoChangePage) {
      startAutoChange();
    }

    // 如果小圆点的容器已经显示，则初始化小圆点
    if (dotGroup.getVisibility() == VISIBLE) {
      dotGroup.removeAllViews();
      initIndicator(layoutIds.length);
    }
  }

  /**
   * 设置页面View数据
   *
   * @param views 页面数据
   */
  public void setResLayoutView(ArrayList<View> views) {
    // 重新初始化pageViews，等同于重新new一个ViewPage的新数据进去刷新图片
    pageViews = new ArrayList<View>();
    for (int i = 0; i < views.size(); i++) {
      View view = views.get(i);
      // A view holds one click listener, so this replaces any listener the caller had set on the
      // view.
      view.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          clickImgLister();
        }
      });
      pageViews.add(view);
    }
    viewPager.setAdapter(new GuidePageAdapter());
    viewPager.setOnPageChangeListener(new GuidePageChangeListener());

    if (isAutoChangePage) {
      startAutoChange();
    }

    // 如果小圆点的容器已经显示，则初始化小圆点
    if (dotGroup.getVisibility() == VISIBLE) {
      dotGroup.removeAllViews();
      initIndicator(views.size());
    }
  }

  public void setPagerCanScroll(boolean isCanScroll) {
    if (viewPager != null) {
      // When disabled, CustomViewPager ignores touches and also drops scrollTo calls.
      viewPager.setScanScroll(isCanScroll);
    }
  }

  public void setPagerCurrentItem(int index) {
    // Indexes at or past the page count are ignored. An adapter must already be set by one of the
    // data setters.
    if (viewPager != null && index < viewPager.getAdapter().getCount()) {
      if (index < viewPager.getAdapter().getCount() || index == viewPager.getAdapter().getCount()) {
        viewPager.setCurrentItem(index);
      }
    }
  }

  /**
   * 设置ViewPager起始位置
   */
  public void setCurrentPage(int position) {
    // Unlike setPagerCurrentItem, the position goes to the pager unchecked.
    viewPager.setCurrentItem(position);
  }

  /**
   * 获取选中的ViewPager页面
   */
  public int getCurIndex() {
    return currentIndex;
  }

  /**
   * 设置ViewPager的Adapter
   */
  public void setAdapter(PagerAdapter adapter) {
    // With an outside adapter, pageViews stays empty. setPagerCurrentItem and onPageSelected read
    // the page count from the adapter instead.
    pageViews = new ArrayList<View>();
    viewPager.setAdapter(adapter);
    viewPager.setOnPageChangeListener(new GuidePageChangeListener());
    // setAdapter is the only place that installs this listener. It returns false, so the pager
    // still handles every event itself.
    viewPager.setOnTouchListener(new OnTouchListener() {

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          isTouching = true;
          if (isAutoChangePage) {
            // Cancelling a pending delayTurnPage keeps isTouching true when a new press comes
            // within 3 seconds of the last release.
            handler.removeCallbacks(delayTurnPage);
          }
          // 记录按下时的坐标
          touchStartX = event.getX();
          touchStartY = event.getY();
        }

        if (event.getAction() == MotionEvent.ACTION_CANCEL && isAutoChangePage) {
          // A gesture that is taken away still ends in a delayed reset, so auto paging does not
          // stay blocked.
          handler.postDelayed(delayTurnPage, 3000);
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
          // 记录抬起时的坐标
          float endX = event.getX();
          float endY = event.getY();
          // 计算X轴和Y轴方向的滑动幅度
          float moveX = endX - touchStartX;
          float moveXAbs = Math.abs(endX - touchStartX);
          float moveYAbs = Math.abs(endY - touchStartY);

          if (isAutoChangePage) {
            handler.postDelayed(delayTurnPage, 3000);
          }
          // 移动幅度很小时视为点击
          if (moveXAbs < 5 && moveYAbs < 5 && mOnPageClickListener != null) {
            mOnPageClickListener.onPageClick(currentIndex);
            v.setTag(false);
          }
          // 手指向右滑动，切换到左侧页面
          boolean isRight = moveXAbs > 20 && moveX > 0;
          // 手指向左滑动，切换到右侧页面
          boolean isLeft = moveXAbs > 20 && moveX < 0;
          // 非循环模式下，在最后一页左滑回到第一页
          if (!isFriendlyLoopTouch && isLeft) {
            // pageSize is the dot count from initIndicator; if dots were never built it is 0, and
            // no position equals -1.
            if (currentIndex == pageSize - 1) {
              // Posting with a delay lets the jump run after the pager has processed this same
              // ACTION_UP, since the listener sees the event first.
              handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                  viewPager.setCurrentItem(0, false);
                  viewPager.requestLayout();
                }
              }, 100);
            }
          }
          // 非循环模式下，在第一页右滑跳到最后一页
          if (!isFriendlyLoopTouch && isRight) {
            if (currentIndex == 0) {
              handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                  // pageSize is one past the last index when the dots match the pages; the pager
                  // limits the target to the last page.
                  viewPager.setCurrentItem(pageSize, false);
                  viewPager.requestLayout();
                }
              }, 100);
            }
          }
        }
        return false;
      }
    });

    // Like the data setters, this restarts auto paging after a fresh 3-second delay.
    if (isAutoChangePage) {
      startAutoChange();
    }
  }

  /**
   * 设置ViewPager底部小圆点默认图片
   */
  public void setIndicator(int iSel, int iUnSel, int indicatorMargin) {
    // Dots that already exist keep their images until initIndicator rebuilds them.
    this.iSel = iSel;// 选中时图片的id
    this.iUnSel = iUnSel;// 未选中时图片的id
    this.indicatorMargin = indicatorMargin;// 小圆点的间隔
  }

  /**
   * 设置小圆点背景图片
   */
  public void setIndicatorBackground(int resid) {
    dotGroup.setBackgroundResource(resid);
  }

  /**
   * 是否显示小圆点
   */
  public void showIndicator(boolean isShow) {
    if (isShow) {
      // Only shows the container; dots appear once a data setter runs or refreshIndicator is
      // called.
      dotGroup.setVisibility(VISIBLE);
    } else {
      dotGroup.setVisibility(INVISIBLE);
    }
  }

  /**
   * 设置小圆点背景图片
   */
  @SuppressWarnings("deprecation")
  public void setIndicatorBackground(Drawable resid) {
    dotGroup.setBackgroundDrawable(resid);
  }

  /**
   * 刷新小圆点显示
   */
  public void refreshIndicator(int size) {
    // Visibility is set just before the check, so the block below runs on every call.
    dotGroup.setVisibility(View.VISIBLE);
    // 如果小圆点的容器已经显示在当前页面，则初始化小圆点
    if (dotGroup.getVisibility() == VISIBLE) {
      dotGroup.removeAllViews();
      initIndicator(size);
      // Needs an adapter to be set already. It resets to position 1 in loop mode, the first real
      // page after the helper, and to 0 otherwise.
      if (viewPager.getAdapter().getCount() > 0) {
        if (isFriendlyLoopTouch) {
          viewPager.setCurrentItem(1);
        } else {
          viewPager.setCurrentItem(0);
        }
      }
      requestLayout();
    }
  }

  /**
   * 初始化小圆点
   */
  private void initIndicator(int size) {
    // Records the size that was passed in; the edge-swipe and loop code treat it as the page
    // count.
    pageSize = size;
    imageViews = new ImageView[size];
    for (int i = 0; i < size; i++) {
      ImageView dotParams = new ImageView(mContext);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      params.setMargins(indicatorMargin, 0, indicatorMargin, 0);
      dotParams.setLayoutParams(params);
      imageViews[i] = dotParams;

      // In non-loop mode each dot is added as it is created, with dot 0 selected.
      if (!isFriendlyLoopTouch) {
        if (i == 0) {
          imageViews[i].setBackgroundResource(iSel);// 默认是选中第一页

        } else {

          imageViews[i].setBackgroundResource(iUnSel);// 其他页使用未选中的图片
        }
        dotGroup.addView(imageViews[i]);
      }
    }
    if (isFriendlyLoopTouch) {
      // Loop mode creates size dots but adds only the first size - 2, one per real page; for
      // example, size 5 gives 3 dots.
      for (int i = 0; i < size - 2; i++) {
        if (i == 0) {
          imageViews[i].setBackgroundResource(iSel);// 默认是选中第一页

        } else {

          imageViews[i].setBackgroundResource(iUnSel);// 其他页使用未选中的图片
        }
        dotGroup.addView(imageViews[i]);
      }
    }
  }

  /** 设置是否点击ViewPager时，滚动ViewPager到下一页：false->关闭 true->开启 */
  public void setIsClickChangePage(boolean isClickChangePage) {
    this.isClickChangePage = isClickChangePage;
  }

  /**
   * Reports the tap with currentIndex, then steps one page forward if enabled; on the last page it
   * does not move.
   */
  private void clickImgLister() {
    if (mOnPageClickListener != null) {
      mOnPageClickListener.onPageClick(currentIndex);
    }

    if (currentIndex < viewPager.getAdapter().getCount() - 1 && isClickChangePage) {
      viewPager.arrowScroll(View.FOCUS_FORWARD);
    }
  }

  /**
   * 点击事件回调
   */
  OnPageClickListener mOnPageClickListener;

  /**
   * 点击事件
   */
  public void setOnPageClickListener(OnPageClickListener l) {
    mOnPageClickListener = l;
  }

  /**
   * 点击事件接口
   */
  public interface OnPageClickListener {
    void onPageClick(int position);
  }

  /**
   * 滚动到某一页面后的事件回调
   */
  OnPageSelectedListener mOnPageSelectedListener;

  public void setOnPageSelectedListener(OnPageSelectedListener l) {
    mOnPageSelectedListener = l;
  }

  /**
   * 页面选中事件接口
   */
  public interface OnPageSelectedListener {
    void onLastPageSelected();// 选择最后一张图片时调用

    void onOtherPageSelected();// 选择其他图片时调用
  }

  /**
   * Called after every page selection, after the dots have been redrawn.
   */
  private OnPageChangedListener onPageChangeListener;

  /**
   * 页面改变时的监听
   */
  public void setOnPageChangeListener(OnPageChangedListener onPageChangeListener) {
    this.onPageChangeListener = onPageChangeListener;
  }

  /**
   * 页面改变时监听接口
   */
  public interface OnPageChangedListener {
    public void onPageChange();
  }

  /**
   * 指引页面适配器
   */
  private class GuidePageAdapter extends PagerAdapter {
    @Override
    public int getCount() {
      // A null or empty list reports 0 pages.
      if (pageViews != null && pageViews.size() > 0) {
        return pageViews.size();
      } else {
        return 0;
      }
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
      // Each page object is the view itself, so identity is the match.
      return v == obj;
    }

    @Override
    public int getItemPosition(Object object) {
      return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
      try {
        ((ViewPager) container).removeView(pageViews.get(position));
      } catch (Exception e) {
      }
    }

    @Override
    public Object instantiateItem(View container, int position) {
      ((ViewPager) container).addView(pageViews.get(position));
      return pageViews.get(position);
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
      // Returns null, so no adapter state is kept across saves.
      return null;
    }

    @Override
    public void startUpdate(View container) {
    }
  }

  private class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    /*
     * 页面滑动时监听
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
      // Example with pageSize 5, where positions 0 to 4 hold real pages 1 to 3: settling on 0
      // jumps without animation to 3, and settling on 4 jumps to 1.
      if (isFriendlyLoopTouch && state == ViewPager.SCROLL_STATE_IDLE) {
        if (currentIndex == 0) {
          currentIndex = pageSize - 2;
          viewPager.setCurrentItem(currentIndex, false);
        } else if (currentIndex == pageSize - 1) {
          currentIndex = 1;
          viewPager.setCurrentItem(currentIndex, false);
        }
        if (dotGroup.getVisibility() == VISIBLE && imageViews != null) {
          for (int i = 0; i < imageViews.length; i++) {
            // Dot i marks position i + 1, which skips the leading helper page.
            if (currentIndex - 1 != i) {
              imageViews[i].setBackgroundResource(iUnSel);
            } else {
              imageViews[i].setBackgroundResource(iSel);
            }
          }
        }
      }
    }

    @Override
    public void onPageSelected(int position) {// 页面切换
      // Set before the callbacks run, so a listener that calls getCurIndex sees the new page.
      currentIndex = position;
      // The last position comes from the adapter, so it works with outside adapters and when no
      // dots exist.
      if (currentIndex == viewPager.getAdapter().getCount() - 1) {// 当选择最后一张图片时回调
        if (mOnPageSelectedListener != null) {
          mOnPageSelectedListener.onLastPageSelected();
        }
      } else {// 当选择不是最后一张图片时回调
        if (mOnPageSelectedListener != null) {
          mOnPageSelectedListener.onOtherPageSelected();
        }
      }
      // Non-loop dots are redrawn on selection; loop-mode dots are redrawn at scroll idle, after
      // the jump correction.
      if (!isFriendlyLoopTouch) {
        // 如果小圆点的容器已经显示在当前页面，则显示具体小圆点
        if (dotGroup.getVisibility() == VISIBLE && imageViews != null) {
          // 循环改变小圆点的图片，标出当前页面
          for (int i = 0; i < imageViews.length; i++) {
            if (position != i) {
              imageViews[i].setBackgroundResource(iUnSel);
            } else {
              imageViews[i].setBackgroundResource(iSel);
            }
          }
        }
      }
      if (onPageChangeListener != null) {
        onPageChangeListener.onPageChange();
      }
    }
  }

  /**
   * 可禁止滑动的ViewPager
   */
  public class CustomViewPager extends ViewPager {
    private boolean isCanScroll = true;// 是否允许自由滑动

    @Override
    public void scrollTo(int x, int y) {
      // Dropping scrollTo freezes the scroll offset, so while scrolling is disabled even
      // setCurrentItem does not visibly move the pages.
      if (isCanScroll) {
        super.scrollTo(x, y);
      }
    }

    public CustomViewPager(Context context) {
      super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    /*
     * 设置是否可以自由滑动
     */
    public void setScanScroll(boolean isCanScroll) {
      this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
      // When disabled, the event is reported as not consumed, so it passes back to the parent.
      if (isCanScroll) {
        return super.onTouchEvent(ev);
      }
      // do nothing
      return false;
    }
  }

  /**
   * 延迟恢复自动切换页面的任务
   */
  private Runnable delayTurnPage = new Runnable() {
    @Override
    public void run() {
      // Runs 3 seconds after a release or cancel; the loop and handler then resume page changes on
      // their next pass.
      isTouching = false;
    }
  };
}
