package unnamed;

/**
 * The app-package helper UiInjector gives the settings panel; it needs nothing injected.
 */
public class ApkManager {
}
