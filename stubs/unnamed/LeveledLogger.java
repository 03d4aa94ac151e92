// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
// Stands for the Firebase Realtime Database logging interface (not served here); not the app's Logger.
package unnamed;

public interface LeveledLogger {
    void log(Level level, String tag, String message, long time);

    Level getLevel();
}
