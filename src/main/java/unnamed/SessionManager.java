package unnamed;

/**
 * Injected into every screen for the session's bookkeeping; no screen calls a member of it yet.
 */
public class SessionManager {
}
