/*
 * Collects event parameters and makes float or named string parameters to add.
 */
package logging;

import analytics.EventParam;

public interface EventParams {
    void add(EventParam<?> value);

    EventParam floatParam(float value);

    EventParam<String> stringParam(String name, String value);
}
