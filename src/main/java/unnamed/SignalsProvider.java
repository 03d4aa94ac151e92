/*
 * Builds parameter maps of device and ad signals from the injected info sources. buildBaseParams
 * collects version, app-state, tag and call-site values, and each public getter adds its own keys
 * on top of a fresh base map. Sources that may be null (network, view, tag, visibility) are
 * checked before use and contribute no keys when absent.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.internal.ads.zzawc;

import java.util.HashMap;
import java.util.Map;

public final class SignalsProvider implements SignalParams {
  public final VersionInfo versionInfo;
  public final AppInfo appInfo;
  public final TimingInfo timingInfo;
  public final zzawc upSource;
  public final NetworkInfo networkInfo;
  public final ViewInfo viewInfo;
  public final TagInfo tagInfo;
  public final VisibilityInfo visibilityInfo;

  public final void recordView(View view) {
    timingInfo.recordView(view);
  }

  @Override
  public final Map getTimingParams() {
    Map p = buildBaseParams();
    p.put("lts", timingInfo.getLoadTime());
    return p;
  }

  @Override
  public final Map getMainParams() {
    Map map = buildBaseParams();

    // Uses the current snapshot here, while buildBaseParams reads the static snapshot.
    AppSnapshot appSnapshot = appInfo.getCurrentSnapshot();

    map.put("gai", versionInfo.getAdvertisingId());
    map.put("did", appSnapshot.getDeviceId());
    // The stored value is the target SDK minus one; for example, 30 is stored as 29.
    map.put("dst", appSnapshot.getTargetSdk() - 1);
    map.put("doo", appSnapshot.getOrientation());

    if (networkInfo != null) {
      map.put("nt", networkInfo.getNetworkType());
    }
    if (viewInfo != null) {
      map.put("vs", viewInfo.getViewStatus());
      map.put("vf", viewInfo.getViewFraction());
    }
    return map;
  }

  @Override
  public final Map getVisibilityParams() {
    Map p = buildBaseParams();
    if (visibilityInfo != null) {
      p.put("vst", visibilityInfo.getVisibilityState());
    }
    return p;
  }

  /**
   * Returns a new HashMap on every call, so callers can add keys without affecting each other.
   */
  public final Map buildBaseParams() {
    Map map = new HashMap();

    AppSnapshot appSnapshot = appInfo.getStaticSnapshot();

    map.put("v", versionInfo.getVersion());
    map.put("gms", versionInfo.getGmsVersion());
    map.put("int", appSnapshot.getInternetState());
    map.put("up", upSource.a());
    // A Throwable created here captures the stack trace of the call that built this map.
    map.put("t", new Throwable());

    if (tagInfo != null) {
      map.put("tcq", tagInfo.getTagClickQuantity());
      map.put("tpq", tagInfo.getTagPressQuantity());
      map.put("tcv", tagInfo.getTagClickValue());
      map.put("tpv", tagInfo.getTagPressValue());
      map.put("tchv", tagInfo.getTagClickHoverValue());
      map.put("tphv", tagInfo.getTagPressHoverValue());
      map.put("tcc", tagInfo.getTagClickCount());
      map.put("tpc", tagInfo.getTagPressCount());
    }
    return map;
  }

  public SignalsProvider(VersionInfo versionInfo, AppInfo appInfo, TimingInfo timingInfo,
                         zzawc upSource, NetworkInfo networkInfo, ViewInfo viewInfo, TagInfo tagInfo,
                         VisibilityInfo visibilityInfo) {
    this.versionInfo = versionInfo;
    this.appInfo = appInfo;
    this.timingInfo = timingInfo;
    this.upSource = upSource;
    this.networkInfo = networkInfo;
    this.viewInfo = viewInfo;
    this.tagInfo = tagInfo;
    this.visibilityInfo = visibilityInfo;
  }
}
