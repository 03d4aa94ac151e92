/*
 * Holds one shared boxed false, set once when the class loads.
 */
package unnamed;

public abstract class Booleans {
    public static final Boolean FALSE_BOXED;

    static {
        FALSE_BOXED = Boolean.FALSE;
    }
}
