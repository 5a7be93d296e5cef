/*
 * One shared instance serves both identity() and defaultSource(); applyTo resets the mapper's
 * matrix, discarding whatever transform it held.
 */
package matrix;

/** The identity matrix source: leaves the content untransformed. */
public final class MatrixSources implements MatrixSource {

    private static final MatrixSources IDENTITY = new MatrixSources();

    /**
     * Private, so IDENTITY is the only instance.
     */
    private MatrixSources() {
    }

    @Override
    public void applyTo(graphics.geometry.MatrixRectMapper mapper) {
        mapper.matrix.reset();
    }

    public static MatrixSources identity() {
        return IDENTITY;
    }

    public static MatrixSource defaultSource() {
        return IDENTITY;
    }
}
