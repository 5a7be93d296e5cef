package cache;

import android.util.LruCache;

/**
 * A cache that keeps at most the given number of entries, dropping the least recently used.
 */
public class BoundedCache<K, V> extends LruCache<K, V> {
    public BoundedCache(int maxSize) {
        super(maxSize);
    }
}
