/*
 * Maps resource names to integer ids by reflecting over nested classes of the given resource
 * classes. Each resource type has its own map, which getResourceMap builds on first use and keeps
 * for later calls. getStringId and getStringIndex both read through that map and differ only in
 * how they handle a missing name.
 */
package resources;

import strings.Strings;

import layout.ResourceType;
import layout.StringLookup;

import java.lang.reflect.Field;
import java.util.HashMap;

import logging.Logger;
import logging.LibraryLoader;
import logging.LogLevel;

public final class ResourceIdMap implements StringLookup {

    public static final Logger LOG = LibraryLoader.getLogger("AndroidResourceMap", LogLevel.Info);
    /**
     * Null entries are skipped when loading; when several classes define the same name, the later
     * class's id wins.
     */
    public final Class<?>[] resourceClasses;
    public HashMap<String, Integer> drawableIds;
    public HashMap<String, Integer> stringIds;
    public HashMap<String, Integer> layoutIds;
    public HashMap<String, Integer> idIds;
    public HashMap<String, Integer> colorIds;

    public ResourceIdMap(final Class<?>... resourceClasses) {
        this.resourceClasses = resourceClasses;
    }

    @Override
    public int getStringId(final ResourceType resourceType, final String key) {
        final HashMap<String, Integer> map = getResourceMap(resourceType);
        // A missing name yields 0 instead of an error.
        return map.containsKey(key) ? map.get(key) : 0;
    }

    @Override
    public int getStringIndex(final ResourceType resourceType, final String key) {
        final HashMap<String, Integer> resourceMap = getResourceMap(resourceType);
        final Integer stringIndex = resourceMap.get(key);
        // A missing name is logged and raised as UnsupportedOperationException, so callers must
        // pass names that exist.
        if (stringIndex == null) {
            LOG.error(key, "Resource '%s' not found.");
            throw new UnsupportedOperationException(
                    Strings.concat("Resource '", key, "' not found."));
        }

        return stringIndex;
    }

    public HashMap<String, Integer> getResourceMap(final ResourceType resourceType) {
        // Resource types in declaration order: drawable, string, layout, id, color
        switch (resourceType.ordinal()) {
            case 0:
                // A loaded map that is empty is still non-null and is cached, so a type with no
                // matching nested class is not searched again.
                return drawableIds = drawableIds == null ?
                        loadResourceMap("drawable") :
                        drawableIds;
            case 1:
                return stringIds = stringIds == null ?
                        loadResourceMap("string") :
                        stringIds;
            case 2:
                return layoutIds = layoutIds == null ?
                        loadResourceMap("layout") :
                        layoutIds;
            case 3:
                return idIds = idIds == null ?
                        loadResourceMap("id") :
                        idIds;
            case 4:
                return colorIds = colorIds == null ?
                        loadResourceMap("color") :
                        colorIds;
            default:
                throw new UnsupportedOperationException("Invalid resource type.");
        }
    }

    public HashMap<String, Integer> loadResourceMap(String resourceTypeName) {
        HashMap<String, Integer> resources = new HashMap<>();

        for (Class<?> resourceClass : resourceClasses) {
            if (resourceClass != null) {
                Class<?> clazz = null;
                // getClasses returns public member classes; the first one whose simple name
                // exactly equals the type name, case included, is used.
                Class<?>[] classes = resourceClass.getClasses();
                for (Class<?> c : classes) {
                    if (c.getSimpleName().equals(resourceTypeName)) {
                        clazz = c;
                        break;
                    }
                }

                if (clazz != null) {
                    Field[] fields = clazz.getDeclaredFields();

                    try {
                        for (Field field : fields) {
                            Class<?> type = field.getType();
                            // Only primitive fields are read, so array fields such as int[] are
                            // skipped; getInt(null) reads static values.
                            if (type.isPrimitive())
                                resources.put(field.getName(), field.getInt(null));
                        }

                    } catch (IllegalAccessException e) {
                        // An inaccessible field aborts the whole load with a RuntimeException, and
                        // the original exception is not attached.
                        throw new RuntimeException("unexpected value");
                    }
                }
            }

        }

        return resources;
    }

}
