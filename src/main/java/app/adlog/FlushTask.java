/*
 * TimerTask that, on each run, posts a flush message to whatever handler the logger holds at that
 * moment.
 */
package app.adlog;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

public final class FlushTask extends TimerTask {
	public final AdLogger writer;

	public FlushTask(AdLogger adLogger) {
		this.writer = adLogger;
	}

	@Override
	public final void run() {
		Handler handler = this.writer.handler;
		handler.sendMessage(Message.obtain(handler, 2));
	}
}
