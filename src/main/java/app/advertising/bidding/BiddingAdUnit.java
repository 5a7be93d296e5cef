/*
 * Immutable value that pairs a label with the configuration class of the mediated ad it stands
 * for; both are fixed at construction and are only read back.
 */
package app.advertising.bidding;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;

public class BiddingAdUnit {
    private final String label;
    private final Class<? extends AdUnitConfiguration> mediatedAdType;

    public BiddingAdUnit(String label, Class<? extends AdUnitConfiguration> mediatedAdType) {
        this.label = label;
        this.mediatedAdType = mediatedAdType;
    }

    public String getLabel() {
        return this.label;
    }

    public Class<? extends AdUnitConfiguration> getMediatedAdType() {
        return this.mediatedAdType;
    }
}
