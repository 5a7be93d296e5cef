package app.platform;

import android.os.Looper;
import android.os.MessageQueue;

import app.calreto.IdleHandler;
import app.calreto.IdleHandlerFactory;
import app.calreto.IdleService;
import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

/**
 * Wraps idle handlers as services for the main thread's message queue. A caller registers a service
 * on first use (started); it leaves the queue once its handler reports no more idle work.
 */
public final class AndroidIdleHandlerFactory implements IdleHandlerFactory {
    public static final Logger LOG = LibraryLoader.getLogger("AndroidIdleHandlerFactory", LogLevel.Info);
    public final MessageQueue messageQueue;

    public AndroidIdleHandlerFactory() {
        this(Looper.getMainLooper().getQueue());
    }

    public AndroidIdleHandlerFactory(MessageQueue messageQueue) {
        this.messageQueue = messageQueue;
    }

    @Override
    public AndroidIdleService createIdleHandler(IdleHandler idleHandler) {
        return new AndroidIdleService(this, idleHandler);
    }

    public static final class AndroidIdleService implements IdleService, MessageQueue.IdleHandler {
        public final AndroidIdleHandlerFactory this$0;
        public final IdleHandler handler;
        public boolean started;

        public AndroidIdleService(AndroidIdleHandlerFactory factory, IdleHandler handler) {
            this.this$0 = factory;
            this.handler = handler;
        }

        @Override
        public boolean queueIdle() {
            boolean keep;
            try {
                keep = this.handler.onIdle();
            } catch (RuntimeException e) {
                LOG.error("Idle service '" + this.handler.getName() + "' failed", e);
                keep = false;
            }
            // Returning false removes this service from the queue; the next use registers it again.
            if (!keep) {
                this.started = false;
            }
            return keep;
        }
    }
}
