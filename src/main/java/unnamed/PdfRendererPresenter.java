/*
 * Serves PDF requests through RendererHandler: INIT_RENDERER opens the document or reuses cached
 * page images and renders every page to PNG, GET_PAGE returns one page bitmap, and
 * SAVE_DOCUMENT_AS_PDF copies the document to an export file. Work runs on RxJava background
 * schedulers, and results arrive on the main thread. They are stored in fields such as pagePaths
 * and lastResult, and the callback is handed the presenter to read them. The renderer, its
 * descriptor, the open page, pagePaths and pageCount are shared by all requests. GET_INITIAL_DATA
 * must be handled first, because it creates the disposable set that later requests add to.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Pair;

import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.common.errors.ArgsRequiredException;
import com.mibenor.psdconverter.common.errors.BaseException;
import com.mibenor.psdconverter.common.errors.FileAlreadyExistsException;
import com.mibenor.psdconverter.common.errors.FileNotAvailableException;
import com.mibenor.psdconverter.common.errors.NoDataException;
import com.mibenor.psdconverter.common.errors.RendererNotInitializedException;
import com.mibenor.psdconverter.utils.FunctionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class PdfRendererPresenter implements RendererHandler {
    public static final String TAG = "dc2";

    @Inject
    AppPreferences prefs;
    @Inject
    FileNameHelper fileStorage;
    @Inject
    ConfigStore renderSettings;
    @Inject
    FunctionUtils functionUtils;
    @Inject
    AppClass appClass;

    /**
     * Shared by every render path; null until a document opens, and opened on demand by renderPage
     * and renderPageForSave when still null.
     */
    public PdfRenderer renderer;
    /**
     * PdfRenderer allows one open page at a time, so each render closes this page before opening
     * the next; the last page rendered stays open.
     */
    public PdfRenderer.Page currentPage;
    public ParcelFileDescriptor fileDescriptor;
    /**
     * Set only when renderPageForSave has to open the renderer itself.
     */
    public int totalPages = 1;              // total pages of the document
    /**
     * Filled by updateRendererState from the cache store or the renderer; renderAllPages renders
     * indices 0 to pageCount - 1.
     */
    public int pageCount;                   // pages to be rendered
    public long minTimeout = 3;
    public long maxTimeout = 5;
    /**
     * Latest single-page render subscription; createRenderTask disposes it, so a new fallback
     * render cancels one still running.
     */
    public Disposable disposable;
    public int batchSize = 4;
    public int pageHeight;
    public int pageWidth;
    /**
     * Maps a page index to its saved PNG path, and is persisted per document through
     * storeJsonForFile after each addition.
     */
    public Map pagePaths;
    public boolean done = false;
    /**
     * Pair of (page number, bitmap) from the latest GET_PAGE; the order is the reverse of the
     * pairs renderPageForSave builds.
     */
    public Pair lastResult;
    public File copiedFile;
    /**
     * Created only in handleInitialData; the subscriptions of GET_PAGE, SAVE_DOCUMENT_AS_PDF,
     * loadPageAsync and saveBitmap are added to it.
     */
    public CompositeDisposable disposables;
    public int screenWidth;
    public int screenHeight;
    public double scale;

    /**
     * Screen size is read from the system resources. A configured scale below 1 is replaced by
     * 1.5, so 0.8 becomes 1.5 while 1.0 is kept.
     */
    public PdfRendererPresenter() {
        AppClass.getComponent().inject(this);
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        minTimeout = renderSettings.getMinTimeout();
        maxTimeout = renderSettings.getMaxTimeout();
        scale = renderSettings.getScale();
        if (this.scale < 1) {
            this.scale = 1.5;
        }
    }

    public int getPageCount() {
        return this.pageCount;
    }

    public Pair getLastResult() {
        return lastResult;
    }

    public RequestType[] getRequestTypes() {
        return RequestType.values();
    }

    public boolean isDone() {
        return done;
    }

    /**
     * Only RequestType values are accepted here; any other Request implementation fails the cast
     * with ClassCastException.
     */
    @Override
    public void handleRequest(Request request, Bundle args, RendererHandler.ResultCallback callback) {
        processRequest((RequestType) request, args, callback);
    }

    @Override
    public void handleInitRequest(InitRequest request, RendererHandler.InitCallback callback) {
        handleInitialData((InitRequestType) request, callback);
    }

    public InitRequestType[] getInitRequestTypes() {
        return InitRequestType.values();
    }

    /**
     * Runs the copy on RxJava's single shared worker, so concurrent export copies run one after
     * another, and delivers the result on the main thread.
     */
    public final Single copyDocumentAsync(File document) {
        return Single.fromCallable(() -> copyDocument(document))
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Copies the document to its export location in 1024-byte chunks and returns TRUE; failures
     * surface as exceptions that the Single passes to onError.
     */
    private Boolean copyDocument(File document) {
        File to = FileNameHelper.getExportFile(document);

        if (document == null || to == null) throw new NoDataException();

        // An existing export file is never overwritten; the request fails with
        // FileAlreadyExistsException instead.
        if (to.exists()) throw new FileAlreadyExistsException();

        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(document);
            out = new FileOutputStream(to, false);
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            CrashReporting.reportNonFatal(e);
            throw new FileNotAvailableException();
        } finally {
            // Closing again here covers the failure path; closing a file stream that is already
            // closed has no effect.
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                CrashReporting.reportNonFatal(e);
            }
        }

        return Boolean.TRUE;
    }

    /**
     * Re-injects dependencies and starts a fresh disposable set, then hands the presenter to the
     * callback.
     */
    public void handleInitialData(InitRequestType requestType, RendererHandler.InitCallback callback) {
        if (requestType == InitRequestType.GET_INITIAL_DATA) {
            // The set is replaced on every init, so subscriptions added to the previous set
            // are no longer held by this presenter.
            AppClass.getComponent().inject(this);
            disposables = new CompositeDisposable();
            callback.onInit(this, requestType);
        }
    }

    public void processRequest(
            RequestType requestType,
            Bundle extras,
            RendererHandler.ResultCallback callback) {

        switch (requestType) {
            case INIT_RENDERER:
                if (extras == null) {
                    callback.onError(requestType, new ArgsRequiredException());
                    break;
                }

                // The file must come as a Serializable under "file"; a missing key gives null and
                // an argument error.
                File file = (File) extras.getSerializable("file");
                if (file == null) {
                    callback.onError(requestType, new ArgsRequiredException());
                    break;
                }

                // openRenderer yields either the cached page-path map or TRUE, updateRendererState
                // sets pageCount, and resolvePages either re-emits the map or renders every page,
                // emitting one saved path per page. All of it runs on an IO thread.
                Observable
                        .fromCallable(() -> this.openRenderer(file))
                        .map((o) -> this.updateRendererState(file, o))
                        .flatMap((loadObject) -> this.resolvePages(file, loadObject))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer() {
                            // Reached after either branch, so a cache hit reports a result twice
                            // (once from onNext, once here), while a fresh render reports only
                            // here.
                            @Override
                            public void onComplete() {
                                Logger.debug(TAG, "doOnComplete : updating model ");
                                callback.onResult(PdfRendererPresenter.this, requestType);
                            }

                            // Only the cached map replaces pagePaths; the per-page path strings
                            // from renderAllPages are only logged, because savePageAsPng has
                            // already put them in pagePaths.
                            @Override
                            public void onNext(Object o) {
                                if (o instanceof Map) {
                                    Logger.info(TAG, "doOnNext : updating model; map object received");
                                    pagePaths = (Map) o;
                                    callback.onResult(PdfRendererPresenter.this, requestType);
                                } else {
                                    Logger.debug(TAG, "doOnNext : map object not received");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.error(TAG, "Error", e);
                                callback.onError(requestType, e);
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                            }
                        });

                break;

            case GET_PAGE:
                if (extras == null) {
                    callback.onError(requestType, new ArgsRequiredException());
                    break;
                }

                // A missing index reads as page 0, the Bundle default.
                File pdfFile = (File) extras.getSerializable("file");
                int pageNumber = extras.getInt("index");

                // try the already saved page image first, render the page if there is none
                createPageFileTask(pdfFile, pageNumber)
                        .map((pageFile) -> decodeBitmap((File) pageFile))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onSuccess(Object o) {
                                handleBitmap((Bitmap) o);
                            }

                            void handleBitmap(Bitmap bitmap) {
                                lastResult = new Pair(pageNumber, bitmap);
                                callback.onResult(PdfRendererPresenter.this, requestType);
                            }

                            // FileNotAvailableException means pagePaths has no image for this
                            // page, so the page is rendered from the PDF instead; other errors,
                            // such as a failed decode, go to the caller.
                            @Override
                            public void onError(Throwable e) {
                                if (e instanceof FileNotAvailableException) {
                                    loadPageAsync(pdfFile, pageNumber, callback, requestType);
                                    return;
                                }
                                callback.onError(requestType, e);
                            }
                        });
                break;

            case SAVE_DOCUMENT_AS_PDF:
                if (extras == null) {
                    callback.onError(requestType, new ArgsRequiredException());
                    break;
                }

                // The index is only checked to be non-negative; the whole document is copied, not
                // one page.
                int index = extras.getInt("index");
                File document = (File) extras.getSerializable("file");
                if (document == null || index < 0) {
                    callback.onError(requestType, new ArgsRequiredException());
                    break;
                }
                copyDocumentAsync(document)
                        .subscribe(new SingleObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onSuccess(Object o) {
                                handleCopied((Boolean) o);
                            }

                            // A successful copy always yields TRUE, so success is reported without
                            // checking the value.
                            void handleCopied(Boolean copied) {
                                callback.onResult(PdfRendererPresenter.this, requestType);
                            }

                            @Override
                            public void onError(Throwable e) {
                                callback.onError(requestType, e);
                            }
                        });

                break;

            default:
                // SAVE_PAGES_AS_PNG has no handler here, so its caller is told instead of waiting.
                callback.onError(requestType, new UnsupportedOperationException("Request not served: " + requestType));
                break;
        }
    }

    /**
     * A cached map passes through as a single emission; otherwise every page is rendered and
     * saved, with one path string emitted per page.
     */
    private ObservableSource resolvePages(File file, Object o) {
        ObservableSource result;
        if (o instanceof Map) {
            result = Observable.just(o);
        } else {
            result = renderAllPages(file);
        }
        return result;
    }

    /**
     * On a cache hit, pageCount comes from the per-path store. Otherwise it comes from the open
     * renderer and is recorded, so a 12-page file stores "12" under its absolute path. An
     * unparsable stored count is reported and leaves pageCount as it was, and with no renderer
     * pageCount is also left unchanged.
     */
    private Object updateRendererState(File file, Object o) {
        if (o instanceof Map) {
            Logger.info(TAG, "Got cache hit");
            if (CacheManager.getInstance().getPageCountStore().contains(file.getAbsolutePath())) {
                try {
                    Logger.verbose(TAG, "tag");
                    pageCount = Integer.parseInt(CacheManager.getInstance().getPageCountStore().get(file.getAbsolutePath()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    CrashReporting.reportNonFatal(e);
                }
            }
        } else {
            Logger.debug(TAG, "Initializing PDF renderer");
            if (renderer != null) {
                pageCount = renderer.getPageCount();
                CacheManager.getInstance().getPageCountStore().put(file.getAbsolutePath(), Integer.toString(pageCount));
            }
        }
        return o;
    }

    /**
     * Returns the parsed cached page-path map when one exists for the document; otherwise makes
     * sure a renderer is open where possible and returns TRUE.
     */
    private Object openRenderer(File document) throws IOException {
        String cachedPaths = functionUtils.getCachedPath(document);
        // A renderer already open from an earlier request is kept, along with its pagePaths,
        // instead of being reopened.
        if (TextUtils.isEmpty(cachedPaths) && renderer == null) {
            try {
                fileDescriptor = ParcelFileDescriptor.open(document, ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(fileDescriptor);
                pagePaths = new HashMap();
            } catch (IOException e) {
                AnalyticsEvents.logEventName("PdfRendererIoExcWhileCreating");
                if (fileDescriptor != null) fileDescriptor.close();
                if (renderSettings.isCacheCopyEnabled()) {
                    copiedFile = copyToCache(document);
                    if (copiedFile != null) {
                        if (copiedFile.exists()) {
                            try {
                                fileDescriptor = ParcelFileDescriptor.open(copiedFile, ParcelFileDescriptor.MODE_READ_ONLY);
                                renderer = new PdfRenderer(fileDescriptor);
                                AnalyticsEvents.logEventName("PdfRendererFileContentShownFromCopiedFile");
                                pagePaths = new HashMap();
                            } catch (IOException e1) {
                                AnalyticsEvents.logEventName("PdfRendererIoExcCreatingRenderFromCopiedFile");
                                deleteFile(copiedFile);
                                if (fileDescriptor != null) fileDescriptor.close();
                                throw new RendererNotInitializedException();
                            } catch (Exception ex) {
                                CrashReporting.reportNonFatal(ex);
                                deleteFile(copiedFile);
                                throw ex;
                            }
                        } else {
                            Logger.verbose(TAG, "copied file not exist in cache");
                        }
                    } else {
                        Logger.verbose(TAG, "copied file is null");
                    }
                }
            }
            return Boolean.TRUE;
        } else if (TextUtils.isEmpty(cachedPaths)) {
            return Boolean.TRUE;
        } else {
            // return the cached map of page paths
            return functionUtils.parseIndexedPathMap(cachedPaths);
        }
    }

    /**
     * Copies the document into the app cache directory under its own name and returns that file,
     * or returns null for a null document or an empty name. A file of that name already in the
     * cache is returned without copying. IO errors are only printed, so callers must check that
     * the returned file exists, as openRenderer does.
     */
    public final File copyToCache(File document) {
        File copiedFile = null;
        if (document != null) {
            String documentName = document.getName();
            if (!TextUtils.isEmpty(documentName)) {
                copiedFile = new File(AppClass.getInstance().getCacheDir(), documentName);

                if (!copiedFile.exists()) {
                    try (InputStream in = new FileInputStream(document);
                         OutputStream out = new FileOutputStream(copiedFile)) {

                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }

                        // Logged once the copy loop finishes without an exception.
                        AnalyticsEvents.logEventName("PdfRendererFileCopiedInCacheIoExc");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    Logger.verbose(TAG, "already exist in cache");
                }
            } else {
                Logger.verbose(TAG, "file name is null/empty");
            }
        } else {
            Logger.verbose(TAG, "file object is null");
        }

        return copiedFile;
    }

    /**
     * Accepts null; exceptions are reported rather than rethrown, and the result of delete is not
     * checked.
     */
    public final void deleteFile(File file) {
        try {
            if (file != null) {
                if (file.exists()) file.delete();
            }
        } catch (Exception ex) {
            CrashReporting.reportNonFatal(ex);
        }
    }

    /**
     * Looks up the saved image for a page index; an empty map or a missing entry throws
     * FileNotAvailableException, which GET_PAGE treats as the cue to render the page.
     */
    private File getPageFile(int pageIndex) {
        if (pagePaths != null && pagePaths.size() != 0) {
            File file = functionUtils.getFileFromMap(pagePaths, pageIndex);
            if (file != null) {
                return file;
            } else {
                throw new FileNotAvailableException();
            }
        } else {
            throw new FileNotAvailableException();
        }
    }

    /**
     * Reads the saved image through the content resolver; try-with-resources closes the stream
     * even if decoding fails.
     */
    private Bitmap decodeBitmap(File file) throws IOException {
        try (InputStream in = appClass.getContentResolver().openInputStream(Uri.fromFile(file))) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Renders one page for display, opening the renderer from the given file if none exists yet.
     */
    private Bitmap renderPage(File file, int pageNumber) throws IOException {
        // The previous page must be closed first, because PdfRenderer refuses to open a second
        // page while one is open.
        if (currentPage != null) {
            currentPage.close();
        }

        if (renderer == null) {
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fileDescriptor);
        }

        currentPage = renderer.openPage(pageNumber);
        int height = currentPage.getHeight();
        int width = currentPage.getWidth();

        // When downscaling is on and the page exceeds the screen in either dimension, the bitmap
        // takes the screen size divided by the factor, so a 1080x1920 screen with factor 2 gives
        // 540x960. The result follows the screen's aspect ratio, not the page's, and a factor of 0
        // throws ArithmeticException.
        if (renderSettings.isDownscaleEnabled() && (height > screenHeight || width > screenWidth)) {
            long scale = renderSettings.getDownscaleFactor();
            height = (int) (screenHeight / scale);
            width = (int) (screenWidth / scale);
        }

        // Otherwise the bitmap uses the page size as PdfRenderer reports it, in points.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

        return bitmap;
    }

    /**
     * Fallback for GET_PAGE: renders the page, starts saving it as PNG and delivers it as
     * lastResult on the main thread.
     */
    public final void loadPageAsync(File file, int pageNumber, RendererHandler.ResultCallback callback, RequestType requestType) {

        Single renderTask = createRenderTask(file, pageNumber);

        renderTask
                .map((bitmap) -> cacheBitmap(file, pageNumber, (Bitmap) bitmap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so the next createRenderTask can cancel this render; a cancelled
                        // render never reaches the callback.
                        disposable = d;
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        handleBitmap((Bitmap) o);
                    }

                    void handleBitmap(Bitmap bitmap) {
                        lastResult = new Pair(pageNumber, bitmap);
                        callback.onResult(PdfRendererPresenter.this, requestType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(requestType, e);
                    }
                });
    }

    /**
     * Cancels any render still running from an earlier call before returning the new task, so only
     * the most recently requested page is delivered; rendering starts on subscription.
     */
    public final Single createRenderTask(File file, int pageNumber) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        return Single.fromCallable(() -> renderPage(file, pageNumber));
    }

    /**
     * Defers the lookup until subscription, so a missing page surfaces through onError on the IO
     * thread instead of being thrown here.
     */
    public final Single createPageFileTask(File file, final int pageNumber) {
        return Single.fromCallable(() -> getPageFile(pageNumber));
    }

    /**
     * saveBitmap only starts its own asynchronous save, so the bitmap is returned at once without
     * waiting for the PNG to be written.
     */
    private Bitmap cacheBitmap(File file, int pageNumber, Bitmap bitmap) {
        saveBitmap(bitmap, file, pageNumber);
        return bitmap;
    }

    /**
     * Writes a rendered page to a new PNG file, records its path in pagePaths and persists the map
     * for the PDF. Returns early for a null bitmap or a PDF whose name is empty.
     */
    public final void saveBitmap(final Bitmap bitmap, final File file, final int pageNumber) {
        if (bitmap == null) return;
        if (TextUtils.isEmpty(file.getName())) return;

        Single.fromCallable(this::createPngFile)
                .map(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return toSavedPath((File) o);
                    }

                    // Here file is the newly created PNG, shadowing the PDF parameter; a null path
                    // becomes an empty string, because RxJava does not allow null values in a
                    // chain.
                    public String toSavedPath(File file) {
                        String savedPath = FileNameHelper.saveBitmap(bitmap, file.getName(), file.getParentFile().getAbsolutePath());
                        if (savedPath == null) savedPath = "";
                        return savedPath;
                    }
                })
                .map(savedPath -> storePagePath(pageNumber, file, (String) savedPath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        handleSavedPath((String) o);
                    }

                    // An empty path is reported through onError but does not stop the method;
                    // saving page 0 posts both refresh events.
                    void handleSavedPath(String s) {
                        if (TextUtils.isEmpty(s)) onError(new BaseException("File was not stored on device"));
                        if (pageNumber == 0) {
                            EventBus.getDefault().post(new RefreshEvent("RefreshRecent"));
                            EventBus.getDefault().post(new RefreshEvent("RefreshPdfFiles"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReporting.reportNonFatal(e);
                    }
                });
    }

    private File createPngFile() {
        return fileStorage.createFile("png");
    }

    /**
     * Empty paths are not recorded; each non-empty path updates the map and rewrites the persisted
     * copy for the PDF.
     */
    private String storePagePath(int pageNumber, File file, String filePath) {
        if (!filePath.isEmpty()) {
            pagePaths.put(pageNumber, filePath);
            functionUtils.storeJsonForFile(file, pagePaths);
        }
        return filePath;
    }

    /**
     * Emits indices 0 to pageCount - 1 one after another, renders and saves each page, and emits
     * its saved path. A pageCount of 0 completes at once with done set, and a negative count makes
     * range throw IllegalArgumentException.
     */
    public final Observable renderAllPages(final File file) {
        return Observable
                .range(0, pageCount)
                .map((index) -> {
                    return renderPageForSave(file, (Integer) index);
                })
                .map((pair) -> {
                    return savePageAsPng(file, (Pair) pair);
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        Logger.verbose(TAG, "done");
                        done = true;
                    }
                });
    }

    /**
     * Saves one rendered page on the current IO thread and returns its path, or an empty string
     * when the bitmap is null or the PDF name is empty. Only a non-empty saved path enters
     * pagePaths; page 0 posts only the RefreshPdfFiles event.
     */
    private String savePageAsPng(final File file, Pair pair) {
        if (pair.first == null) {
            Logger.verbose(TAG, "return");
            return "";
        }

        if (TextUtils.isEmpty(file.getName())) {
            Logger.verbose(TAG, "return");
            return "";
        }

        File pngFile = fileStorage.createFile("png");
        String imagePath = FileNameHelper.saveBitmap((Bitmap) pair.first, pngFile.getName(), pngFile.getParentFile().getAbsolutePath());

        if (!TextUtils.isEmpty(imagePath)) {
            pagePaths.put(pair.second, imagePath);
            functionUtils.storeJsonForFile(file, pagePaths);
        }

        if ((int) pair.second == 0) {
            EventBus.getDefault().post(new RefreshEvent("RefreshPdfFiles"));
        }

        Logger.debug(TAG, "Observable.range -> map : saved path : " + imagePath);
        return imagePath;
    }

    /**
     * Renders one page for saving and returns a Pair of (bitmap, index). Closing the previous page
     * is best-effort: failures are reported and rendering continues.
     */
    private Pair renderPageForSave(final File file, Integer index) throws IOException {
        try {
            if (currentPage != null) {
                currentPage.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporting.reportNonFatal(e);
        }

        // Opened here only when openRenderer left no renderer, and totalPages is recorded from it.
        if (renderer == null) {
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fileDescriptor);
            totalPages = renderer.getPageCount();
        }

        currentPage = renderer.openPage(index);

        pageHeight = currentPage.getHeight();
        pageWidth = currentPage.getWidth();

        Logger.verbose(TAG, "new height :" + pageHeight);
        Logger.verbose(TAG, "new width :" + pageWidth);

        Logger.verbose(TAG, "after");
        int height = currentPage.getHeight();
        int width = currentPage.getWidth();

        // The width is at least the screen width, and the height keeps the page's aspect ratio in
        // integer math, so a 612x792 page on a 1080-pixel screen gives 1080 and 792*1080/612 =
        // 1397.
        int scaledWidth = Math.max(screenWidth, currentPage.getWidth());
        int scaledHeight = (height * scaledWidth / width);

        // pageWidth and pageHeight end up holding the scaled bitmap size, replacing the page size
        // stored above.
        pageWidth = scaledWidth;
        pageHeight = scaledHeight;

        Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);

        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

        Logger.debug(TAG, "Observable.range -> map : Got Bitmap ? : " + Boolean.toString(bitmap != null)
                + " For index : " + index);

        return new Pair(bitmap, index);
    }

    public enum InitRequestType implements InitRequest {
        GET_INITIAL_DATA(0);

        public int id;

        InitRequestType(int id) {
            this.id = id;
        }

        /**
         * Lists the same single value that values() returns.
         */
        public static InitRequestType[] allInitRequestTypes() {
            return new InitRequestType[]{
                    GET_INITIAL_DATA
            };
        }
    }

    /**
     * The ids run from 1 to 4; SAVE_PAGES_AS_PNG has no case in processRequest and is answered
     * with an error.
     */
    public enum RequestType implements Request {
        INIT_RENDERER(1),
        GET_PAGE(2),
        SAVE_PAGES_AS_PNG(3),
        SAVE_DOCUMENT_AS_PDF(4);

        public int id;

        RequestType(int id) {
            this.id = id;
        }

        public static RequestType[] allRequestTypes() {
            return new RequestType[]{
                    INIT_RENDERER,
                    GET_PAGE,
                    SAVE_PAGES_AS_PNG,
                    SAVE_DOCUMENT_AS_PDF
            };
        }

        @Override
        public int getId() {
            return id;
        }
    }
}
