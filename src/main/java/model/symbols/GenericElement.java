package model.symbols;

/** A symbol model element that may declare type parameters. */
public interface GenericElement extends Element {
}
