package matrix;

/** A transform for a themed control's image (the same type as {@link app.matrix.MatrixSource}). */
public interface MatrixSource extends app.matrix.MatrixSource {
}
