package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Returns a new ContextExecutor on each get().
 */
public final class ContextExecutorFactory implements Supplier2 {
    public final Provider2 contextProvider;
    public final Provider2 executorProvider;

    public ContextExecutorFactory(Provider2 contextProvider, Provider2 executorProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final ContextExecutor get() {
        // contextProvider must be a ContextHolder, or this cast throws ClassCastException.
        Context context = ((ContextHolder) this.contextProvider).getContext();
        ScheduledExecutorService service = (ScheduledExecutorService) this.executorProvider.get();
        return new ContextExecutor(context, service);
    }
}
