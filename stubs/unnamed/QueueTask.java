// Only lets the library fragments in src/main/java/unnamed compile; the app never uses it.
package unnamed;

import com.google.android.gms.tasks.Task;

public interface QueueTask {
    void run(Task task);
}
