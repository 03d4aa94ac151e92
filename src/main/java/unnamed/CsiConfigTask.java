package unnamed;

public final class CsiConfigTask extends BackgroundTask {
  public final AdsRuntime owner;

  public CsiConfigTask(AdsRuntime owner) {
    this.owner = owner;
  }

  @Override
  public final void runTask() {
    // Params are built before taking the lock, so the context and version lookups do not hold it.
    CsiParams params = new CsiParams(AdsRuntime.getContext(this.owner), AdsRuntime.getVersionInfo(this.owner).version);
    synchronized (AdsRuntime.getLock(this.owner)) {
      try {
        SdkHolder.checkInitialized();
        CsiReporter.configure(AdsRuntime.getReporterConfig(this.owner), params);
      } catch (IllegalArgumentException illegalArgumentException) {
        AdLogger.warn("Cannot config CSI reporter.", illegalArgumentException);
      }
    }
  }
}
