/*
 * A GridView whose items, except position 0, can be long-pressed and dragged to new positions.
 * dispatchTouchEvent records the press, snapshots the pressed child into a bitmap and schedules
 * mLongClickRunnable after dragResponseMS. If the finger stays inside the item until then, the
 * runnable sets isDrag, hides the item and shows a translucent copy in a separate window through
 * WindowManager. While isDrag is set, onTouchEvent moves the copy, calls onSwapItem to report each
 * position change to OnChangeListener, and posts mScrollRunnable to auto-scroll near the top and
 * bottom quarters. Release or cancel removes the copy, and a release below the grid also asks the
 * listener to remove the item.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import app.util.AppInfo;

public class DragGridView extends GridView {

    private final String TAG = getClass().getSimpleName();
    /**
     * Read at each ACTION_DOWN, so a value passed to setDragResponseMS takes effect from the next
     * press.
     */
    private long dragResponseMS = 500;
    /**
     * Set only by mLongClickRunnable and cleared in onTouchEvent on up or cancel; while true, move
     * and up events go to the drag handling instead of normal grid handling.
     */
    private boolean isDrag = false;
    private final Vibrator mVibrator;
    private int mDownX;
    private int mDownY;
    /**
     * Latest finger position during a drag; mScrollRunnable reads these because it runs outside
     * any touch event.
     */
    private int moveX;
    private int moveY;
    /**
     * Starts as the pressed adapter position and is replaced by each swap target in onSwapItem, so
     * it always names the cell currently hidden under the copy.
     */
    private int mDragPosition;
    /**
     * Distance from the press point to the item's top and left edges, so the copy keeps the same
     * grab point under the finger.
     */
    private int mPoint2ItemTop;
    private int mPoint2ItemLeft;
    /**
     * Raw screen coordinates minus grid-local coordinates at the press, used to turn grid
     * coordinates into window coordinates for the copy.
     */
    private int mOffset2Top;
    private int mOffset2Left;
    private final WindowManager mWindowManager;
    private WindowManager.LayoutParams mWindowLayoutParams;
    private Bitmap mDragBitmap;
    private View mStartDragItemView = null;//开始拖动的item
    private ImageView mDragImageView;
    /**
     * Auto-scroll thresholds, a quarter and three quarters of the grid height, recomputed on every
     * press.
     */
    private int mDownScrollBorder;
    private int mUpScrollBorder;
    private final static int speed = 80;
    private OnChangeListener onChangeListener;

    //用来处理是否为长按的Handler
    private final Handler mHandler = new Handler();
    //长按的runnable
    private final Runnable mLongClickRunnable = new Runnable() {
        // Runs on the main thread after the delay unless a move outside the item, an up or a
        // cancel removes it first; the bitmap it shows was captured at press time.
        @Override
        public void run() {
            isDrag = true;
            mVibrator.vibrate(50);
            mStartDragItemView.setVisibility(View.INVISIBLE);
            createDragImage(mDragBitmap, mDownX, mDownY);
        }
    };
    //是否在移动时向上或向下滚动的runnable
    private final Runnable mScrollRunnable = new Runnable() {

        // While moveY lies past a border, the runnable shifts the dragged item's offset by 80
        // pixels and reposts itself every 25 ms. Example: height 800 gives borders 200 and 600,
        // and moveY 700 gives scrollY -80.
        @Override
        @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
        public void run() {
            int scrollY;
            if (moveY > mUpScrollBorder) {
                //如果大于向上滚动线就向上滚动
                scrollY = -speed;
                mHandler.postDelayed(mScrollRunnable, 25);
            } else if (moveY < mDownScrollBorder) {
                //如果小于向下的滚动线就向下滚动
                scrollY = speed;
                mHandler.postDelayed(mScrollRunnable, 25);
            } else {
                //否则不滚动
                scrollY = 0;
                // Ends the loop once the finger is back in the middle band; the next move posts it
                // again through onDragItem.
                mHandler.removeCallbacks(mScrollRunnable);
            }
            //判断这个itme该与周围的哪个item交换呢？
            onSwapItem(moveX, moveY);
            //当前拖动的item，以它为基准滚动
            View view = getChildAt(mDragPosition - getFirstVisiblePosition());
            // The dragged item's child is null once it has scrolled out of the visible range.
            if (view != null) {
                smoothScrollToPositionFromTop(mDragPosition, view.getTop() + scrollY);
            }
        }
    };
    private final int mStatusHeight;

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Services and the status-bar height are read once; the height is subtracted from every y
        // position of the copy's window.
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mStatusHeight = AppInfo.getStatusBarHeight(context);
    }

    /**
     * 创建拖动的镜像
     *
     * @param bitmap 拖动的图片
     * @param downX  按下的点相对父控件的X坐标
     * @param downY  按下的点相对父控件的Y坐标
     */
    private void createDragImage(Bitmap bitmap, int downX, int downY) {
        mWindowLayoutParams = new WindowManager.LayoutParams();
        mWindowLayoutParams.format = PixelFormat.TRANSLUCENT; //图片之外的其他地方透明
        mWindowLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // Press point minus the grab offset gives the item's left edge in the grid, and the raw
        // offset converts it to screen space. Example: downX 150, grab offset 30, offset 20 gives
        // x 140.
        mWindowLayoutParams.x = downX - mPoint2ItemLeft + mOffset2Left;
        mWindowLayoutParams.y = downY - mPoint2ItemTop + mOffset2Top - mStatusHeight;
        mWindowLayoutParams.alpha = 0.55f; //透明度
        mWindowLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Without focus or touch the overlay lets events pass through, so the grid keeps receiving
        // the moves that drive the drag.
        mWindowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        mDragImageView = new ImageView(getContext());
        mDragImageView.setImageBitmap(bitmap);
        mWindowManager.addView(mDragImageView, mWindowLayoutParams);
    }

    /**
     * 判断是否在范围内
     *
     * @param view 相对的view
     * @param x    x点
     * @param y    y点
     * @return true -> 真  false -> false
     */
    private boolean isTouchInItem(View view, int x, int y) {
        // Compares the point with the view's bounds in the grid's coordinates, edges included; a
        // null view counts as outside.
        if (view == null) return false;
        int leftOffset = view.getLeft();
        int topOffset = view.getTop();
        return x >= leftOffset && x <= leftOffset + view.getWidth() && y >= topOffset && y <= topOffset + view.getHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every branch ends in super.dispatchTouchEvent, so this only observes events and leaves
        // normal dispatch intact.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mDownX = (int) ev.getX();
                mDownY = (int) ev.getY();
                mDragPosition = pointToPosition(mDownX, mDownY);
                // A press on empty space schedules nothing and takes no snapshot.
                if (mDragPosition == INVALID_POSITION) {
                    Log.w(TAG, "选中了没有数据项");
                    return super.dispatchTouchEvent(ev);
                }
                // Position 0 never starts a drag, though its snapshot is still taken below.
                if (mDragPosition == 0) {
                    isDrag = false;
                } else {
                    //使用Handler延迟dragResponseMS执行mLongClickRunnable
                    mHandler.postDelayed(mLongClickRunnable, dragResponseMS);
                }
                // Child index is the adapter position minus the first visible position.
                mStartDragItemView = getChildAt(mDragPosition - getFirstVisiblePosition());
                mPoint2ItemTop = mDownY - mStartDragItemView.getTop();
                mPoint2ItemLeft = mDownX - mStartDragItemView.getLeft();
                mOffset2Top = (int) (ev.getRawY() - mDownY);
                mOffset2Left = (int) (ev.getRawX() - mDownX);
                mDownScrollBorder = getHeight() / 4;
                mUpScrollBorder = getHeight() * 3 / 4;
                //开启mDragItemView绘图缓存
                mStartDragItemView.setDrawingCacheEnabled(true);
                //获取mDragItemView在缓存中的Bitmap对象
                mDragBitmap = Bitmap.createBitmap(mStartDragItemView.getDrawingCache());
                //这一步很关键，释放绘图缓存，避免出现重复的镜像
                mStartDragItemView.destroyDrawingCache();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                // Leaving the item before the delay cancels the long press; once a drag has
                // started the removal has no effect.
                if (!isTouchInItem(mStartDragItemView, x, y)) {
                    mHandler.removeCallbacks(mLongClickRunnable);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                int y = (int) ev.getY();
                // A release below the grid's bottom edge during a drag asks the listener to remove
                // the item at the current mDragPosition, which may already differ from the pressed
                // one after swaps.
                if (isDrag && y > getHeight() && onChangeListener != null) {
                    //删除item
                    onChangeListener.onRemoveItem(mDragPosition);
                }
                mHandler.removeCallbacks(mLongClickRunnable);
                mHandler.removeCallbacks(mScrollRunnable);
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                mHandler.removeCallbacks(mLongClickRunnable);
                mHandler.removeCallbacks(mScrollRunnable);
                break;
            }
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A size of Integer.MAX_VALUE >> 2 with AT_MOST lets GridView measure every row, so it
        // takes its full content height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consuming events while dragging keeps the grid from scrolling or clicking under the
        // copy.
        if (isDrag && mDragImageView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    moveX = (int) ev.getX();
                    moveY = (int) ev.getY();
                    onDragItem(moveX, moveY);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    onStopDrag();
                    isDrag = false;
                    break;
                default:
                    break;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 拖动item，在里面实现了item镜像的位置更新，item的相互交换以及GridView的自行滚动
     *
     * @param x 移动到的x坐标
     * @param y 移动到的y坐标
     */
    private void onDragItem(int x, int y) {
        // Same placement formula as createDragImage, applied to the current finger position.
        mWindowLayoutParams.x = x - mPoint2ItemLeft + mOffset2Left;
        mWindowLayoutParams.y = y - mPoint2ItemTop + mOffset2Top - mStatusHeight;
        //更新镜像的位置
        mWindowManager.updateViewLayout(mDragImageView, mWindowLayoutParams);
        onSwapItem(x, y);
        mHandler.post(mScrollRunnable);
    }

    /**
     * 停止拖动，显示当前拖动位置的item并移除镜像
     */
    private void onStopDrag() {
        // Makes visible the cell the last swap hid, at the final drag position.
        getChildAt(mDragPosition - getFirstVisiblePosition()).setVisibility(View.VISIBLE);
        removeDragImage();
    }

    /**
     * 交换item,并且控制item之间的显示与隐藏效果
     *
     * @param moveX 移动到的x坐标
     * @param moveY 移动到的y坐标
     */
    private void onSwapItem(int moveX, int moveY) {
        int tempPosition = pointToPosition(moveX, moveY);
        // Position 0 is never a swap target, matching the rule that it cannot be dragged.
        if (tempPosition == 0) {
            Log.i(TAG, "不能拖动到第一项");
        } else if (tempPosition != mDragPosition && tempPosition != AdapterView.INVALID_POSITION) {
            // The hidden cell moves to the target and the old one is shown again. Example:
            // dragging from 3 onto 5 calls onChangeItem(3, 5) and sets mDragPosition to 5.
            getChildAt(tempPosition - getFirstVisiblePosition()).setVisibility(View.INVISIBLE);
            getChildAt(mDragPosition - getFirstVisiblePosition()).setVisibility(View.VISIBLE);
            if (onChangeListener != null) {
                onChangeListener.onChangeItem(mDragPosition, tempPosition);
            }
            mDragPosition = tempPosition;
        }
    }

    /**
     * 移除拖动的镜像
     */
    private void removeDragImage() {
        // The null check lets the copy be removed at most once per drag.
        if (mDragImageView != null) {
            mWindowManager.removeView(mDragImageView);
            mDragImageView = null;
        }
    }

    public void setDragResponseMS(long dragResponseMS) {
        this.dragResponseMS = dragResponseMS;
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Listener callbacks update the backing data; the grid only hides and shows cells.
     */
    public interface OnChangeListener {
        /**
         * 当item交换位置的时候回调的方法，我们只需要在该方法中实现数据的更新
         *
         * @param from 开始的position
         * @param to   拖动到的position
         */
        void onChangeItem(int from, int to);

        /**
         * 当item删除的时候回调的方法，我们只需要在该方法中实现数据的更新
         *
         * @param position 要移除的position
         */
        void onRemoveItem(int position);
    }
}
