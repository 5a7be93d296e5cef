package log;

/**
 * A logging.Logger that also exposes its writer.
 */
public class Logger extends logging.Logger {
    public final LogWriter writer;

    public Logger(String name, LogLevel level) {
        super(name, level.toLogging());
        this.writer = new LogWriter(impl);
    }
}
