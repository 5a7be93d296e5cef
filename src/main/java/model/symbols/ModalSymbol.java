/*
 * An element that reports its visibility and the expect, actual and external flags.
 */
package model.symbols;

import modifiers.DrawableBase;

public interface ModalSymbol extends Element {
    DrawableBase getVisibility();

    boolean isExpect();

    boolean isActual();

    boolean isExternal();
}
