/*
 * Fills the fields of activities, fragments, grid recyclers, dialogs, ad managers and helpers from
 * one shared set of dependency providers, using Dagger's member-injection pattern. Building the
 * component runs initialize, which wraps a factory for each dependency in Dagger's DoubleCheck.
 * The first get() on a provider creates its object, and every later get() on that provider returns
 * the same object. Each public inject overload required by AppInjector passes its argument to a
 * matching inject method. That method calls static injector helpers that each set one member,
 * superclass members first and then the subclass's own. Objects are changed in place, so the
 * component must be built, and an object injected, before that object's injected members are read.
 */
package unnamed;

import android.content.res.Resources;

import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.activities.BaseActivityInjector;
import com.mibenor.psdconverter.activities.ConvertedFilesActivity;
import com.mibenor.psdconverter.activities.ConvertedFilesActivityInjector;
import com.mibenor.psdconverter.activities.DebugSettingsActivity;
import com.mibenor.psdconverter.activities.DebugSettingsActivityInjector;
import com.mibenor.psdconverter.activities.FileConverterActivity;
import com.mibenor.psdconverter.activities.FileConverterActivityInjector;
import com.mibenor.psdconverter.activities.LanguageActivity;
import com.mibenor.psdconverter.activities.MainActivity;
import com.mibenor.psdconverter.activities.MainActivityInjector;
import com.mibenor.psdconverter.activities.MatchingFilesActivity;
import com.mibenor.psdconverter.activities.MatchingFilesActivityInjector;
import com.mibenor.psdconverter.activities.PermissionActivity;
import com.mibenor.psdconverter.activities.PermissionActivityInjector;
import com.mibenor.psdconverter.activities.SettingsActivity;
import com.mibenor.psdconverter.activities.SplashActivity;
import com.mibenor.psdconverter.activities.SplashActivityInjector;
import com.mibenor.psdconverter.activities.WebViewActivity;
import com.mibenor.psdconverter.activities.WebViewActivityInjector;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.common.AppClassInjector;
import com.mibenor.psdconverter.common.ads.AppOpenAdManager;
import com.mibenor.psdconverter.common.ads.AppOpenAdManagerMembersInjector;
import com.mibenor.psdconverter.common.copiedfiles.CopiedFileGridRecycler;
import com.mibenor.psdconverter.common.copiedfiles.CopiedFileGridRecyclerInjector;
import com.mibenor.psdconverter.common.copiedfiles.CopiedFilesFragment;
import com.mibenor.psdconverter.common.copiedfiles.CopiedFilesFragmentInjector;
import com.mibenor.psdconverter.common.inapp.BillingClientWrapper;
import com.mibenor.psdconverter.common.inapp.BillingClientWrapperMembersInjector;
import com.mibenor.psdconverter.fragments.BaseFragment;
import com.mibenor.psdconverter.fragments.BaseFragmentInjector;
import com.mibenor.psdconverter.fragments.ChildFilesFragment;
import com.mibenor.psdconverter.fragments.ChildFilesFragmentInjector;
import com.mibenor.psdconverter.fragments.ConFilesFragment;
import com.mibenor.psdconverter.fragments.ConFilesFragmentInjector;
import com.mibenor.psdconverter.fragments.ConvertedLayersFragment;
import com.mibenor.psdconverter.fragments.ConvertedLayersFragmentInjector;
import com.mibenor.psdconverter.fragments.ConvertedSingleFragment;
import com.mibenor.psdconverter.fragments.ConvertedSingleFragmentInjector;
import com.mibenor.psdconverter.fragments.FileChooserFragment;
import com.mibenor.psdconverter.fragments.FileChooserFragmentInjector;
import com.mibenor.psdconverter.fragments.FileConverterFragment;
import com.mibenor.psdconverter.fragments.FileConverterFragmentInjector;
import com.mibenor.psdconverter.fragments.MatchingFilesFragment;
import com.mibenor.psdconverter.fragments.MatchingFilesFragmentInjector;
import com.mibenor.psdconverter.fragments.RecentFragment;
import com.mibenor.psdconverter.fragments.RecentFragmentInjector;
import com.mibenor.psdconverter.fragments.SettingsFragment;
import com.mibenor.psdconverter.fragments.SettingsFragmentInjector;
import com.mibenor.psdconverter.helpers.views.FileInfoView;
import com.mibenor.psdconverter.helpers.views.FileInfoViewInjector;
import com.mibenor.psdconverter.helpers.views.PromoView;
import com.mibenor.psdconverter.helpers.views.PromoViewInjector;
import com.mibenor.psdconverter.internalstorage.FileChooserActivity;
import com.mibenor.psdconverter.layers.PsdLayersActivity;
import com.mibenor.psdconverter.layers.PsdLayersActivityMembersInjector;
import com.mibenor.psdconverter.notifications.service.ViewerMessageListenerInjector;
import com.mibenor.psdconverter.notifications.service.ViewerMessageListenerService;
import com.mibenor.psdconverter.recycleviews.MatchingFilesGridRecycler;
import com.mibenor.psdconverter.recycleviews.MatchingFilesGridRecyclerInjector;
import com.mibenor.psdconverter.recycleviews.NewConvertedFilesGridRecycler;
import com.mibenor.psdconverter.recycleviews.NewConvertedFilesGridRecyclerInjector;
import com.mibenor.psdconverter.recycleviews.OtherAppsHorGridRecycler;
import com.mibenor.psdconverter.recycleviews.OtherAppsHorGridRecyclerInjector;
import com.mibenor.psdconverter.recycleviews.SupportedFilesGridRecycler;
import com.mibenor.psdconverter.recycleviews.SupportedFilesGridRecyclerInjector;
import com.mibenor.psdconverter.showpdf.activities.PdfContentViewActivity;
import com.mibenor.psdconverter.showpdf.activities.PdfContentViewActivityInjector;
import com.mibenor.psdconverter.showpdf.fragments.MyConvertedFilesFragment;
import com.mibenor.psdconverter.showpdf.fragments.MyConvertedFilesFragmentInjector;
import com.mibenor.psdconverter.showpdf.fragments.PdfContentViewFragment;
import com.mibenor.psdconverter.showpdf.fragments.PdfContentViewFragmentInjector;
import com.mibenor.psdconverter.showpdf.fragments.PdfFolderFragment;
import com.mibenor.psdconverter.showpdf.fragments.PdfFolderFragmentMembersInjector;
import com.mibenor.psdconverter.showpdf.recycleviews.ShowRootFolderGridRecycler;
import com.mibenor.psdconverter.showpdf.recycleviews.ShowRootFolderGridRecyclerMembersInjector;
import com.mibenor.psdconverter.storagechanges.MatchingFilesAppDocGridRecycler;
import com.mibenor.psdconverter.storagechanges.MatchingFilesAppDocGridRecyclerMembersInjector;
import com.mibenor.psdconverter.utils.FunctionUtils;
import com.mibenor.psdconverter.utils.FunctionUtilsMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Sharing holds per UiInjector instance: each one runs its own initialize and keeps its own
 * DoubleCheck caches. Two components built from the same module therefore share instances only if
 * the module's own provide methods return the same objects.
 */
public final class UiInjector implements AppInjector {
  /**
   * Each field below is assigned exactly once, in initialize, to a DoubleCheck wrapper around a
   * factory. The fields are null until then, but the constructor runs initialize, so a built
   * component has all of them set. The raw Provider type makes get() return Object, so every read
   * below casts; a factory whose object is not of the cast type fails with ClassCastException at
   * that read, not at build time. The fields are public and not final, so assigning one later
   * changes what every later injection of that dependency receives.
   */
  public Provider notificationHelperProvider;
  public Provider appOpenAdManagerProvider;
  public Provider sessionHelperProvider;
  public Provider adContextProvider;
  public Provider adNetworkProvider;
  /**
   * The request builder is the last link of a three-provider chain. In initialize, the ad-context
   * factory is given appClassProvider, the ad-network factory is given adContextProvider, and this
   * provider's factory is given adNetworkProvider.
   */
  public Provider adRequestBuilderProvider;
  public Provider adSettingsProvider;
  public Provider recentFilesManagerProvider;
  public Provider rewardedAdLoaderProvider;
  public Provider fileListSourceProvider;
  public Provider gsonUtilProvider;
  public Provider repositoryProvider;
  public Provider billingClientWrapperProvider;
  public Provider remoteConfigProvider;
  public Provider itemActionHandlerProvider;
  public Provider converterConfigProvider;
  public Provider apkManagerProvider;
  public Provider feedbackHelperProvider;
  public Provider appLauncherProvider;
  public Provider psdFileExporterProvider;
  public Provider selectAllHelperProvider;
  public Provider premiumStatusProvider;
  public Provider windowConfigProvider;
  public Provider inAppPromoHelperProvider;
  /**
   * Declared well below the ad fields but assigned first in initialize, because three factories
   * there take this provider as an argument: Prefs, Resources and the ad context.
   */
  public Provider appClassProvider;
  public Provider prefsProvider;
  public Provider functionUtilsProvider;
  public Provider dialogUtilsProvider;
  public Provider appPreferencesProvider;
  public Provider adManagerProvider;
  public Provider configStoreProvider;
  public Provider appExecutorsProvider;
  public Provider resourcesProvider;
  public Provider permissionManagerProvider;
  public Provider debugHelperProvider;
  public Provider fileScannerProvider;
  public Provider adHelperProvider;
  public Provider activityHelperProvider;
  public Provider appConfigProvider;
  public Provider pathHelperProvider;
  public Provider eventTrackerProvider;
  public Provider layoutHelperProvider;
  public Provider fileManagerProvider;
  public Provider moreAppsPromoManagerProvider;
  public Provider shareHelperProvider;
  public Provider sessionTrackerProvider;
  public Provider dataSourceProvider;
  public Provider qrHelperProvider;
  public Provider updateHelperProvider;
  public Provider fileCacheProvider;
  public Provider docRepositoryProvider;
  public Provider pathStoreProvider;
  public Provider sessionManagerProvider;
  public Provider cleanupHelperProvider;
  public Provider eventHelperProvider;
  public Provider resourceReleaserProvider;
  public Provider lifecycleHelperProvider;
  public Provider reviewHelperProvider;
  public Provider sdcardHelperProvider;
  public Provider installHelperProvider;
  public Provider deepLinkHelperProvider;
  public Provider intentHandlerProvider;
  public Provider resourceCleanerProvider;
  public Provider matchingHelperProvider;
  public Provider converterLauncherProvider;
  public Provider analyticsTrackerProvider;
  public Provider thumbnailFileHelperProvider;
  public Provider loadingHelperProvider;
  public Provider cacheCleanerProvider;
  public Provider stateCleanerProvider;
  public Provider recyclerDependencyProvider;
  public Provider thumbnailProviderProvider;
  public Provider folderPresenterProvider;
  public Provider purchaseStateStoreProvider;
  public Provider fileUtilsProvider;
  public Provider storagePathsProvider;
  public Provider fileExtensionProviderProvider;
  public Provider conversionRecorderProvider;
  public Provider converterHelperProvider;

  /**
   * Sets nine members on a recycler that already exists and returns the same reference. No
   * base-class injector runs here, so any members a superclass declares are left as they were.
   * FunctionUtils, Repository, AdManager, Prefs, AppClass and DialogUtils come from the same
   * providers the activities read, so once created they are shared with those activities.
   */
  public final MatchingFilesAppDocGridRecycler injectMatchingFilesAppDocGridRecycler(
      MatchingFilesAppDocGridRecycler recycler) {
    MatchingFilesAppDocGridRecyclerMembersInjector.injectFunctionUtils(recycler, (FunctionUtils) functionUtilsProvider.get());
    MatchingFilesAppDocGridRecyclerMembersInjector.injectFileCache(recycler, (FileCache) fileCacheProvider.get());
    MatchingFilesAppDocGridRecyclerMembersInjector.injectDocRepository(recycler, (DocRepository) docRepositoryProvider.get());
    MatchingFilesAppDocGridRecyclerMembersInjector.injectPathStore(recycler, (PathStore) pathStoreProvider.get());
    MatchingFilesAppDocGridRecyclerMembersInjector.injectRepository(recycler, (Repository) repositoryProvider.get());
    MatchingFilesAppDocGridRecyclerMembersInjector.injectAdManager(recycler, (AdManager) adManagerProvider.get());
    MatchingFilesAppDocGridRecyclerMembersInjector.injectPrefs(recycler, (Prefs) prefsProvider.get());
    MatchingFilesAppDocGridRecyclerMembersInjector.injectAppClass(recycler, (AppClass) appClassProvider.get());
    MatchingFilesAppDocGridRecyclerMembersInjector.injectDialogUtils(recycler, (DialogUtils) dialogUtilsProvider.get());
    return recycler;
  }

  /**
   * Sets ten members, none through a base injector. Resources comes from resourcesProvider, whose
   * factory was given appClassProvider in initialize. The order of the ten calls does not change
   * the values set, because each provider returns its cached object whatever order it is read in.
   * The order only decides which factory runs first when a dependency has not yet been created.
   */
  public final FileOptionsDialog injectFileOptionsDialog(FileOptionsDialog dialog) {
    FileOptionsDialogInjector.injectDialogUtils(dialog, (DialogUtils) dialogUtilsProvider.get());
    FileOptionsDialogInjector.injectAdManager(dialog, (AdManager) adManagerProvider.get());
    FileOptionsDialogInjector.injectResources(dialog, (Resources) resourcesProvider.get());
    FileOptionsDialogInjector.injectFileManager(dialog, (FileManager) fileManagerProvider.get());
    FileOptionsDialogInjector.injectLayoutHelper(dialog, (LayoutHelper) layoutHelperProvider.get());
    FileOptionsDialogInjector.injectFunctionUtils(dialog, (FunctionUtils) functionUtilsProvider.get());
    FileOptionsDialogInjector.injectPrefs(dialog, (Prefs) prefsProvider.get());
    FileOptionsDialogInjector.injectAppClass(dialog, (AppClass) appClassProvider.get());
    FileOptionsDialogInjector.injectRepository(dialog, (Repository) repositoryProvider.get());
    FileOptionsDialogInjector.injectAppConfig(dialog, (AppConfig) appConfigProvider.get());
    return dialog;
  }

