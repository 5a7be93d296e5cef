package diagnostics;

/**
 * A logging.Logger that also exposes its sink.
 */
public class Logger extends logging.Logger {
    public final LogSink sink;

    public Logger(String name, LogLevel level) {
        super(name, level.toLogging());
        this.sink = new LogSink(impl);
    }
}
