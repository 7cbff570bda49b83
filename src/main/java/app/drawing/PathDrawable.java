/*
 * Draws a list of paths parsed from path data strings, filling each with its own color when one is
 * given, and rebuilds them when the bounds change size. setPathData parses the strings, records
 * the unscaled content size as the base size and shrinks the bounds to the union of the paths.
 * setBounds then rebuilds the paths scaled against that base size and measures them again. draw
 * paints the paths directly when the paint is fully opaque. Otherwise it paints them into an
 * offscreen bitmap that is reused until new paths, new colors or a new size mark it dirty.
 */
package app.drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawable that renders a list of paths built from path data strings,
 * optionally with one color per path. The paths are rescaled when the bounds change.
 */
public class PathDrawable extends Drawable {


    /**
     * Shared by every instance, so updateBounds reuses one Region for its measurements instead of
     * allocating one per path.
     */
    public final static Region scratchRegion = new Region();
    /**
     * Clip covering the whole int range, so Region.setPath measures each path without cutting any
     * part of it off.
     */
    public final static Region clipRegion = new Region(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);

    /**
     * Paths actually drawn: the same list as originalPaths right after setPathData, then replaced
     * by a scaled copy on each resize.
     */
    public List<Path> paths;
    /**
     * Unscaled paths parsed from pathData; every rescale passes these, never the scaled ones, to
     * PathParser.interpolatePaths.
     */
    public List<Path> originalPaths;
    public List<String> pathData;

    /**
     * Color per path index; a path past the end of the list is drawn in whatever color the paint
     * last held, e.g. with three paths and two colors the third path uses the second color.
     */
    public List<Integer> colors;

    public Paint paint;
    /**
     * Size of the union of the current paths; setBounds compares the requested size with it to
     * decide whether to rescale.
     */
    public int contentWidth = 1;
    public int contentHeight = 1;

    /**
     * Content size recorded by the first measurement after setPathData, which resets it to 0, and
     * used as the denominator of every scale factor.
     */
    public int baseWidth;
    public int baseHeight;

    /**
     * Top-left of the union of the paths; drawing translates by its negative so the content starts
     * at the bounds origin.
     */
    public int offsetX = 0;
    public int offsetY = 0;

    /**
     * Cache
     */
    public boolean cacheDirty;
    public Bitmap cacheBitmap;

    public PathDrawable() {
        paint = new Paint();
        paint.setColor(0XFF11BBFF);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }


    /**
     * Expects cacheBitmap to be non-null; ensureCache checks for null first.
     */
    public boolean isCacheSizeEqual(int width, int height) {
        return width == cacheBitmap.getWidth() && height == cacheBitmap.getHeight();
    }

    public void ensureCache(int width, int height) {
        if (cacheBitmap == null || !isCacheSizeEqual(width, height)) {
            cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            cacheDirty = true;
        }
    }

    /**
     * Draws for a canvas whose origin is the content's top-left, as the cache bitmap's canvas is.
     */
    public final void drawPaths(Canvas canvas) {
        canvas.translate(-offsetX, -offsetY);
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {
                if (colors != null && i < colors.size()) {
                    paint.setColor(colors.get(i));
                }

                Path path = paths.get(i);
                canvas.drawPath(path, paint);
            }
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // With a translucent paint, the paths are composited into the bitmap at full alpha and the
        // bitmap is drawn with the paint's alpha, so overlapping paths fade as one image instead
        // of showing through each other.
        if (paint.getAlpha() == 0xFF) {
             /*
            Simple case: fully opaque
             */
            canvas.save();
            canvas.translate(bounds.left - offsetX, bounds.top - offsetY);
            if (paths != null) {

                for (int i = 0; i < paths.size(); i++) {
                    if (colors != null && i < colors.size()) {
                        paint.setColor(colors.get(i));
                    }

                    Path path = paths.get(i);
                    canvas.drawPath(path, paint);
                }
                // setColor also copies each color's alpha into the paint, so alpha is reset to
                // full here to keep the next draw on this branch.
                paint.setAlpha(0xFF);
            }
            canvas.restore();
        } else {
            /*
            Use a cache bitmap
             */
            ensureCache(width, height);
            // The cache is repainted after a reallocation or after new paths or colors are set.
            if (!isCacheValid()) {
                // Paths are rendered into the cache at full alpha; the saved alpha is restored so
                // drawBitmap applies it once.
                int alpha = paint.getAlpha();
                paint.setAlpha(0xFF);
                redrawCache(width, height);
                paint.setAlpha(alpha);
                markCacheClean();
            }
            canvas.drawBitmap(cacheBitmap, bounds.left, bounds.top, paint);
        }

    }

