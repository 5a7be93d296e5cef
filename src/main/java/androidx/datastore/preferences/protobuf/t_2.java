package androidx.datastore.preferences.protobuf;

/**
 * R8's helper for unboxed enums: a constant is held as its ordinal + 1, and 0 stands for null.
 */
public final class t_2 {
    private t_2() {
    }

    /** The ordinal of an unboxed constant; 0 (null) throws as a null receiver would. */
    public static int d(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    /** values() of an unboxed enum with count constants: 1..count. */
    public static int[] e(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
