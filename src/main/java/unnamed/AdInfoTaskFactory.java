package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.android.gms.dynamite.DynamiteModule;

public final class AdInfoTaskFactory implements FutureTaskSupplier {

    public final Dispatcher executor;
    public final Context context;
    public final AdRequestInfo adConfig;
    public final String processName;

    @Override
    public final int getVersionCode() {
        return 35;
    }

    public AdInfoTaskFactory(Dispatcher executor, Context context, AdRequestInfo adConfig, String processName) {
        this.executor = executor;
        this.context = context;
        this.adConfig = adConfig;
        this.processName = processName;
    }

    /**
     * All values are read on the executor thread when the task runs, not when createTask is
     * called.
     */
    @Override
    public final FutureResult createTask() {

        return this.executor.submit(() -> {
            boolean isRewarded = ConfigReader.of(context).isEnabled();
            SdkHolder.deviceInfo();
            boolean isSplashAd = DeviceInfo.isSupportedOn(context);
            String adUnitId = adConfig.adUnitId;
            SdkHolder.deviceInfo();
            boolean isTestDevice = DeviceInfo.isSupported();
            SdkHolder.deviceInfo();
            int targetSdk;
            ApplicationInfo appInfo = context.getApplicationInfo();
            // When no ApplicationInfo is available, the target SDK falls back to 0.
            if (appInfo == null) targetSdk = 0;
            else targetSdk = appInfo.targetSdkVersion;

            // These locals shadow the fields with the same values, and the reads below use them.
            Context context = AdInfoTaskFactory.this.context;
            String processName = AdInfoTaskFactory.this.processName;

            int adapterMaxVersion = DynamiteModule.c(context, "com.google.android.gms.ads.dynamite");
            int dynamiteMaxVersion = DynamiteModule.a(context, "com.google.android.gms.ads.dynamite");
            return new RequestSnapshot(isRewarded, isSplashAd, adUnitId, isTestDevice, targetSdk, adapterMaxVersion, dynamiteMaxVersion, processName);
        });
    }
}
