/*
 * Lists the members-injection entry points of the dependency graph. An object passes itself to the
 * overload of its own type, which in the shown classes happens in its constructor through
 * AppClass.getComponent(). The graph then sets that object's @Inject fields, as the matching
 * *Injector class's static methods do one field at a time. Java picks the overload by the
 * argument's static type, so inject(this) written in a base class constructor reaches the base
 * type's overload even for a subclass instance. Fields stay null until that call returns, so
 * nothing in a constructor may read them earlier.
 */
package unnamed;

import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.activities.ConvertedFilesActivity;
import com.mibenor.psdconverter.activities.DebugSettingsActivity;
import com.mibenor.psdconverter.activities.FileConverterActivity;
import com.mibenor.psdconverter.activities.LanguageActivity;
import com.mibenor.psdconverter.activities.MainActivity;
import com.mibenor.psdconverter.activities.MatchingFilesActivity;
import com.mibenor.psdconverter.activities.PermissionActivity;
import com.mibenor.psdconverter.activities.SettingsActivity;
import com.mibenor.psdconverter.activities.SplashActivity;
import com.mibenor.psdconverter.activities.WebViewActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.common.ads.AppOpenAdManager;
import com.mibenor.psdconverter.common.copiedfiles.CopiedFileGridRecycler;
import com.mibenor.psdconverter.common.copiedfiles.CopiedFilesFragment;
import com.mibenor.psdconverter.common.inapp.BillingClientWrapper;
import com.mibenor.psdconverter.fragments.BaseFragment;
import com.mibenor.psdconverter.fragments.ChildFilesFragment;
import com.mibenor.psdconverter.fragments.ConFilesFragment;
import com.mibenor.psdconverter.fragments.ConvertedLayersFragment;
import com.mibenor.psdconverter.fragments.ConvertedSingleFragment;
import com.mibenor.psdconverter.fragments.FileChooserFragment;
import com.mibenor.psdconverter.fragments.FileConverterFragment;
import com.mibenor.psdconverter.fragments.MatchingFilesFragment;
import com.mibenor.psdconverter.fragments.RecentFragment;
import com.mibenor.psdconverter.fragments.SettingsFragment;
import com.mibenor.psdconverter.helpers.views.FileInfoView;
import com.mibenor.psdconverter.helpers.views.PromoView;
import com.mibenor.psdconverter.internalstorage.FileChooserActivity;
import com.mibenor.psdconverter.layers.PsdLayersActivity;
import com.mibenor.psdconverter.notifications.service.ViewerMessageListenerService;
import com.mibenor.psdconverter.recycleviews.MatchingFilesGridRecycler;
import com.mibenor.psdconverter.recycleviews.NewConvertedFilesGridRecycler;
import com.mibenor.psdconverter.recycleviews.OtherAppsHorGridRecycler;
import com.mibenor.psdconverter.recycleviews.SupportedFilesGridRecycler;
import com.mibenor.psdconverter.showpdf.activities.PdfContentViewActivity;
import com.mibenor.psdconverter.showpdf.fragments.MyConvertedFilesFragment;
import com.mibenor.psdconverter.showpdf.fragments.PdfContentViewFragment;
import com.mibenor.psdconverter.showpdf.fragments.PdfFolderFragment;
import com.mibenor.psdconverter.showpdf.recycleviews.ShowRootFolderGridRecycler;
import com.mibenor.psdconverter.storagechanges.MatchingFilesAppDocGridRecycler;
import com.mibenor.psdconverter.utils.FunctionUtils;

/**
 * The app's component, as AppClass holds it and every caller of AppClass.getComponent() uses it:
 * one inject method per class the graph fills, plus the four activity injectors some screens
 * call by name. UiInjector implements it.
 */
public interface AppInjector {
    void inject(ActivityHelper helper);

    void inject(AdManager manager);

    void inject(AdSettings settings);

    void inject(AppClass app);

    void inject(AppConfig config);

    /**
     * AppLauncher's constructor calls this to set prefs and dialogUtils, the two fields
     * AppLauncherInjector writes. The store-link methods it inherits from AppLinkOpener build
     * their own AppPreferences and read neither field.
     */
    void inject(AppLauncher launcher);

    void inject(AppOpenAdManager manager);

    void inject(AppPreferences preferences);

    void inject(BaseActivity activity);

    /**
     * Every ad manager subclass reaches this overload from BaseAdManager's constructor, because
     * this has the static type BaseAdManager there. It sets adRequestBuilder, configStore, prefs
     * and adSettings. areAdsAllowed dereferences prefs and configStore, and createBanner and
     * loadBanner load with adRequestBuilder, so these fields must be set before any of those
     * methods runs.
     */
    void inject(BaseAdManager manager);

    void inject(BaseFragment fragment);

    void inject(BillingClientWrapper wrapper);

    void inject(ChildFilesFragment fragment);

