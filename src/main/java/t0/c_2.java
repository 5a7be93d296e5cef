package t0;

import features.AppOpenAdFeature;

/**
 * A Runnable whose kind picks one small deferred job; kind 3 tells the app-open ad feature that its ad was shown.
 */
public final class c_2 implements Runnable {
    public final Object a;
    public final int b;

    public c_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 3:
                ((AppOpenAdFeature) this.a).onAdShown();
                return;
            default:
                throw new IllegalStateException("Unknown kind " + this.b);
        }
    }
}
