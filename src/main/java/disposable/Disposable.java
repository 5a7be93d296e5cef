package disposable;

/**
 * Something that frees what it holds when disposed.
 */
public interface Disposable extends contracts.Disposable {
}
