/*
 * Builds every object the app's injection component hands out, with one method per type. Most
 * methods construct a fresh instance from a no-argument constructor and keep nothing. The only
 * state held here is the application and the lazily made preferences, so each preference type
 * resolves to one shared Prefs. The ad methods form a chain: the application context feeds
 * provideAdNetwork, which starts the ad SDK, and its result is the parameter of
 * provideAdRequestBuilder. Asking for the request builder therefore forces the SDK start first.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import com.google.android.gms.ads.MobileAds;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.common.ads.AppOpenAdManager;
import com.mibenor.psdconverter.common.inapp.BillingClientWrapper;
import com.mibenor.psdconverter.utils.FunctionUtils;

/**
 * The module of the app's component (UiInjector): one provide method for each of its factories.
 * Each method builds a new instance; UiInjector wraps every factory in DoubleCheck, so the
 * component holds one of each. A provided class that needs dependencies of its own gets them by
 * injecting itself in its constructor; DoubleCheck calls these methods lazily, so that works.
 */
public class AppComponent {
    /**
     * Set once at construction; provideAppClass returns it and provideAppPreferences uses it to
     * reach the shared Prefs.
     */
    private final AppClass app;
    /**
     * Null until the first providePrefs call, then the single Prefs every preference request gets;
     * it is read and written only inside the synchronized providePrefs.
     */
    private Prefs prefs;

    public AppComponent(AppClass app) {
        this.app = app;
    }

    public AppClass provideAppClass() {
        return app;
    }

    /**
     * The app preferences: one instance, handed out as Prefs, Preferences and AppPreferences.
     */
    public synchronized Prefs providePrefs(AppClass app) {
        // The method lock makes this check-then-create atomic, so two threads asking at once
        // cannot build two Prefs. The app argument only matters on the first call; later calls
        // return the stored instance whatever app is passed.
        if (prefs == null) {
            prefs = new Prefs(app);
        }
        return prefs;
    }

    public FunctionUtils provideFunctionUtils() {
        return new FunctionUtils();
    }

    public DialogUtils provideDialogUtils() {
        return new DialogUtils();
    }

    /**
     * The same instance as providePrefs.
     */
    public AppPreferences provideAppPreferences() {
        // Routes through providePrefs with the stored app so it reaches the same lazy instance.
        // Returning it as AppPreferences compiles because Prefs is a subtype of AppPreferences.
        return providePrefs(app);
    }

    public AdManager provideAdManager() {
        // AdManager creates its own DocRepository, PathStore, StorageHelper and FileListSource in
        // field initialisers. Those are separate objects from what provideDocRepository,
        // providePathStore and provideFileListSource hand out here.
        return new AdManager();
    }

    public ConfigStore provideConfigStore() {
        return new ConfigStore();
    }

    public AppExecutors provideAppExecutors() {
        return new AppExecutors();
    }

    public Resources provideResources(AppClass app) {
        return app.getResources();
    }

    /**
     * UiInjector's PermissionManager: the runtime-permission TaskExecutor.
     */
    public TaskExecutor providePermissionManager() {
        // AdManager.isStoragePermissionGranted asks TaskExecutor statically for the required
        // permissions, so that list does not depend on this instance.
        return new TaskExecutor();
    }

    public DebugHelper provideDebugHelper() {
        return new DebugHelper();
    }

    public FileScanner provideFileScanner() {
        return new FileScanner();
    }

    public AdHelper provideAdHelper() {
        // The no-argument constructor leaves the helper's activity field null; only the
        // BaseActivity constructor sets it.
        return new AdHelper();
    }

    public ActivityHelper provideActivityHelper() {
        // ActivityHelper's constructor injects itself through AppClass.getComponent(), so this
        // call re-enters the component. It works only once that component is reachable from
        // AppClass.
        return new ActivityHelper();
    }

    public AppConfig provideAppConfig() {
        return new AppConfig();
    }

    public PathHelper providePathHelper() {
        return new PathHelper();
    }

    public EventTracker provideEventTracker() {
        return new EventTracker();
    }

    public LayoutHelper provideLayoutHelper() {
        return new LayoutHelper();
    }

    public FileManager provideFileManager() {
        return new FileManager();
    }

    public MoreAppsPromoManager provideMoreAppsPromoManager() {
        return new MoreAppsPromoManager();
    }

    public ShareHelper provideShareHelper() {
        return new ShareHelper();
    }

    public SessionTracker provideSessionTracker() {
        return new SessionTracker();
    }

    public DataSource provideDataSource() {
        return new DataSource();
    }

    public QrHelper provideQrHelper() {
        return new QrHelper();
    }

    public UpdateHelper provideUpdateHelper() {
        return new UpdateHelper();
    }

    public NotificationHelper provideNotificationHelper() {
        return new NotificationHelper();
    }

    public AppOpenAdManager provideAppOpenAdManager() {
        return new AppOpenAdManager();
    }

    public SessionHelper provideSessionHelper() {
        return new SessionHelper();
    }

    /**
     * The context the ad SDK works in: the application context.
     */
    public Context provideAdContext(AppClass app) {
        // The application context lives as long as the process, so ads built on it keep no
        // activity alive after the screen closes.
        return app.getApplicationContext();
    }

