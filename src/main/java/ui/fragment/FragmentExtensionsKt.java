/*
 * Creates a FragmentArgumentDelegateProvider for a fragment after Kotlin's receiver null check,
 * passing null to the provider's constructor.
 */
package ui.fragment;

import androidx.fragment.app.Fragment;

import app.arguments.FragmentArgumentDelegateProvider;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentExtensionsKt {
  public static final <T> FragmentArgumentDelegateProvider<T> createStore(Fragment fragment) {
    Intrinsics.checkNotNullParameter(fragment, "<this>");
    return new FragmentArgumentDelegateProvider<>(null);
  }
}
