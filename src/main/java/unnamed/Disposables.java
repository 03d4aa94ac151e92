package unnamed;

public final class Disposables {
    /**
     * Throws so the class cannot be instantiated, not even reflectively.
     */
    private Disposables() {
        throw new IllegalStateException("No instances!");
    }

    public static z70 fromRunnable(Runnable run) {
        ii1.d(run, "run is null");
        return new f32(run);
    }

    public static z70 disposed() {
        return xb0.INSTANCE;
    }

    /**
     * Each call makes a new object, unlike disposed.
     */
    public static z70 empty() {
        return fromRunnable(fo0.b);
    }
}
