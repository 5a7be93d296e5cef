package platform;

import android.os.Looper;
import android.os.MessageQueue;

/** Queues work for when the main thread has nothing else to do. */
public final class IdleScheduler {

    public final MessageQueue queue = Looper.getMainLooper().getQueue();
}
