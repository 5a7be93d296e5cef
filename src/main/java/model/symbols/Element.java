package model.symbols;

/** Any element of the symbol model. */
public interface Element {
}
