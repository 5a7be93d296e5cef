/*
 * An element with a package name, a type-parameter descriptor and a raw member list, which can be
 * resolved and have its cache cleared.
 */
package model.symbols;

import java.util.ArrayList;

import names.PackageName;
import types.TypeDescriptor;

public interface ClassSymbol extends Element {
    PackageName getPackageName();

    TypeDescriptor getTypeParameters();

    ArrayList getMembers();

    void resolve();

    void clearCache();
}
