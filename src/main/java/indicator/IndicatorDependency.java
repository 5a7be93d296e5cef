package indicator;

/**
 * What the indicator part of the layout depends on.
 */
public interface IndicatorDependency {
}
