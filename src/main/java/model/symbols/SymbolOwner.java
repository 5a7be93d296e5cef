package model.symbols;

/** A symbol model element that owns members. */
public interface SymbolOwner extends Element {
}
