package lifecycle;

/**
 * Something that frees what it holds when disposed (see contracts.Disposable).
 */
public interface Disposable extends disposable.Disposable {
}
