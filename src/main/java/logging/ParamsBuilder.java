/*
 * Collects event parameters in insertion order for EventTracker.log. The factory methods only
 * create parameters; a parameter is sent only once it is passed to add. floatParam always uses the
 * name "value".
 */
package logging;

import java.util.ArrayList;

import analytics.EventParam;

import kotlin.jvm.internal.Intrinsics;

public final class ParamsBuilder implements EventParams {
    public final ArrayList params = new ArrayList();

    @Override // logging.EventParams
    public void add(EventParam<?> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.params.add(value);
    }

    @Override // logging.EventParams
    public EventParam<Float> floatParam(float value) {
        return new EventParam<>(Float.valueOf(value), "value");
    }

    @Override // logging.EventParams
    public EventParam<String> stringParam(String name, String value) {
        return new EventParam<>(value, name);
    }
}
