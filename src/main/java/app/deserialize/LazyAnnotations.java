package app.deserialize;

import java.util.Iterator;
import java.util.List;

import kotlin.reflect.KProperty;

import ze.d0_2;
import ze.e0_2;
import ze.w_2;

public class LazyAnnotations implements pf.h_2 {
    /**
     * Entry 0 describes the "annotations" property. Both isEmpty and iterator read the list
     * through it.
     */
    public static final l_2<Object>[] $$delegatedProperties;
    public final dh.k_2 storage;

    // Reflection metadata for the lazily computed "annotations" property.
    static {
        l_2[] properties = new l_2[1];
        e0_2 reflection = d0_2.a;
        gf.b_2 owner = reflection.b(LazyAnnotations.class);
        properties[0] = reflection.g(new w_2(owner, "annotations", "getAnnotations()Ljava/util/List;"));
        $$delegatedProperties = properties;
    }

    public LazyAnnotations(dh.n_2 storageManager, kotlin.jvm.functions.Function0<? extends List<? extends pf.c_2>> compute) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compute, "compute");
        // The list comes from compute through the storage manager; this constructor never builds
        // it.
        this.storage = storageManager.i(compute);
    }

    @Override // pf.h_2
    public final pf.c_2 a(mg.c_2 fqName) {
        return pf.h_2.b_2.a(this, fqName);
    }

    @Override // pf.h_2
    public final boolean c(mg.c_2 fqName) {
        return pf.h_2.b_2.b(this, fqName);
    }

    @Override
    public boolean isEmpty() {
        l_2<Object> property = $$delegatedProperties[0];
        // Reads the same stored list as iterator, so both always see the same annotations.
        return ((List) fg.k_2.o(this.storage, property)).isEmpty();
    }

    @Override // pf.h_2, java.lang.Iterable
    public final Iterator<pf.c_2> iterator() {
        l_2<Object> property = $$delegatedProperties[0];
        return ((List) fg.k_2.o(this.storage, property)).iterator();
    }
}
