/*
 * Zero-argument function that, when invoked, calls owner.m.a.e.f with owner.x and typeProto and
 * returns the result copied into a new list.
 */
package app.deserialize;

import app.deserialize.d_2;

import kotlin.collections.CollectionsKt;

public final class SupertypeLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final d_2 owner;
    public final hg.f_2 typeProto;

    public SupertypeLoader(d_2 owner, hg.f_2 typeProto) {
        // Arity 0 matches Function0.
        super(0);
        this.owner = owner;
        this.typeProto = typeProto;
    }

    @Override
    public final Object invoke() {
        return CollectionsKt.toList((Iterable) this.owner.m.a.e.f(this.owner.x, this.typeProto));
    }
}
