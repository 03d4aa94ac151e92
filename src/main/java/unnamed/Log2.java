package unnamed;

/**
 * A second name for Logger's error level, used by InAppUpdateController and PsdFileExporter.
 */
public final class Log2 {
    private Log2() {
    }

    public static void e(String tag, String msg) {
        Logger.e(tag, msg);
    }

    public static void error(String tag, String msg) {
        Logger.error(tag, msg);
    }
}
