package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzeml;
import com.google.android.gms.internal.ads.zzfho;

/**
 * Builds native ad responses for RTB requests and loads native ads through the adapter, choosing
 * the call by client version.
 */
public final class NativeAdLoader implements AdRequestLoader {
    public final Context context;
    public NativeAdListener nativeAdListener;
    public final AdLoaderFactory adLoader;
    public final AdRequestInfo adConfig;

    public NativeAdLoader(Context context, AdLoaderFactory adLoaderFactory, AdRequestInfo adRequestInfo) {
        this.context = context;
        this.adLoader = adLoaderFactory;
        this.adConfig = adRequestInfo;
    }

    @Override
    public final Object createAdResponse(AdRequestParams adRequestParams, HostSettings hostSettings, RequestOptions requestOptions) throws zzeml {
        NativeAdJob adLoader;
        // The request must list format id "6", or it fails with code 2. The provider's own id must
        // also be listed, or it fails with code 1.
        if (!adRequestParams.request.parameters.formatIds.contains(Integer.toString(6))) {
            throw new zzeml(2, "Unified must be used for RTB.");
        }
        // The provider is built from the listener set through setNativeAdListener, so that call
        // should come first.
        NativeAdProvider create = NativeAdProvider.create(this.nativeAdListener);
        if (!adRequestParams.request.parameters.formatIds.contains(Integer.toString(create.getId()))) {
            throw new zzeml(1, "No corresponding native ad listener");
        }
        // The response goes to the callback before the result is returned.
        adLoader = this.adLoader.create(new AdRequestBundle(adRequestParams, hostSettings, requestOptions.adapterName), new NativeAdRequestWrapper(create), new NativeListenerConfig(null, null, this.nativeAdListener));
        ((AdResponseCallback) requestOptions.callback).onAdLoaded(adLoader.getAdResponse());
        return adLoader.getResult();
    }

    @Override
    public final void loadAd(AdRequestParams adRequestParams, HostSettings hostSettings, RequestOptions requestOptions) throws zzfho {
        try {
            ((AdAdapter) requestOptions.adapter).initialize(hostSettings.adapterParams);
            // A client version below the flag threshold uses loadAd without extraOptions. An equal
            // or higher version uses loadAdWithVersion. For example, with a threshold of 5,
            // version 4 uses loadAd and version 5 uses loadAdWithVersion.
            if (this.adConfig.clientVersion < ((Integer) FlagRegistry.getStore().getFlagValue(AdFlags.nativeLoadVersionThreshold)).intValue()) {
                ((AdAdapter) requestOptions.adapter).loadAd(hostSettings.responseData, hostSettings.adapterConfig.toString(), adRequestParams.request.parameters.requestData, ObjectWrapper.wrap(this.context), new AdLoadCallback(this, requestOptions, null), (AdapterEventListener) requestOptions.callback);
            } else {
                ((AdAdapter) requestOptions.adapter).loadAdWithVersion(hostSettings.responseData, hostSettings.adapterConfig.toString(), adRequestParams.request.parameters.requestData, ObjectWrapper.wrap(this.context), new AdLoadCallback(this, requestOptions, null), (AdapterEventListener) requestOptions.callback, adRequestParams.request.parameters.extraOptions);
            }
        } catch (RemoteException e) {
            throw new zzfho(e);
        }
    }

    public static void setNativeAdListener(NativeAdLoader nativeAdLoader, NativeAdListener nativeAdListener) {
        nativeAdLoader.nativeAdListener = nativeAdListener;
    }
}
