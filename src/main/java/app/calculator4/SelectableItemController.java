/*
 * Theme-based resource provider that treats a key as having a pressed state exactly when its
 * second part is non-null.
 */
package app.calculator4;

import layout.PairKey;
import theme.ThemeStore;

public final class SelectableItemController extends ThemedResourceProvider {
    public SelectableItemController(ThemeStore themeStore) {
        super(themeStore);
    }

    @Override
    public final boolean hasPressedState(PairKey indices) {
        return indices.second != null;
    }
}
