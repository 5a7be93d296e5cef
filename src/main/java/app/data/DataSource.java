package app.data;

/**
 * The data source the main screen was given.
 */
public interface DataSource {
}
