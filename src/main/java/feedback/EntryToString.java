/*
 * Kotlin function object that renders a map entry as key, colon and value, so key "a" with value 1
 * gives "a:1".
 */
package feedback;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EntryToString extends Lambda implements Function1 {
    public static final EntryToString INSTANCE = new EntryToString(1);

    public EntryToString(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Intrinsics.checkNotNullParameter(entry, "keyValue");
        // String concatenation turns a null key or value into the text "null".
        return entry.getKey() + ":" + entry.getValue();
    }
}
