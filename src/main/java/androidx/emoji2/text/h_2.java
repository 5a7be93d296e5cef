package androidx.emoji2.text;

import android.view.Window;

import app.window.FirstDrawListener;

/**
 * One Runnable for small posted jobs; kind picks the job and how the three objects are cast.
 */
public final class h_2 implements Runnable {
    public final Object a;
    public final int b;
    public final Object c;
    public final Object d;

    public h_2(Object owner, int kind, Object first, Object second) {
        this.a = owner;
        this.b = kind;
        this.c = first;
        this.d = second;
    }

    @Override
    public final void run() {
        if (this.b != 4) {
            throw new IllegalArgumentException("Unknown kind " + this.b);
        }
        // The window's decor view exists: the task runs right after its first frame is drawn.
        Window window = (Window) this.c;
        window.getDecorView().getViewTreeObserver().addOnDrawListener(new FirstDrawListener(window, (Runnable) this.d));
    }
}
