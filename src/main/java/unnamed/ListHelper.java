package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Fixed-size, unmodifiable lists for the billing parameter builders (the shaded ImmutableList.of of
 * the billing library, under its obfuscated names).
 */
public final class ListHelper {

    private ListHelper() {
    }

    /** ImmutableList.of(e1) */
    public static <E> List<E> Y(E e1) {
        return Collections.singletonList(e1);
    }

    /** ImmutableList.of(e1, e2, e3) */
    @SuppressWarnings("unchecked")
    public static <E> List<E> a0(E e1, E e2, E e3) {
        return Collections.unmodifiableList(Arrays.asList(e1, e2, e3));
    }
}
