/*
 * Timer task that ends the whole process with exit status 5 when it runs.
 */
package app.traffic;

import java.util.TimerTask;

public final class ProcessKillTask extends TimerTask {
    @Override
    public final void run() {
        System.exit(5);
    }
}
