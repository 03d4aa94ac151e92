package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Finds files for the file lists (UiInjector calls it RecentFilesManager): either every file of
 * an extension on the device storage, or the recently converted files of the recents store.
 * Files are found on an IO thread and delivered to the observer on the main thread, one by one.
 */
public class FileSearcher {

    private static final CompositeDisposable RUNNING = new CompositeDisposable();

    @Inject
    FileListSource fileListSource;
    // Set by the injector; the search reads none of them.
    @Inject
    ConfigStore configStore;
    @Inject
    FileManager fileManager;
    @Inject
    ConverterConfig converterConfig;

    private final StorageScanner storageScanner = new StorageScanner();

    public void search(SupportedFileModel model, boolean recentOnly, Observer<? super File> observer) {
        search(model.getExtensionName(), recentOnly, observer, false);
    }

    /**
     * With recentOnly, emits the existing files of the recents store, newest first; the store
     * holds only this app's conversions, so ext does not filter them. pruneMissing also drops
     * the entries whose file is gone. Without recentOnly, walks the storage roots for files
     * whose extension is ext (any case).
     */
    public void search(String ext, boolean recentOnly, Observer<? super File> observer, boolean pruneMissing) {
        Observable<File> files = recentOnly ? recentFiles(pruneMissing) : storageFiles(ext);
        files = files.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (recentOnly) {
            files.subscribe(observer);
        } else {
            files.subscribe(new TrackedObserver(observer));
        }
    }

    private FileListSource listSource() {
        if (fileListSource == null) {
            fileListSource = new FileListSource();
        }
        return fileListSource;
    }

    /**
     * Stops every storage walk still running; their observers get no further calls.
     */
    public static void cancelRunning() {
        RUNNING.clear();
    }

    private Observable<File> storageFiles(String ext) {
        return Observable.create(emitter -> {
            for (File root : listSource().getStorageRoots()) {
                storageScanner.scan(root, ext, emitter);
            }
            emitter.onComplete();
        });
    }

    private Observable<File> recentFiles(boolean pruneMissing) {
        return Observable.defer(() -> {
            Map<String, ?> entries = CacheManager.getInstance().getRecentCache().getAll();
            List<File> files = new ArrayList<>();
            for (String path : new ArrayList<>(entries.keySet())) {
                File file = new File(path);
                if (file.isFile()) {
                    files.add(file);
                } else if (pruneMissing) {
                    CacheManager.getInstance().getRecentCache().remove(path);
                }
            }
            files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            return Observable.fromIterable(files);
        });
    }

    /**
     * Registers a storage walk so cancelRunning can stop it, and forgets it once it ends.
     */
    private static final class TrackedObserver implements Observer<File> {
        private final Observer<? super File> downstream;
        private Disposable disposable;

        TrackedObserver(Observer<? super File> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
            RUNNING.add(d);
            downstream.onSubscribe(d);
        }

        @Override
        public void onNext(File file) {
            downstream.onNext(file);
        }

        @Override
        public void onError(Throwable e) {
            RUNNING.delete(disposable);
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            RUNNING.delete(disposable);
            downstream.onComplete();
        }
    }
}