    void inject(ConFilesFragment fragment);

    /**
     * ConfigObserver's constructor calls this to set configStore, its one field.
     */
    void inject(ConfigObserver observer);

    /**
     * ConfigStore's constructor calls this to set prefs. Every getter reads its value through
     * prefs, so no getter works before construction finishes, and each answer reflects the
     * preference as stored at the moment of the call.
     */
    void inject(ConfigStore store);

    /**
     * ConfigUpdater's constructor calls this to set configStore and prefs, the two fields
     * ConfigUpdaterInjector writes.
     */
    void inject(ConfigUpdater updater);

    void inject(ConvertedFilesActivity activity);

    void inject(ConvertedLayersFragment fragment);

    void inject(ConvertedSingleFragment fragment);

    void inject(ConverterConfig config);

    void inject(CopiedFileGridRecycler recycler);

    void inject(CopiedFilesFragment fragment);

    void inject(DataSource dataSource);

    void inject(DebugHelper helper);

    void inject(DebugSettingsActivity activity);

    void inject(DialogHelper dialogHelper);

    void inject(DialogUtils dialogUtils);

    void inject(EmailDialog dialog);

    void inject(FeedbackHelper helper);

    void inject(FileChooserActivity activity);

    void inject(FileChooserFragment fragment);

    void inject(FileConverterActivity activity);

    void inject(FileConverterFragment fragment);

    void inject(FileInfoView view);

    void inject(FileListSource source);

    void inject(FileOptionsDialog dialog);

    void inject(FileScanner scanner);

    void inject(FolderHelper helper);

    void inject(FunctionUtils utils);

    void inject(GsonUtil gsonUtil);

    void inject(InAppHelper helper);

    void inject(InAppPromoHelper helper);

    void inject(InAppUpdateController controller);

    void inject(InterstitialAdManager manager);

    void inject(ItemActionHandler executor);

    void inject(LanguageActivity activity);

    void inject(LayoutHelper helper);

    void inject(MainActivity activity);

    void inject(MatchingFilesActivity activity);

    void inject(MatchingFilesAppDocGridRecycler recycler);

    void inject(MatchingFilesController controller);

    void inject(MatchingFilesFragment fragment);

    void inject(MatchingFilesGridRecycler recycler);

    void inject(MoreAppsPromoManager manager);

    void inject(MyConvertedFilesFragment fragment);

    void inject(NewConvertedFilesGridRecycler recycler);

    void inject(NotificationHelper helper);

    void inject(OtherAppsHorGridRecycler recycler);

    void inject(PdfContentViewActivity activity);

    void inject(PdfContentViewFragment fragment);

    void inject(PdfExportHelper helper);

    void inject(PdfFolderFragment fragment);

    void inject(PdfRendererPresenter presenter);

    void inject(PermissionActivity activity);

    void inject(PremiumStatus status);

    void inject(PromoScheduler scheduler);

    void inject(PromoView view);

    void inject(PsdFileExporter exporter);

    void inject(PsdLayersActivity activity);

    void inject(PurchaseStateStore store);

    void inject(QrHelper helper);

    void inject(RecentFilesManager manager);

    void inject(RecentFragment fragment);

    void inject(Repository repository);

    void inject(RewardedAdLoader helper);

    void inject(SelectAllHelper helper);

    void inject(SessionHelper helper);

    void inject(SessionTracker tracker);

    void inject(Settings settings);

    void inject(SettingsActivity activity);

    void inject(SettingsFragment fragment);

    void inject(ShareHelper helper);

    void inject(ShowRootFolderGridRecycler recycler);

    void inject(SplashActivity activity);

    void inject(SupportedFilesGridRecycler recycler);

    void inject(TaskExecutor manager);

    void inject(ThumbnailHelper helper);

    void inject(UpdateHelper helper);

    void inject(UpgradeDialog dialog);

    void inject(ViewerMessageListenerService service);

    void inject(WebViewActivity activity);

    void inject(WindowConfig config);

    /**
     * Injects like inject(BaseActivity) and returns the same instance it was given, as Dagger does
     * for members-injection methods whose return type matches their parameter. Injection and use
     * of the activity can therefore fit in one expression.
     */
    BaseActivity injectBaseActivity(BaseActivity activity);

    /**
     * Same pattern as injectBaseActivity, for ConvertedFilesActivity; the returned value is the
     * argument itself.
     */
    ConvertedFilesActivity injectConvertedFilesActivity(ConvertedFilesActivity activity);

    /**
     * Same pattern as injectBaseActivity, for FileChooserActivity; the returned value is the
     * argument itself.
     */
    FileChooserActivity injectFileChooserActivity(FileChooserActivity activity);

    /**
     * Same pattern as injectBaseActivity, for PsdLayersActivity; the returned value is the
     * argument itself.
     */
    PsdLayersActivity injectPsdLayersActivity(PsdLayersActivity activity);
}
