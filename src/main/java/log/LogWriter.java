package log;

import logging.LoggerImpl;

/**
 * Writes a logger's messages; {@code infoEnabled} says whether INFO messages are written.
 */
public final class LogWriter {
    public final boolean infoEnabled;
    private final LoggerImpl impl;

    public LogWriter(LoggerImpl impl) {
        this.impl = impl;
        this.infoEnabled = impl.isEnabled("INFO");
    }

    public void write(String level, String format, Object... args) {
        impl.log(level, format, args);
    }
}
