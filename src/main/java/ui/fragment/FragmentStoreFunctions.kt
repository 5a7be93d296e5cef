@file:JvmName("FragmentStoreFunctions")

package ui.fragment

import androidx.fragment.app.Fragment
import app.arguments.FragmentArgumentDelegateProvider

/** A property delegate kept in the fragment's arguments (see FragmentExtensionsKt.createStore). */
fun <T> Fragment.createStore(): FragmentArgumentDelegateProvider<T> = FragmentExtensionsKt.createStore(this)
