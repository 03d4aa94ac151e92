package unnamed;

public final class PauseAndResolveFunction implements bm8 {
    public final SourceType source;
    public final LifecycleHost lifecycle;
    public final HostSettings settings;
    public final ResultSource result;

    public PauseAndResolveFunction(SourceType source, LifecycleHost lifecycle, HostSettings settings, ResultSource result) {
        this.source = source;
        this.lifecycle = lifecycle;
        this.settings = settings;
        this.result = result;
    }

    /**
     * handlePause runs only when enabled. notifyPause and onPause always run in that order, and
     * the result is read only after both.
     */
    @Override
    public final Object apply(Object obj) {
        LifecycleHost lifecycleHost = lifecycle;
        if (settings.pauseHandlingEnabled) {
            lifecycleHost.handlePause();
        }
        ResultSource resultResolver = result;
        lifecycleHost.notifyPause();
        lifecycleHost.onPause();
        return resultResolver.getResult();
    }
}
