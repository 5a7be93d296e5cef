package app.matrix;

/**
 * A transform applied to a button image (see transform.MatrixSource).
 */
public interface MatrixSource extends transform.MatrixSource {
}
