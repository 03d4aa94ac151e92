package unnamed;

import java.util.Collections;
import java.util.concurrent.Callable;

public abstract class TaskFactory {

    public static final Task create(final Callable callable, final Object input, final TaskContext ctx) {
        // Runs on whatever dispatcher the context supplies.
        return createTask(callable, TaskContext.dispatcherOf(ctx), input, ctx);
    }

    public static final Task createTask(final Callable callable, final Dispatcher dispatcher,
            final Object input, final TaskContext ctx) {
        // Dispatch happens while the task is built, so the work is submitted at creation.
        return new Task(ctx, input, null, TaskContext.createDefault(), Collections.emptyList(),
                dispatcher.dispatch(callable), null);
    }

    /**
     * Nothing is dispatched; the task only adopts an existing result.
     */
    public static final Task wrap(final FutureResult futureResult, final Object input, final TaskContext ctx) {
        return new Task(ctx, input, null, TaskContext.createDefault(), Collections.emptyList(),
                futureResult, null);
    }

    public static final Task createFromSupplier(final Supplier supplier, final Dispatcher dispatcher,
            final Object input, final TaskContext ctx) {
        return createTask(new CallableSupplier(supplier), dispatcher, input, ctx);
    }

}
