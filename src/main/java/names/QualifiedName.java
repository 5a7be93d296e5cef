package names;

import model.names.FqName;

/** A fully qualified class name. */
public interface QualifiedName extends FqName {
}
