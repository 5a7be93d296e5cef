package logging;

/**
 * The least severe level a logger writes.
 */
public enum LogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error
}
