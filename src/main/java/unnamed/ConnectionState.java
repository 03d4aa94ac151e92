package unnamed;

/**
 * BaseActivity's name for NetworkUtils.
 */
public final class ConnectionState {
    private ConnectionState() {
    }

    public static boolean isConnected() {
        return NetworkUtils.isConnected();
    }
}
