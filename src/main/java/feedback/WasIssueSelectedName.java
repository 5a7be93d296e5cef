/*
 * Kotlin function object that ignores the property it receives and always returns the fixed name
 * "wasIssueSelected". FeedbackPrefs passes it to AppUtils.booleanPreference along with the shared
 * preferences. A null property still fails the non-null check first.
 */
package feedback;

import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WasIssueSelectedName extends Lambda implements Function1 {
    public static final WasIssueSelectedName INSTANCE = new WasIssueSelectedName(1);

    public WasIssueSelectedName(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        KProperty kProperty = (KProperty) obj;
        Intrinsics.checkNotNullParameter(kProperty, "it");
        return "wasIssueSelected";
    }
}
