package unnamed;

/**
 * Created once when the class loads. Every getINSTANCE call returns that same object.
 */
public abstract class SingletonHolder {
    public static final f77 INSTANCE = new f77();

    public static f77 getINSTANCE() {
        return INSTANCE;
    }
}
