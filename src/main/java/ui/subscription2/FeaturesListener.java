/*
 * Callback interface that receives a list of features through onFeaturesChanged.
 */
package ui.subscription2;

import com.zenrolio.foundation.android.userinteraction.subscription.model.Feature;

import java.util.List;

public interface FeaturesListener {
    void onFeaturesChanged(List<Feature> list);
}
