package data.cache;

/**
 * A database connection that tables read and write through.
 */
public interface Store {
}
