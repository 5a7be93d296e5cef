/*
 * Annotation collection whose list comes from a compute function handed to storageManager.i. Every
 * read goes through fg.k_2.o with the stored value and the reflected property, so isEmpty and
 * iterator both see the same list. Lookup by name delegates to the default helpers of pf.h_2.
 */
package app.deserialize;

import java.util.Iterator;
import java.util.List;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public class LazyAnnotations implements pf.h_2 {
    /**
     * Holds one KProperty that describes "annotations" with a getter returning java.util.List; it
     * is passed as the property argument on each read.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public final dh.k_2 storage;

    // Reflection metadata for the lazily computed "annotations" property.
    static {
        KProperty[] properties = new KProperty[1];
        kotlin.reflect.KClass owner = Reflection.getOrCreateKotlinClass(LazyAnnotations.class);
        properties[0] = Reflection.property1(new PropertyReference1Impl(owner, "annotations", "getAnnotations()Ljava/util/List;"));
        $$delegatedProperties = properties;
    }

    public LazyAnnotations(dh.n_2 storageManager, kotlin.jvm.functions.Function0<? extends List<? extends pf.c_2>> compute) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compute, "compute");
        // compute is not called here; it is handed to storageManager.i, and the returned value is
        // kept in storage.
        this.storage = storageManager.i(compute);
    }

    @Override // pf.h_2
    public final pf.c_2 a(mg.c_2 fqName) {
        // Lookup and the presence check both delegate to static helpers in pf.h_2.b_2, passing
        // this collection.
        return pf.h_2.b_2.a(this, fqName);
    }

    @Override // pf.h_2
    public final boolean c(mg.c_2 fqName) {
        return pf.h_2.b_2.b(this, fqName);
    }

    @Override
    public boolean isEmpty() {
        KProperty<Object> property = $$delegatedProperties[0];
        // The stored value is cast to a raw List, so compute must yield a List.
        return ((List) fg.k_2.o(this.storage, property)).isEmpty();
    }

    @Override // pf.h_2, java.lang.Iterable
    public final Iterator<pf.c_2> iterator() {
        KProperty<Object> property = $$delegatedProperties[0];
        return ((List) fg.k_2.o(this.storage, property)).iterator();
    }
}
