/*
 * Immutable grouping of a request's header, body and metadata, passed around as one value.
 */
package unnamed;

public final class RequestBundle {
  public final RequestHeader header;
  public final RequestBody body;
  public final RequestMeta meta;

  public RequestBundle(RequestHeader header, RequestBody body, RequestMeta meta) {
    super();
    this.header = header;
    this.body = body;
    this.meta = meta;
  }
}
