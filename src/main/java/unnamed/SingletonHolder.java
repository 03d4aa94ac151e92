/*
 * Holds one Singleton, created when the class initialises and shared through INSTANCE and
 * getINSTANCE.
 */
package unnamed;

public abstract class SingletonHolder {
    public static final Singleton INSTANCE = new Singleton();

    public static Singleton getINSTANCE() {
        return INSTANCE;
    }
}
