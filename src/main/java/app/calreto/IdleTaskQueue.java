/*
 * Queues labelled idle actions and can run them at once.
 */
package app.calreto;

public interface IdleTaskQueue {
    void enqueue(IdleAction action, String str);

    void flush();
}
