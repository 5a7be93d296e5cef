/*
 * Lets a consent form callback be built with a fresh holder or bound to an existing
 * ConsentFormHolder.
 */
package consent;

import consent2.ConsentFormHolder;

/**
 * Receives a loaded consent form.
 */
public abstract class ConsentFormCallback extends ConsentFormHolder.FormLoadListener {
    public ConsentFormCallback() {
    }

    public ConsentFormCallback(ConsentFormHolder outer) {
        // The form this callback stores goes into the given holder.
        super(outer);
    }
}
