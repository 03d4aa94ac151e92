/*
 * Delivers each posted message to the sink on the given executor, so the send runs on whatever
 * thread the executor picks.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher {
  public final Executor executor;
  public final MessageSink callback;

  public ExecutorDispatcher(Executor executor, MessageSink logger) {
    this.executor = executor;
    this.callback = logger;
  }

  public final void post(String message) {
    executor.execute(() -> callback.send(message));
  }
}
