package consent2;

import consent.ConsentFormListener;
import consent.PendingConsentForm;

/**
 * Holds the consent form that was loaded and waits to be shown.
 */
public class ConsentFormHolder {
    public PendingConsentForm pendingForm;

    /**
     * Stores the form it is given in its holder.
     */
    public static class FormLoadListener implements ConsentFormListener {
        public final ConsentFormHolder outer;

        public FormLoadListener(ConsentFormHolder outer) {
            this.outer = outer;
        }

        public FormLoadListener() {
            this(new ConsentFormHolder());
        }
    }
}
