package app.logtype;

/**
 * What a Log2 message is about.
 */
public enum LogCategory {
    EXCEPTION
}
