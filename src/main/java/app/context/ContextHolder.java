/*
 * Holds one Android Context, fixed at construction, for passing along.
 */
package app.context;

import android.content.Context;

public final class ContextHolder {
   public final Context context;

   public ContextHolder(Context context) {
      this.context = context;
   }
}
