package transform;

import graphics.geometry.MatrixRectMapper;

/** Writes a transform into a view's or drawable's matrix. */
public interface MatrixSource {

    void applyTo(MatrixRectMapper mapper);
}
