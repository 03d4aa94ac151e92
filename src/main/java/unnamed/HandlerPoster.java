/*
 * Queues events posted from any thread and delivers them to subscribers on the Looper's thread
 * through Handler messages. enqueue adds a pending post and sends a message only when no drain is
 * already scheduled, so a burst of posts triggers a single message rather than one each.
 * handleMessage drains the queue through the SubscriberInvoker and, once its time budget is spent,
 * posts a fresh message and returns so the looper can run other work. handlingScheduled, which is
 * set under this object's lock in enqueue, ties the two together.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBusException;

public class HandlerPoster extends Handler implements Poster {

    /**
     * Shared between posting threads and the looper thread.
     */
    public final EventQueue queue;
    /**
     * Time budget in milliseconds for one handleMessage call before it yields to the looper.
     */
    public final int maxMillisInOneTick;
    public final SubscriberInvoker subscriber;

    /**
     * True while a drain message is pending or running; enqueue sends a new message only when this
     * is false.
     */
    public boolean handlingScheduled;

    public HandlerPoster(SubscriberInvoker subscriber, Looper looper, int maxMillisInOneTick) {
        super(looper);
        this.subscriber = subscriber;
        this.maxMillisInOneTick = maxMillisInOneTick;
        queue = new EventQueue();
    }

    @Override
    public void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtain(subscription, event);
        synchronized (this) {
            queue.enqueue(pendingPost);
            if (!handlingScheduled) {
                handlingScheduled = true;
                // sendMessage returns false when the looper is exiting; the post stays queued and
                // the exception reaches the caller.
                if (!sendMessage(obtainMessage())) {
                    throw new EventBusException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public void handleMessage(Message message) {
        boolean rescheduled = false;
        try {
            long started = SystemClock.uptimeMillis();
            while (true) {
                // The first poll is unlocked. An empty result is rechecked under the lock, so a
                // post enqueued between the two polls is either picked up here or, after
                // handlingScheduled drops to false, triggers a new message from enqueue.
                PendingPost pendingPost = queue.poll();
                if (pendingPost == null) {
                    synchronized (this) {
                        // Check again, this time in synchronized
                        pendingPost = queue.poll();
                        if (pendingPost == null) {
                            handlingScheduled = false;
                            return;
                        }
                    }
                }
                subscriber.invokeSubscriber(pendingPost);
                long timeInMethod = SystemClock.uptimeMillis() - started;
                // With a budget of 10 ms, a delivery that finishes 12 ms after started posts a new
                // message and returns, and the remaining posts wait for the next turn.
                if (timeInMethod >= maxMillisInOneTick) {
                    if (!sendMessage(obtainMessage())) {
                        throw new EventBusException("Could not send handler message");
                    }
                    rescheduled = true;
                    return;
                }
            }
        } finally {
            // Stays true only when a message was re-sent; on the empty-queue return, or when a
            // subscriber throws, it becomes false, so the next enqueue schedules a new drain.
            handlingScheduled = rescheduled;
        }
    }
}
