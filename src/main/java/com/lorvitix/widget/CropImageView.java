/*
 * Shows one bitmap under a fixed crop frame, lets the user drag and pinch it, and cuts the framed
 * area out as a new bitmap. The image setters keep mBitmap in step with the drawable. onDraw
 * paints mBitmap itself, through a matrix built from position and scale, instead of leaving that
 * to ImageView. onTouch only changes position and scale and asks for a redraw. onDraw then clamps
 * position so the bitmap keeps covering the frame, and on the first draw after isInitialized is
 * cleared it fits the scale. crop() renders the view without guide lines and copies the frame's
 * pixels.
 */
package com.lorvitix.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.util.CommonUtil;
import app.util2.DensityUtil;
import app.util.LogUtils;
import app.util.MultiTouchTracker;
import app.util.Vector2;

/**
 * Registers itself as its own touch listener in init, so drag and pinch reach onTouch without any
 * outside wiring.
 */
public class CropImageView extends ImageView implements View.OnTouchListener {
    private final String TAG = this.getClass().getSimpleName();
    private Bitmap mBitmap;
    private boolean isInitialized = false;
    /**
     * Where the bitmap's center sits, in view pixels; the matrix in onDraw maps the bitmap's
     * center onto this point.
     */
    private final Vector2 position = new Vector2();

    /**
     * Bitmap-to-view factor: fitted on the first draw, multiplied by pinches, and kept between the
     * smallest value that covers the frame and MAX_SCALE.
     */
    private float scale = 1f;
    /**
     * Static, so one value is shared by every instance; init overwrites the 30 here with 30dp
     * converted to pixels.
     */
    private static int BORDER_DISTANCE = 30;             // dp单位 - 固定不是配置

    //手势管理监听器 控制移动与缩放事件
    public MultiTouchTracker mTouchManager = new MultiTouchTracker(2);
    private final Paint mPaint = new Paint();
    /**
     * Set when the first-draw fit had to be changed; while it is set, a pinch that reaches
     * MAX_SCALE returns without invalidating.
     */
    private boolean mFlag = false;
    private static final int MAX_SCALE = 10;
    /**
     * Refreshed from mBitmap at each onDraw and read by onTouch for its minimum-scale check.
     */
    private int bitmapWidth;
    private int bitmapHeight;
    /**
     * Rewritten on every onDraw, as the view width minus both borders or as targetHeight, so
     * crop() reads the value from the last draw and sees 720 only before the first draw.
     */
    private int circleDiameter = 720;                   // 初始化 画布的大小
    private boolean isCropCircle = true;                // 默认 剪切圆形
    /**
     * Overwritten in init with a square frame as wide as the screen minus both borders, e.g. 1080
     * - 2*90 = 900 on each side.
     */
    private int targetHeight = 720;
    private int targetWight = 720;
    /**
     * Translucent dark fill laid over the four bands outside the rectangle; init sets its color.
     */
    private final Paint outsidePaint = new Paint();
    private boolean isCloseLine = false;        // 是否关闭切图线

    public void setCropCircle(boolean cropCircle) {
        isCropCircle = cropCircle;
    }

