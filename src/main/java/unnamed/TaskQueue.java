/*
 * Collects tasks under a lock and runs them in order against a given Task. The draining flag lets
 * only one caller run the loop at a time. Tasks run outside the lock.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.Queue;

public final class TaskQueue {
	public final Object lock = new Object();
	public Queue queue;
	public boolean draining;

	public final void enqueue( QueueTask task ) {
		synchronized ( this.lock ) {
			if ( this.queue == null ) {
				this.queue = new ArrayDeque();
			}
			this.queue.add( task );
		}
	}

	public final void drain( Task consumer ) {
		synchronized ( this.lock ) {
			if ( this.queue == null || this.draining ) {
				return;
			}

			this.draining = true;
		}

		while ( true ) {
			QueueTask task;
			synchronized ( this.lock ) {
				task = (QueueTask) this.queue.poll();
				if ( task == null ) {
					// Cleared under the same lock as the empty check, so a task enqueued right
					// after is left for the next drain call.
					this.draining = false;
					return;
				}
			}

			task.run( consumer );
		}
	}
}
