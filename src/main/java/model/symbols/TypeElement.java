package model.symbols;

/** A symbol model element that has a type. */
public interface TypeElement extends Element {
}
