// Stand-in for Firebase Remote Config's RolloutsStateSubscriber; no rollout state is ever published here.
package com.google.firebase.remoteconfig.interop.rollouts;

public interface RolloutsStateSubscriber {
}
