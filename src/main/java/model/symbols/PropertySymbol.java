/*
 * A generic classifier symbol exposing a list of parameter symbols as accessors.
 */
package model.symbols;

import java.util.List;

public interface PropertySymbol extends ClassifierSymbol, GenericElement {
    List<ParameterSymbol> getAccessors();
}
