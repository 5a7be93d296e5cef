package matrix;

/** Shared matrix sources. */
public final class MatrixSources {

    private static final MatrixSource IDENTITY = mapper -> mapper.matrix.reset();

    private MatrixSources() {
    }

    /** Leaves the content untransformed. */
    public static MatrixSource identity() {
        return IDENTITY;
    }

    public static MatrixSource defaultSource() {
        return IDENTITY;
    }
}
