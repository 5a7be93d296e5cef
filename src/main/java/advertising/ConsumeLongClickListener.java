/*
 * Long-click listener that returns true, consuming every long press.
 */
package advertising;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
   @Override
   public final boolean onLongClick(View view) {
      return true;
   }
}
