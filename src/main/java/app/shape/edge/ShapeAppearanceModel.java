/*
 * Holds the treatments for a shape's four edges and four corners. A new model starts with all
 * edges on one shared EdgeTreatment and all corners on one shared CornerTreatment. The setters and
 * getters only store and return references.
 */
package app.shape.edge;

import com.google.android.material.internal.Experimental;

@Experimental("The shapes API is currently experimental and subject to change")
public class ShapeAppearanceModel {
    /**
     * One instance each, shared by every model; replacing a side in one model does not touch the
     * others.
     */
    public static final EdgeTreatment DEFAULT_EDGE = new EdgeTreatment();
    public static final CornerTreatment DEFAULT_CORNER = new CornerTreatment();

    public EdgeTreatment leftEdge;
    public EdgeTreatment topEdge;
    public EdgeTreatment rightEdge;
    public EdgeTreatment bottomEdge;

    public CornerTreatment topLeftCorner;
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;

    public ShapeAppearanceModel() {
        leftEdge = DEFAULT_EDGE;
        topEdge = DEFAULT_EDGE;
        rightEdge = DEFAULT_EDGE;
        bottomEdge = DEFAULT_EDGE;

        topLeftCorner = DEFAULT_CORNER;
        topRightCorner = DEFAULT_CORNER;
        bottomLeftCorner = DEFAULT_CORNER;
        bottomRightCorner = DEFAULT_CORNER;
    }

    /**
     * The same treatment object then backs all four edges; setAllCorners does the same for
     * corners.
     */
    public void setAllEdges(EdgeTreatment edge) {
        leftEdge = edge;
        topEdge = edge;
        rightEdge = edge;
        bottomEdge = edge;
    }

    public void setAllCorners(CornerTreatment corner) {

        bottomLeftCorner = corner;
        topLeftCorner = corner;
        topRightCorner = corner;
        bottomRightCorner = corner;
    }

    public void setBottomRightCorner(CornerTreatment corner) {
        bottomRightCorner = corner;
    }

    public void setBottomEdge(EdgeTreatment edge) {
        bottomEdge = edge;
    }

    public void setRightEdge(EdgeTreatment edge) {
        rightEdge = edge;
    }

    /**
     * Arguments run left, top, right, bottom.
     */
    public void setEdges(EdgeTreatment left, EdgeTreatment top, EdgeTreatment right, EdgeTreatment bottom) {
        leftEdge = left;
        topEdge = top;
        rightEdge = right;
        bottomEdge = bottom;
    }


    /**
     * Unlike setEdges, corners are given from bottom-left going clockwise: bottom-left, top-left,
     * top-right, bottom-right.
     */
    public void setCorners(
            CornerTreatment bottomLeft,
            CornerTreatment topLeft,
            CornerTreatment topRight,
            CornerTreatment bottomRight) {
        bottomLeftCorner = bottomLeft;
        topLeftCorner = topLeft;
        topRightCorner = topRight;
        bottomRightCorner = bottomRight;
    }

    /**
     * No setter checks for null, so a getter returns null if a setter was passed null.
     */
    public CornerTreatment getBottomRightCorner() {
        return bottomRightCorner;
    }

    public EdgeTreatment getBottomEdge() {
        return bottomEdge;
    }

    public EdgeTreatment getRightEdge() {
        return rightEdge;
    }

    public CornerTreatment getBottomLeftCorner() {
        return bottomLeftCorner;
    }

    public CornerTreatment getTopRightCorner() {
        return topRightCorner;
    }

    public CornerTreatment getTopLeftCorner() {
        return topLeftCorner;
    }

    public EdgeTreatment getLeftEdge() {
        return leftEdge;
    }

    public EdgeTreatment getTopEdge() {
        return topEdge;
    }

    public void setBottomLeftCorner(CornerTreatment corner) {
        bottomLeftCorner = corner;
    }

    public void setTopRightCorner(CornerTreatment corner) {
        topRightCorner = corner;
    }

    public void setTopLeftCorner(CornerTreatment corner) {
        topLeftCorner = corner;
    }

    public void setLeftEdge(EdgeTreatment edge) {
        leftEdge = edge;
    }

    public void setTopEdge(EdgeTreatment edge) {
        topEdge = edge;
    }

}
