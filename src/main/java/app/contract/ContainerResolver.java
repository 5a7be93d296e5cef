package app.contract;

import model.symbols.ClassSymbol;

import names.QualifiedName;

/**
 * Maps a class identifier to a resolved entry of type ClassSymbol.
 */
public interface ContainerResolver {
    ClassSymbol resolve(QualifiedName classId);
}