  /**
   * Runs the four BaseFragmentInjector calls that each fragment method in this class starts with,
   * then seven MatchingFilesFragmentInjector calls. Each cast is checked at run time, so changing
   * what one of these factories returns surfaces as a ClassCastException the first time a
   * MatchingFilesFragment is injected.
   */
  public final MatchingFilesFragment injectMatchingFilesFragment(MatchingFilesFragment fragment) {
    BaseFragmentInjector.injectFunctionUtils(fragment, (FunctionUtils) functionUtilsProvider.get());
    BaseFragmentInjector.injectConfigStore(fragment, (ConfigStore) configStoreProvider.get());
    BaseFragmentInjector.injectPrefs(fragment, (Prefs) prefsProvider.get());
    BaseFragmentInjector.injectDialogUtils(fragment, (DialogUtils) dialogUtilsProvider.get());
    MatchingFilesFragmentInjector.injectRecentFilesManager(fragment, (RecentFilesManager) recentFilesManagerProvider.get());
    MatchingFilesFragmentInjector.injectFileHelper(fragment, (FileHelper) thumbnailFileHelperProvider.get());
    MatchingFilesFragmentInjector.injectFileScanner(fragment, (LoadingHelper) loadingHelperProvider.get());
    MatchingFilesFragmentInjector.injectPathHelper(fragment, (CacheCleaner) cacheCleanerProvider.get());
    MatchingFilesFragmentInjector.injectAdapter(fragment, (StateCleaner) stateCleanerProvider.get());
    MatchingFilesFragmentInjector.injectAdManager(fragment, (AdManager) adManagerProvider.get());
    MatchingFilesFragmentInjector.injectPermissionHelper(fragment, (RewardedAdLoader) rewardedAdLoaderProvider.get());
    return fragment;
  }

  /**
   * Sets seven members. The FileHelper here, in the MatchingFilesFragment method and in the
   * CopiedFileGridRecycler method is read from thumbnailFileHelperProvider, so all three share one
   * instance once it exists.
   */
  public final MatchingFilesGridRecycler injectMatchingFilesGridRecycler(MatchingFilesGridRecycler recycler) {
    MatchingFilesGridRecyclerInjector.injectFunctionUtils(recycler, (FunctionUtils) functionUtilsProvider.get());
    MatchingFilesGridRecyclerInjector.injectFileHelper(recycler, (FileHelper) thumbnailFileHelperProvider.get());
    MatchingFilesGridRecyclerInjector.injectRecyclerDependency(recycler, (RecyclerDependency) recyclerDependencyProvider.get());
    MatchingFilesGridRecyclerInjector.injectLayoutHelper(recycler, (LayoutHelper) layoutHelperProvider.get());
    MatchingFilesGridRecyclerInjector.injectRepository(recycler, (Repository) repositoryProvider.get());
    MatchingFilesGridRecyclerInjector.injectPrefs(recycler, (Prefs) prefsProvider.get());
    MatchingFilesGridRecyclerInjector.injectAppClass(recycler, (AppClass) appClassProvider.get());
    return recycler;
  }

  /**
   * Sets the list source, config store, file manager and converter config on a manager passed to
   * inject(RecentFilesManager). The RecentFilesManager that MatchingFilesFragment and
   * RecentFragment receive is read from recentFilesManagerProvider instead, whose factory takes
   * only the module.
   */
  public final RecentFilesManager injectRecentFilesManager(RecentFilesManager manager) {
    RecentFilesManagerInjector.injectFileListSource(manager, (FileListSource) fileListSourceProvider.get());
    RecentFilesManagerInjector.injectConfigStore(manager, (ConfigStore) configStoreProvider.get());
    RecentFilesManagerInjector.injectFileManager(manager, (FileManager) fileManagerProvider.get());
    RecentFilesManagerInjector.injectConverterConfig(manager, (ConverterConfig) converterConfigProvider.get());
    return manager;
  }

  /**
   * Sets three members on a manager passed in. PromoScheduler, PromoView, ChildFilesFragment,
   * ConvertedFilesActivity and MainActivity all receive the MoreAppsPromoManager from
   * moreAppsPromoManagerProvider, one shared object per component after its first use.
   */
  public final MoreAppsPromoManager injectMoreAppsPromoManager(MoreAppsPromoManager manager) {
    MoreAppsPromoManagerInjector.injectDialogUtils(manager, (DialogUtils) dialogUtilsProvider.get());
    MoreAppsPromoManagerInjector.injectPrefs(manager, (Prefs) prefsProvider.get());
    MoreAppsPromoManagerInjector.injectGsonUtil(manager, (GsonUtil) gsonUtilProvider.get());
    return manager;
  }

  /**
   * Runs the base fragment block, then five own members. FileManager, AdManager, PsdFileExporter
   * and SelectAllHelper are the component-wide instances, so any state those objects keep is
   * shared with every other object injected from this component.
   */
  public final MyConvertedFilesFragment injectMyConvertedFilesFragment(MyConvertedFilesFragment fragment) {
    BaseFragmentInjector.injectFunctionUtils(fragment, (FunctionUtils) functionUtilsProvider.get());
    BaseFragmentInjector.injectConfigStore(fragment, (ConfigStore) configStoreProvider.get());
    BaseFragmentInjector.injectPrefs(fragment, (Prefs) prefsProvider.get());
    BaseFragmentInjector.injectDialogUtils(fragment, (DialogUtils) dialogUtilsProvider.get());
    MyConvertedFilesFragmentInjector.injectFileManager(fragment, (FileManager) fileManagerProvider.get());
    MyConvertedFilesFragmentInjector.injectClock(fragment, (ItemActionHandler) itemActionHandlerProvider.get());
    MyConvertedFilesFragmentInjector.injectAdManager(fragment, (AdManager) adManagerProvider.get());
    MyConvertedFilesFragmentInjector.injectPsdFileExporter(fragment, (PsdFileExporter) psdFileExporterProvider.get());
    MyConvertedFilesFragmentInjector.injectSelectAllHelper(fragment, (SelectAllHelper) selectAllHelperProvider.get());
    return fragment;
  }

  /**
   * Sets five members, reading prefs, function utilities, dialog utilities, app preferences and
   * the ad manager in that order. As elsewhere in this class, the order only affects which factory
   * creates its object first on a fresh component.
   */
  public final EmailDialog injectEmailDialog(EmailDialog dialog) {
    EmailDialogInjector.injectPrefs(dialog, (Prefs) prefsProvider.get());
    EmailDialogInjector.injectFunctionUtils(dialog, (FunctionUtils) functionUtilsProvider.get());
    EmailDialogInjector.injectDialogUtils(dialog, (DialogUtils) dialogUtilsProvider.get());
    EmailDialogInjector.injectAppPreferences(dialog, (AppPreferences) appPreferencesProvider.get());
    EmailDialogInjector.injectAdManager(dialog, (AdManager) adManagerProvider.get());
    return dialog;
  }

  /**
   * Sets only Prefs and DialogUtils, on a launcher passed to inject(AppLauncher). SessionHelper,
   * OtherAppsHorGridRecycler, PromoView, InAppPromoHelper and SupportedFilesGridRecycler receive
   * the single object from appLauncherProvider instead.
   */
  public final AppLauncher injectAppLauncher(AppLauncher launcher) {
    AppLauncherInjector.injectPrefs(launcher, (Prefs) prefsProvider.get());
    AppLauncherInjector.injectDialogUtils(launcher, (DialogUtils) dialogUtilsProvider.get());
    return launcher;
  }

  /**
   * Sets four members, including ConfigStore, which no other recycler method in this class sets.
   */
  public final NewConvertedFilesGridRecycler injectNewConvertedFilesGridRecycler(
      NewConvertedFilesGridRecycler recycler) {
    NewConvertedFilesGridRecyclerInjector.injectFunctionUtils(recycler, (FunctionUtils) functionUtilsProvider.get());
    NewConvertedFilesGridRecyclerInjector.injectConfigStore(recycler, (ConfigStore) configStoreProvider.get());
    NewConvertedFilesGridRecyclerInjector.injectLayoutHelper(recycler, (LayoutHelper) layoutHelperProvider.get());
    NewConvertedFilesGridRecyclerInjector.injectFileManager(recycler, (FileManager) fileManagerProvider.get());
    return recycler;
  }

  // Every provider is wrapped so that each dependency is created once per component.
  public final void initialize(AppComponent module) {
    // Must run first because the Prefs, Resources and ad-context factories below are given this
    // field's value as an argument. Java passes the value the field holds at the moment of the
    // call, so moving those lines above this one would hand them null. DoubleCheck.provider only
    // wraps the factory; no AppClass is created here, and creation waits for the first get().
    appClassProvider = DoubleCheck.provider(ProvideAppClassFactory.create(module));
    // Prefs reaches AppClass through its factory. Once created, this one Prefs object is set on
    // many of the objects injected below, including ConfigStore, DialogUtils and FunctionUtils,
    // which are shared themselves.
    prefsProvider = DoubleCheck.provider(ProvidePrefsFactory.create(module, appClassProvider));
    // Apart from Resources and the three ad-chain factories, every factory below takes only the
    // module. Their order among themselves therefore has no effect: none is given another
    // provider, and none creates anything until it is read.
    functionUtilsProvider = DoubleCheck.provider(ProvideFunctionUtilsFactory.create(module));
    dialogUtilsProvider = DoubleCheck.provider(ProvideDialogUtilsFactory.create(module));
    appPreferencesProvider = DoubleCheck.provider(ProvideAppPreferencesFactory.create(module));
    adManagerProvider = DoubleCheck.provider(ProvideAdManagerFactory.create(module));
    configStoreProvider = DoubleCheck.provider(ProvideConfigStoreFactory.create(module));
    appExecutorsProvider = DoubleCheck.provider(ProvideAppExecutorsFactory.create(module));
    // Like Prefs, Resources is given appClassProvider, so this line has to stay after the AppClass
    // assignment.
    resourcesProvider = DoubleCheck.provider(ProvideResourcesFactory.create(module, appClassProvider));
    permissionManagerProvider = DoubleCheck.provider(ProvidePermissionManagerFactory.create(module));
    debugHelperProvider = DoubleCheck.provider(ProvideDebugHelperFactory.create(module));
    fileScannerProvider = DoubleCheck.provider(ProvideFileScannerFactory.create(module));
    adHelperProvider = DoubleCheck.provider(ProvideAdHelperFactory.create(module));
    activityHelperProvider = DoubleCheck.provider(ProvideActivityHelperFactory.create(module));
    appConfigProvider = DoubleCheck.provider(ProvideAppConfigFactory.create(module));
    pathHelperProvider = DoubleCheck.provider(ProvidePathHelperFactory.create(module));
    eventTrackerProvider = DoubleCheck.provider(ProvideEventTrackerFactory.create(module));
    layoutHelperProvider = DoubleCheck.provider(ProvideLayoutHelperFactory.create(module));
    fileManagerProvider = DoubleCheck.provider(ProvideFileManagerFactory.create(module));
    moreAppsPromoManagerProvider = DoubleCheck.provider(ProvideMoreAppsPromoManagerFactory.create(module));
    shareHelperProvider = DoubleCheck.provider(ProvideShareHelperFactory.create(module));
    sessionTrackerProvider = DoubleCheck.provider(ProvideSessionTrackerFactory.create(module));
    dataSourceProvider = DoubleCheck.provider(ProvideDataSourceFactory.create(module));
    qrHelperProvider = DoubleCheck.provider(ProvideQrHelperFactory.create(module));
    updateHelperProvider = DoubleCheck.provider(ProvideUpdateHelperFactory.create(module));
    // Providers are assigned in a different order from the field declarations. For factories that
    // take only the module this makes no difference, because no provider is read until an inject
    // method runs after initialize has returned.
    notificationHelperProvider = DoubleCheck.provider(ProvideNotificationHelperFactory.create(module));
    appOpenAdManagerProvider = DoubleCheck.provider(ProvideAppOpenAdManagerFactory.create(module));
    sessionHelperProvider = DoubleCheck.provider(ProvideSessionHelperFactory.create(module));
    // The ad chain must stay in this order, because each provider has to be assigned before the
    // next line passes it on. Swapping the next two lines, for example, would give the
    // request-builder factory a null adNetworkProvider.
    adContextProvider = DoubleCheck.provider(ProvideAdContextFactory.create(module, appClassProvider));
    adNetworkProvider = DoubleCheck.provider(ProvideAdNetworkFactory.create(module, adContextProvider));
    adRequestBuilderProvider = DoubleCheck.provider(ProvideAdRequestBuilderFactory.create(module, adNetworkProvider));
    // AdSettings takes only the module, even though the ad-manager methods read it next to the
    // request builder. Its own Prefs and GsonUtil members are set in this class when an AdSettings
    // is passed to inject(AdSettings).
    adSettingsProvider = DoubleCheck.provider(ProvideAdSettingsFactory.create(module));
    recentFilesManagerProvider = DoubleCheck.provider(ProvideRecentFilesManagerFactory.create(module));
    rewardedAdLoaderProvider = DoubleCheck.provider(ProvideFileHelperFactory.create(module));
    fileListSourceProvider = DoubleCheck.provider(ProvideFileListSourceFactory.create(module));
    gsonUtilProvider = DoubleCheck.provider(ProvideGsonUtilFactory.create(module));
    repositoryProvider = DoubleCheck.provider(ProvideRepositoryFactory.create(module));
    billingClientWrapperProvider = DoubleCheck.provider(ProvideBillingClientWrapperFactory.create(module));
    remoteConfigProvider = DoubleCheck.provider(ProvideRemoteConfigFactory.create(module));
    itemActionHandlerProvider = DoubleCheck.provider(ProvideTaskExecutorFactory.create(module));
    converterConfigProvider = DoubleCheck.provider(ProvideConverterConfigFactory.create(module));
    apkManagerProvider = DoubleCheck.provider(ProvideApkManagerFactory.create(module));
    feedbackHelperProvider = DoubleCheck.provider(ProvideFeedbackHelperFactory.create(module));
    appLauncherProvider = DoubleCheck.provider(ProvideAppLauncherFactory.create(module));
    psdFileExporterProvider = DoubleCheck.provider(ProvidePsdFileExporterFactory.create(module));
    selectAllHelperProvider = DoubleCheck.provider(ProvideSelectAllHelperFactory.create(module));
    premiumStatusProvider = DoubleCheck.provider(ProvidePremiumStatusFactory.create(module));
    windowConfigProvider = DoubleCheck.provider(ProvideWindowConfigFactory.create(module));
    inAppPromoHelperProvider = DoubleCheck.provider(ProvideInAppPromoHelperFactory.create(module));
    fileCacheProvider = DoubleCheck.provider(ProvideFileCacheFactory.create(module));
    docRepositoryProvider = DoubleCheck.provider(ProvideDocRepositoryFactory.create(module));
    pathStoreProvider = DoubleCheck.provider(ProvidePathStoreFactory.create(module));
    sessionManagerProvider = DoubleCheck.provider(ProvideSessionManagerFactory.create(module));
    cleanupHelperProvider = DoubleCheck.provider(ProvideCleanupHelperFactory.create(module));
    eventHelperProvider = DoubleCheck.provider(ProvideEventHelperFactory.create(module));
    resourceReleaserProvider = DoubleCheck.provider(ProvideResourceReleaserFactory.create(module));
    lifecycleHelperProvider = DoubleCheck.provider(ProvideLifecycleHelperFactory.create(module));
    reviewHelperProvider = DoubleCheck.provider(ProvideReviewHelperFactory.create(module));
    sdcardHelperProvider = DoubleCheck.provider(ProvideSdcardHelperFactory.create(module));
    installHelperProvider = DoubleCheck.provider(ProvideInstallHelperFactory.create(module));
    deepLinkHelperProvider = DoubleCheck.provider(ProvideDeepLinkHelperFactory.create(module));
    intentHandlerProvider = DoubleCheck.provider(ProvideIntentHandlerFactory.create(module));
    resourceCleanerProvider = DoubleCheck.provider(ProvideResourceCleanerFactory.create(module));
    matchingHelperProvider = DoubleCheck.provider(ProvideMatchingHelperFactory.create(module));
    converterLauncherProvider = DoubleCheck.provider(ProvideConverterLauncherFactory.create(module));
    analyticsTrackerProvider = DoubleCheck.provider(ProvideAnalyticsTrackerFactory.create(module));
    thumbnailFileHelperProvider = DoubleCheck.provider(ProvideThumbnailFileHelperFactory.create(module));
    loadingHelperProvider = DoubleCheck.provider(ProvideLoadingHelperFactory.create(module));
    cacheCleanerProvider = DoubleCheck.provider(ProvideCacheCleanerFactory.create(module));
    stateCleanerProvider = DoubleCheck.provider(ProvideStateCleanerFactory.create(module));
    recyclerDependencyProvider = DoubleCheck.provider(ProvideRecyclerDependencyFactory.create(module));
    thumbnailProviderProvider = DoubleCheck.provider(ProvideThumbnailProviderFactory.create(module));
    folderPresenterProvider = DoubleCheck.provider(ProvideFolderPresenterFactory.create(module));
    purchaseStateStoreProvider = DoubleCheck.provider(ProvidePurchaseStateStoreFactory.create(module));
    fileUtilsProvider = DoubleCheck.provider(ProvideFileUtilsFactory.create(module));
    storagePathsProvider = DoubleCheck.provider(ProvideStoragePathsFactory.create(module));
    fileExtensionProviderProvider = DoubleCheck.provider(ProvideFileExtensionProviderFactory.create(module));
    conversionRecorderProvider = DoubleCheck.provider(ProvideConversionRecorderFactory.create(module));
    converterHelperProvider = DoubleCheck.provider(ProvideConverterHelperFactory.create(module));
  }

