// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public interface BaseMessage {
    final class Invocation {
        public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
        public static final int SET_MEMOIZED_IS_INITIALIZED = 2;
        public static final int BUILD_MESSAGE_INFO = 3;
        public static final int NEW_MUTABLE_INSTANCE = 4;
        public static final int NEW_BUILDER = 5;
        public static final int GET_DEFAULT_INSTANCE = 6;
        public static final int GET_PARSER = 7;

        private Invocation() {
        }

        public static int[] values() {
            return new int[7];
        }
    }
}
