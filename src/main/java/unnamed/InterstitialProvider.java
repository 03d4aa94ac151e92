package unnamed;

import android.content.Context;

/**
 * Builds a fresh InterstitialAdLoader on each create, with its own ListenerHolder.
 */
public final class InterstitialProvider implements Supplier2 {
  public final InterstitialModule module;
  public final Provider2 contextProvider;
  public final Provider2 adProvider;
  public final Provider2 adConfigProvider;
  public final Provider2 extraProvider;

  @Override
  public final Object create() {
    Context context = (Context) contextProvider.create();

    // adProvider and adConfigProvider must be these holder types, or the cast throws
    // ClassCastException.
    AdRequestInfo adRequestInfo = ((SettingsHolder) adProvider).getAdRequestInfo();
    HostSettings hostSettings = ((HostConfigHolder) adConfigProvider).getHostSettings();

    ListenerHolder listenerHolder = new ListenerHolder();
    InterstitialAdLoader loader = null;
    // Returns null when the host settings have no adUnitConfig, so callers must handle null. The
    // application id is null when tracking is absent.
    if (hostSettings.adUnitConfig != null) {
      String applicationId = hostSettings.tracking == null ? null : hostSettings.tracking.appId;
      AdUnitConfig adUnitConfig = hostSettings.adUnitConfig;
      loader = new InterstitialAdLoader(context, adRequestInfo, adUnitConfig, applicationId, listenerHolder);
    }
    return loader;
  }

  public InterstitialProvider(InterstitialModule module, Provider2 contextProvider, Provider2 adProvider,
                              Provider2 adConfigProvider, Provider2 extraProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.adProvider = adProvider;
    this.adConfigProvider = adConfigProvider;
    this.extraProvider = extraProvider;
  }
}
