/*
 * Reads a required string extra from an intent, throwing IllegalStateException that names the key
 * when the extra is missing.
 */
package intent;

import android.content.Intent;

public final class IntentExtrasKt {
  public static final String requireStringExtra(Intent intent, String key) {
    String stringExtra = intent.getStringExtra(key);
    if (stringExtra != null) {
      return stringExtra;
    }
    throw new IllegalStateException(("Intent does not contain a string value with the key: " + key + ".").toString());
  }
}
