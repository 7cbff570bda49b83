/*
 * Edge that starts its path at (0, radius × interpolation) and draws one straight line to a point
 * on that circle set by the angle.
 */
package app.shape.edge;

import com.google.android.material.internal.Experimental;
import com.google.android.material.shape.ShapePath;

@Experimental("The shapes API is currently experimental and subject to change")
public class CurvedEdgeTreatment extends EdgeTreatment {
    public final float radius;

    public CurvedEdgeTreatment(float radius) {
        this.radius = radius;
    }

    @Override
    public void getEdgePath(float angle, float interpolation, ShapePath shapePath) {
        shapePath.reset(0, radius * interpolation);
        // Math.sin and Math.cos take radians; angle 0, radius 10 and interpolation 1 give the
        // point (0, 10).
        shapePath.lineTo((float) (Math.sin(angle) * radius * interpolation), (float) (Math.cos(angle) * radius * interpolation));
    }
}
