/*
 * Shares a selection of files, either as they are or packed into one zip archive under
 * Constants.zipDirPath. onShareClick checks which button was clicked: plain sharing goes straight
 * to ShareHelper, while compress-and-share zips a single file under its own name or first asks for
 * an archive name when several files are selected. zipFiles runs on an io thread through
 * compressInBackground, and the result comes back on the main thread to the observer built by
 * createZipCallback. That observer keeps its Disposable and ProgressDialog in shared fields, so a
 * new compression replaces the previous ones.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.utils.FunctionUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ItemActionHandler {

    @Inject Resources resources;
    @Inject DialogHelper dialogs;
    @Inject ShareHelper shareHelper;
    @Inject FunctionUtils functionUtils;

    public static String TAG = "j73";

    /**
     * Set in onSubscribe and closed on success or error; there is only one field, so overlapping
     * compressions overwrite each other's dialog.
     */
    public ProgressDialog progressDialog;
    public Disposable disposable;

    public ItemActionHandler() {
        // The @Inject fields stay null until this injection call has run.
        AppClass.getComponent().inject(this);
    }

    /**
     * Single.fromCallable defers zipFiles until subscribe is called; building the Single alone
     * starts no work.
     */
    public Single compressInBackground(String folderName, List<File> selectedFiles) {

        return Single.fromCallable(() -> zipFiles(folderName, selectedFiles))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void onShareClick(View view, BaseActivity activity, List<File> selectedFiles) {
        Logger.log(TAG,"start");
        int id = view.getId();
        // A null list only logs and ends, while an empty list shows a toast and returns before
        // either button is checked.
        if (selectedFiles != null) {
            int size = selectedFiles.size();
            if (size == 0) {
                AnalyticsEvents.logZipShare("ToastNoFileSelected");
                Toast.makeText(activity, R.string.noFileSelected,
                        Toast.LENGTH_LONG).show();
                return;
            }
            if (id == R.id.btnShare) {
                AnalyticsEvents.logEventName("BtnClickedShareRecentFrag");
                AnalyticsEvents.logZipShare("NoCompress");
                shareHelper.shareFiles(selectedFiles, activity, null);
            } else if (id == R.id.btnCompressShare) {
                AnalyticsEvents.logEventName("BtnClickedCompressShareRecentFrag");
                // With one file, the archive is named after it, so report.pdf becomes
                // report.pdf.zip and no name dialog is needed.
                if (size == 1) {
                    compressInBackground(selectedFiles.get(0).getName(), selectedFiles).subscribe(createZipCallback(activity));
                } else {
                    showFolderNameDialog(selectedFiles, createZipCallback(activity), activity);
                }
            }
        }
        Logger.log(TAG,"end");
    }


    public void showFolderNameDialog(List<File> selectedFiles, SingleObserver observer, BaseActivity activity) {
        View view = View.inflate(AppClass.getInstance(), R.layout.layout_dialog_zip, null);
        EditText enterFileName = view.findViewById(R.id.edt_input);

        AnalyticsEvents.logZip("DialogEnterFolNameShown");

        // The Create action reads the typed name only when pressed; Cancel has no action, so
        // cancelling starts no compression.
        dialogs.showDialog(activity, resources.getString(R.string.createFolder), 0, view,
                resources.getString(R.string.create), () -> onFolderNameEntered(enterFileName, selectedFiles, observer, activity),
                resources.getString(R.string.cancel), null, null, null);

    }

    private void onFolderNameEntered(EditText enterFileName, List<File> selectedFiles, SingleObserver observer, BaseActivity activity) {
        String edtFolderName = enterFileName.getText().toString();
        // The name is used as typed plus .zip, so scans becomes scans.zip inside
        // Constants.zipDirPath.
        File zipFile = new File(Constants.zipDirPath + edtFolderName.concat(".zip"));
        // If that archive already exists, the dialog opens again, and the user is asked repeatedly
        // until a free name is entered or the dialog is cancelled.
        if (zipFile.exists()) {
            AnalyticsEvents.logZipShare("ToastFolderSameNameExist");
            functionUtils.showToastResId(R.string.folderSameName);
            showFolderNameDialog(selectedFiles, observer, activity);
        } else {
            compressInBackground(edtFolderName, selectedFiles).subscribe(observer);
        }
    }

    /**
     * Each call builds a new observer tied to the given activity, which provides the progress
     * dialog text and the context for sharing.
     */
    public final SingleObserver createZipCallback(BaseActivity activity) {
        return new SingleObserver() {
            public void onZipCreated(File destDir) {
                Logger.log(TAG, "onSuccess");
                AnalyticsEvents.logZipShare("CompressShare");
                // Closes the progress dialog opened in onSubscribe before sharing or reporting a
                // failure.
                functionUtils.dismissDialog(progressDialog);
                if (destDir != null) {
                    List<File> fileList = new ArrayList<>();
                    fileList.add(destDir);
                    shareHelper.shareFiles(fileList, activity, null);
                } else
                    ItemActionHandler.reportError(ItemActionHandler.this, new Exception("MyPdfFragment : onSuccess : destination file is null"));
                // Disposes the stored subscription once the result has been handled.
                ItemActionHandler.releaseSubscription(ItemActionHandler.this);
            }

            @Override
            public void onSubscribe(Disposable d) {
                Logger.log(TAG, "onSubscribe");
                disposable = d;
                // Shown as soon as the Single is subscribed, before any zipping work completes.
                progressDialog = functionUtils.showProgressDialog(activity, activity.getString(R.string.plsWaitCreatingZip), true);
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, "onError");
                // Releases first; onZipError then closes the progress dialog, reports the error
                // and shows the failure toast.
                ItemActionHandler.releaseSubscription(ItemActionHandler.this);
                ItemActionHandler.reportError(ItemActionHandler.this, e);
            }

            @Override
            public void onSuccess(Object result) {
                onZipCreated((File) result);
            }
        };
    }


    /**
     * Returns null when the zip folder cannot be made or writing fails. Exceptions while writing
     * are recorded, and the incomplete archive is deleted.
     */
    public final File zipFiles(String folderName, List<File> selectedFiles) {
        // Files are copied in chunks of up to 4096 bytes, so a 10000-byte file is written as 4096,
        // 4096 and 1808.
        int BUFFER = 4096;
        ZipOutputStream zipOutputStream = null;
        BufferedInputStream origin = null;
        File destDir = null;
        try {
            File zipDir = new File(Constants.zipDirPath);
            if (!zipDir.exists()) {
                // If the folder is missing and cannot be created, nothing is written and null is
                // returned.
                if (!zipDir.mkdirs()) {
                    CrashReporting.log("ZipUtil : zip root folder not exist/created");
                    Logger.log(TAG,"end");
                    return null;
                }
            }
            String zipName = folderName.concat(".zip");
            destDir = new File(zipDir.getAbsolutePath() + File.separator + zipName);
            FileOutputStream dest = new FileOutputStream(zipDir.getAbsolutePath() + File.separator + zipName);
            zipOutputStream = new ZipOutputStream(new BufferedOutputStream(dest));
            byte[] data = new byte[BUFFER];

            for (File file : selectedFiles) {
                Logger.log("Compress", "Adding: " + file.getAbsolutePath());
                FileInputStream fi = new FileInputStream(file);
                origin = new BufferedInputStream(fi, BUFFER);
                // Entries use only the file name, so two selected files with the same name from
                // different folders make putNextEntry throw a ZipException, and the whole archive
                // is dropped.
                ZipEntry entry = new ZipEntry(file.getName());
                zipOutputStream.putNextEntry(entry);
                int count;
                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    zipOutputStream.write(data, 0, count);
                }
                origin.close();

            }

            // Closing writes the zip's central directory and flushes the buffered stream; until
            // then the file is not a complete archive.
            zipOutputStream.close();
        } catch (Exception e) {
            CrashReporting.reportNonFatal(e);
            try {
                // The exception skipped the normal closes, so the streams are closed here; a
                // failure while closing is reported separately and does not stop the delete below.
                if (origin != null) {
                    origin.close();
                }
                if (zipOutputStream != null) {
                    zipOutputStream.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                CrashReporting.reportNonFatal(e2);
            }
            e.printStackTrace();
            // The archive is incomplete; null makes the caller report the failure.
            if (destDir != null) {
                destDir.delete();
            }
            destDir = null;
        }
        Logger.log(TAG,"end");
        return destDir;
    }

    /**
     * Runs on the error path through reportError, after releaseSubscription has disposed the
     * subscription.
     */
    public final void onZipError(Throwable e) {
        functionUtils.dismissDialog(progressDialog);
        CrashReporting.reportNonFatal(e);
        functionUtils.showToastResId(R.string.failedToShareFile);
    }

    /**
     * Disposes only a subscription that is still live, so a second call after disposal does
     * nothing.
     */
    public final void onComplete() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Static forwarders that the anonymous observer in createZipCallback calls with the enclosing
     * handler.
     */
    public static void reportError(ItemActionHandler handler, Throwable e) {
        handler.onZipError(e);
    }

    public static void releaseSubscription(ItemActionHandler handler) {
        handler.onComplete();
    }


}