  /**
   * Sets InAppPromoHelper, Prefs and Resources on a helper passed to inject(NotificationHelper).
   * ViewerMessageListenerService receives the NotificationHelper from notificationHelperProvider
   * instead.
   */
  public final NotificationHelper injectNotificationHelper(NotificationHelper helper) {
    NotificationHelperInjector.injectInAppPromoHelper(helper, (InAppPromoHelper) inAppPromoHelperProvider.get());
    NotificationHelperInjector.injectPrefs(helper, (Prefs) prefsProvider.get());
    NotificationHelperInjector.injectResources(helper, (Resources) resourcesProvider.get());
    return helper;
  }

  /**
   * AppConfig is passed to the four BaseAdManagerInjector helpers as well as to its own, so it
   * must be a type those helpers accept. Prefs is set twice, once through each helper class, and
   * both reads return the same cached object, so the second call leaves the value unchanged.
   */
  public final AppConfig injectAppConfig(AppConfig config) {
    BaseAdManagerInjector.injectAdRequestBuilder(config, (AdRequestBuilder) adRequestBuilderProvider.get());
    BaseAdManagerInjector.injectConfigStore(config, (ConfigStore) configStoreProvider.get());
    BaseAdManagerInjector.injectPrefs(config, (Prefs) prefsProvider.get());
    BaseAdManagerInjector.injectAdSettings(config, (AdSettings) adSettingsProvider.get());
    AppConfigInjector.injectPrefs(config, (Prefs) prefsProvider.get());
    AppConfigInjector.injectEventTracker(config, (EventTracker) eventTrackerProvider.get());
    return config;
  }

  /**
   * Sets two members. The LayoutHelper itself is shared: FileOptionsDialog, several recyclers,
   * ConFilesFragment, UpdateHelper and FileConverterFragment all read layoutHelperProvider.
   */
  public final LayoutHelper injectLayoutHelper(LayoutHelper helper) {
    LayoutHelperInjector.injectFunctionUtils(helper, (FunctionUtils) functionUtilsProvider.get());
    LayoutHelperInjector.injectFileListSource(helper, (FileListSource) fileListSourceProvider.get());
    return helper;
  }

  /**
   * Sets Resources, Prefs and AppLauncher. InAppUpdateController, InAppPromoHelper and Settings
   * receive the SessionHelper from sessionHelperProvider, not an instance filled here.
   */
  public final SessionHelper injectSessionHelper(SessionHelper helper) {
    SessionHelperInjector.injectResources(helper, (Resources) resourcesProvider.get());
    SessionHelperInjector.injectPrefs(helper, (Prefs) prefsProvider.get());
    SessionHelperInjector.injectAppLauncher(helper, (AppLauncher) appLauncherProvider.get());
    return helper;
  }

  /**
   * Sets three members; the AppLauncher is the shared one that PromoView and
   * SupportedFilesGridRecycler also receive.
   */
  public final OtherAppsHorGridRecycler injectOtherAppsHorGridRecycler(OtherAppsHorGridRecycler recycler) {
    OtherAppsHorGridRecyclerInjector.injectFunctionUtils(recycler, (FunctionUtils) functionUtilsProvider.get());
    OtherAppsHorGridRecyclerInjector.injectAppClass(recycler, (AppClass) appClassProvider.get());
    OtherAppsHorGridRecyclerInjector.injectAppLauncher(recycler, (AppLauncher) appLauncherProvider.get());
    return recycler;
  }

  /**
   * Sets two members, ConfigStore and the shared MoreAppsPromoManager.
   */
  public final PromoScheduler injectPromoScheduler(PromoScheduler scheduler) {
    PromoSchedulerInjector.injectConfigStore(scheduler, (ConfigStore) configStoreProvider.get());
    PromoSchedulerInjector.injectMoreAppsPromoManager(scheduler, (MoreAppsPromoManager) moreAppsPromoManagerProvider.get());
    return scheduler;
  }

  /**
   * Sets four members, among them PremiumStatus from premiumStatusProvider. A PremiumStatus passed
   * through inject(PremiumStatus) gets the shared QrHelper as its one member.
   */
  public final UpgradeDialog injectUpgradeDialog(UpgradeDialog dialog) {
    UpgradeDialogInjector.injectConfigStore(dialog, (ConfigStore) configStoreProvider.get());
    UpgradeDialogInjector.injectPrefs(dialog, (Prefs) prefsProvider.get());
    UpgradeDialogInjector.injectDialogUtils(dialog, (DialogUtils) dialogUtilsProvider.get());
    UpgradeDialogInjector.injectPremiumStatus(dialog, (PremiumStatus) premiumStatusProvider.get());
    return dialog;
  }

  /**
   * Runs the base ad-manager block, then three own members; Prefs arrives through both helper
   * classes and is the same object each time. SplashActivity and MainActivity both receive the
   * AppOpenAdManager from appOpenAdManagerProvider, so after the first of them is injected they
   * hold one shared instance.
   */
  public final AppOpenAdManager injectAppOpenAdManager(AppOpenAdManager manager) {
    BaseAdManagerInjector.injectAdRequestBuilder(manager, (AdRequestBuilder) adRequestBuilderProvider.get());
    BaseAdManagerInjector.injectConfigStore(manager, (ConfigStore) configStoreProvider.get());
    BaseAdManagerInjector.injectPrefs(manager, (Prefs) prefsProvider.get());
    BaseAdManagerInjector.injectAdSettings(manager, (AdSettings) adSettingsProvider.get());
    AppOpenAdManagerMembersInjector.injectAppClass(manager, (AppClass) appClassProvider.get());
    AppOpenAdManagerMembersInjector.injectPrefs(manager, (Prefs) prefsProvider.get());
    AppOpenAdManagerMembersInjector.injectFunctionUtils(manager, (FunctionUtils) functionUtilsProvider.get());
    return manager;
  }

  /**
   * Runs the same thirteen BaseActivityInjector calls as injectBaseActivity, then one own member
   * through setCleaner. The base block is written out in each activity method that uses it, so a
   * change to it has to be repeated in every such method.
   */
  public final PdfContentViewActivity injectPdfContentViewActivity(PdfContentViewActivity activity) {
    BaseActivityInjector.injectPrefs(activity, (Prefs) prefsProvider.get());
    BaseActivityInjector.injectPermissionManager(activity, (TaskExecutor) permissionManagerProvider.get());
    BaseActivityInjector.injectFileScanner(activity, (FileScanner) fileScannerProvider.get());
    BaseActivityInjector.injectAdHelper(activity, (AdHelper) adHelperProvider.get());
    BaseActivityInjector.injectSessionManager(activity, (SessionManager) sessionManagerProvider.get());
    BaseActivityInjector.injectFunctionUtils(activity, (FunctionUtils) functionUtilsProvider.get());
    BaseActivityInjector.injectConfigStore(activity, (ConfigStore) configStoreProvider.get());
    BaseActivityInjector.injectAppConfig(activity, (AppConfig) appConfigProvider.get());
    BaseActivityInjector.injectCleanupHelper(activity, (CleanupHelper) cleanupHelperProvider.get());
    BaseActivityInjector.injectEventHelper(activity, (EventHelper) eventHelperProvider.get());
    BaseActivityInjector.injectDialogUtils(activity, (DialogUtils) dialogUtilsProvider.get());
    BaseActivityInjector.injectResourceReleaser(activity, (ResourceReleaser) resourceReleaserProvider.get());
    BaseActivityInjector.injectFileManager(activity, (FileManager) fileManagerProvider.get());
    PdfContentViewActivityInjector.setCleaner(activity, (ResourceCleaner) resourceCleanerProvider.get());
    return activity;
  }

  /**
   * Sets six members, among them the shared SessionHelper and DialogUtils.
   */
  public final InAppUpdateController injectInAppUpdateController(InAppUpdateController controller) {
    InAppUpdateControllerInjector.injectResources(controller, (Resources) resourcesProvider.get());
    InAppUpdateControllerInjector.injectAppClass(controller, (AppClass) appClassProvider.get());
    InAppUpdateControllerInjector.injectPrefs(controller, (Prefs) prefsProvider.get());
    InAppUpdateControllerInjector.injectFunctionUtils(controller, (FunctionUtils) functionUtilsProvider.get());
    InAppUpdateControllerInjector.injectSessionHelper(controller, (SessionHelper) sessionHelperProvider.get());
    InAppUpdateControllerInjector.injectDialogUtils(controller, (DialogUtils) dialogUtilsProvider.get());
    return controller;
  }

  /**
   * Runs the base fragment block plus the shared ShareHelper, the same instance that MainActivity,
   * PsdLayersActivity and CopiedFilesFragment receive.
   */
  public final PdfContentViewFragment injectPdfContentViewFragment(PdfContentViewFragment fragment) {
    BaseFragmentInjector.injectFunctionUtils(fragment, (FunctionUtils) functionUtilsProvider.get());
    BaseFragmentInjector.injectConfigStore(fragment, (ConfigStore) configStoreProvider.get());
    BaseFragmentInjector.injectPrefs(fragment, (Prefs) prefsProvider.get());
    BaseFragmentInjector.injectDialogUtils(fragment, (DialogUtils) dialogUtilsProvider.get());
    PdfContentViewFragmentInjector.injectShareHelper(fragment, (ShareHelper) shareHelperProvider.get());
    return fragment;
  }

  /**
   * A FileScanner also gets the four ad-manager members, so it shares the request builder and
   * AdSettings with the ad managers. The FileScanner that the activity base block sets comes from
   * fileScannerProvider, not from this method.
   */
  public final FileScanner injectFileScanner(FileScanner scanner) {
    BaseAdManagerInjector.injectAdRequestBuilder(scanner, (AdRequestBuilder) adRequestBuilderProvider.get());
    BaseAdManagerInjector.injectConfigStore(scanner, (ConfigStore) configStoreProvider.get());
    BaseAdManagerInjector.injectPrefs(scanner, (Prefs) prefsProvider.get());
    BaseAdManagerInjector.injectAdSettings(scanner, (AdSettings) adSettingsProvider.get());
    FileScannerInjector.injectAppClass(scanner, (AppClass) appClassProvider.get());
    FileScannerInjector.injectPrefs(scanner, (Prefs) prefsProvider.get());
    return scanner;
  }

