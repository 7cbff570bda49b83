/*
 * Edge that starts its path at (0, radius × interpolation) and adds a 90-degree arc whose bounding
 * square shrinks with interpolation.
 */
package app.shape.edge;

import com.google.android.material.internal.Experimental;
import com.google.android.material.shape.ShapePath;

@Experimental("The shapes API is currently experimental and subject to change")
public class RoundedEdgeTreatment extends EdgeTreatment {
    public final float radius;

    public RoundedEdgeTreatment(float radius) {
        this.radius = radius;
    }

    @Override
    public void getEdgePath(float angle, float interpolation, ShapePath shapePath) {
        shapePath.reset(0, radius * interpolation);
        // Radius 10 at interpolation 0.5 gives bounds from (0, 0) to (10, 10), with the arc
        // starting at 180 + angle degrees.
        shapePath.addArc(0, 0, radius * 2 * interpolation, radius * 2 * interpolation, 180 + angle, 90);
    }
}
