/*
 * Holds a message's type and payload until send passes it to the sender exactly once. The handling
 * side then calls markProcessed, which wakes any thread blocked in blockUntilProcessed. Setters
 * and send are refused after sending, and the wait methods synchronize on the message itself.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.TimeoutException;

public final class DeferredMessage {
  public final MessageSender sender;
  public final MessageTarget target;
  public final RendererContext eventTimer;
  public final Looper looper;
  public final TimeSource clock;
  public final int dispatchFlags;
  public int type;
  public Object payload;
  public boolean sent;
  public boolean processed;
  public boolean done;

  public DeferredMessage(MessageSender sender, MessageTarget target, RendererContext eventTimer, int flags, TimeSource clock, Looper looper) {
    this.sender = sender;
    this.target = target;
    this.eventTimer = eventTimer;
    this.looper = looper;
    this.clock = clock;
    this.dispatchFlags = flags;
  }

  public final int getType() {
    return this.type;
  }

  public final Looper getLooper() {
    return this.looper;
  }

  public final MessageTarget getTarget() {
    return this.target;
  }

  public final DeferredMessage setPayload(Object payload) {
    Assertions.checkState(!this.sent);
    this.payload = payload;
    return this;
  }

  public final DeferredMessage setType(int type) {
    Assertions.checkState(!this.sent);
    this.type = type;
    return this;
  }

  public final Object getPayload() {
    return this.payload;
  }

  public final DeferredMessage send() {
    Assertions.checkState(!this.sent);
    this.sent = true;
    this.sender.sendMessage(this);
    return this;
  }

  public final synchronized void markProcessed(boolean messageDelivered) {
    // The OR keeps processed true once any call reports delivery; done becomes true on every call,
    // which ends the wait loop.
    this.processed |= messageDelivered;
    this.done = true;
    notifyAll();
  }

  public final synchronized boolean blockUntilProcessed(long timeout) throws InterruptedException, TimeoutException {
    Assertions.checkState(this.sent);
    Assertions.checkState(this.looper.getThread() != Thread.currentThread());
    // A fixed deadline means early or spurious wake-ups only shorten the remaining wait: with a
    // timeout of 500 ms and a wake-up after 200 ms, 300 ms are left for the next wait.
    long l = timeout + SystemClock.elapsedRealtime();
    while (!this.done) {
      if (timeout > 0L) {
        wait(timeout);
        timeout = l - SystemClock.elapsedRealtime();
      } else {
        // Also thrown at once when the timeout is zero or less and the message is not done; if it
        // is already done, processed is returned whatever the timeout.
        throw new TimeoutException("Message delivery timed out.");
      }
    }
    return this.processed;
  }

  public final synchronized boolean isCanceled() {
    return false;
  }
}
