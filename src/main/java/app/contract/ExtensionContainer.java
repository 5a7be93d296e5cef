package app.contract;

import of.q0_2;

import uf.u_2;

/**
 * Extends q0_2 with a single accessor that returns the container.
 */
public interface ExtensionContainer extends q0_2 {
    u_2 getContainer();
}
