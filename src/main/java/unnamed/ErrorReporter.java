package unnamed;

public final class ErrorReporter implements ResultCallback {

    public final String tag;

    public ErrorReporter(String str) {
        this.tag = "ActiveViewListener.callActiveViewJs";
    }

    @Override
    public final void onSuccess(Object obj) {
    }

    /**
     * Successes are ignored. Failures go to the shared reporter under the fixed tag.
     */
    @Override
    public final void onFailure(Throwable th) {
        SdkHolder.getInstance().reportError(th, this.tag);
    }
}
