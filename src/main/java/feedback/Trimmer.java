/*
 * Kotlin function object that trims leading and trailing whitespace from one tag, so " bug "
 * becomes "bug". buildReport applies it to each tag before joining.
 */
package feedback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class Trimmer extends Lambda implements Function1 {
    public static final Trimmer INSTANCE = new Trimmer(1);

    public Trimmer(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        return StringsKt.trim(str).toString();
    }
}
