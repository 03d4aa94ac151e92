/*
 * Holds the app's two executors: a single background thread that runs disk tasks one after another
 * in submission order, and one that hands tasks to the main thread's looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's executors: one thread for disk work, and the
 * main thread.
 */
public class AppExecutors {
    private final ExecutorService diskIO = Executors.newSingleThreadExecutor();
    private final Executor mainThread = new MainThreadExecutor();

    public Executor diskIO() {
        return diskIO;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static final class MainThreadExecutor implements Executor {
        /**
         * Bound to the main looper when created, so tasks reach the main thread whichever thread
         * builds the executor.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Post queues the task even when called on the main thread, so the command never runs
            // inline.
            handler.post(command);
        }
    }
}