  /**
   * Runs the base fragment block, then a FolderPresenter and the shared FileManager.
   */
  public final PdfFolderFragment injectPdfFolderFragment(PdfFolderFragment fragment) {
    BaseFragmentInjector.injectFunctionUtils(fragment, (FunctionUtils) functionUtilsProvider.get());
    BaseFragmentInjector.injectConfigStore(fragment, (ConfigStore) configStoreProvider.get());
    BaseFragmentInjector.injectPrefs(fragment, (Prefs) prefsProvider.get());
    BaseFragmentInjector.injectDialogUtils(fragment, (DialogUtils) dialogUtilsProvider.get());
    PdfFolderFragmentMembersInjector.injectFolderManager(fragment, (FolderPresenter) folderPresenterProvider.get());
    PdfFolderFragmentMembersInjector.injectFileManager(fragment, (FileManager) fileManagerProvider.get());
    return fragment;
  }

  /**
   * This is the thirteen-call block that the activity methods repeat before their own members.
   * inject(LanguageActivity) also comes here, so a LanguageActivity gets these members and nothing
   * more from this component.
   */
  public final BaseActivity injectBaseActivity(BaseActivity activity) {
    BaseActivityInjector.injectPrefs(activity, (Prefs) prefsProvider.get());
    BaseActivityInjector.injectPermissionManager(activity, (TaskExecutor) permissionManagerProvider.get());
    BaseActivityInjector.injectFileScanner(activity, (FileScanner) fileScannerProvider.get());
    BaseActivityInjector.injectAdHelper(activity, (AdHelper) adHelperProvider.get());
    BaseActivityInjector.injectSessionManager(activity, (SessionManager) sessionManagerProvider.get());
    BaseActivityInjector.injectFunctionUtils(activity, (FunctionUtils) functionUtilsProvider.get());
    BaseActivityInjector.injectConfigStore(activity, (ConfigStore) configStoreProvider.get());
    BaseActivityInjector.injectAppConfig(activity, (AppConfig) appConfigProvider.get());
    BaseActivityInjector.injectCleanupHelper(activity, (CleanupHelper) cleanupHelperProvider.get());
    BaseActivityInjector.injectEventHelper(activity, (EventHelper) eventHelperProvider.get());
    BaseActivityInjector.injectDialogUtils(activity, (DialogUtils) dialogUtilsProvider.get());
    BaseActivityInjector.injectResourceReleaser(activity, (ResourceReleaser) resourceReleaserProvider.get());
    BaseActivityInjector.injectFileManager(activity, (FileManager) fileManagerProvider.get());
    return activity;
  }

  /**
   * This is the four-call block that the AppConfig, AppOpenAdManager, FileScanner,
   * InterstitialAdManager and RewardedAdLoader methods each repeat before their own members:
   * request builder, config store, Prefs and AdSettings.
   */
  public final BaseAdManager injectBaseAdManager(BaseAdManager manager) {
    BaseAdManagerInjector.injectAdRequestBuilder(manager, (AdRequestBuilder) adRequestBuilderProvider.get());
    BaseAdManagerInjector.injectConfigStore(manager, (ConfigStore) configStoreProvider.get());
    BaseAdManagerInjector.injectPrefs(manager, (Prefs) prefsProvider.get());
    BaseAdManagerInjector.injectAdSettings(manager, (AdSettings) adSettingsProvider.get());
    return manager;
  }

  /**
   * Sets two members, the shared MoreAppsPromoManager and AppLauncher.
   */
  public final PromoView injectPromoView(PromoView view) {
    PromoViewInjector.injectMoreAppsPromoManager(view, (MoreAppsPromoManager) moreAppsPromoManagerProvider.get());
    PromoViewInjector.injectAppLauncher(view, (AppLauncher) appLauncherProvider.get());
    return view;
  }

  /**
   * This is the four-call block that each fragment method in this class runs first.
   */
  public final BaseFragment injectBaseFragment(BaseFragment fragment) {
    BaseFragmentInjector.injectFunctionUtils(fragment, (FunctionUtils) functionUtilsProvider.get());
    BaseFragmentInjector.injectConfigStore(fragment, (ConfigStore) configStoreProvider.get());
    BaseFragmentInjector.injectPrefs(fragment, (Prefs) prefsProvider.get());
    BaseFragmentInjector.injectDialogUtils(fragment, (DialogUtils) dialogUtilsProvider.get());
    return fragment;
  }

