package common;

/**
 * A named logger: see logging.Logger.
 */
public class Logger extends logging.Logger {
    public Logger(String name, LogLevel level) {
        super(name, level.toLogging());
    }
}
