package model.names;

/** The name of a declaration. */
public interface Name {

    String asString();
}
