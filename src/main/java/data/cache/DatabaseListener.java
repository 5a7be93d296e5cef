package data.cache;

/**
 * Told about the life of a database (creation, upgrade).
 */
public interface DatabaseListener extends DatabaseCallbackBase {
}
