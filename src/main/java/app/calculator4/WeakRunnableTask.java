/*
 * Runs work tied to a weak reference. Kind 0 runs the referenced Runnable if it has not been
 * collected. Any other kind passes the reference to v7_2.b.
 */
package app.calculator4;

import com.inmobi.media.v7_2;

import java.lang.ref.WeakReference;

public final class WeakRunnableTask implements Runnable {
    public final int kind;
    public final WeakReference reference;

    public WeakRunnableTask(WeakReference reference, int kind) {
        this.kind = kind;
        this.reference = reference;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                v7_2.b(this.reference);
                break;
            case 0:
                // get returns null once the referent has been collected, and then nothing runs.
                Runnable runnable = (Runnable)this.reference.get();
                if (runnable != null) {
                    runnable.run();
                }
                break;
        }
    }
}
