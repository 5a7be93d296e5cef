/*
 * A WhatsNewDisplayer that shows nothing: show only checks that the activity is not null, throwing
 * if it is, and then returns.
 */
package app.whatsnew;

import com.zenrolio.calculator.droidphone.WhatsNewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpWhatsNewShower implements WhatsNewDisplayer {
    @Override // app.whatsnew.WhatsNewDisplayer
    public final void show(WhatsNewActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
