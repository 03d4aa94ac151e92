package unnamed;

public final class DispatchingRepositoryFactory implements Supplier2 {
	public final Provider2 sourceProvider;
	public final Provider2 dispatcherProvider;

	public DispatchingRepositoryFactory( Provider2 sourceProvider, Provider2 dispatcherProvider ) {
		this.sourceProvider = sourceProvider;
		this.dispatcherProvider = dispatcherProvider;
	}

	@Override
	public final Object get() {
		RepositorySource repositorySource = (RepositorySource) this.sourceProvider.get();
		Dispatcher dispatcher = DispatcherModule.dispatcher;
		NullChecks.checkNotNull( dispatcher );
		return new DispatchingRepository( repositorySource, dispatcher );
	}
}
