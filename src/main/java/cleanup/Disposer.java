package cleanup;

/**
 * Holds disposables and disposes them together (see functional.Disposer).
 */
public class Disposer extends functional.Disposer {
}
