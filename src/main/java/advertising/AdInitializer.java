/*
 * Kotlin suspending contract for setting up an ad provider with an Activity.
 */
package advertising;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AdInitializer {
   Object initialize(Activity activity, Continuation<? super Unit> continuation);
}
