package graphics;

/**
 * Told when an image of a panel has loaded.
 */
public interface LoadListener {
}
