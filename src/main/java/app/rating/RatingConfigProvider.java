/*
 * Supplies the RatingConfig that rating code reads its settings from.
 */
package app.rating;

import com.zenrolio.foundation.android.userinteraction.rating.RatingConfig;

public interface RatingConfigProvider {
    RatingConfig getRatingConfig();
}
