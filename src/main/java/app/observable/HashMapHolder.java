package app.observable;

import java.util.HashMap;

/** Ensure that a map is initialized. */
public final class HashMapHolder {
    /**
     * The map is created once in the constructor and the field is never reassigned.
     */
    public final HashMap map;

    public HashMapHolder() {
        map = new HashMap();
    }
}
