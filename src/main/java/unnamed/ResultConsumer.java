/*
 * Takes a single result as a plain Object, with no type constraint.
 */
package unnamed;

public interface ResultConsumer {
  void accept(Object result);
}
