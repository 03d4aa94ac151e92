package unnamed;

public final class ComponentFactory implements Supplier2{
    public final Provider2 componentProvider;
    public final Provider2 executorProvider;
    public final Provider2 configProvider;
    public final Provider2 serviceProvider;

    /**
     * Each call pulls a fresh value from every provider. The config and service providers must be
     * the matching concrete provider types, or the casts throw. Dependencies takes service before
     * config.
     */
    @Override
    public final Object get() {
        final ApplicationComponent appComponent = (ApplicationComponent) componentProvider.get();

        final Dispatcher bgDispatcher = (Dispatcher) executorProvider.get();

        final ConfigValues config = ((ConfigValuesProvider)configProvider).get();

        final ServiceValues service = ((ServiceValuesProvider)serviceProvider).get();

        return new Dependencies(appComponent, bgDispatcher,service, config);
    }

    public ComponentFactory(Provider2 componentProvider, Provider2 executorProvider, Provider2 configProvider, Provider2 serviceProvider) {
        this.componentProvider = componentProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.serviceProvider = serviceProvider;
    }
}
