/*
 * Shared singleton ResultConsumer that discards every value it receives.
 */
package unnamed;

public final class NoOpConsumer implements ResultConsumer {
  public static final NoOpConsumer INSTANCE = new NoOpConsumer();

  private NoOpConsumer() {}

  @Override
  public final void accept(Object value) {}
}
