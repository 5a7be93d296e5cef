/*
 * Contract for showing the what's-new screen on a given activity, with a separate Callback for
 * dismissal.
 */
package app.whatsnew;

import com.zenrolio.calculator.droidphone.WhatsNewActivity;

public interface WhatsNewDisplayer {

    public interface Callback {
        void onDismissed();
    }

    void show(WhatsNewActivity whatsNewActivity);
}
