/*
 * Pairs a Handler with a Listener and carries a disposed flag. dispose() sets the flag, and the
 * static accessors read the three fields from a given wrapper.
 */
package unnamed;

import android.os.Handler;

public final class ListenerWrapper {
  public final Handler handler;
  public final Listener listener;
  /**
   * Only dispose() changes this. Once set, nothing here clears it again.
   */
  public boolean disposed;

  public ListenerWrapper(Handler handler, Listener listener) {
    this.handler = handler;
    this.listener = listener;
  }

  public final void dispose() {
    disposed = true;
  }

  public static Handler getHandler(ListenerWrapper wrapper) {
    return wrapper.handler;
  }

  public static Listener getListener(ListenerWrapper wrapper) {
    return wrapper.listener;
  }

  public static boolean isDisposed(ListenerWrapper wrapper) {
    return wrapper.disposed;
  }
}
