/*
 * Filters log calls by a minimum level and, at low levels, by an optional tag allow-list. Each
 * accepted message is formatted and then routed to one of four abstract per-level methods that
 * subclasses implement.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AbstractLogger implements LeveledLogger {
    public final Set<String> allowedTags;
    public final Level minLevel;

    public AbstractLogger(Level level, List<String> allowedTags) {
        if (allowedTags != null) {
            // Copies the list into a set, so later edits to the caller's list have no effect and
            // duplicate tags collapse into one; a null list turns tag filtering off.
            this.allowedTags = new HashSet<>(allowedTags);
        } else {
            this.allowedTags = null;
        }
        this.minLevel = level;
    }

    @Override
    public void log(Level level, String tag, String message, long time) {
        if (isLoggable(level, tag)) {
            String formatted = formatMessage(level, tag, message, time);
            switch (level) {
                case ERROR -> logError(tag, formatted);
                case WARN -> logWarn(tag, formatted);
                case INFO -> logInfo(tag, formatted);
                case DEBUG -> logDebug(tag, formatted);
                default -> throw new RuntimeException("Should not reach here!");
            }
        }
    }

    public boolean isLoggable(Level level, String tag) {
        // Levels below minLevel by ordinal are dropped, and the tag list only applies at DEBUG's
        // ordinal or lower. With tags {"net"}, a DEBUG call tagged "ui" is dropped, while higher
        // levels that clear minLevel pass whatever their tag.
        return level.ordinal() >= minLevel.ordinal()
                && (this.allowedTags == null || level.ordinal() > Level.DEBUG.ordinal() || this.allowedTags.contains(tag));
    }

    @Override
    public Level getLevel() {
        return this.minLevel;
    }

    public abstract String formatMessage(Level level, String tag, String message, long time);

    public abstract void logDebug(String tag, String message);

    public abstract void logError(String tag, String message);

    public abstract void logInfo(String tag, String message);

    public abstract void logWarn(String tag, String message);
}
