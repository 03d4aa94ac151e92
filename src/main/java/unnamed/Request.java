package unnamed;

/**
 * A kind of request a RendererHandler serves, with its numeric id.
 */
public interface Request {

    int getId();
}
