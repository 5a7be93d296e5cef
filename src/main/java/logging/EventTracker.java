/*
 * Static entry points for sending analytics events. log runs a caller-supplied block against a
 * fresh ParamsBuilder, then wraps the collected parameters and the given name in an Event.
 * dispatch hands that Event to one shared UsageLogger, which is taken from the application's error
 * reporter on first use and reused after that.
 */
package logging;

import java.util.ArrayList;
import java.util.Arrays;

import analytics.Event;
import analytics.EventParam;
import analytics.UsageLogger;

import com.zenrolio.foundation.android.ZenrolioApplication;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EventTracker {
    /**
     * kotlin.lazy without a mode is synchronized, so the factory runs once even if the first calls
     * arrive concurrently.
     */
    public static final Lazy<UsageLogger> lazyLogger = LazyKt.lazy(DefaultLoggerFactory.INSTANCE);

    public static final class DefaultLoggerFactory extends Lambda implements Function0 {
        public static final DefaultLoggerFactory INSTANCE = new DefaultLoggerFactory(0);

        public DefaultLoggerFactory(int arity) {
            super(arity);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            return ZenrolioApplication.getErrorReporter();
        }
    }

    public static final void dispatch(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Object value = lazyLogger.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        ((UsageLogger) value).trackEvent(event);
    }

    public static final void log(String name, Function1 paramsConfig) {
        Intrinsics.checkNotNullParameter(paramsConfig, "paramsConfig");
        // A new builder per call keeps parameters from carrying over between events. A block that
        // adds nothing, such as IgnoreScopeLambda, yields an event with no parameters.
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsConfig.invoke(paramsBuilder);
        ArrayList params = paramsBuilder.params;
        EventParam[] paramArray = (EventParam[]) params.toArray(new EventParam[0]);
        dispatch(new Event(name, Arrays.copyOf(paramArray, paramArray.length)));
    }
}
