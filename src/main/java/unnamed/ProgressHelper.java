package unnamed;

/**
 * Injected into every screen (BaseActivityInjector), which calls nothing on it.
 */
public class ProgressHelper {
}