    public CropImageView(Context context) {
        super(context);
        init(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 画出圆
     *
     * @param canvas
     */
    private void drawCircle(Canvas canvas) {
        // Reset first because mPaint is also handed to drawBitmap, so each guide draw restyles it
        // from scratch.
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(4);//设置画笔的宽度
        mPaint.setStyle(Paint.Style.STROKE);//设置空心与实心，这里是空心

        float currentCircleDiameter = circleDiameter / 2;
        // Both terms reduce to the view center, e.g. (1080 - 900) / 2 + 450 = 540; the circle is
        // only stroked, with no dimming outside it.
        float left = (getWidth() - circleDiameter) / 2 + currentCircleDiameter;
        float top = (getHeight() - circleDiameter) / 2 + currentCircleDiameter;
        canvas.drawCircle(left, top, currentCircleDiameter, mPaint);
    }

    /**
     * 画出矩形
     *
     * @param canvas
     */
    private void drawRect(Canvas canvas) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(4);//设置画笔的宽度
        mPaint.setStyle(Paint.Style.STROKE);//设置空心与实心，这里是空心

        // Centers the rectangle in the view; a 1080x1920 view with a 900x900 frame gives 90..990
        // across and 510..1410 down.
        int left = (getWidth() - targetWight) / 2;
        int top = (getHeight() - targetHeight) / 2;
        int right = left + targetWight;
        int bottom = top + targetHeight;
        // 画矩形
        canvas.drawRect(left, top, right, bottom, mPaint);

        // The four fills below tile everything outside the frame: full-width bands above and
        // below, then side strips only between top and bottom, so no area is dimmed twice.
        float left1 = 0;
        float top1 = 0;
        float right1 = canvas.getWidth();
        float bottom1 = top;
        canvas.drawRect(left1, top1, right1, bottom1, outsidePaint);

        float left2 = 0;
        float top2 = bottom;
        float right2 = canvas.getWidth();
        float bottom2 = canvas.getHeight();
        canvas.drawRect(left2, top2, right2, bottom2, outsidePaint);

        float left3 = 0;
        float top3 = top;
        float right3 = left;
        float bottom3 = bottom;
        canvas.drawRect(left3, top3, right3, bottom3, outsidePaint);

        float left4 = right;
        float top4 = top;
        float right4 = canvas.getWidth();
        float bottom4 = bottom;
        canvas.drawRect(left4, top4, right4, bottom4, outsidePaint);
    }

    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        // A BitmapDrawable's own bitmap is returned as it is; other drawables are rasterized
        // below.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            // A ColorDrawable is one flat color, so a single pixel holds all of it; other
            // drawables are drawn at their intrinsic size.
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    //初始化函数
    private void init(Context context) {
        // Replaces the static border with its pixel value before the frame size is derived from
        // it.
        BORDER_DISTANCE = DensityUtil.dp2px(30f);
        targetWight = CommonUtil.getScreenWidth() - BORDER_DISTANCE * 2;
        // Multiplying and dividing by 720 keeps the frame square; changing either number changes
        // the frame's aspect ratio.
        targetHeight = (targetWight * 720) / 720;         // 这个地方的比例
        super.setScaleType(ScaleType.CENTER_CROP);        //设置可以缩放
        this.setOnTouchListener(this);                  //设置触摸监听
        // An alpha of 160 out of 255 lets the image show dimly through the dimmed bands.
        outsidePaint.setARGB(160, 50, 50, 50);
    }

    /**
     * 描述：裁剪图片.
     *
     * @return the b m p
     */
    public Bitmap crop() {
        // 先关闭切图引导线
        isCloseLine = true;
        invalidate();
        // 开始切图
        Bitmap cropBitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(cropBitmap);
        // Drawing straight into an offscreen canvas while isCloseLine is true leaves the guide
        // lines out of the copy; the invalidate calls only refresh the screen.
        draw(mCanvas);
        isCloseLine = false;
        invalidate();

        if (isCropCircle) {
            //这里我调用了裁剪图片的方法
            int diameter = (int) Math.ceil((this.getWidth() - circleDiameter) / 2F);
            int diameter2 = (int) Math.ceil((this.getHeight() - circleDiameter) / 2F);
            return Bitmap.createBitmap(cropBitmap, diameter, diameter2, circleDiameter, circleDiameter);
        } else {
            // Same centered rectangle as drawRect, so the copy matches the frame the user saw.
            int left = (getWidth() - targetWight) / 2;
            int top = (getHeight() - targetHeight) / 2;
            return Bitmap.createBitmap(cropBitmap, (int) Math.ceil(left), (int) Math.ceil(top), targetWight, targetHeight);
        }
    }

    /**
     * 继承自View 重新父类的onDraw方法
     *
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        if (mBitmap == null) {
            return;
        }
        bitmapWidth = mBitmap.getWidth();
        bitmapHeight = mBitmap.getHeight();

        if (isCropCircle)
            circleDiameter = this.getWidth() - BORDER_DISTANCE * 2;
        else
            circleDiameter = targetHeight;   // 裁切屏幕的高度

        //传入数据x和y
        //这几个if 重新设置图片的位置

        // 下边
        if (position.getY() > this.getHeight() / 2.0f + bitmapHeight * scale / 2.0f - circleDiameter / 2.0f) {
            // Caps y so the bitmap's top edge, y - height*scale/2, stays at or above the frame's
            // top, H/2 - d/2; e.g. H 1920, d 900 and a 2000-tall bitmap at scale 1 give a cap of
            // 960 + 1000 - 450 = 1510.
            position.set(position.getX(), this.getHeight() / 2.0f + bitmapHeight * scale / 2.0f - circleDiameter / 2.0f);
        }

        // 上边
        if (position.getY() <= (this.getHeight() + circleDiameter) / 2.0f - bitmapHeight * scale / 2.0f) {
            // Floors y so the bottom edge, y + height*scale/2, reaches at least the frame's
            // bottom, (H + d)/2; the same numbers give a floor of 1410 - 1000 = 410.
            position.set(position.getX(), (this.getHeight() + circleDiameter) / 2.0f - bitmapHeight * scale / 2.0f);
        }

        // 左边
        if (position.getX() < this.getWidth() - bitmapWidth * scale / 2.0f - BORDER_DISTANCE) {
            // Keeps the right edge at or beyond the width minus BORDER_DISTANCE; the sides use the
            // border, not the frame, which matches the circle because its diameter is the width
            // minus both borders.
            position.set(this.getWidth() - bitmapWidth * scale / 2.0f - BORDER_DISTANCE, position.getY());
        }
        // 右边
        if (position.getX() > bitmapWidth * scale / 2.0f + BORDER_DISTANCE) {
            // Keeps the left edge at or before BORDER_DISTANCE.
            position.set(bitmapWidth * scale / 2.0f + BORDER_DISTANCE, position.getY());
        }

        // 图片初始化化的地方
        if (!isInitialized) {
            // Starts centered, at the scale that fits the whole bitmap in the view, which is the
            // smaller of the two ratios.
            final int w = getWidth();
            final int h = getHeight();
            position.set(w / 2F, h / 2F);
            final float scalex = (float) w / bitmapWidth;   //w为控件的宽度
            final float scaley = (float) h / bitmapHeight;//h为控件的高度
            //当bitmap大于canvas时,缩小bitmap宽高
            scale = scalex < scaley ? scalex : scaley;

            //当bitmap小于剪切框或缩放过大时,设置flag
            if (isCropCircle) {
                // If that fit reaches MAX_SCALE or leaves a side no longer than the frame, the
                // larger ratio is used instead, so the shorter side exactly fills the frame; e.g.
                // a 2000x500 bitmap in a 1080x1920 view fits at 0.54 and is only 270 px tall, so
                // with a 900 frame scale becomes max(0.45, 1.8) = 1.8.
                if (scale >= MAX_SCALE || (bitmapWidth * scale) <= circleDiameter || (bitmapHeight * scale) <= circleDiameter) {
                    mFlag = true;
                    //缩放自适应circleDiameter
                    final float scaleW = (float) circleDiameter / bitmapWidth;
                    final float scaleY = (float) circleDiameter / bitmapHeight;
                    scale = scaleW > scaleY ? scaleW : scaleY;
                }
            } else {
                // Same rule, checked against the rectangle's width and height.
                if (scale >= MAX_SCALE || (bitmapWidth * scale) <= targetWight || (bitmapHeight * scale) <= targetHeight) {
                    mFlag = true;
                    //缩放自适应剪切框
                    final float scaleW = (float) targetWight / bitmapWidth;
                    final float scaleY = (float) targetHeight / bitmapHeight;
                    scale = scaleW > scaleY ? scaleW : scaleY;
                }
            }
            isInitialized = true;
        }

        final Matrix matrix = new Matrix();
        matrix.reset();

        // Order matters: centering first makes the scale act about the bitmap's center, and the
        // last translate then puts that center at position.
        matrix.postTranslate(-bitmapWidth / 2F, -bitmapHeight / 2F);// Translate the bitrmap to left,top (center the bitmap)
        matrix.postScale(scale, scale);                             // Scale it by [scale] times
        matrix.postTranslate(position.getX(), position.getY());     // Translate it by [position.x ,position.y]

        //根据matrix绘制图形,最后是前景画笔
        canvas.drawBitmap(mBitmap, matrix, mPaint);
        if (!isCloseLine) {
            // 白色切图引导线
            if (isCropCircle) {
                drawCircle(canvas);
            } else {
                drawRect(canvas);
            }
        } else {
            LogUtils.d(TAG, "关闭切图引导线");
        }
    }

    /**
     * 点击实现函数
     *
     * @param view
     * @param event
     * @return
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The tracker must see the event first, because the pointer count and deltas read below
        // come from it.
        mTouchManager.onTouchEvent(event);
        final int pointerCount = mTouchManager.getPointerCount();
        if (pointerCount == 1) {
            // One finger drags; position is not clamped here, so onDraw's checks pull it back into
            // range on the next draw.
            position.add(mTouchManager.getDelta(0));
        } else if (pointerCount >= 2) {
            final Vector2 newPos = mTouchManager.getStartMidPoint(0, 1);
            final Vector2 lastPos = mTouchManager.getLastMidPoint(0, 1);
            // The factor is the ratio of the lengths of the two vectors the tracker gives for
            // pointers 0 and 1; a zero last length is skipped so there is no division by zero.
            final float newDist = newPos.length();
            final float lastDist = lastPos.length();
            if (lastDist != 0) {
                final float factor = newDist / lastDist;
                scale *= factor;
            }

            //缩小到不能覆盖剪切框时,恢复到刚好覆盖剪切框
            if (isCropCircle) {
                // Shrinking past the point where the bitmap covers the frame snaps scale back to
                // the smallest covering value, e.g. a 600x1200 bitmap against 900 gives max(1.5,
                // 0.75) = 1.5.
                if ((bitmapWidth * scale) <= circleDiameter || (bitmapHeight * scale) <= circleDiameter) {
                    //缩放自适应circleDiameter
                    final float scaleW = (float) circleDiameter / bitmapWidth;
                    final float scaleY = (float) circleDiameter / bitmapHeight;
                    scale = scaleW > scaleY ? scaleW : scaleY;
                }
            } else {
                if ((bitmapWidth * scale) <= targetWight || (bitmapHeight * scale) <= targetHeight) {
                    //缩放自适应剪切框
                    final float scaleW = (float) targetWight / bitmapWidth;
                    final float scaleY = (float) targetHeight / bitmapHeight;
                    scale = scaleW > scaleY ? scaleW : scaleY;
                }
            }

            // MAX_SCALE caps the top; when mFlag is set, the capped scale is kept without a redraw
            // and shows on the next one.
            if (scale >= MAX_SCALE) {
                scale = MAX_SCALE;
                if (mFlag) {
                    return true;
                }
            }
        }
        invalidate();  //调用ondraw
        return true;  //false 不操作 true为操作
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // onDraw draws mBitmap, not the drawable, so every image setter must refresh it.
        // isInitialized is reset, so a new image gets a fresh scale and position.
        mBitmap = bitmap;
        isInitialized = false;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A null drawable yields null, and onDraw then returns before drawing anything.
        mBitmap = getBitmapFromDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Reads back the drawable the superclass just loaded and converts it the same way.
        mBitmap = getBitmapFromDrawable(getDrawable());
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        mBitmap = getBitmapFromDrawable(getDrawable());
    }
}
