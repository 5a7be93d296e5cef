/*
 * A generic classifier with parameter-symbol arguments, an expanded type and a flag for whether it
 * is expanded.
 */
package model.symbols;

import java.util.List;

import types.TypeRef;

public interface TypeAliasSymbol extends GenericElement, ClassifierSymbol {
    List<ParameterSymbol> getArguments();

    TypeRef getExpandedType();

    boolean isExpanded();
}
