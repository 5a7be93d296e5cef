/*
 * Does all ad log file I/O on the handler's own Looper thread, so callers only post messages and
 * never touch the file. A RingBuffer of 1000 lines mirrors the newest file contents and is the
 * source for every full rewrite. Other threads feed lines into the pending queue, and a later
 * flush message moves them into the buffer and then into the file. A Handler runs its messages one
 * at a time and in order, so a load, a rewrite and an append never overlap on the file.
 */
package app.adlog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

public final class AdLogWriterHandler extends Handler {
	public static final Logger logger = LibraryLoader.getLogger("AdLogWriterHandler", LogLevel.Info);

	public final File logFile;
	/**
	 * Filled from other threads by AdLogger and drained only inside handleMessage;
	 * LinkedBlockingQueue lets producers and the Looper thread share it without extra locking.
	 */
	public final LinkedBlockingQueue<String> pending;
	public final RingBuffer buffer;

	public AdLogWriterHandler(Looper looper, File file) {
		super(looper);
		this.logFile = file;
		this.buffer = new RingBuffer(1000);
		this.pending = new LinkedBlockingQueue<>();
	}

	/**
	 * Null-safe close that swallows IOException, so a failed close cannot throw out of the finally
	 * blocks in handleMessage.
	 */
	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
			}
		}
	}

	// 1: load the existing log file, 2: flush pending lines and rewrite the file, 3: append a single line
	@Override
	public final void handleMessage(Message message) {
		int what = message.what;
		RingBuffer ringBuffer = this.buffer;
		Logger log = logger;
		File file = this.logFile;
		if (what != 1) {
			if (what != 2) {
				if (what == 3) {
					String str = (String) message.obj;
					BufferedWriter bufferedWriter = null;
					try {
						// Opened in append mode; this path skips both the ring buffer and the
						// pending queue, so the line goes after whatever the file already holds.
						bufferedWriter = new BufferedWriter(new FileWriter(file, true));
						bufferedWriter.write(str);
						bufferedWriter.newLine();
						bufferedWriter.flush();
					} catch (IOException e) {
						log.e("Failed to write ad log file", e);
					} finally {
						closeQuietly(bufferedWriter);
					}
				} else {
					super.handleMessage(message);
				}
			} else {
				ArrayList arrayList = new ArrayList();
				// drainTo takes only what is queued at this moment; lines put afterwards wait for
				// the next flush message.
				this.pending.drainTo(arrayList);
				// With nothing new to add, the file is left untouched.
				if (arrayList.isEmpty()) {
					return;
				}
				Iterator it = arrayList.iterator();
				while (it.hasNext()) {
					ringBuffer.add((String) it.next());
				}
				file.delete();
				BufferedWriter bufferedWriter = null;
				try {
					bufferedWriter = new BufferedWriter(new FileWriter(file));
					for (String line : ringBuffer.toArray()) {
						bufferedWriter.write(line);
						bufferedWriter.newLine();
					}
					bufferedWriter.flush();
				} catch (IOException e) {
					log.e("Failed to write ad log file", e);
				} finally {
					closeQuietly(bufferedWriter);
				}
			}
		} else {
			BufferedReader bufferedReader = null;
			try {
				// A missing file raises FileNotFoundException, an IOException, which is logged;
				// any lines read before a failure stay in the buffer.
				bufferedReader = new BufferedReader(new FileReader(file));
				while (true) {
					String line = bufferedReader.readLine();
					if (line == null) {
						break;
					} else {
						ringBuffer.add(line);
					}
				}
			} catch (IOException e) {
				log.e("Failed to read ad log file", e);
			} finally {
				closeQuietly(bufferedReader);
			}
		}
	}
}
