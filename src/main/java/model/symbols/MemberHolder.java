/*
 * A symbol owner that also lists its constructors as function symbols.
 */
package model.symbols;

import java.util.Collection;

public interface MemberHolder extends SymbolOwner {
    Collection<FunctionSymbol> getConstructorsList();
}
