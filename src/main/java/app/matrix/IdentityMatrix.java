package app.matrix;

import graphics.geometry.MatrixRectMapper;

/**
 * The transform that leaves an image as it is.
 */
public final class IdentityMatrix implements MatrixSource {
    private static final IdentityMatrix INSTANCE = new IdentityMatrix();

    private IdentityMatrix() {
    }

    public static IdentityMatrix getInstance() {
        return INSTANCE;
    }

    @Override
    public void applyTo(MatrixRectMapper mapper) {
    }
}
