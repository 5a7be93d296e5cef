package model.names;

/** A fully qualified name, such as java.lang.Object. */
public interface FqName {

    String asString();
}
