package unnamed;

/**
 * A kind of request a RendererHandler serves once, when rendering starts.
 */
public interface InitRequest {
}
