/*
 * Default edge whose getEdgePath adds nothing to the path; subclasses override it to draw an edge
 * shape.
 */
package app.shape.edge;

import com.google.android.material.internal.Experimental;
import com.google.android.material.shape.ShapePath;

@Experimental("The shapes API is currently experimental and subject to change")
public class EdgeTreatment {
    public EdgeTreatment() {
    }

    public void getEdgePath(float angle, float interpolation, ShapePath shapePath) {
    }
}
