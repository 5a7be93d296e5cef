// Stand-in for Firebase Remote Config's RolloutsStateSubscriptionsHandler. No config here carries
// rollouts, so there is no state to publish to a subscriber (shrunk lambda c).
package com.google.firebase.remoteconfig.internal.rollouts;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public class RolloutsStateSubscriptionsHandler {
    public static void c(RolloutsStateSubscriptionsHandler handler, Task<?> task, RolloutsStateSubscriber subscriber,
                         ConfigContainer container) {
    }
}
