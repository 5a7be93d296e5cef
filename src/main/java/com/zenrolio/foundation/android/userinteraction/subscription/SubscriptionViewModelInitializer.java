/*
 * Supplies the factory function that creates a SubscriptionViewModel for a SubscriptionFragment.
 * invoke reads the fragment's config at creation time and passes it to the view model constructor.
 * The CreationExtras argument is only checked for null.
 */
package com.zenrolio.foundation.android.userinteraction.subscription;

import com.zenrolio.foundation.android.userinteraction.subscription.model.SubscriptionConfig2;

import androidx.lifecycle.viewmodel.CreationExtras;

import functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionViewModelInitializer extends Lambda<SubscriptionViewModel> implements Function1<CreationExtras, SubscriptionViewModel> {

  public final SubscriptionFragment owner;

  public SubscriptionViewModelInitializer(SubscriptionFragment owner) {
    super(1);
    this.owner = owner;
  }

  @Override
  public final SubscriptionViewModel invoke(CreationExtras $this$initializer) {
    Intrinsics.checkNotNullParameter($this$initializer, "$this$initializer");
    final SubscriptionFragment.Companion companion = SubscriptionFragment.Companion;
    // The config is read when invoke runs to create the view model, not when this initializer is
    // constructed.
    final SubscriptionConfig2 config = owner.getConfig();
    return new SubscriptionViewModel(config);
  }
}
