// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

public interface Logger2 {
    void log(Level level, String tag, String message, long time);

    Level getLevel();
}
