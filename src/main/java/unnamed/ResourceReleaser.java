package unnamed;

/**
 * CleanupHelper under the name and call BaseActivity also uses (releaseResources is cleanUp).
 */
public class ResourceReleaser extends CleanupHelper {

    public void releaseResources() {
        cleanUp();
    }
}
