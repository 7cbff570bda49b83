/*
 * Corner that draws a triangle at the middle of its length, pointing toward negative y unless
 * inverted, with its size scaled by interpolation.
 */
package app.shape.edge;

import com.google.android.material.internal.Experimental;
import com.google.android.material.shape.ShapePath;

@Experimental("The shapes API is currently experimental and subject to change")
public class TriangleCornerTreatment extends CornerTreatment {
    public final float size;
    public final boolean inverted;

    public TriangleCornerTreatment(float size, boolean inverted) {
        this.size = size;
        this.inverted = inverted;
    }

    @Override
    public void getCornerPath(float length, float interpolation, ShapePath shapePath) {
        float dist = length / 2;
        // With length 20, size 4 and interpolation 1, lines run to (6, 0), (10, -4), (14, 0) and
        // (20, 0). Inverted moves the tip to (10, 4), and interpolation 0 gives a flat line.
        shapePath.lineTo(dist - size * interpolation, 0);
        shapePath.lineTo(dist, (inverted ? size : -size) * interpolation);
        shapePath.lineTo(dist + size * interpolation, 0);
        shapePath.lineTo(length, 0);
    }
}
