package unnamed;

/**
 * Creates a ConsentResult from the given request configuration and flag.
 */
public interface SessionFactory {
    public ConsentResult createRequest(RequestConfig requestConfig, boolean flag);
}
