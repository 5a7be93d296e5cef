/*
 * Something named that also exposes its Declaration.
 */
package model.symbols;

import types.Declaration;

public interface NamedSymbol extends Named {
    Declaration getDeclaration();
}
