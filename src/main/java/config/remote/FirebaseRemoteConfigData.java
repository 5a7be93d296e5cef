/*
 * Read-only view over an activated Firebase Remote Config. getKey exposes one string parameter,
 * and toString renders every config entry as formatted key and value pairs for logging.
 */
package config.remote;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import util.Strings;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;


import app.remoteconfig2.KeyProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirebaseRemoteConfigData implements KeyProvider {

    public final FirebaseRemoteConfig remoteConfig;

    public FirebaseRemoteConfigData(FirebaseRemoteConfig firebaseRemoteConfig) {
        Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "remoteConfig");
        this.remoteConfig = firebaseRemoteConfig;
    }

    @Override
    public final String getKey() {
        // Reads the "rating_reset_date" parameter; the Kotlin check throws if the SDK returns
        // null.
        String string = this.remoteConfig.getString("rating_reset_date");
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public final String toString() {
        // getAll merges every source, so keys set only as defaults also appear.
        Map<String, FirebaseRemoteConfigValue> all = this.remoteConfig.getAll();
        Intrinsics.checkNotNullExpressionValue(all, "getAll(...)");
        int size = all.size();
        // Copies the entries into a list of Pairs. An empty map keeps the shared empty list, one
        // entry uses a single-element list, and more entries get an ArrayList presized to the
        // map's size.
        List entries = EmptyList.INSTANCE;
        if (size != 0) {
            Iterator iterator = all.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry first = (Map.Entry) iterator.next();
                if (!iterator.hasNext()) {
                    entries = CollectionsKt.listOf(new Pair(first.getKey(), first.getValue()));
                } else {
                    ArrayList arrayList = new ArrayList(all.size());
                    arrayList.add(new Pair(first.getKey(), first.getValue()));
                    do {
                        Map.Entry next = (Map.Entry) iterator.next();
                        arrayList.add(new Pair(next.getKey(), next.getValue()));
                    } while (iterator.hasNext());
                    entries = arrayList;
                }
            }
        }
        // A limit of -1 means no truncation, so "..." is never appended. An empty config prints
        // "[]", and two entries print as "[first, second]", each formatted by
        // ConfigEntryFormatter, in the map's iteration order.
        return CollectionsKt.joinToString((Iterable) entries, ", ", "[", "]", -1, "...", ConfigEntryFormatter.INSTANCE);
    }

    /**
     * Formats a key and value Pair by passing the key, "=" and the value's string form to
     * Strings.joinWith. It holds no state, so one shared instance serves every call.
     */
    public static final class ConfigEntryFormatter extends Lambda implements Function1 {
        public static final ConfigEntryFormatter INSTANCE = new ConfigEntryFormatter();

        public ConfigEntryFormatter() {
            super(1);
        }

        @Override
        public final Object invoke(Object entry) {
            Pair pair = (Pair) entry;
            Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
            return Strings.joinWith((String) pair.getFirst(), "=", ((FirebaseRemoteConfigValue) pair.getSecond()).asString());
        }
    }
}
