package ui.subscription2;

/** The state of the price buttons component, handed to it by its screen. */
public final class PricesModel {
}
