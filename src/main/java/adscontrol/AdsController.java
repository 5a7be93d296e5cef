package adscontrol;

import adcontrol.AppOpenProvider;

/**
 * Starts and stops a kind of ads.
 */
public interface AdsController extends AppOpenProvider {
    void start();

    void stop();
}