    /**
     * Example: paths bounded by (10,20,50,60) and (30,5,80,40) give offset (10,5) and content
     * 70x55; with no paths, offset and content size are all 0.
     */
    public void updateBounds() {
        Integer minTop = null;
        Integer minLeft = null;
        Integer maxRight = null;
        Integer maxBottom = null;
        if (paths != null) {
            for (Path path : paths) {

                Region region = scratchRegion;
                region.setPath(path, clipRegion);
                Rect clipRect = region.getBounds();

                minTop = Math.min(minTop == null ? clipRect.top : minTop, clipRect.top);
                minLeft = Math.min(minLeft == null ? clipRect.left : minLeft, clipRect.left);
                maxRight = Math.max(maxRight == null ? clipRect.right : maxRight, clipRect.right);
                maxBottom = Math.max(maxBottom == null ? clipRect.bottom : maxBottom, clipRect.bottom);
            }
        }

        offsetX = minLeft == null ? 0 : minLeft;
        offsetY = minTop == null ? 0 : minTop;

        contentWidth = maxRight == null ? 0 : (maxRight - offsetX);
        contentHeight = maxBottom == null ? 0 : (maxBottom - offsetY);

        // Only the first measurement after setPathData sets the base size, so later scaled
        // measurements leave it untouched.
        if (baseWidth == 0) {
            baseWidth = contentWidth;
        }
        if (baseHeight == 0) {
            baseHeight = contentHeight;
        }
        Rect bounds = getBounds();
        // Calls super.setBounds directly so the resize logic in the override is not re-entered;
        // left and top are kept.
        super.setBounds(bounds.left, bounds.top, bounds.left + contentWidth, bounds.top + contentHeight);

    }

    public void setColors(int... colors) {
        this.colors = new ArrayList<Integer>();
        for (int color : colors) {
            this.colors.add(color);
        }
        cacheDirty = true;
    }

    public void setPathData(String... pathData) {
        // Base size is cleared so updateBounds records the size of these unscaled paths.
        baseWidth = baseHeight = 0;
        cacheDirty = true;
        this.pathData = new ArrayList<>();
        originalPaths = new ArrayList<>();
        paths = originalPaths;
        for (String dat : pathData) {
            this.pathData.add(dat);
            originalPaths.add(PathParser.createPathFromPathData(dat));
        }

        updateBounds();
    }

    /**
     * The factor is applied to all four edges, position included, keeping the aspect ratio: bounds
     * (0,0,100,50) and height 100 give scale 2 and bounds (0,0,200,100).
     */
    public void scaleToHeight(int height) {

        Rect bounds = getBounds();

        float scale = (height * 1.f) / bounds.height();

        int newLeft = (int) (bounds.left * scale);
        int newTop = (int) (bounds.top * scale);
        int newRight = (int) (bounds.right * scale);
        int newBottom = (int) (bounds.bottom * scale);
        setBounds(newLeft, newTop, newRight, newBottom);
    }

    /**
     * Same as scaleToHeight with the factor taken from the width.
     */
    public void scaleToWidth(int width) {

        Rect bounds = getBounds();

        float scale = (width * 1.f) / bounds.width();

        int newLeft = (int) (bounds.left * scale);
        int newTop = (int) (bounds.top * scale);
        int newRight = (int) (bounds.right * scale);
        int newBottom = (int) (bounds.bottom * scale);
        setBounds(newLeft, newTop, newRight, newBottom);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        // Scales against the base size, not the current size: base 70x55 and a request of 140x110
        // give factors 2 and 2. The final bounds are then measured from the scaled paths by
        // updateBounds.
        if (originalPaths != null && originalPaths.size() > 0 && ((width != contentWidth || height != contentHeight))) {
            float scaleX = (width * 1.f) / baseWidth;
            float scaleY = (height * 1.f) / baseHeight;
            paths = PathParser.interpolatePaths(scaleX, scaleY, originalPaths, pathData);
            updateBounds();
        } else {
            super.setBounds(left, top, right, bottom);
        }

    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        // Routes Rect bounds through the int overload so both entry points rescale.
        setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }


    public void redrawCache(int width, int height) {
        // Erased first so pixels of the previous paths do not remain under the new ones.
        cacheBitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(cacheBitmap);
        drawPaths(canvas);
    }

    public boolean isCacheValid() {
        return !cacheDirty;
    }

    public Paint getPaint() {
        return paint;
    }

    public int getBoundsHeight() {
        return getBounds().height();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int i) {
        // The paint's alpha also selects the direct or the cached branch in draw.
        paint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }


    public void markCacheClean() {
        cacheDirty = false;
    }

    public int getBoundsWidth() {
        return getBounds().width();
    }

}
