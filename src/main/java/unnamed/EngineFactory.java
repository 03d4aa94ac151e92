package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class EngineFactory implements Supplier2 {
    public final Provider2 contextProvider;
    public final Provider2 loggerProvider;
    public final Provider2 analyticsProvider;
    public final Provider2 clockProvider;
    public final Provider2 settingsProvider;
    public final Provider2 schedulerProvider;
    public final Provider2 executorProvider;
    public final Provider2 cacheProvider;

    @Override
    public Object get() {
        AnalyticsTracker tracker = (AnalyticsTracker)this.analyticsProvider.get();
        Context context = (Context)this.contextProvider.get();
        Executor executor = (Executor)this.executorProvider.get();
        Scheduler scheduler = (Scheduler)this.schedulerProvider.get();
        Clock clock = ((ClockHolder)this.clockProvider).provideClock();
        AdRequestInfo requestInfo = ((SettingsHolder)this.settingsProvider).provideRequestInfo();
        Registry registry = new Registry();
        MessageLogger logger = (MessageLogger)this.loggerProvider.get();
        return new Engine(tracker, context, executor, scheduler, clock, requestInfo, registry, logger);
    }

    public EngineFactory(Provider2 analyticsProvider, Provider2 contextProvider, Provider2 executorProvider, Provider2 schedulerProvider, Provider2 clockProvider, Provider2 settingsProvider, Provider2 cacheProvider, Provider2 loggerProvider) {
        super();
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.clockProvider = clockProvider;
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
        this.loggerProvider = loggerProvider;
    }
}
