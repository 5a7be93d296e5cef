/*
 * Kotlin function object that turns one extras entry, whose value must itself be a Map, into its
 * key and inner pairs joined by ":" through Strings.keyValue.
 */
package feedback;

import java.util.Map;

import kotlin.collections.CollectionsKt;
import util.Strings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EntryFormatter extends Lambda implements Function1 {
    public static final EntryFormatter INSTANCE = new EntryFormatter(1);

    public EntryFormatter(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        Intrinsics.checkNotNullParameter(entry, "<name for destructuring parameter 0>");
        String str = (String) entry.getKey();
        // Inner entries become "k:v" through EntryToString and are comma separated inside
        // parentheses with no limit. For example, {a=1, b=2} gives "(a:1,b:2)". The cast fails if
        // a value is not a Map.
        return Strings.keyValue(str, ":", CollectionsKt.joinToString((Iterable) ((Map) entry.getValue()).entrySet(), ",", "(", ")", -1, "...", EntryToString.INSTANCE));
    }
}
