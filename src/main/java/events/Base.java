package events;

/**
 * Base class of event arguments.
 */
public class Base {
}
