package matrix;

/** A transform for a themed control's image (see {@link transform.MatrixSource}). */
public interface MatrixSource extends transform.MatrixSource {
}
