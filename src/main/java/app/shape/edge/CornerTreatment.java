/*
 * Default corner: draws a straight line to (length, 0) and ignores interpolation; subclasses
 * override getCornerPath to draw other shapes.
 */
package app.shape.edge;

import com.google.android.material.internal.Experimental;
import com.google.android.material.shape.ShapePath;

@Experimental("The shapes API is currently experimental and subject to change")
public class CornerTreatment {
    public CornerTreatment() {
    }

    public void getCornerPath(float length, float interpolation, ShapePath shapePath) {
        shapePath.lineTo(length, 0);
    }
}
