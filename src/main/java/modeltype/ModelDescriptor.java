package modeltype;

/** Describes a calculator model implementation. */
public interface ModelDescriptor {
}
