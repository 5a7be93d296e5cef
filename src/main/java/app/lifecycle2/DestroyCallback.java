package app.lifecycle2;

import androidx.lifecycle.r_2;

import me.p_2;

import ye.l_2;

import ze.m_2;

/**
 * addObserver uses this default when mask bit 32 is set. An argument that is not an r_2 throws on
 * the cast.
 */
public final class DestroyCallback extends m_2 implements l_2 {
    public static final DestroyCallback instance = new DestroyCallback(1);

    @Override
    public final Object invoke(Object o) {
        ze.l_2.f((r_2) o, "it");
        return p_2.a;
    }

    public DestroyCallback(int i) {
        super(i);
    }
}
