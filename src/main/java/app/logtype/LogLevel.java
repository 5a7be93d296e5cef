package app.logtype;

/**
 * Severity of a Log2 message.
 */
public enum LogLevel {
    FATAL
}
