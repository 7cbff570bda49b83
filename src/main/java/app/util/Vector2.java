/*
 * Mutable 2D float vector. The static helpers return new vectors, while add, set and copyFrom
 * change this vector in place and return it for chaining. distance is built from subtract and
 * length, and angleBetween compares the atan2 headings of both inputs.
 */
package app.util;

import java.util.Locale;

public class Vector2 {

    /**
     * Public and mutable, so any holder of a reference can change the components directly.
     */
    public float x;
    public float y;

    /**
     * Starts at (0, 0) through the float field defaults.
     */
    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector2(Vector2 src) {
        this.x = src.x;
        this.y = src.y;
    }

    // ----------------------------------------------------------------------------------------------------
    // 二维向量之间的距离
    // ----------------------------------------------------------------------------------------------------
    public static float distance(Vector2 a, Vector2 b) {
        // For example, (3, 4) and (0, 0) give 5.
        return Vector2.subtract(a, b).length();
    }

    // ----------------------------------------------------------------------------------------------------
    // 两个向量相减
    // ----------------------------------------------------------------------------------------------------
    public static Vector2 subtract(Vector2 a, Vector2 b) {
        // Allocates a new vector pointing from b to a; neither input is changed.
        return new Vector2(a.x - b.x, a.y - b.y);
    }

    // ----------------------------------------------------------------------------------------------------
    // 向量的模
    // ----------------------------------------------------------------------------------------------------
    public float length() {
        // Squares are computed in float before the square root, so components above roughly 1.8e19
        // overflow to Infinity.
        return (float) Math.sqrt(x * x + y * y);
    }

    // ----------------------------------------------------------------------------------------------------
    // 向量归一化
    // ----------------------------------------------------------------------------------------------------
    public static Vector2 normalize(Vector2 v) {
        float length = v.length();
        // A zero vector returns (0, 0) instead of the NaN that 0/0 would give.
        if (length == 0F) return new Vector2();
        return new Vector2(v.x / length, v.y / length);
    }

    // ----------------------------------------------------------------------------------------------------
    // 两个向量之间的夹角
    // ----------------------------------------------------------------------------------------------------
    public static float angleBetween(Vector2 a, Vector2 b) {
        Vector2 na = normalize(a);
        Vector2 nb = normalize(b);
        // The result is angleB minus angleA in radians, not wrapped, so it can range between -2π
        // and 2π. For example, a=(1,0) and b=(0,1) give π/2, and swapping them gives -π/2; a zero
        // vector counts as heading 0.
        double angleA = Math.atan2(na.y, na.x);
        double angleB = Math.atan2(nb.y, nb.x);
        return (float) (angleB - angleA);
    }

    // ----------------------------------------------------------------------------------------------------
    // getter & setter
    // ----------------------------------------------------------------------------------------------------
    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * Changes this vector rather than returning a new one.
     */
    public Vector2 add(Vector2 v) {
        x += v.getX();
        y += v.getY();
        return this;
    }

    public Vector2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    /**
     * Copies the component values, so later changes to src do not affect this vector.
     */
    public Vector2 copyFrom(Vector2 src) {
        x = src.getX();
        y = src.getY();
        return this;
    }

    // ----------------------------------------------------------------------------------------------------
    // 转化字符串
    // ----------------------------------------------------------------------------------------------------
    @Override
    public String toString() {
        // The default locale sets the decimal separator, so output may read "(1,5000, 2,0000)".
        return String.format(Locale.getDefault(), "(%.4f, %.4f)", x, y);
    }
}
