package logging;

/**
 * Where loggers write their formatted messages.
 */
public interface LogSink {
    void log(String tag, String context, String level, String message, Object... args);
}
