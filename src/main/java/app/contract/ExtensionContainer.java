package app.contract;

import model.symbols.ClassContainer;

import model.symbols.Element;

/**
 * Extends Element with a single accessor that returns the container.
 */
public interface ExtensionContainer extends Element {
    ClassContainer getContainer();
}
