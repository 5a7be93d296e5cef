package advertising;

import android.app.Activity;

import kotlin.Unit;
import coroutines.context.d_2;

/**
 * Called with the activity; what the returned Object holds is up to the implementation.
 */
public interface AdInitializer {
   Object initialize(Activity activity, d_2<? super Unit> continuation);
}
