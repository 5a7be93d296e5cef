/*
 * Declares a single yes-or-no query for whether an ad is ready.
 */
package app.ads;

public interface AdReadyCheck {

    boolean isReady();
}
