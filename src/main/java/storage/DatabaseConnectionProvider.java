package storage;

/** Opens the app's database. */
public interface DatabaseConnectionProvider {
}
