package app.extensions

import android.view.ViewGroup
import androidx.core.app.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty

/*
 * Kotlin forms of the view binding delegates of ViewBindingExtensionsKt: each binding is made on
 * first read and cleared when the owner's view lifecycle ends.
 */

/** The binding of this fragment's view, made by viewBinder. */
@Suppress("UNCHECKED_CAST")
fun <F : Fragment, T> F.bindFragment(viewBinder: (F) -> T): ReadOnlyProperty<F, T> =
    ViewBindingExtensionsKt.bindFragment(this, viewBinder) as ReadOnlyProperty<F, T>

/** The binding of this view group, made by viewBinder. */
@Suppress("UNCHECKED_CAST")
fun <V : ViewGroup, T> V.bindViewGroup(viewBinder: (V) -> T): ReadOnlyProperty<V, T> =
    ViewBindingExtensionsKt.bindViewGroup(this, viewBinder) as ReadOnlyProperty<V, T>

/** The binding of this list row, made by viewBinder. */
@Suppress("UNCHECKED_CAST")
fun <H : RecyclerView.ViewHolder, T> H.bindViewHolder(viewBinder: (H) -> T): ReadOnlyProperty<H, T> =
    ViewBindingExtensionsKt.bindViewHolder(this, viewBinder) as ReadOnlyProperty<H, T>

/** The binding of this activity's content, made by viewBinder. */
@Suppress("UNCHECKED_CAST")
fun <A : ComponentActivity, T> A.bindComponent(viewBinder: (A) -> T): ReadOnlyProperty<A, T> =
    ViewBindingExtensionsKt.bindComponent(this, viewBinder) as ReadOnlyProperty<A, T>
