/*
 * A callback run when the message queue goes idle, with a name for logging.
 */
package app.calreto;

public interface IdleHandler {
    String getName();

    boolean onIdle();
}
