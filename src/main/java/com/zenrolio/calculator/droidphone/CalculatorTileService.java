/*
 * A tile whose tap starts the app's main activity, taken from the application delegate, and
 * collapses the panel in the same call.
 */
package com.zenrolio.calculator.droidphone;

import android.annotation.TargetApi;
import android.content.Intent;

import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.foundation.android.ZenrolioApplication;
import com.zenrolio.foundation.android.UnwantedStartActivityDetector;

import ui.systemui.ButtonSurface;

@TargetApi(24)
public class CalculatorTileService extends ButtonSurface {
   @Override
   public final void handleClick() {
      // The cast requires the running application object to be a
      // CalculatorApplicationDelegateBase.
      CalculatorApplicationDelegateBase application = (CalculatorApplicationDelegateBase)ZenrolioApplication.getInstance();

      Intent intent = new Intent(this, application.getMainActivityClass());
      intent.setFlags(268435456);

      UnwantedStartActivityDetector.getInstance();
      // The extra is added before the start, so the activity receives allow_start_activity as
      // true.
      intent.putExtra("allow_start_activity", true);
      this.startActivityAndCollapse(intent);
   }
}
