package app.diagnostics;

/**
 * A named logging.Logger created at one of this package's levels.
 */
public class Logger extends logging.Logger {
    public Logger(String name, LogLevel level) {
        super(name, level.toLogging());
    }
}
