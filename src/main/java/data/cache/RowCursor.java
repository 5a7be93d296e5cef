package data.cache;

/**
 * Walks the rows of a query result.
 */
public interface RowCursor extends CursorSource {
}
