/*
 * Computes the axis-aligned bounds of a Rect after a Matrix transform. It maps the four corners of
 * a same-sized rectangle placed at the origin, unions each corner into target, and then shifts the
 * result by the source's left and top.
 */
package graphics.geometry;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public final class MatrixRectMapper {
    public final Matrix matrix;

    public MatrixRectMapper(Matrix matrix) {
        this.matrix = matrix;
    }

    public static void mapRectToBounds(Rect source, Matrix transform, RectF target) {
        int w = source.width();
        int h = source.height();
        float[] pts = new float[8];
        pts[0] = 0.0f;
        pts[1] = 0.0f;
        pts[2] = w;
        pts[3] = 0.0f;
        pts[4] = w;
        pts[5] = h;
        pts[6] = 0.0f;
        pts[7] = h;
        transform.mapPoints(pts);
        for (int i = 0; i < 8; i += 2) {
            float x = pts[i];
            float y = pts[i + 1];
            target.union(x, y);
        }
        // The shift is applied after mapping and is never scaled. With source (10,20,30,60), a 2×
        // scale and an empty target, the corners give (0,0,40,80) and the result is
        // (10,20,50,100).
        target.offset(source.left, source.top);
    }
}
