package collections;

import java.util.Map;
import java.util.Set;

import app.parts2.Registry;

/**
 * A registry that looks its values up in a map.
 */
public class MapRegistry<K, V> implements Registry<K, V> {
    private final Map<K, V> map;

    public MapRegistry(Map<K, V> map) {
        this.map = map;
    }

    @Override
    public V get(K key) {
        return map.get(key);
    }

    @Override
    public Set keys() {
        return map.keySet();
    }
}
