/*
 * Timer task that passes each run to the monitor's sampleTraffic(); because that method is
 * synchronized, overlapping runs wait for each other.
 */
package app.traffic;

import java.util.TimerTask;

public final class TrafficSampleTask extends TimerTask {
    public final TrafficMonitor2 monitor;

    public TrafficSampleTask(TrafficMonitor2 monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        this.monitor.sampleTraffic();
    }
}
