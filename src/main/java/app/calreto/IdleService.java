package app.calreto;

/**
 * An IdleHandler wrapped for registration with a message queue (see AndroidIdleHandlerFactory).
 */
public interface IdleService {
}
