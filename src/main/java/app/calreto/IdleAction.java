/*
 * A unit of work that an idle queue runs with no arguments.
 */
package app.calreto;

public interface IdleAction {
    void run();
}
