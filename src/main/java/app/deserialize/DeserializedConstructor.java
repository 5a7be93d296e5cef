/*
 * Constructor declaration built from deserialized protobuf data, carrying the proto, name
 * resolver, type table, version requirement table and container source needed to interpret it.
 * Copies made through createCopy share those same objects and also carry over the inherited field
 * v and the compatibility value. Both copy hooks from the superclass route to createCopy.
 */
package app.deserialize;

import of.q0_2;
import of.u_2;

import rf.v_2;

public final class DeserializedConstructor extends rf.i_2 implements DeserializedMember {
    /**
     * The proto this constructor was read from; I() exposes it through DeserializedMember.
     */
    public final hg.c_2 classProto;
    public final NamedOwner containerSource;
    /**
     * Mutable and public, starts as COMPATIBLE and is carried into every copy.
     */
    public ch.i_2.a_2 compatibility;
    public final jg.c_2 nameResolver;
    public final jg.e_2 typeTable;
    public final jg.f_2 versionRequirementTable;

    public DeserializedConstructor(of.e_2 containingDeclaration, of.j_2 original, pf.h_2 annotations, boolean isPrimary, of.b_2.a_2 kind, hg.c_2 proto, jg.c_2 nameResolver, jg.e_2 typeTable, jg.f_2 versionRequirementTable, NamedOwner namedOwner, q0_2 source) {
        // A null source is replaced with q0_2.a before the superclass call, so the superclass
        // never receives null from this path.
        super(containingDeclaration, original, annotations, isPrimary, kind, source == null ? q0_2.a : source);
        // These null checks run after super(...) because Java requires the superclass call first;
        // original and namedOwner are not checked, so namedOwner may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(containingDeclaration, "containingDeclaration");

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(annotations, "annotations");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kind, "kind");

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(proto, "proto");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeTable, "typeTable");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(versionRequirementTable, "versionRequirementTable");

        this.classProto = proto;
        this.nameResolver = nameResolver;
        this.typeTable = typeTable;
        this.versionRequirementTable = versionRequirementTable;
        this.containerSource = namedOwner;
        this.compatibility = ch.i_2.a_2.COMPATIBLE;
    }

    /**
     * Defaulting overload: bit 1024 of mask marks source as omitted. With mask 1024 it passes
     * null, which the main constructor turns into q0_2.a; with mask 0 the given source is kept.
     */
    public DeserializedConstructor(of.e_2 containingDeclaration, of.j_2 original, pf.h_2 annotations, boolean isPrimary, of.b_2.a_2 kind, hg.c_2 proto, jg.c_2 nameResolver, jg.e_2 typeTable, jg.f_2 versionRequirementTable, NamedOwner owner, q0_2 source, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(containingDeclaration, original, annotations, isPrimary, kind, proto, nameResolver, typeTable, versionRequirementTable, owner, (mask & 1024) != 0 ? null : source);
    }



    /**
     * Builds a new instance that shares this one's proto, resolver and tables but takes the new
     * owner, kind, original, source and annotations; isPrimary comes from the inherited field D.
     */
    public final DeserializedConstructor createCopy(of.b_2.a_2 kind, of.k_2 newOwner, u_2 original, q0_2 source, pf.h_2 annotations) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newOwner, "newOwner");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kind, "kind");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(annotations, "annotations");
        // newOwner and original are cast to of.e_2 and of.j_2, so any other type throws
        // ClassCastException.
        DeserializedConstructor copy = new DeserializedConstructor((of.e_2) newOwner, (of.j_2) original, annotations, this.D, kind, this.classProto, this.nameResolver, this.typeTable, this.versionRequirementTable, this.containerSource, source);
        // v is set after construction because the constructor takes no parameter for it.
        copy.v = this.v;
        ch.i_2.a_2 compatibility = this.compatibility;
        // Guards against compatibility having been set to null through the public field before it
        // is copied.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compatibility, "<set-?>");
        copy.compatibility = compatibility;
        return copy;
    }

    @Override // app.deserialize.DeserializedMember
    public final og.n_2 I() {
        return this.classProto;
    }

    @Override // app.deserialize.DeserializedMember
    public final jg.e_2 a0() {
        return this.typeTable;
    }

    @Override // app.deserialize.DeserializedMember
    public final jg.c_2 j0() {
        return this.nameResolver;
    }

    @Override // app.deserialize.DeserializedMember
    public final NamedOwner l0() {
        return this.containerSource;
    }

    /**
     * This override and the three after it always return false for this type.
     */
    @Override
    public final boolean B() {
        return false;
    }

    @Override
    public final boolean V() {
        return false;
    }

    @Override
    public final boolean w() {
        return false;
    }

    @Override
    public final boolean E0() {
        return false;
    }

    @Override
    public final v_2 R0(of.b_2.a_2 kind, of.k_2 newOwner, u_2 original, q0_2 source, pf.h_2 annotations, mg.e_2 name) {
        return createCopy(kind, newOwner, original, source, annotations);
    }

    @Override
    public final rf.i_2 a1_3(of.b_2.a_2 kind, of.k_2 newOwner, u_2 original, q0_2 source, pf.h_2 annotations, mg.e_2 name) {
        return createCopy(kind, newOwner, original, source, annotations);
    }
}
