/*
 * Turns SVG path data into Path objects through the androidx parser and scales whole lists of
 * paths.
 */
package app.drawing;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * svg路径数据转Path，以及按比例缩放路径
 */
public class PathParser {
    public static Path createPathFromPathData(String pathData) {
        return androidx.core.graphics.PathParser.createPathFromPathData(pathData);
    }

    /**
     * 把原始路径按scaleX、scaleY缩放后返回新的列表，原始路径不变
     */
    public static List<Path> interpolatePaths(float scaleX, float scaleY, List<Path> originalPaths, List<String> pathData) {
        // setScale without a pivot scales about (0, 0): with scale 2 and 0.5, point (10, 20) maps
        // to (20, 10); each result is a new Path.
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        List<Path> result = new ArrayList<>();
        for (Path path : originalPaths) {
            Path scaled = new Path();
            path.transform(matrix, scaled);
            result.add(scaled);
        }
        return result;
    }
}
