/*
 * Formats ad diagnostics lines with a timestamp and hands them to an AdLogWriterHandler running on
 * a dedicated HandlerThread, which owns the log file under files/logs. The constructor creates the
 * directory, file, thread and handler, then measures free space once; without enough room, log
 * drops every message for the logger's lifetime. Depending on isReady, each line either joins the
 * handler's pending queue and is written with the next batch rewrite, or is appended to the file
 * at once through message 3.
 */
package app.adlog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.StatFs;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.LinkedBlockingQueue;

import com.zenrolio.foundation.android.advertising.diagnostics.LogCategory;

import ads.logging.DiagnosticsLogger;

public final class AdLogger implements DiagnosticsLogger {
    public final SimpleDateFormat dateFormat;
    public volatile AdLogWriterHandler handler;
    public volatile int readyCount;
    public final boolean hasSpace;
    public final HandlerThread thread;

    @SuppressLint({"SimpleDateFormat"})
    public AdLogger(Context context) throws IOException {
        File dir = new File(context.getFilesDir(), "logs");
        dir.mkdirs();
        File logFile = new File(dir, "adlogs.txt");
        logFile.createNewFile();
        this.dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
        this.thread = new HandlerThread("url_database_thread");
        this.thread.start();
        this.handler = new AdLogWriterHandler(this.thread.getLooper(), logFile);
        AdLogWriterHandler writerHandler = this.handler;
        StatFs statFs = new StatFs(writerHandler.logFile.getPath());
        long blockSizeLong = statFs.getBlockSizeLong();
        // Logging is only enabled with more than 100 MB of free space
        this.hasSpace = statFs.getAvailableBlocksLong() * blockSizeLong / 1.048576E06F > 100.0;
    }

    @Override
    public final void log(LogCategory logCategory, String message, int level) {
        if (!this.hasSpace) {
            return;
        }
        String line;
        // SimpleDateFormat is not thread-safe and log can be called from any thread, so formatting
        // is serialized on this logger.
        synchronized (this) {
            line = String.format("%s: %s", this.dateFormat.format(new Date()), message);
        }
        if (isReady()) {
            AdLogWriterHandler writerHandler = this.handler;
            LinkedBlockingQueue<String> pending = writerHandler.pending;
            try {
                pending.put(line);
                // Above 30 queued lines a flush is requested; removeMessages(2) first drops any
                // flush still waiting, so repeated calls do not pile up flush messages.
                if (pending.size() > 30) {
                    writerHandler.removeMessages(2);
                    writerHandler.sendMessage(Message.obtain(writerHandler, 2));
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            Handler writerHandler = this.handler;
            writerHandler.sendMessage(Message.obtain(writerHandler, 3, line));
        }
    }

    public final synchronized boolean isReady() {
        return this.readyCount > 0;
    }
}
