/*
 * Lifecycle contract with two separate calls, initialize and start.
 */
package app.lifecycle;

public interface Initializable {
    void initialize();

    void start();
}
