package data.cache;

/**
 * An open session on an SQL database.
 */
public interface SqlSession extends Database, DatabaseSession {
}
