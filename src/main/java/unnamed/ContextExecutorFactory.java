/*
 * A Dagger factory that builds a new ContextExecutor on each get(), using a context and a
 * scheduled executor taken from its two providers.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextExecutorFactory implements Factory {
    public final Provider contextProvider;
    public final Provider executorProvider;

    public ContextExecutorFactory(Provider contextProvider, Provider executorProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final ContextExecutor get() {
        // Reads the context through ContextHolder.getContext() rather than Provider.get(), so the
        // provider passed in must be a ContextHolder or the cast fails.
        Context context = ((ContextHolder) this.contextProvider).getContext();
        ScheduledExecutorService service = (ScheduledExecutorService) this.executorProvider.get();
        return new ContextExecutor(context, service);
    }
}
