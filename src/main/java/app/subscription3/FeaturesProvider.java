/*
 * Supplies the subscription Features model.
 */
package app.subscription3;

import com.zenrolio.foundation.android.userinteraction.subscription.model.Features;

public interface FeaturesProvider {
    Features getFeatures();
}
