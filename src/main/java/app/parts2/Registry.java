/*
 * Key-value lookup that also exposes a raw set of its keys.
 */
package app.parts2;

import java.util.Set;

public interface Registry<TKey, TValue> {
    TValue get(TKey key);

    Set keys();
}
