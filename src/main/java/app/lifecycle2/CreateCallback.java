package app.lifecycle2;

import androidx.lifecycle.r_2;

import me.p_2;

import ye.l_2;

import ze.m_2;

/**
 * addObserver uses this default when mask bit 1 is set. An argument that is not an r_2 throws on
 * the cast.
 */
public final class CreateCallback extends m_2 implements l_2 {
    public static final CreateCallback instance = new CreateCallback(1);

    @Override
    public final Object invoke(Object o) {
        ze.l_2.f((r_2) o, "it");
        return p_2.a;
    }

    public CreateCallback(int i) {
        super(i);
    }
}
