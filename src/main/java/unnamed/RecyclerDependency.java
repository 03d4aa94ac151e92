package unnamed;

/**
 * Injected into the matching-files grid, which calls nothing on it.
 */
public class RecyclerDependency {
}
