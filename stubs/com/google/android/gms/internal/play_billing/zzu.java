// Stand-in for Play Billing's shrunk immutable list: zzj makes an unmodifiable copy.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzu {
    private zzu() {
    }

    public static <E> List<E> zzj(Collection<? extends E> items) {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}
