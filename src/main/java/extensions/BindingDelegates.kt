package extensions

import android.view.ViewGroup
import androidx.core.app.ComponentActivity
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import app.extensions.bindFragment as appBindFragment
import app.extensions.bindViewGroup as appBindViewGroup
import app.extensions.bindComponent as appBindComponent

/*
 * The view binding delegates under the names these screens import; each is the one of
 * app.extensions (made on first read, cleared when the owner's view lifecycle ends).
 */

/** The binding of this fragment's view, made by viewBinder. */
fun <F : Fragment, T> F.bindFragment(viewBinder: (F) -> T): ReadOnlyProperty<F, T> = appBindFragment(viewBinder)

/** The binding of this view group, made by viewBinder. */
fun <V : ViewGroup, T> V.bindViewGroup(viewBinder: (V) -> T): ReadOnlyProperty<V, T> = appBindViewGroup(viewBinder)

/** The binding of the activity's content, made by viewBinder. */
fun <A : ComponentActivity, T> bindComponent(activity: A, viewBinder: (A) -> T): ReadOnlyProperty<A, T> =
    activity.appBindComponent(viewBinder)
