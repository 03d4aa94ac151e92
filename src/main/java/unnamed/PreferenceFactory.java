package unnamed;

public final class PreferenceFactory implements Supplier2 {
    public final Provider2 firstProvider;
    public final Provider2 secondProvider;
    public final Provider2 tokenProvider;
    public final Provider2 cacheProvider;

    public PreferenceFactory(
            Provider2 firstProvider,
            Provider2 secondProvider,
            Provider2 tokenProvider,
            Provider2 cacheProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.tokenProvider = tokenProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final PreferenceStore get() {
        Dispatcher second = Dispatchers.secondary;
        Preconditions.checkNotNull(second);
        Dispatcher first = Dispatchers.primary;
        Preconditions.checkNotNull(first);
        TokenSource token = ((TokenSourceFactory) tokenProvider).get();
        // cacheProvider is only wrapped here, never called.
        LazyValue cache = LazyValues.of(ProviderAdapter.adapt(cacheProvider));
        // The store takes the secondary dispatcher first, then the primary.
        return new PreferenceStore(second, first, token, cache);
    }
}
