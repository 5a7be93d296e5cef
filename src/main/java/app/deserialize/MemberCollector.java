/*
 * Override strategy that calls qg.m_2.r on each fake override it is given and appends it to a list
 * the caller supplies. d only null-checks its two arguments and does nothing else.
 */
package app.deserialize;

import java.util.ArrayList;
import java.util.List;

public final class MemberCollector extends qg.k_2 {
    public final List<Object> members;

    public MemberCollector(ArrayList members) {
        // The list is stored rather than copied, so additions appear in the caller's list.
        this.members = members;
    }

    @Override // qg.k_2
    public final void a(of.b_2 fakeOverride) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fakeOverride, "fakeOverride");
        qg.m_2.r(fakeOverride, null);
        this.members.add(fakeOverride);
    }

    @Override // qg.k_2
    public final void d(of.b_2 fromSuper, of.b_2 fromCurrent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fromSuper, "fromSuper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fromCurrent, "fromCurrent");
    }
}
