package names;

/** The name of a declaration. */
public interface Name extends model.names.Name {
}
