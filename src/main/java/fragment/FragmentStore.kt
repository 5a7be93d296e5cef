package fragment

import androidx.fragment.app.Fragment
import app.arguments.FragmentArgumentDelegateProvider
import ui.fragment.createStore as fragmentStore

/** A property delegate kept in the fragment's arguments (the one of ui.fragment.createStore). */
fun <T> Fragment.createStore(): FragmentArgumentDelegateProvider<T> = fragmentStore()
