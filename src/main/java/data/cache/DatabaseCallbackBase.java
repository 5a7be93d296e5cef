package data.cache;

/**
 * Told about the life of a database (creation, upgrade).
 */
public interface DatabaseCallbackBase {
}
