package unnamed;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Builds a new SchedulerBound on every get(); nothing is cached between calls.
 */
public final class SchedulerBoundFactory implements Supplier2 {
    public final Provider2 configProvider;
    public final Provider2 sessionProvider;
    public final Provider2 executorProvider;
    public final Provider2 dispatcherProvider;
    public final Provider2 tokenProvider;

    public SchedulerBoundFactory(
            Provider2 configProvider,
            Provider2 sessionProvider,
            Provider2 executorProvider,
            Provider2 dispatcherProvider,
            Provider2 tokenProvider) {
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.executorProvider = executorProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final Object get() {
        Config config = (Config) configProvider.get();
        // sessionProvider and tokenProvider are cast to their module types and queried directly
        // instead of via get(), so any other type throws ClassCastException.
        HostSettings settings = ((HostSettingsModule) sessionProvider).getHostSettings();
        ScheduledExecutorService service = (ScheduledExecutorService) executorProvider.get();
        Dispatcher dispatcher = Dispatchers.primary;
        // Fails here if Dispatchers.primary has not been set.
        Preconditions.checkNotNull(dispatcher);
        String token = ((TokenModule) tokenProvider).getToken();
        return new SchedulerBound(config, settings, service, dispatcher, token);
    }
}
