/*
 * Fetches Firebase Remote Config for a FetchRequest and hands the result back through the
 * request's listeners. onResult applies fetch-interval settings and defaults, starts
 * fetchAndActivate and attaches three listeners. FetchedConfigHandler wraps the config and
 * delivers it on success, MiscSettingsHandler handles failure with analytics, and
 * ConfigFetchCompleteListener runs on completion. The success and completion paths both check the
 * completed flag inherited from ResultCallback, so nothing is delivered once the client has
 * finished. SettingsBuilderAction sets the fetch interval, using a fixed span when the debug menu
 * is accessible.
 */
package config.remote;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigKt;

import analytics.UsageLogger;

import app.platform2.PlatformSpecific;

import app.settings3.MiscSettingsHandler;

import com.zenrolio.foundation.android.debug.DebugMenu;

import kotlin.Unit;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import app.remoteconfig2.FetchRequest;
import app.remoteconfig2.ResultCallback;

import logging.LibraryLoader;
import logging.LogLevel;
import logging.Logger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirebaseRemoteConfigClient extends ResultCallback {

    public static final Logger logger;

    static {
        // The Companion instance has no members and is not stored.
        new Companion(null);
        String tag  = "FirebaseRemoteConfigClient";
        logger = LibraryLoader.getLogger(tag, LogLevel.Info);
    }

    public FirebaseRemoteConfigClient() {
    }

    @Override
    public final void onResult(FetchRequest configuration) {
        // Uses the default Firebase app's Remote Config singleton, so the settings and defaults
        // set here apply to every user of it in the process.
        FirebaseRemoteConfig firebaseRemoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        UsageLogger analytics = PlatformSpecific.getInstance().getLogger();
        firebaseRemoteConfig.setConfigSettingsAsync(RemoteConfigKt.remoteConfigSettings(new SettingsBuilderAction(configuration)));
        // Defaults supply values for keys the fetch does not return.
        firebaseRemoteConfig.setDefaultsAsync(configuration.defaults);
        Task<Boolean> activateTask = firebaseRemoteConfig.fetchAndActivate();
        FetchedConfigHandler fetchedConfigHandler = new FetchedConfigHandler(firebaseRemoteConfig, this, configuration);
        // Task still calls listeners added after it finishes, so attaching them after starting the
        // fetch loses no result.
        activateTask.addOnSuccessListener(new ConsentListenerAdapter(fetchedConfigHandler))
                .addOnFailureListener(new MiscSettingsHandler(analytics, this, configuration))
                .addOnCompleteListener(new ConfigFetchCompleteListener(this, configuration));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Success callback that receives fetchAndActivate's Boolean, wraps the config and logs every
     * entry. It ignores the Boolean, so the config is delivered whether or not new values were
     * activated.
     */
    public static final class FetchedConfigHandler extends Lambda implements Function1 {

        public final FirebaseRemoteConfig remoteConfig;
        public final FirebaseRemoteConfigClient client;
        public final FetchRequest request;

        public FetchedConfigHandler(FirebaseRemoteConfig config, FirebaseRemoteConfigClient client, FetchRequest request) {
            super(1);
            this.remoteConfig = config;
            this.client = client;
            this.request = request;
        }

        @Override
        public final Object invoke(Object success) {
            Boolean success2 = (Boolean)success;
            String str2 = "<this>";
            Intrinsics.checkNotNullParameter(remoteConfig, str2);
            FirebaseRemoteConfigData configData = new FirebaseRemoteConfigData(remoteConfig);
            logger.log("Fetched Firebase remote config: " + configData);
            // Skipped once the client is marked completed, so a late fetch delivers nothing.
            if (!client.completed) {
                request.onSuccessListener.onSuccess(configData);
            }

            Unit unit  = Unit.INSTANCE;
            return unit;
        }
    }

    /**
     * Sets the minimum fetch interval on the Remote Config settings builder.
     */
    public static final class SettingsBuilderAction extends Lambda implements Function1 {

        public final FetchRequest request;

        public SettingsBuilderAction(FetchRequest request) {
            super(1);
            this.request = request;
        }

        @Override
        public final Object invoke(Object config) {

            FirebaseRemoteConfigSettings.Builder builder = (FirebaseRemoteConfigSettings.Builder) config;
            long timeoutSeconds;
            String str = "$this$remoteConfigSettings";
            Intrinsics.checkNotNullParameter(builder, str);

            // With debug menu access the input is a fixed 10-second Duration; otherwise it is the
            // request's timeoutMillis. In both branches ph.b_2.l, called with SECONDS, produces
            // the long passed to the builder.
            boolean allowed = DebugMenu.accessAllowed;


            // get interval
            if (allowed) {
                kotlin.time.Duration.Companion companion = kotlin.time.Duration.Companion;
                DurationUnit seconds = DurationUnit.SECONDS;

                long span = DurationKt.toDuration(10, seconds);
                timeoutSeconds = ph.b_2.l(span, seconds);
            } else {


                long remainingTime = request.timeoutMillis;
                kotlin.time.Duration.Companion companion = kotlin.time.Duration.Companion;
                DurationUnit seconds = DurationUnit.SECONDS;
                timeoutSeconds = ph.b_2.l(remainingTime, seconds);


            }
            // The minimum fetch interval limits how often fetchAndActivate contacts the server;
            // fetches inside that interval use cached values.
            builder.setMinimumFetchIntervalInSeconds(timeoutSeconds);
            Unit unit = Unit.INSTANCE;
            return unit;
        }
    }
}
