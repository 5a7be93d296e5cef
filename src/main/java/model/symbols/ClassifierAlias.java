/*
 * A ClassifierSymbol subtype that declares no members of its own.
 */
package model.symbols;

public interface ClassifierAlias extends ClassifierSymbol {
}
