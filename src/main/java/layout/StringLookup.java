package layout;

/**
 * Lookups of string resources by package name or by string name.
 */
public interface StringLookup {
    int getStringId(ResourceSource resources, String packageName);

    int getStringIndex(ResourceSource src, String name);
}