    /**
     * The ad network, started on the ad context; the context is handed on once the SDK runs.
     */
    public Context provideAdNetwork(Context adContext) {
        // MobileAds.initialize runs on every call of this method, so without the caching factory
        // each request for the ad network would start the SDK again.
        MobileAds.initialize(adContext);
        return adContext;
    }

    /**
     * The ad request every ad manager loads with. The ad network must be up first.
     */
    public AdRequestBuilder provideAdRequestBuilder(Context adNetwork) {
        // The parameter ties this method to provideAdNetwork: the component has to produce that
        // value, starting the SDK, before it can call here.
        return new AdRequestBuilder();
    }

    public AdSettings provideAdSettings() {
        // AdSettings injects itself in its constructor, taking prefs and GsonUtil back from this
        // component, so the preferences it writes are the shared Prefs.
        return new AdSettings();
    }

    public RecentFilesManager provideRecentFilesManager() {
        return new RecentFilesManager();
    }

    /**
     * UiInjector's FileHelper: the rewarded-ad loader.
     */
    public RewardedAdLoader provideFileHelper() {
        return new RewardedAdLoader();
    }

    public FileListSource provideFileListSource() {
        return new FileListSource();
    }

    public GsonUtil provideGsonUtil() {
        return new GsonUtil();
    }

    public Repository provideRepository() {
        return new Repository();
    }

    public BillingClientWrapper provideBillingClientWrapper() {
        return new BillingClientWrapper();
    }

    public RemoteConfig provideRemoteConfig() {
        return new RemoteConfig();
    }

    /**
     * UiInjector's TaskExecutor: the ItemActionHandler of the file lists.
     */
    public ItemActionHandler provideTaskExecutor() {
        return new ItemActionHandler();
    }

    public ConverterConfig provideConverterConfig() {
        return new ConverterConfig();
    }

    public ApkManager provideApkManager() {
        return new ApkManager();
    }

    public FeedbackHelper provideFeedbackHelper() {
        return new FeedbackHelper();
    }

    public AppLauncher provideAppLauncher() {
        return new AppLauncher();
    }

    public PsdFileExporter providePsdFileExporter() {
        return new PsdFileExporter();
    }

    public SelectAllHelper provideSelectAllHelper() {
        return new SelectAllHelper();
    }

    public PremiumStatus providePremiumStatus() {
        return new PremiumStatus();
    }

    public WindowConfig provideWindowConfig() {
        return new WindowConfig();
    }

    public InAppPromoHelper provideInAppPromoHelper() {
        return new InAppPromoHelper();
    }

    public FileCache provideFileCache() {
        return new FileCache();
    }

    public DocRepository provideDocRepository() {
        return new DocRepository();
    }

    public PathStore providePathStore() {
        return new PathStore();
    }

    public SessionManager provideSessionManager() {
        return new SessionManager();
    }

    public CleanupHelper provideCleanupHelper() {
        return new CleanupHelper();
    }

    public EventHelper provideEventHelper() {
        return new EventHelper();
    }

    public ResourceReleaser provideResourceReleaser() {
        return new ResourceReleaser();
    }

    public LifecycleHelper provideLifecycleHelper() {
        return new LifecycleHelper();
    }

    public ReviewHelper provideReviewHelper() {
        return new ReviewHelper();
    }

    public SdcardHelper provideSdcardHelper() {
        return new SdcardHelper();
    }

    public InstallHelper provideInstallHelper() {
        return new InstallHelper();
    }

    public DeepLinkHelper provideDeepLinkHelper() {
        return new DeepLinkHelper();
    }

    public IntentHandler provideIntentHandler() {
        return new IntentHandler();
    }

    public ResourceCleaner provideResourceCleaner() {
        return new ResourceCleaner();
    }

    public MatchingHelper provideMatchingHelper() {
        return new MatchingHelper();
    }

    public ConverterLauncher provideConverterLauncher() {
        return new ConverterLauncher();
    }

    public AnalyticsTracker provideAnalyticsTracker() {
        return new AnalyticsTracker();
    }

    /**
     * The code's FileHelper, the thumbnail helper of the file lists.
     */
    public FileHelper provideThumbnailFileHelper() {
        return new FileHelper();
    }

    public LoadingHelper provideLoadingHelper() {
        return new LoadingHelper();
    }

    public CacheCleaner provideCacheCleaner() {
        return new CacheCleaner();
    }

    public StateCleaner provideStateCleaner() {
        return new StateCleaner();
    }

    public RecyclerDependency provideRecyclerDependency() {
        return new RecyclerDependency();
    }

    public ThumbnailProvider provideThumbnailProvider() {
        return new ThumbnailProvider();
    }

    public FolderPresenter provideFolderPresenter() {
        return new FolderPresenter();
    }

    public PurchaseStateStore providePurchaseStateStore() {
        return new PurchaseStateStore();
    }

    public FileUtils provideFileUtils() {
        return new FileUtils();
    }

    public StoragePaths provideStoragePaths() {
        return new StoragePaths();
    }

    public FileExtensionProvider provideFileExtensionProvider() {
        return new FileExtensionProvider();
    }

    public ConversionRecorder provideConversionRecorder() {
        return new ConversionRecorder();
    }

    public ConverterHelper provideConverterHelper() {
        return new ConverterHelper();
    }
}
