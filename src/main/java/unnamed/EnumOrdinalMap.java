/*
 * Builds a table from invocation constants to the fixed case numbers 1 to 7, once, when the class
 * is initialized.
 */
package unnamed;

/**
 * Maps operation constants to switch case numbers.
 */
public abstract class EnumOrdinalMap {
    public static final int[] ordinalMap;

    static {
        // The array length is the number of invocation values; each constant minus one gives its
        // index, and entries left unset stay 0.
        ordinalMap = new int[ProtoMessage.Invocation.values().length];
        // If a constant is absent at run time, the NoSuchFieldError is swallowed and only that
        // entry stays 0, so the others still load.
        try {
            ordinalMap[ProtoMessage.Invocation.NEW_MUTABLE_INSTANCE - 1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[ProtoMessage.Invocation.NEW_BUILDER - 1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[ProtoMessage.Invocation.BUILD_MESSAGE_INFO - 1] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[ProtoMessage.Invocation.GET_DEFAULT_INSTANCE - 1] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[ProtoMessage.Invocation.GET_PARSER - 1] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[ProtoMessage.Invocation.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[ProtoMessage.Invocation.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