  /**
   * Runs the base block plus seven own members, twenty calls in all. DialogUtils and AppConfig are
   * each set through both helper classes, and since both reads hit the same cached provider, the
   * two values agree.
   */
  public final PsdLayersActivity injectPsdLayersActivity(PsdLayersActivity activity) {
    BaseActivityInjector.injectPrefs(activity, (Prefs) prefsProvider.get());
    BaseActivityInjector.injectPermissionManager(activity, (TaskExecutor) permissionManagerProvider.get());
    BaseActivityInjector.injectFileScanner(activity, (FileScanner) fileScannerProvider.get());
    BaseActivityInjector.injectAdHelper(activity, (AdHelper) adHelperProvider.get());
    BaseActivityInjector.injectSessionManager(activity, (SessionManager) sessionManagerProvider.get());
    BaseActivityInjector.injectFunctionUtils(activity, (FunctionUtils) functionUtilsProvider.get());
    BaseActivityInjector.injectConfigStore(activity, (ConfigStore) configStoreProvider.get());
    BaseActivityInjector.injectAppConfig(activity, (AppConfig) appConfigProvider.get());
    BaseActivityInjector.injectCleanupHelper(activity, (CleanupHelper) cleanupHelperProvider.get());
    BaseActivityInjector.injectEventHelper(activity, (EventHelper) eventHelperProvider.get());
    BaseActivityInjector.injectDialogUtils(activity, (DialogUtils) dialogUtilsProvider.get());
    BaseActivityInjector.injectResourceReleaser(activity, (ResourceReleaser) resourceReleaserProvider.get());
    BaseActivityInjector.injectFileManager(activity, (FileManager) fileManagerProvider.get());
    PsdLayersActivityMembersInjector.injectConverterLauncher(activity, (ConverterLauncher) converterLauncherProvider.get());
    PsdLayersActivityMembersInjector.injectDialogUtils(activity, (DialogUtils) dialogUtilsProvider.get());
    PsdLayersActivityMembersInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) analyticsTrackerProvider.get());
    PsdLayersActivityMembersInjector.injectShareHelper(activity, (ShareHelper) shareHelperProvider.get());
    PsdLayersActivityMembersInjector.injectRepository(activity, (Repository) repositoryProvider.get());
    PsdLayersActivityMembersInjector.injectInterstitialAds(activity, (RewardedAdLoader) rewardedAdLoaderProvider.get());
    PsdLayersActivityMembersInjector.injectAppConfig(activity, (AppConfig) appConfigProvider.get());
    return activity;
  }

  /**
   * Sets five members on a wrapper passed to inject(BillingClientWrapper). QrHelper and
   * InAppHelper receive the BillingClientWrapper from billingClientWrapperProvider instead.
   */
  public final BillingClientWrapper injectBillingClientWrapper(BillingClientWrapper wrapper) {
    BillingClientWrapperMembersInjector.injectAppClass(wrapper, (AppClass) appClassProvider.get());
    BillingClientWrapperMembersInjector.injectPurchaseStateStore(wrapper, (PurchaseStateStore) purchaseStateStoreProvider.get());
    BillingClientWrapperMembersInjector.injectPrefs(wrapper, (Prefs) prefsProvider.get());
    BillingClientWrapperMembersInjector.injectDialogUtils(wrapper, (DialogUtils) dialogUtilsProvider.get());
    BillingClientWrapperMembersInjector.injectFunctionUtils(wrapper, (FunctionUtils) functionUtilsProvider.get());
    return wrapper;
  }

  /**
   * Runs the base fragment block, then six own members. Prefs, FunctionUtils and ConfigStore are
   * written by both helper classes with the same cached objects, so the order between the two
   * blocks does not matter while those providers are unchanged.
   */
  public final RecentFragment injectRecentFragment(RecentFragment fragment) {
    BaseFragmentInjector.injectFunctionUtils(fragment, (FunctionUtils) functionUtilsProvider.get());
    BaseFragmentInjector.injectConfigStore(fragment, (ConfigStore) configStoreProvider.get());
    BaseFragmentInjector.injectPrefs(fragment, (Prefs) prefsProvider.get());
    BaseFragmentInjector.injectDialogUtils(fragment, (DialogUtils) dialogUtilsProvider.get());
    RecentFragmentInjector.injectRecentFilesManager(fragment, (RecentFilesManager) recentFilesManagerProvider.get());
    RecentFragmentInjector.injectPrefs(fragment, (Prefs) prefsProvider.get());
    RecentFragmentInjector.injectFunctionUtils(fragment, (FunctionUtils) functionUtilsProvider.get());
    RecentFragmentInjector.injectConfigStore(fragment, (ConfigStore) configStoreProvider.get());
    RecentFragmentInjector.injectShareHelper(fragment, (ItemActionHandler) itemActionHandlerProvider.get());
    RecentFragmentInjector.injectFileListHelper(fragment, (ShareHelper) shareHelperProvider.get());
    return fragment;
  }

  /**
   * Sets seven members; SessionHelper, AppLauncher and QrHelper are the component-wide instances.
   */
  public final InAppPromoHelper injectInAppPromoHelper(InAppPromoHelper helper) {
    InAppPromoHelperInjector.injectResources(helper, (Resources) resourcesProvider.get());
    InAppPromoHelperInjector.injectDialogUtils(helper, (DialogUtils) dialogUtilsProvider.get());
    InAppPromoHelperInjector.injectFunctionUtils(helper, (FunctionUtils) functionUtilsProvider.get());
    InAppPromoHelperInjector.injectSessionHelper(helper, (SessionHelper) sessionHelperProvider.get());
    InAppPromoHelperInjector.injectAppClass(helper, (AppClass) appClassProvider.get());
    InAppPromoHelperInjector.injectAppLauncher(helper, (AppLauncher) appLauncherProvider.get());
    InAppPromoHelperInjector.injectQrHelper(helper, (QrHelper) qrHelperProvider.get());
    return helper;
  }

  /**
   * Sets two members, the shared AppExecutors and ConfigStore.
   */
  public final ConverterConfig injectConverterConfig(ConverterConfig config) {
    ConverterConfigInjector.injectAppExecutors(config, (AppExecutors) appExecutorsProvider.get());
    ConverterConfigInjector.injectConfigStore(config, (ConfigStore) configStoreProvider.get());
    return config;
  }

  /**
   * Runs the base fragment block, then the shared DataSource and MoreAppsPromoManager.
   */
  public final ChildFilesFragment injectChildFilesFragment(ChildFilesFragment fragment) {
    BaseFragmentInjector.injectFunctionUtils(fragment, (FunctionUtils) functionUtilsProvider.get());
    BaseFragmentInjector.injectConfigStore(fragment, (ConfigStore) configStoreProvider.get());
    BaseFragmentInjector.injectPrefs(fragment, (Prefs) prefsProvider.get());
    BaseFragmentInjector.injectDialogUtils(fragment, (DialogUtils) dialogUtilsProvider.get());
    ChildFilesFragmentInjector.injectDataSource(fragment, (DataSource) dataSourceProvider.get());
    ChildFilesFragmentInjector.injectMoreAppsPromoManager(fragment, (MoreAppsPromoManager) moreAppsPromoManagerProvider.get());
    return fragment;
  }

  /**
   * Sets five members, including AppConfig from appConfigProvider.
   */
  public final FolderHelper injectFolderHelper(FolderHelper helper) {
    FolderHelperInjector.injectDialogUtils(helper, (DialogUtils) dialogUtilsProvider.get());
    FolderHelperInjector.injectResources(helper, (Resources) resourcesProvider.get());
    FolderHelperInjector.injectFunctionUtils(helper, (FunctionUtils) functionUtilsProvider.get());
    FolderHelperInjector.injectPrefs(helper, (Prefs) prefsProvider.get());
    FolderHelperInjector.injectAppConfig(helper, (AppConfig) appConfigProvider.get());
    return helper;
  }

  /**
   * Sets two members, ConfigStore and Prefs.
   */
  public final ConfigUpdater injectConfigUpdater(ConfigUpdater updater) {
    ConfigUpdaterInjector.injectConfigStore(updater, (ConfigStore) configStoreProvider.get());
    ConfigUpdaterInjector.injectPrefs(updater, (Prefs) prefsProvider.get());
    return updater;
  }

  /**
   * Runs the base fragment block plus the shared LayoutHelper.
   */
  public final ConFilesFragment injectConFilesFragment(ConFilesFragment fragment) {
    BaseFragmentInjector.injectFunctionUtils(fragment, (FunctionUtils) functionUtilsProvider.get());
    BaseFragmentInjector.injectConfigStore(fragment, (ConfigStore) configStoreProvider.get());
    BaseFragmentInjector.injectPrefs(fragment, (Prefs) prefsProvider.get());
    BaseFragmentInjector.injectDialogUtils(fragment, (DialogUtils) dialogUtilsProvider.get());
    ConFilesFragmentInjector.injectLayoutHelper(fragment, (LayoutHelper) layoutHelperProvider.get());
    return fragment;
  }

  /**
   * Runs the base ad-manager block, then Prefs and the request builder again through
   * InterstitialAdManagerInjector. Both writes of each member use the same cached object.
   */
  public final InterstitialAdManager injectInterstitialAdManager(InterstitialAdManager manager) {
    BaseAdManagerInjector.injectAdRequestBuilder(manager, (AdRequestBuilder) adRequestBuilderProvider.get());
    BaseAdManagerInjector.injectConfigStore(manager, (ConfigStore) configStoreProvider.get());
    BaseAdManagerInjector.injectPrefs(manager, (Prefs) prefsProvider.get());
    BaseAdManagerInjector.injectAdSettings(manager, (AdSettings) adSettingsProvider.get());
    InterstitialAdManagerInjector.injectPrefs(manager, (Prefs) prefsProvider.get());
    InterstitialAdManagerInjector.injectAdRequestBuilder(manager, (AdRequestBuilder) adRequestBuilderProvider.get());
    return manager;
  }

  /**
   * Sets three members, DialogUtils, Prefs and AppConfig, on a repository passed in. Other objects
   * receive the Repository from repositoryProvider.
   */
  public final Repository injectRepository(Repository repository) {
    RepositoryInjector.injectDialogUtils(repository, (DialogUtils) dialogUtilsProvider.get());
    RepositoryInjector.injectPrefs(repository, (Prefs) prefsProvider.get());
    RepositoryInjector.injectAppConfig(repository, (AppConfig) appConfigProvider.get());
    return repository;
  }

  /**
   * Runs the base ad-manager block, then sets the request builder a second time through
   * RewardedAdLoaderInjector, with the same cached object.
   */
  public final RewardedAdLoader injectRewardedAdLoader(RewardedAdLoader helper) {
    BaseAdManagerInjector.injectAdRequestBuilder(helper, (AdRequestBuilder) adRequestBuilderProvider.get());
    BaseAdManagerInjector.injectConfigStore(helper, (ConfigStore) configStoreProvider.get());
    BaseAdManagerInjector.injectPrefs(helper, (Prefs) prefsProvider.get());
    BaseAdManagerInjector.injectAdSettings(helper, (AdSettings) adSettingsProvider.get());
    RewardedAdLoaderInjector.injectAdRequestBuilder(helper, (AdRequestBuilder) adRequestBuilderProvider.get());
    return helper;
  }

  /**
   * Runs the activity base block plus the shared MoreAppsPromoManager.
   */
  public final ConvertedFilesActivity injectConvertedFilesActivity(ConvertedFilesActivity activity) {
    BaseActivityInjector.injectPrefs(activity, (Prefs) prefsProvider.get());
    BaseActivityInjector.injectPermissionManager(activity, (TaskExecutor) permissionManagerProvider.get());
    BaseActivityInjector.injectFileScanner(activity, (FileScanner) fileScannerProvider.get());
    BaseActivityInjector.injectAdHelper(activity, (AdHelper) adHelperProvider.get());
    BaseActivityInjector.injectSessionManager(activity, (SessionManager) sessionManagerProvider.get());
    BaseActivityInjector.injectFunctionUtils(activity, (FunctionUtils) functionUtilsProvider.get());
    BaseActivityInjector.injectConfigStore(activity, (ConfigStore) configStoreProvider.get());
    BaseActivityInjector.injectAppConfig(activity, (AppConfig) appConfigProvider.get());
    BaseActivityInjector.injectCleanupHelper(activity, (CleanupHelper) cleanupHelperProvider.get());
    BaseActivityInjector.injectEventHelper(activity, (EventHelper) eventHelperProvider.get());
    BaseActivityInjector.injectDialogUtils(activity, (DialogUtils) dialogUtilsProvider.get());
    BaseActivityInjector.injectResourceReleaser(activity, (ResourceReleaser) resourceReleaserProvider.get());
    BaseActivityInjector.injectFileManager(activity, (FileManager) fileManagerProvider.get());
    ConvertedFilesActivityInjector.injectMoreAppsPromoManager(activity, (MoreAppsPromoManager) moreAppsPromoManagerProvider.get());
    return activity;
  }

  /**
   * Sets three members: FileManager, FunctionUtils and DialogUtils.
   */
  public final PdfExportHelper injectPdfExportHelper(PdfExportHelper helper) {
    PdfExportHelperInjector.injectFileManager(helper, (FileManager) fileManagerProvider.get());
    PdfExportHelperInjector.injectFunctionUtils(helper, (FunctionUtils) functionUtilsProvider.get());
    PdfExportHelperInjector.injectDialogUtils(helper, (DialogUtils) dialogUtilsProvider.get());
    return helper;
  }

  /**
   * Runs the base fragment block, then FileManager and FunctionUtils. FunctionUtils is written by
   * both helper classes with the same object.
   */
  public final ConvertedLayersFragment injectConvertedLayersFragment(ConvertedLayersFragment fragment) {
    BaseFragmentInjector.injectFunctionUtils(fragment, (FunctionUtils) functionUtilsProvider.get());
    BaseFragmentInjector.injectConfigStore(fragment, (ConfigStore) configStoreProvider.get());
    BaseFragmentInjector.injectPrefs(fragment, (Prefs) prefsProvider.get());
    BaseFragmentInjector.injectDialogUtils(fragment, (DialogUtils) dialogUtilsProvider.get());
    ConvertedLayersFragmentInjector.injectFileManager(fragment, (FileManager) fileManagerProvider.get());
    ConvertedLayersFragmentInjector.injectFunctionUtils(fragment, (FunctionUtils) functionUtilsProvider.get());
    return fragment;
  }

  /**
   * Sets six members, among them FileUtils and StoragePaths, which this method alone reads from
   * their providers.
   */
  public final PsdFileExporter injectPsdFileExporter(PsdFileExporter exporter) {
    PsdFileExporterInjector.injectDialogUtils(exporter, (DialogUtils) dialogUtilsProvider.get());
    PsdFileExporterInjector.injectFileUtils(exporter, (FileUtils) fileUtilsProvider.get());
    PsdFileExporterInjector.injectAppClass(exporter, (AppClass) appClassProvider.get());
    PsdFileExporterInjector.injectStoragePaths(exporter, (StoragePaths) storagePathsProvider.get());
    PsdFileExporterInjector.injectFunctionUtils(exporter, (FunctionUtils) functionUtilsProvider.get());
    PsdFileExporterInjector.injectPermissionManager(exporter, (TaskExecutor) permissionManagerProvider.get());
    return exporter;
  }

  /**
   * Same members as the ConvertedLayersFragment method: the base fragment block, then FileManager
   * and FunctionUtils, with FunctionUtils written twice to the same object.
   */
  public final ConvertedSingleFragment injectConvertedSingleFragment(ConvertedSingleFragment fragment) {
    BaseFragmentInjector.injectFunctionUtils(fragment, (FunctionUtils) functionUtilsProvider.get());
    BaseFragmentInjector.injectConfigStore(fragment, (ConfigStore) configStoreProvider.get());
    BaseFragmentInjector.injectPrefs(fragment, (Prefs) prefsProvider.get());
    BaseFragmentInjector.injectDialogUtils(fragment, (DialogUtils) dialogUtilsProvider.get());
    ConvertedSingleFragmentInjector.injectFileManager(fragment, (FileManager) fileManagerProvider.get());
    ConvertedSingleFragmentInjector.injectFunctionUtils(fragment, (FunctionUtils) functionUtilsProvider.get());
    return fragment;
  }

  /**
   * Sets seven members; ThumbnailProvider and the shared DataSource are read here next to the
   * common ones.
   */
  public final CopiedFileGridRecycler injectCopiedFileGridRecycler(CopiedFileGridRecycler recycler) {
    CopiedFileGridRecyclerInjector.injectFunctionUtils(recycler, (FunctionUtils) functionUtilsProvider.get());
    CopiedFileGridRecyclerInjector.injectThumbnailProvider(recycler, (ThumbnailProvider) thumbnailProviderProvider.get());
    CopiedFileGridRecyclerInjector.injectFileHelper(recycler, (FileHelper) thumbnailFileHelperProvider.get());
    CopiedFileGridRecyclerInjector.injectDataSource(recycler, (DataSource) dataSourceProvider.get());
    CopiedFileGridRecyclerInjector.injectRepository(recycler, (Repository) repositoryProvider.get());
    CopiedFileGridRecyclerInjector.injectPrefs(recycler, (Prefs) prefsProvider.get());
    CopiedFileGridRecyclerInjector.injectAppClass(recycler, (AppClass) appClassProvider.get());
    return recycler;
  }

  /**
   * Sets three members: Prefs, DialogUtils and AppClass.
   */
  public final SelectAllHelper injectSelectAllHelper(SelectAllHelper helper) {
    SelectAllHelperInjector.injectPrefs(helper, (Prefs) prefsProvider.get());
    SelectAllHelperInjector.injectDialogUtils(helper, (DialogUtils) dialogUtilsProvider.get());
    SelectAllHelperInjector.injectAppClass(helper, (AppClass) appClassProvider.get());
    return helper;
  }

  /**
   * Runs the base fragment block, then three own members; DialogUtils is written by both helper
   * classes with one object.
   */
  public final CopiedFilesFragment injectCopiedFilesFragment(CopiedFilesFragment fragment) {
    BaseFragmentInjector.injectFunctionUtils(fragment, (FunctionUtils) functionUtilsProvider.get());
    BaseFragmentInjector.injectConfigStore(fragment, (ConfigStore) configStoreProvider.get());
    BaseFragmentInjector.injectPrefs(fragment, (Prefs) prefsProvider.get());
    BaseFragmentInjector.injectDialogUtils(fragment, (DialogUtils) dialogUtilsProvider.get());
    CopiedFilesFragmentInjector.injectAdManager(fragment, (AdManager) adManagerProvider.get());
    CopiedFilesFragmentInjector.injectDialogUtils(fragment, (DialogUtils) dialogUtilsProvider.get());
    CopiedFilesFragmentInjector.injectShareHelper(fragment, (ShareHelper) shareHelperProvider.get());
    return fragment;
  }

  /**
   * Has no members of its own, so the result equals that of injectBaseActivity.
   */
  public final SettingsActivity injectSettingsActivity(SettingsActivity activity) {
    BaseActivityInjector.injectPrefs(activity, (Prefs) prefsProvider.get());
    BaseActivityInjector.injectPermissionManager(activity, (TaskExecutor) permissionManagerProvider.get());
    BaseActivityInjector.injectFileScanner(activity, (FileScanner) fileScannerProvider.get());
    BaseActivityInjector.injectAdHelper(activity, (AdHelper) adHelperProvider.get());
    BaseActivityInjector.injectSessionManager(activity, (SessionManager) sessionManagerProvider.get());
    BaseActivityInjector.injectFunctionUtils(activity, (FunctionUtils) functionUtilsProvider.get());
    BaseActivityInjector.injectConfigStore(activity, (ConfigStore) configStoreProvider.get());
    BaseActivityInjector.injectAppConfig(activity, (AppConfig) appConfigProvider.get());
    BaseActivityInjector.injectCleanupHelper(activity, (CleanupHelper) cleanupHelperProvider.get());
    BaseActivityInjector.injectEventHelper(activity, (EventHelper) eventHelperProvider.get());
    BaseActivityInjector.injectDialogUtils(activity, (DialogUtils) dialogUtilsProvider.get());
    BaseActivityInjector.injectResourceReleaser(activity, (ResourceReleaser) resourceReleaserProvider.get());
    BaseActivityInjector.injectFileManager(activity, (FileManager) fileManagerProvider.get());
    return activity;
  }

  /**
   * Sets six members. The FeedbackHelper comes from feedbackHelperProvider; a FeedbackHelper
   * passed to inject(FeedbackHelper) gets SessionTracker and ConfigStore instead.
   */
  public final Settings injectSettings(Settings settings) {
    SettingsInjector.injectApkManager(settings, (ApkManager) apkManagerProvider.get());
    SettingsInjector.injectPrefs(settings, (Prefs) prefsProvider.get());
    SettingsInjector.injectFunctionUtils(settings, (FunctionUtils) functionUtilsProvider.get());
    SettingsInjector.injectDialogUtils(settings, (DialogUtils) dialogUtilsProvider.get());
    SettingsInjector.injectFeedbackHelper(settings, (FeedbackHelper) feedbackHelperProvider.get());
    SettingsInjector.injectSessionHelper(settings, (SessionHelper) sessionHelperProvider.get());
    return settings;
  }

  /**
   * Runs the base fragment block plus the shared Repository.
   */
  public final SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
    BaseFragmentInjector.injectFunctionUtils(fragment, (FunctionUtils) functionUtilsProvider.get());
    BaseFragmentInjector.injectConfigStore(fragment, (ConfigStore) configStoreProvider.get());
    BaseFragmentInjector.injectPrefs(fragment, (Prefs) prefsProvider.get());
    BaseFragmentInjector.injectDialogUtils(fragment, (DialogUtils) dialogUtilsProvider.get());
    SettingsFragmentInjector.injectRepository(fragment, (Repository) repositoryProvider.get());
    return fragment;
  }

  /**
   * Sets four members on a helper passed in. Many screens receive the ShareHelper from
   * shareHelperProvider rather than one filled here.
   */
  public final ShareHelper injectShareHelper(ShareHelper helper) {
    ShareHelperInjector.injectFunctionUtils(helper, (FunctionUtils) functionUtilsProvider.get());
    ShareHelperInjector.injectConfigStore(helper, (ConfigStore) configStoreProvider.get());
    ShareHelperInjector.injectPrefs(helper, (Prefs) prefsProvider.get());
    ShareHelperInjector.injectFileManager(helper, (FileManager) fileManagerProvider.get());
    return helper;
  }

  /**
   * Runs the activity base block, then FunctionUtils, Prefs and AdSettings; the first two repeat
   * base members with the same objects. AdSettings is the object the ad-manager methods also set,
   * so this screen and the ad managers hold one instance.
   */
  public final DebugSettingsActivity injectDebugSettingsActivity(DebugSettingsActivity activity) {
    BaseActivityInjector.injectPrefs(activity, (Prefs) prefsProvider.get());
    BaseActivityInjector.injectPermissionManager(activity, (TaskExecutor) permissionManagerProvider.get());
    BaseActivityInjector.injectFileScanner(activity, (FileScanner) fileScannerProvider.get());
    BaseActivityInjector.injectAdHelper(activity, (AdHelper) adHelperProvider.get());
    BaseActivityInjector.injectSessionManager(activity, (SessionManager) sessionManagerProvider.get());
    BaseActivityInjector.injectFunctionUtils(activity, (FunctionUtils) functionUtilsProvider.get());
    BaseActivityInjector.injectConfigStore(activity, (ConfigStore) configStoreProvider.get());
    BaseActivityInjector.injectAppConfig(activity, (AppConfig) appConfigProvider.get());
    BaseActivityInjector.injectCleanupHelper(activity, (CleanupHelper) cleanupHelperProvider.get());
    BaseActivityInjector.injectEventHelper(activity, (EventHelper) eventHelperProvider.get());
    BaseActivityInjector.injectDialogUtils(activity, (DialogUtils) dialogUtilsProvider.get());
    BaseActivityInjector.injectResourceReleaser(activity, (ResourceReleaser) resourceReleaserProvider.get());
    BaseActivityInjector.injectFileManager(activity, (FileManager) fileManagerProvider.get());
    DebugSettingsActivityInjector.injectFunctionUtils(activity, (FunctionUtils) functionUtilsProvider.get());
    DebugSettingsActivityInjector.injectPrefs(activity, (Prefs) prefsProvider.get());
    DebugSettingsActivityInjector.injectAdSettings(activity, (AdSettings) adSettingsProvider.get());
    return activity;
  }

  /**
   * Sets five members: FunctionUtils, AppClass, ConfigStore, FileManager and Prefs.
   */
  public final PdfRendererPresenter injectPdfRendererPresenter(PdfRendererPresenter presenter) {
    PdfRendererPresenterInjector.injectFunctionUtils(presenter, (FunctionUtils) functionUtilsProvider.get());
    PdfRendererPresenterInjector.injectAppClass(presenter, (AppClass) appClassProvider.get());
    PdfRendererPresenterInjector.injectConfigStore(presenter, (ConfigStore) configStoreProvider.get());
    PdfRendererPresenterInjector.injectFileManager(presenter, (FileManager) fileManagerProvider.get());
    PdfRendererPresenterInjector.injectPrefs(presenter, (Prefs) prefsProvider.get());
    return presenter;
  }

  /**
   * Sets five members, including the shared Repository and LayoutHelper.
   */
  public final UpdateHelper injectUpdateHelper(UpdateHelper helper) {
    UpdateHelperInjector.injectLayoutHelper(helper, (LayoutHelper) layoutHelperProvider.get());
    UpdateHelperInjector.injectFileManager(helper, (FileManager) fileManagerProvider.get());
    UpdateHelperInjector.injectRepository(helper, (Repository) repositoryProvider.get());
    UpdateHelperInjector.injectPermissionManager(helper, (TaskExecutor) permissionManagerProvider.get());
    UpdateHelperInjector.injectDialogUtils(helper, (DialogUtils) dialogUtilsProvider.get());
    return helper;
  }

  /**
   * Sets two members, Prefs and ConfigStore. inject(DialogHelper) makes the same two calls on its
   * argument.
   */
  public final DialogUtils injectDialogUtils(DialogUtils dialogUtils) {
    DialogUtilsInjector.injectPrefs(dialogUtils, (Prefs) prefsProvider.get());
    DialogUtilsInjector.injectConfigStore(dialogUtils, (ConfigStore) configStoreProvider.get());
    return dialogUtils;
  }

  /**
   * Sets eight members directly through SplashActivityInjector. No base-activity block runs, so
   * this method sets none of the thirteen members that the activity base block sets.
   */
  public final SplashActivity injectSplashActivity(SplashActivity activity) {
    SplashActivityInjector.injectConfigStore(activity, (ConfigStore) configStoreProvider.get());
    SplashActivityInjector.injectPrefs(activity, (Prefs) prefsProvider.get());
    SplashActivityInjector.injectFunctionUtils(activity, (FunctionUtils) functionUtilsProvider.get());
    SplashActivityInjector.injectFileScanner(activity, (FileScanner) fileScannerProvider.get());
    SplashActivityInjector.injectQrHelper(activity, (QrHelper) qrHelperProvider.get());
    SplashActivityInjector.injectAppOpenAdManager(activity, (AppOpenAdManager) appOpenAdManagerProvider.get());
    SplashActivityInjector.injectAdManager(activity, (AdManager) adManagerProvider.get());
    SplashActivityInjector.injectPermissionManager(activity, (TaskExecutor) permissionManagerProvider.get());
    return activity;
  }

  /**
   * Runs the activity base block only.
   */
  public final FileChooserActivity injectFileChooserActivity(FileChooserActivity activity) {
    BaseActivityInjector.injectPrefs(activity, (Prefs) prefsProvider.get());
    BaseActivityInjector.injectPermissionManager(activity, (TaskExecutor) permissionManagerProvider.get());
    BaseActivityInjector.injectFileScanner(activity, (FileScanner) fileScannerProvider.get());
    BaseActivityInjector.injectAdHelper(activity, (AdHelper) adHelperProvider.get());
    BaseActivityInjector.injectSessionManager(activity, (SessionManager) sessionManagerProvider.get());
    BaseActivityInjector.injectFunctionUtils(activity, (FunctionUtils) functionUtilsProvider.get());
    BaseActivityInjector.injectConfigStore(activity, (ConfigStore) configStoreProvider.get());
    BaseActivityInjector.injectAppConfig(activity, (AppConfig) appConfigProvider.get());
    BaseActivityInjector.injectCleanupHelper(activity, (CleanupHelper) cleanupHelperProvider.get());
    BaseActivityInjector.injectEventHelper(activity, (EventHelper) eventHelperProvider.get());
    BaseActivityInjector.injectDialogUtils(activity, (DialogUtils) dialogUtilsProvider.get());
    BaseActivityInjector.injectResourceReleaser(activity, (ResourceReleaser) resourceReleaserProvider.get());
    BaseActivityInjector.injectFileManager(activity, (FileManager) fileManagerProvider.get());
    return activity;
  }

  /**
   * Sets two members, ConfigStore and FunctionUtils.
   */
  public final ThumbnailHelper injectThumbnailHelper(ThumbnailHelper helper) {
    ThumbnailHelperInjector.injectConfigStore(helper, (ConfigStore) configStoreProvider.get());
    ThumbnailHelperInjector.injectFunctionUtils(helper, (FunctionUtils) functionUtilsProvider.get());
    return helper;
  }

  /**
   * Runs the base fragment block, then five own members; FunctionUtils is written by both helper
   * classes with the same object.
   */
  public final FileChooserFragment injectFileChooserFragment(FileChooserFragment fragment) {
    BaseFragmentInjector.injectFunctionUtils(fragment, (FunctionUtils) functionUtilsProvider.get());
    BaseFragmentInjector.injectConfigStore(fragment, (ConfigStore) configStoreProvider.get());
    BaseFragmentInjector.injectPrefs(fragment, (Prefs) prefsProvider.get());
    BaseFragmentInjector.injectDialogUtils(fragment, (DialogUtils) dialogUtilsProvider.get());
    FileChooserFragmentInjector.injectFunctionUtils(fragment, (FunctionUtils) functionUtilsProvider.get());
    FileChooserFragmentInjector.injectFileManager(fragment, (FileManager) fileManagerProvider.get());
    FileChooserFragmentInjector.injectPermissionHelper(fragment, (FileExtensionProvider) fileExtensionProviderProvider.get());
    FileChooserFragmentInjector.injectRepository(fragment, (Repository) repositoryProvider.get());
    FileChooserFragmentInjector.injectPathHelper(fragment, (AdController) qrHelperProvider.get());
    return fragment;
  }

  /**
   * Sets three members; AppExecutors is the same object given to FunctionUtils, GsonUtil,
   * ConverterConfig and FileListSource.
   */
  public final AdManager injectAdManager(AdManager manager) {
    AdManagerInjector.injectFunctionUtils(manager, (FunctionUtils) functionUtilsProvider.get());
    AdManagerInjector.injectPrefs(manager, (Prefs) prefsProvider.get());
    AdManagerInjector.injectAppExecutors(manager, (AppExecutors) appExecutorsProvider.get());
    return manager;
  }

  /**
   * Runs the activity base block, then sets FileManager again through
   * FileConverterActivityInjector with the same cached object.
   */
  public final FileConverterActivity injectFileConverterActivity(FileConverterActivity activity) {
    BaseActivityInjector.injectPrefs(activity, (Prefs) prefsProvider.get());
    BaseActivityInjector.injectPermissionManager(activity, (TaskExecutor) permissionManagerProvider.get());
    BaseActivityInjector.injectFileScanner(activity, (FileScanner) fileScannerProvider.get());
    BaseActivityInjector.injectAdHelper(activity, (AdHelper) adHelperProvider.get());
    BaseActivityInjector.injectSessionManager(activity, (SessionManager) sessionManagerProvider.get());
    BaseActivityInjector.injectFunctionUtils(activity, (FunctionUtils) functionUtilsProvider.get());
    BaseActivityInjector.injectConfigStore(activity, (ConfigStore) configStoreProvider.get());
    BaseActivityInjector.injectAppConfig(activity, (AppConfig) appConfigProvider.get());
    BaseActivityInjector.injectCleanupHelper(activity, (CleanupHelper) cleanupHelperProvider.get());
    BaseActivityInjector.injectEventHelper(activity, (EventHelper) eventHelperProvider.get());
    BaseActivityInjector.injectDialogUtils(activity, (DialogUtils) dialogUtilsProvider.get());
    BaseActivityInjector.injectResourceReleaser(activity, (ResourceReleaser) resourceReleaserProvider.get());
    BaseActivityInjector.injectFileManager(activity, (FileManager) fileManagerProvider.get());
    FileConverterActivityInjector.injectFileManager(activity, (FileManager) fileManagerProvider.get());
    return activity;
  }

  /**
   * Sets six members, among them the shared BillingClientWrapper and RemoteConfig.
   * injectInAppHelper makes the same six calls on an InAppHelper.
   */
  public final QrHelper injectQrHelper(QrHelper helper) {
    QrHelperInjector.injectPrefs(helper, (Prefs) prefsProvider.get());
    QrHelperInjector.injectDialogUtils(helper, (DialogUtils) dialogUtilsProvider.get());
    QrHelperInjector.injectResources(helper, (Resources) resourcesProvider.get());
    QrHelperInjector.injectBillingClientWrapper(helper, (BillingClientWrapper) billingClientWrapperProvider.get());
    QrHelperInjector.injectRemoteConfig(helper, (RemoteConfig) remoteConfigProvider.get());
    QrHelperInjector.injectConfigStore(helper, (ConfigStore) configStoreProvider.get());
    return helper;
  }

  /**
   * Runs the base fragment block, then six own members, among them the shared FileScanner,
   * LayoutHelper and ConversionRecorder.
   */
  public final FileConverterFragment injectFileConverterFragment(FileConverterFragment fragment) {
    BaseFragmentInjector.injectFunctionUtils(fragment, (FunctionUtils) functionUtilsProvider.get());
    BaseFragmentInjector.injectConfigStore(fragment, (ConfigStore) configStoreProvider.get());
    BaseFragmentInjector.injectPrefs(fragment, (Prefs) prefsProvider.get());
    BaseFragmentInjector.injectDialogUtils(fragment, (DialogUtils) dialogUtilsProvider.get());
    FileConverterFragmentInjector.injectFileManager(fragment, (FileManager) fileManagerProvider.get());
    FileConverterFragmentInjector.injectPathHelper(fragment, (AdController) qrHelperProvider.get());
    FileConverterFragmentInjector.injectFileScanner(fragment, (FileScanner) fileScannerProvider.get());
    FileConverterFragmentInjector.injectFileSaver(fragment, (ConversionRecorder) conversionRecorderProvider.get());
    FileConverterFragmentInjector.injectFileLoader(fragment, (EventTracker) eventTrackerProvider.get());
    FileConverterFragmentInjector.injectLayoutHelper(fragment, (LayoutHelper) layoutHelperProvider.get());
    return fragment;
  }

  /**
   * Sets four members. ConverterHelper is read from its provider in this method and in no other
   * method of this class.
   */
  public final SupportedFilesGridRecycler injectSupportedFilesGridRecycler(SupportedFilesGridRecycler recycler) {
    SupportedFilesGridRecyclerInjector.injectFunctionUtils(recycler, (FunctionUtils) functionUtilsProvider.get());
    SupportedFilesGridRecyclerInjector.injectDialogUtils(recycler, (DialogUtils) dialogUtilsProvider.get());
    SupportedFilesGridRecyclerInjector.injectAppLauncher(recycler, (AppLauncher) appLauncherProvider.get());
    SupportedFilesGridRecyclerInjector.injectConverterHelper(recycler, (ConverterHelper) converterHelperProvider.get());
    return recycler;
  }

  /**
   * Sets four members, among them the shared FileManager and ShareHelper.
   */
  public final FileInfoView injectFileInfoView(FileInfoView view) {
    FileInfoViewInjector.injectDialogUtils(view, (DialogUtils) dialogUtilsProvider.get());
    FileInfoViewInjector.injectPrefs(view, (Prefs) prefsProvider.get());
    FileInfoViewInjector.injectFileManager(view, (FileManager) fileManagerProvider.get());
    FileInfoViewInjector.injectShareHelper(view, (ShareHelper) shareHelperProvider.get());
    return view;
  }

  /**
   * Sets four members on a source passed in. ChildFilesFragment and CopiedFileGridRecycler receive
   * the DataSource from dataSourceProvider.
   */
  public final DataSource injectDataSource(DataSource dataSource) {
    DataSourceInjector.injectGsonUtil(dataSource, (GsonUtil) gsonUtilProvider.get());
    DataSourceInjector.injectAppPreferences(dataSource, (AppPreferences) appPreferencesProvider.get());
    DataSourceInjector.injectFileManager(dataSource, (FileManager) fileManagerProvider.get());
    DataSourceInjector.injectPrefs(dataSource, (Prefs) prefsProvider.get());
    return dataSource;
  }

  /**
   * Sets four members, including PremiumStatus from premiumStatusProvider.
   */
  public final WindowConfig injectWindowConfig(WindowConfig config) {
    WindowConfigInjector.injectPrefs(config, (Prefs) prefsProvider.get());
    WindowConfigInjector.injectConfigStore(config, (ConfigStore) configStoreProvider.get());
    WindowConfigInjector.injectFunctionUtils(config, (FunctionUtils) functionUtilsProvider.get());
    WindowConfigInjector.injectPremiumStatus(config, (PremiumStatus) premiumStatusProvider.get());
    return config;
  }

  /**
   * Sets Prefs and the NotificationHelper from notificationHelperProvider on the service passed
   * in.
   */
  public final ViewerMessageListenerService injectViewerMessageListenerService(ViewerMessageListenerService service) {
    ViewerMessageListenerInjector.injectPrefs(service, (Prefs) prefsProvider.get());
    ViewerMessageListenerInjector.injectNotificationHelper(service, (NotificationHelper) notificationHelperProvider.get());
    return service;
  }

  /**
   * Sets ConfigStore and Prefs. FeedbackHelper receives the SessionTracker from
   * sessionTrackerProvider.
   */
  public final SessionTracker injectSessionTracker(SessionTracker tracker) {
    SessionTrackerInjector.injectConfigStore(tracker, (ConfigStore) configStoreProvider.get());
    SessionTrackerInjector.injectPrefs(tracker, (Prefs) prefsProvider.get());
    return tracker;
  }

  /**
   * Runs the activity base block, then sets DialogUtils again with the same cached object.
   */
  public final WebViewActivity injectWebViewActivity(WebViewActivity activity) {
    BaseActivityInjector.injectPrefs(activity, (Prefs) prefsProvider.get());
    BaseActivityInjector.injectPermissionManager(activity, (TaskExecutor) permissionManagerProvider.get());
    BaseActivityInjector.injectFileScanner(activity, (FileScanner) fileScannerProvider.get());
    BaseActivityInjector.injectAdHelper(activity, (AdHelper) adHelperProvider.get());
    BaseActivityInjector.injectSessionManager(activity, (SessionManager) sessionManagerProvider.get());
    BaseActivityInjector.injectFunctionUtils(activity, (FunctionUtils) functionUtilsProvider.get());
    BaseActivityInjector.injectConfigStore(activity, (ConfigStore) configStoreProvider.get());
    BaseActivityInjector.injectAppConfig(activity, (AppConfig) appConfigProvider.get());
    BaseActivityInjector.injectCleanupHelper(activity, (CleanupHelper) cleanupHelperProvider.get());
    BaseActivityInjector.injectEventHelper(activity, (EventHelper) eventHelperProvider.get());
    BaseActivityInjector.injectDialogUtils(activity, (DialogUtils) dialogUtilsProvider.get());
    BaseActivityInjector.injectResourceReleaser(activity, (ResourceReleaser) resourceReleaserProvider.get());
    BaseActivityInjector.injectFileManager(activity, (FileManager) fileManagerProvider.get());
    WebViewActivityInjector.injectDialogUtils(activity, (DialogUtils) dialogUtilsProvider.get());
    return activity;
  }

  /**
   * Sets eight members on a FunctionUtils passed in. Many methods here receive the FunctionUtils
   * from functionUtilsProvider instead, whose factory takes only the module.
   */
  public final FunctionUtils injectFunctionUtils(FunctionUtils utils) {
    FunctionUtilsMembersInjector.injectConfigStore(utils, (ConfigStore) configStoreProvider.get());
    FunctionUtilsMembersInjector.injectAppExecutors(utils, (AppExecutors) appExecutorsProvider.get());
    FunctionUtilsMembersInjector.injectPrefs(utils, (Prefs) prefsProvider.get());
    FunctionUtilsMembersInjector.injectResources(utils, (Resources) resourcesProvider.get());
    FunctionUtilsMembersInjector.injectPermissionManager(utils, (TaskExecutor) permissionManagerProvider.get());
    FunctionUtilsMembersInjector.injectDialogUtils(utils, (DialogUtils) dialogUtilsProvider.get());
    FunctionUtilsMembersInjector.injectAppClass(utils, (AppClass) appClassProvider.get());
    FunctionUtilsMembersInjector.injectDebugHelper(utils, (DebugHelper) debugHelperProvider.get());
    return utils;
  }

  /**
   * Sets four members: Resources, FunctionUtils, DialogUtils and ShareHelper.
   */
  public final ItemActionHandler injectItemActionHandler(ItemActionHandler actionHandler) {
    ItemActionHandlerInjector.injectResources(actionHandler, (Resources) resourcesProvider.get());
    ItemActionHandlerInjector.injectFunctionUtils(actionHandler, (FunctionUtils) functionUtilsProvider.get());
    ItemActionHandlerInjector.injectDialogUtils(actionHandler, (DialogUtils) dialogUtilsProvider.get());
    ItemActionHandlerInjector.injectShareHelper(actionHandler, (ShareHelper) shareHelperProvider.get());
    return actionHandler;
  }

  /**
   * Sets two members, the shared AppExecutors and Prefs.
   */
  public final GsonUtil injectGsonUtil(GsonUtil gsonUtil) {
    GsonUtilInjector.injectAppExecutors(gsonUtil, (AppExecutors) appExecutorsProvider.get());
    GsonUtilInjector.injectPrefs(gsonUtil, (Prefs) prefsProvider.get());
    return gsonUtil;
  }

  /**
   * Sets two members, the shared SessionTracker and ConfigStore.
   */
  public final FeedbackHelper injectFeedbackHelper(FeedbackHelper helper) {
    FeedbackHelperInjector.injectSessionTracker(helper, (SessionTracker) sessionTrackerProvider.get());
    FeedbackHelperInjector.injectConfigStore(helper, (ConfigStore) configStoreProvider.get());
    return helper;
  }

  /**
   * Sets two members. The GsonUtil is the same object that DataSource and MoreAppsPromoManager
   * receive.
   */
  public final AdSettings injectAdSettings(AdSettings settings) {
    AdSettingsInjector.injectPrefs(settings, (Prefs) prefsProvider.get());
    AdSettingsInjector.injectGsonUtil(settings, (GsonUtil) gsonUtilProvider.get());
    return settings;
  }

  /**
   * Sets two members, Prefs and ConfigStore.
   */
  public final ActivityHelper injectActivityHelper(ActivityHelper helper) {
    ActivityHelperInjector.injectPrefs(helper, (Prefs) prefsProvider.get());
    ActivityHelperInjector.injectConfigStore(helper, (ConfigStore) configStoreProvider.get());
    return helper;
  }

  /**
   * The largest method: thirteen base calls plus thirteen own, twenty-six in all, with DialogUtils
   * set through both helper classes. On a fresh component, injecting MainActivity first makes many
   * providers create their objects here, so an exception from any of those factories surfaces from
   * this call.
   */
  public final MainActivity injectMainActivity(MainActivity activity) {
    BaseActivityInjector.injectPrefs(activity, (Prefs) prefsProvider.get());
    BaseActivityInjector.injectPermissionManager(activity, (TaskExecutor) permissionManagerProvider.get());
    BaseActivityInjector.injectFileScanner(activity, (FileScanner) fileScannerProvider.get());
    BaseActivityInjector.injectAdHelper(activity, (AdHelper) adHelperProvider.get());
    BaseActivityInjector.injectSessionManager(activity, (SessionManager) sessionManagerProvider.get());
    BaseActivityInjector.injectFunctionUtils(activity, (FunctionUtils) functionUtilsProvider.get());
    BaseActivityInjector.injectConfigStore(activity, (ConfigStore) configStoreProvider.get());
    BaseActivityInjector.injectAppConfig(activity, (AppConfig) appConfigProvider.get());
    BaseActivityInjector.injectCleanupHelper(activity, (CleanupHelper) cleanupHelperProvider.get());
    BaseActivityInjector.injectEventHelper(activity, (EventHelper) eventHelperProvider.get());
    BaseActivityInjector.injectDialogUtils(activity, (DialogUtils) dialogUtilsProvider.get());
    BaseActivityInjector.injectResourceReleaser(activity, (ResourceReleaser) resourceReleaserProvider.get());
    BaseActivityInjector.injectFileManager(activity, (FileManager) fileManagerProvider.get());
    MainActivityInjector.injectMoreAppsPromoManager(activity, (MoreAppsPromoManager) moreAppsPromoManagerProvider.get());
    MainActivityInjector.injectShareHelper(activity, (ShareHelper) shareHelperProvider.get());
    MainActivityInjector.injectLifecycleHelper(activity, (LifecycleHelper) lifecycleHelperProvider.get());
    MainActivityInjector.injectReviewHelper(activity, (ReviewHelper) reviewHelperProvider.get());
    MainActivityInjector.injectQrHelper(activity, (QrHelper) qrHelperProvider.get());
    MainActivityInjector.injectDialogUtils(activity, (DialogUtils) dialogUtilsProvider.get());
    MainActivityInjector.injectAppPreferences(activity, (AppPreferences) appPreferencesProvider.get());
    MainActivityInjector.injectSdcardHelper(activity, (SdcardHelper) sdcardHelperProvider.get());
    MainActivityInjector.injectInstallHelper(activity, (InstallHelper) installHelperProvider.get());
    MainActivityInjector.injectAdManager(activity, (AdManager) adManagerProvider.get());
    MainActivityInjector.injectAppOpenAdManager(activity, (AppOpenAdManager) appOpenAdManagerProvider.get());
    MainActivityInjector.injectDeepLinkHelper(activity, (DeepLinkHelper) deepLinkHelperProvider.get());
    MainActivityInjector.injectIntentHandler(activity, (IntentHandler) intentHandlerProvider.get());
    return activity;
  }

  /**
   * Runs the activity base block plus the MatchingHelper from matchingHelperProvider.
   */
  public final MatchingFilesActivity injectMatchingFilesActivity(MatchingFilesActivity activity) {
    BaseActivityInjector.injectPrefs(activity, (Prefs) prefsProvider.get());
    BaseActivityInjector.injectPermissionManager(activity, (TaskExecutor) permissionManagerProvider.get());
    BaseActivityInjector.injectFileScanner(activity, (FileScanner) fileScannerProvider.get());
    BaseActivityInjector.injectAdHelper(activity, (AdHelper) adHelperProvider.get());
    BaseActivityInjector.injectSessionManager(activity, (SessionManager) sessionManagerProvider.get());
    BaseActivityInjector.injectFunctionUtils(activity, (FunctionUtils) functionUtilsProvider.get());
    BaseActivityInjector.injectConfigStore(activity, (ConfigStore) configStoreProvider.get());
    BaseActivityInjector.injectAppConfig(activity, (AppConfig) appConfigProvider.get());
    BaseActivityInjector.injectCleanupHelper(activity, (CleanupHelper) cleanupHelperProvider.get());
    BaseActivityInjector.injectEventHelper(activity, (EventHelper) eventHelperProvider.get());
    BaseActivityInjector.injectDialogUtils(activity, (DialogUtils) dialogUtilsProvider.get());
    BaseActivityInjector.injectResourceReleaser(activity, (ResourceReleaser) resourceReleaserProvider.get());
    BaseActivityInjector.injectFileManager(activity, (FileManager) fileManagerProvider.get());
    MatchingFilesActivityInjector.injectMatchingHelper(activity, (MatchingHelper) matchingHelperProvider.get());
    return activity;
  }

  /**
   * Runs initialize before returning, so every provider field is set before any inject method can
   * be called on the new object. The module is used as given; the null check is in the Builder.
   */
  public UiInjector(AppComponent module) {
    initialize(module);
  }

  /**
   * Returns a fresh Builder. The Builder's constructor is private, so this is how code outside the
   * class gets one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The AppInjector overloads return void, and each forwards to its typed method and drops that
   * method's return value. The argument is filled in place, so the caller's reference already
   * holds the injected members.
   */
  @Override
  public void inject(PdfExportHelper helper) {
    injectPdfExportHelper(helper);
  }

  @Override
  public void inject(ShareHelper helper) {
    injectShareHelper(helper);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(AppLauncher launcher) {
    injectAppLauncher(launcher);
  }

  @Override
  public void inject(CopiedFilesFragment fragment) {
    injectCopiedFilesFragment(fragment);
  }

  @Override
  public void inject(AppConfig config) {
    injectAppConfig(config);
  }

  @Override
  public void inject(FunctionUtils utils) {
    injectFunctionUtils(utils);
  }

  @Override
  public void inject(ConFilesFragment fragment) {
    injectConFilesFragment(fragment);
  }

  @Override
  public void inject(BaseAdManager manager) {
    injectBaseAdManager(manager);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(PdfFolderFragment fragment) {
    injectPdfFolderFragment(fragment);
  }

  @Override
  public void inject(ConvertedLayersFragment fragment) {
    injectConvertedLayersFragment(fragment);
  }

  @Override
  public void inject(ConfigUpdater updater) {
    injectConfigUpdater(updater);
  }

  @Override
  public void inject(FileConverterActivity activity) {
    injectFileConverterActivity(activity);
  }

  @Override
  public void inject(FileScanner scanner) {
    injectFileScanner(scanner);
  }

  @Override
  public void inject(MyConvertedFilesFragment fragment) {
    injectMyConvertedFilesFragment(fragment);
  }

  @Override
  public void inject(MatchingFilesFragment fragment) {
    injectMatchingFilesFragment(fragment);
  }

  @Override
  public void inject(ShowRootFolderGridRecycler recycler) {
    injectShowRootFolderGridRecycler(recycler);
  }

  @Override
  public void inject(InterstitialAdManager manager) {
    injectInterstitialAdManager(manager);
  }

  @Override
  public void inject(ConvertedFilesActivity activity) {
    injectConvertedFilesActivity(activity);
  }

  @Override
  public void inject(BaseFragment fragment) {
    injectBaseFragment(fragment);
  }

  @Override
  public void inject(ChildFilesFragment fragment) {
    injectChildFilesFragment(fragment);
  }

  /**
   * Forwards to injectDebugHelper, which sets Prefs as the single member.
   */
  @Override
  public void inject(DebugHelper helper) {
    injectDebugHelper(helper);
  }

  @Override
  public void inject(OtherAppsHorGridRecycler recycler) {
    injectOtherAppsHorGridRecycler(recycler);
  }

  @Override
  public void inject(ActivityHelper helper) {
    injectActivityHelper(helper);
  }

  @Override
  public void inject(FolderHelper helper) {
    injectFolderHelper(helper);
  }

  @Override
  public void inject(UpgradeDialog dialog) {
    injectUpgradeDialog(dialog);
  }

  /**
   * Sets only the permission manager; no activity base block runs for this type.
   */
  public final PermissionActivity injectPermissionActivity(PermissionActivity activity) {
    PermissionActivityInjector.injectPermissionManager(activity, (TaskExecutor) permissionManagerProvider.get());
    return activity;
  }

  @Override
  public void inject(FeedbackHelper helper) {
    injectFeedbackHelper(helper);
  }

  @Override
  public void inject(EmailDialog dialog) {
    injectEmailDialog(dialog);
  }

  @Override
  public void inject(AppOpenAdManager manager) {
    injectAppOpenAdManager(manager);
  }

  /**
   * Sets one member, the shared ConfigStore.
   */
  public final ConfigObserver injectConfigObserver(ConfigObserver observer) {
    ConfigObserverInjector.injectConfigStore(observer, (ConfigStore) configStoreProvider.get());
    return observer;
  }

  @Override
  public void inject(PromoView view) {
    injectPromoView(view);
  }

  /**
   * Sets one member, the shared AppExecutors. LayoutHelper and RecentFilesManager receive the
   * FileListSource from fileListSourceProvider.
   */
  public final FileListSource injectFileListSource(FileListSource source) {
    FileListSourceInjector.injectAppExecutors(source, (AppExecutors) appExecutorsProvider.get());
    return source;
  }

  @Override
  public void inject(BaseActivity activity) {
    injectBaseActivity(activity);
  }

  @Override
  public void inject(ConverterConfig config) {
    injectConverterConfig(config);
  }

  /**
   * Sets Prefs on a store passed in. The ConfigStore that many methods here set is read from
   * configStoreProvider, whose factory takes only the module.
   */
  public final ConfigStore injectConfigStore(ConfigStore store) {
    ConfigStoreInjector.injectPrefs(store, (Prefs) prefsProvider.get());
    return store;
  }

  @Override
  public void inject(ItemActionHandler actionHandler) {
    injectItemActionHandler(actionHandler);
  }

  @Override
  public void inject(DataSource dataSource) {
    injectDataSource(dataSource);
  }

  @Override
  public void inject(PremiumStatus status) {
    injectPremiumStatus(status);
  }

  @Override
  public void inject(InAppPromoHelper helper) {
    injectInAppPromoHelper(helper);
  }

  @Override
  public void inject(ConvertedSingleFragment fragment) {
    injectConvertedSingleFragment(fragment);
  }

  @Override
  public void inject(Settings settings) {
    injectSettings(settings);
  }

  @Override
  public void inject(Repository repository) {
    injectRepository(repository);
  }

  @Override
  public void inject(MatchingFilesActivity activity) {
    injectMatchingFilesActivity(activity);
  }

  @Override
  public void inject(ViewerMessageListenerService service) {
    injectViewerMessageListenerService(service);
  }

  @Override
  public void inject(FileChooserFragment fragment) {
    injectFileChooserFragment(fragment);
  }

  public final AppPreferences injectAppPreferences(AppPreferences preferences) {
    return preferences;
  }

  @Override
  public void inject(InAppUpdateController controller) {
    injectInAppUpdateController(controller);
  }

  @Override
  public void inject(AdSettings settings) {
    injectAdSettings(settings);
  }

  @Override
  public void inject(SessionHelper helper) {
    injectSessionHelper(helper);
  }

  @Override
  public void inject(MoreAppsPromoManager manager) {
    injectMoreAppsPromoManager(manager);
  }

  @Override
  public void inject(TaskExecutor manager) {}

  @Override
  public void inject(GsonUtil gsonUtil) {
    injectGsonUtil(gsonUtil);
  }

  @Override
  public void inject(WebViewActivity activity) {
    injectWebViewActivity(activity);
  }

  @Override
  public void inject(SettingsActivity activity) {
    injectSettingsActivity(activity);
  }

  /**
   * Sets one member, Prefs.
   */
  public final DebugHelper injectDebugHelper(DebugHelper helper) {
    DebugHelperInjector.injectPrefs(helper, (Prefs) prefsProvider.get());
    return helper;
  }

  @Override
  public void inject(FileInfoView view) {
    injectFileInfoView(view);
  }

  @Override
  public void inject(BillingClientWrapper wrapper) {
    injectBillingClientWrapper(wrapper);
  }

  @Override
  public void inject(WindowConfig config) {
    injectWindowConfig(config);
  }

  @Override
  public void inject(PsdLayersActivity activity) {
    injectPsdLayersActivity(activity);
  }

  /**
   * Sets one member, the shared FunctionUtils.
   */
  public final ShowRootFolderGridRecycler injectShowRootFolderGridRecycler(ShowRootFolderGridRecycler recycler) {
    ShowRootFolderGridRecyclerMembersInjector.injectFunctionUtils(recycler, (FunctionUtils) functionUtilsProvider.get());
    return recycler;
  }

  @Override
  public void inject(SupportedFilesGridRecycler recycler) {
    injectSupportedFilesGridRecycler(recycler);
  }

  @Override
  public void inject(SettingsFragment fragment) {
    injectSettingsFragment(fragment);
  }

  @Override
  public void inject(DebugSettingsActivity activity) {
    injectDebugSettingsActivity(activity);
  }

  @Override
  public void inject(QrHelper helper) {
    injectQrHelper(helper);
  }

  @Override
  public void inject(RewardedAdLoader helper) {
    injectRewardedAdLoader(helper);
  }

  @Override
  public void inject(LayoutHelper helper) {
    injectLayoutHelper(helper);
  }

  @Override
  public void inject(NewConvertedFilesGridRecycler recycler) {
    injectNewConvertedFilesGridRecycler(recycler);
  }

  @Override
  public void inject(CopiedFileGridRecycler recycler) {
    injectCopiedFileGridRecycler(recycler);
  }

  @Override
  public void inject(ConfigStore store) {
    injectConfigStore(store);
  }

  @Override
  public void inject(ConfigObserver observer) {
    injectConfigObserver(observer);
  }

  @Override
  public void inject(SessionTracker tracker) {
    injectSessionTracker(tracker);
  }

  @Override
  public void inject(PermissionActivity activity) {
    injectPermissionActivity(activity);
  }

  @Override
  public void inject(MatchingFilesAppDocGridRecycler recycler) {
    injectMatchingFilesAppDocGridRecycler(recycler);
  }

  @Override
  public void inject(NotificationHelper helper) {
    injectNotificationHelper(helper);
  }

  @Override
  public void inject(DialogUtils dialogUtils) {
    injectDialogUtils(dialogUtils);
  }

  @Override
  public void inject(ThumbnailHelper helper) {
    injectThumbnailHelper(helper);
  }

  @Override
  public void inject(RecentFilesManager manager) {
    injectRecentFilesManager(manager);
  }

  @Override
  public void inject(PdfRendererPresenter presenter) {
    injectPdfRendererPresenter(presenter);
  }

  @Override
  public void inject(FileOptionsDialog dialog) {
    injectFileOptionsDialog(dialog);
  }

  @Override
  public void inject(UpdateHelper helper) {
    injectUpdateHelper(helper);
  }

  @Override
  public void inject(PsdFileExporter exporter) {
    injectPsdFileExporter(exporter);
  }

  @Override
  public void inject(PdfContentViewFragment fragment) {
    injectPdfContentViewFragment(fragment);
  }

  @Override
  public void inject(FileChooserActivity activity) {
    injectFileChooserActivity(activity);
  }

  @Override
  public void inject(MatchingFilesGridRecycler recycler) {
    injectMatchingFilesGridRecycler(recycler);
  }

  /**
   * Sets one member, the shared QrHelper. UpgradeDialog and WindowConfig receive the PremiumStatus
   * from premiumStatusProvider.
   */
  public final PremiumStatus injectPremiumStatus(PremiumStatus status) {
    PremiumStatusInjector.injectQrHelper(status, (QrHelper) qrHelperProvider.get());
    return status;
  }

  @Override
  public void inject(AdManager manager) {
    injectAdManager(manager);
  }

  @Override
  public void inject(SelectAllHelper helper) {
    injectSelectAllHelper(helper);
  }

  @Override
  public void inject(PromoScheduler scheduler) {
    injectPromoScheduler(scheduler);
  }

  @Override
  public void inject(FileConverterFragment fragment) {
    injectFileConverterFragment(fragment);
  }

  @Override
  public void inject(PdfContentViewActivity activity) {
    injectPdfContentViewActivity(activity);
  }

  @Override
  public void inject(AppPreferences preferences) {
    injectAppPreferences(preferences);
  }

  @Override
  public void inject(RecentFragment fragment) {
    injectRecentFragment(fragment);
  }

  @Override
  public void inject(FileListSource source) {
    injectFileListSource(source);
  }

  /**
   * Sets ten members on a controller passed in, all from the component-wide providers.
   */
  public final MatchingFilesController injectMatchingFilesController(MatchingFilesController controller) {
    MatchingFilesControllerInjector.injectAppClass(controller, (AppClass) appClassProvider.get());
    MatchingFilesControllerInjector.injectRepository(controller, (Repository) repositoryProvider.get());
    MatchingFilesControllerInjector.injectDialogUtils(controller, (DialogUtils) dialogUtilsProvider.get());
    MatchingFilesControllerInjector.injectAdManager(controller, (AdManager) adManagerProvider.get());
    MatchingFilesControllerInjector.injectFunctionUtils(controller, (FunctionUtils) functionUtilsProvider.get());
    MatchingFilesControllerInjector.injectResources(controller, (Resources) resourcesProvider.get());
    MatchingFilesControllerInjector.injectAppPreferences(controller, (AppPreferences) appPreferencesProvider.get());
    MatchingFilesControllerInjector.injectFileManager(controller, (FileManager) fileManagerProvider.get());
    MatchingFilesControllerInjector.injectAppConfig(controller, (AppConfig) appConfigProvider.get());
    MatchingFilesControllerInjector.injectPrefs(controller, (Prefs) prefsProvider.get());
    return controller;
  }

  @Override
  public void inject(MatchingFilesController controller) {
    injectMatchingFilesController(controller);
  }

  /**
   * Runs the same six QrHelperInjector calls as injectQrHelper on an InAppHelper, so InAppHelper
   * must be a type those helpers accept. Both methods end with the same six member values.
   */
  public final InAppHelper injectInAppHelper(InAppHelper helper) {
    QrHelperInjector.injectPrefs(helper, (Prefs) prefsProvider.get());
    QrHelperInjector.injectDialogUtils(helper, (DialogUtils) dialogUtilsProvider.get());
    QrHelperInjector.injectResources(helper, (Resources) resourcesProvider.get());
    QrHelperInjector.injectBillingClientWrapper(helper, (BillingClientWrapper) billingClientWrapperProvider.get());
    QrHelperInjector.injectRemoteConfig(helper, (RemoteConfig) remoteConfigProvider.get());
    QrHelperInjector.injectConfigStore(helper, (ConfigStore) configStoreProvider.get());
    return helper;
  }

  @Override
  public void inject(InAppHelper helper) {
    injectInAppHelper(helper);
  }

  /**
   * Makes the same two calls as injectDialogUtils, written inline, on a DialogHelper.
   */
  @Override
  public void inject(DialogHelper dialogHelper) {
    DialogUtilsInjector.injectPrefs(dialogHelper, (Prefs) prefsProvider.get());
    DialogUtilsInjector.injectConfigStore(dialogHelper, (ConfigStore) configStoreProvider.get());
  }

  /**
   * Sets one member, Prefs. BillingClientWrapper receives the PurchaseStateStore from
   * purchaseStateStoreProvider.
   */
  public final PurchaseStateStore injectPurchaseStateStore(PurchaseStateStore store) {
    PurchaseStateStoreInjector.injectPrefs(store, (Prefs) prefsProvider.get());
    return store;
  }

  @Override
  public void inject(PurchaseStateStore store) {
    injectPurchaseStateStore(store);
  }

  /**
   * Reuses injectBaseActivity, so a LanguageActivity gets the thirteen base members and nothing of
   * its own from this component.
   */
  @Override
  public void inject(LanguageActivity activity) {
    injectBaseActivity(activity);
  }

  /**
   * Only Prefs is set on the application object. Other objects here get their AppClass from
   * appClassProvider, not from this argument.
   */
  @Override
  public void inject(AppClass app) {
    AppClassInjector.injectPrefs(app, (Prefs) prefsProvider.get());
  }

  /**
   * Holds the one required input, the AppComponent module, until build; set it through module or
   * appComponent first.
   */
  public static final class Builder {
    /**
     * Null until a setter runs; build checks it before constructing the component.
     */
    public AppComponent module;

    /**
     * Each call constructs a new UiInjector with its own providers, so calling build twice gives
     * two components with separate cached instances.
     */
    public AppInjector build() {
      // Throws IllegalStateException naming AppComponent when no module was set, so a null never
      // reaches the factories in initialize.
      Preconditions.checkBuilderRequirement(module, AppComponent.class);
      return new UiInjector(module);
    }

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so the failure points at the caller that
     * passed it. Returns this so calls can chain; a second call replaces the first module.
     */
    public Builder module(AppComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The name AppClass builds the component by: AppComponent is the module.
     */
    public Builder appComponent(AppComponent module) {
      // Uses module's null check and field, so whichever setter runs last before build decides the
      // module.
      return module(module);
    }
  }
}
