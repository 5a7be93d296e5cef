/*
 * A type element exposing raw parameters, a suspend flag, an internal name, its owner and
 * descriptor text.
 */
package model.symbols;

import java.util.ArrayList;

public interface FunctionSymbol extends TypeElement {
    ArrayList getParameters();

    boolean isSuspend();

    String getInternalName();

    SymbolOwner getOwner();

    String getDescriptorText();
}
