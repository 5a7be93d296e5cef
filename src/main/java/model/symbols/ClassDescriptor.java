/*
 * Describes a class as a symbol owner with modality and generic traits. It exposes names,
 * functions, type-alias-typed properties, constructors, property-typed nested types, a supertype
 * descriptor and a qualified name, along with flags and several lifecycle operations.
 */
package model.symbols;

import java.util.Collection;

import names.Name;
import names.QualifiedName;
import types.TypeDescriptor;

public interface ClassDescriptor extends SymbolOwner, ModalSymbol, GenericElement {
    Collection<Name> getNames();

    Collection<FunctionSymbol> getFunctions();

    Collection<TypeAliasSymbol> getProperties();

    Collection<ConstructorSymbol> getConstructors();

    Collection<PropertySymbol> getNestedTypes();

    TypeDescriptor getSuperTypes();

    QualifiedName getFqName();

    boolean isAbstract();

    boolean isSealed();

    boolean isDeprecated();

    void release();

    void flush();

    void sortMembers();

    void complete();

    void initialize();

    void computeOverrides();
}
