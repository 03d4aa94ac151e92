package unnamed;

/**
 * The result is untyped, so implementations must check or cast it.
 */
public interface ResultCallback2 {
  void accept(Object result);
}
