package names;

import model.names.FqName;

/** A fully qualified package name. */
public interface PackageName extends FqName {
}
