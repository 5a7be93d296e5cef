package disposable;

/**
 * Something that frees what it holds when disposed. contracts.Disposable is the same type under the
 * name its implementers use.
 */
public interface Disposable {
    void dispose();
}
