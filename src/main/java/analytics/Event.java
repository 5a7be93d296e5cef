/*
 * Analytics event made of a name and a parameter array, with value-based equality, hashing and
 * text form.
 */
package analytics;

import java.util.Arrays;

public class Event {

  public static final String USER = "user";
  public static final String ENABLED = "enabled";
  public static final String CONTEXT = "context";
  public static final String TYPE = "type";
  public static final String STATUS = "status";
  public static final String TIME = "time";
  public static final String ERROR = "error";
  public static final String PROVIDER = "provider";
  public static final String PLACEMENT = "placement";
  public static final String ACTION = "action";
  public static final String PRODUCT = "product";
  public static final String RESULT = "result";
  public static final String APP = "app";
  public static final String TIME_RANGE = "timeRange";

  private final String name;

  private final EventParam<?>[] parameters;

  public Event(String name, EventParam<?>... parameters) {
    this.name = name;
    this.parameters = parameters;
  }

  @Override
  public boolean equals(Object other) {

    if (this == other) {
      return true;
    }

    // Any Event subclass passes this check, so an AdEvent equals a plain Event with the same name
    // and parameters.
    if (!(other instanceof Event)) {
      return false;
    }

    Event event = (Event) other;
    // The name must be non-null. Parameters compare element by element through their own equals.
    return name.equals(event.name) && Arrays.equals(parameters, event.parameters);
  }

  public String getName() {
    return name;
  }

  public EventParam<?>[] getParameters() {
    // Returns the stored array itself, so changes the caller makes to it alter this event.
    return parameters;
  }

  @Override
  public int hashCode() {
    return 31 * name.hashCode() + Arrays.hashCode(parameters);
  }

  @Override
  public String toString() {
    // Without parameters the text is just "Event: " plus the name; otherwise the parameter list
    // follows in brackets.
    return "Event: " + name + (parameters.length > 0 ? " " + Arrays.asList(parameters) : "");
  }
}
