package unnamed;

/**
 * Creates a ConsentRequest from the given request configuration and flag.
 */
public interface SessionFactory {
    public ConsentRequest createRequest(RequestConfig requestConfig, boolean flag);
}
