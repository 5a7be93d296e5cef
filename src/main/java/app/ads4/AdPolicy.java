/*
 * Ad suppression check that answers false for every configuration.
 */
package app.ads4;

import com.zenrolio.foundation.advertising.settings.IAdConfiguration;

public final class AdPolicy {
    public static boolean isAdSuppressed(IAdConfiguration configuration) {
        return false;
    }
}
