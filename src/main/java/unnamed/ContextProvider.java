package unnamed;

import android.content.Context;

/**
 * Holds the application context from the start of the process, for code that has no activity or
 * component at hand.
 */
public final class ContextProvider {
    private static Context context;

    private ContextProvider() {
    }

    /**
     * Keeps the application context of the given context, so no activity is held on to.
     */
    public static void init(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
    }

    /**
     * The context init stored; null before the application has started.
     */
    public static Context get() {
        return context;
    }
}
