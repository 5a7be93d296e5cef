package data.cache;

/**
 * Gives the rows of a query result.
 */
public interface CursorSource {
}
