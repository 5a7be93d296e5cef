package contracts;

/**
 * Something that frees what it holds when disposed; also a lifecycle.Disposable and a
 * disposable.Disposable, the same type under the names the container code uses.
 */
public interface Disposable extends lifecycle.Disposable {
}
