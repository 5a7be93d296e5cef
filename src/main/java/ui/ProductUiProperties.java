package ui;

import android.os.Bundle;

/**
 * Reads the plan display properties that come with the offerings in the "RC_PRICES_READY" result.
 */
public final class ProductUiProperties {
    private ProductUiProperties() {
    }

    /** The discount percentage of the second plan over the first ("KEY_DISCOUNT"). */
    public static int fromBundle(Bundle bundle) {
        if (!bundle.containsKey("KEY_DISCOUNT")) {
            throw new IllegalStateException("Bundle does not contain an Int value with the key: KEY_DISCOUNT.");
        }
        return bundle.getInt("KEY_DISCOUNT");
    }
}
