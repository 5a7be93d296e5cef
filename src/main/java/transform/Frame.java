/*
 * Holds a rotation angle in degrees and a pivot, and writes them into a mapper's matrix when
 * asked.
 */
package transform;

import graphics.geometry.MatrixRectMapper;

/** A rotation by some degrees about a pivot point. */
public final class Frame implements matrix.MatrixSource {

    public final float rotation;
    public final float pivotX;
    public final float pivotY;

    public Frame(float rotation, float pivotX, float pivotY) {
        this.rotation = rotation;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public void applyTo(MatrixRectMapper mapper) {
        // setRotate resets the matrix first, dropping any earlier transform in it.
        mapper.matrix.setRotate(rotation, pivotX, pivotY);
    }
}
