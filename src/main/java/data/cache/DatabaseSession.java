package data.cache;

/**
 * An open session on a database.
 */
public interface DatabaseSession extends Store {
}
