package types;

/** A type of the symbol model, backed by the Java class it stands for. */
public class TypeDescriptor {

    public final Class<?> klass;

    public TypeDescriptor(Class<?> klass) {
        this.klass = klass;
    }
}
