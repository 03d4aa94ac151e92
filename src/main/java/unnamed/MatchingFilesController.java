/*
 * Drives a fragment's list of matching PSD documents and the flow for adding a file the user
 * picks. loadFiles clears matchingFiles and subscribes to a stream of documents produced on an IO
 * thread, appending each one on the main thread. On completion it stores the count in preferences
 * and shows either the grid or an empty-state message. onUriSelected checks a picked URI by type,
 * mime type or extension, then copies the file on an IO thread and reloads the list on success or
 * shows an error dialog on failure. init must run first, since it injects dependencies, binds
 * views and builds the grid and the mime list that later calls use.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.BaseActivity;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.common.copiedfiles.CopiedExtActivity;
import com.mibenor.psdconverter.common.errors.FileException;
import com.mibenor.psdconverter.common.errors.StorageSpaceException;
import com.mibenor.psdconverter.fragments.MatchingFilesFragment;
import com.mibenor.psdconverter.storagechanges.MatchingFilesAppDocGridRecycler;
import com.mibenor.psdconverter.utils.FunctionUtils;
import com.mibenor.psdconverter.widget.AppRecycler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MatchingFilesController {

    public static final String TAG = "e71";
    /**
     * Created once in init. After each load that finds files it is reattached to the fragment's
     * content layout.
     */
    public MatchingFilesAppDocGridRecycler gridRecycler;
    /**
     * The running document load, which pauseLoading disposes before a new load starts.
     */
    public Disposable loadSubscription;

    public View rootView;
    public BaseActivity activity;
    public MatchingFilesFragment fragment;
    public LinearLayout emptyStateLayout;
    public FloatingActionButton addFab;
    public TextView addFilesText;
    public final String sessionId = "qEGydnn7Rmg";
    /**
     * Size of matchingFiles at the last completed load. It is also saved under
     * matchingFilesListSize, where logInvalidSelection reads it.
     */
    public int loadedCount = 0;
    /**
     * The exact values onUriSelected accepts from getMimeType, filled by initMimeTypes.
     */
    public List mimeTypes;

    @Inject AppClass appClass;
    @Inject Repository fileSaver;
    @Inject DialogHelper dialogs;
    /**
     * Supplies the document stream, the permission check, the file-type helpers and the copy of
     * picked files.
     */
    @Inject AdManager fileUtils;
    @Inject FunctionUtils functionUtils;
    @Inject Resources resources;
    @Inject AppPreferences userSettings;
    @Inject FileNameHelper fileNameHelper;
    @Inject ChooserTracker chooserTracker;
    @Inject Preferences preferences;
    /**
     * Null until the first loadFiles call. After that it is cleared in place on each load, so the
     * list handed to the grid stays the same object.
     */
    public List matchingFiles;

    public void init(View layoutView, MatchingFilesFragment mainFragment, BaseActivity mainActivity,
              FloatingActionButton addFab) {
        // Injection comes first so that the fields used by updateAddButton below are set.
        AppClass.getComponent().inject(this);

        rootView = layoutView;
        fragment = mainFragment;
        activity = mainActivity;
        emptyStateLayout = mainFragment.noMatchingFileLayout;
        this.addFab = addFab;
        // Must exist in rootView, because updateAddButton and showProgressMessage use it directly.
        addFilesText = rootView.findViewById(R.id.txt_add_files);

        gridRecycler = new MatchingFilesAppDocGridRecycler(activity, "PSD");
        initMimeTypes();
        updateAddButton();
    }

    private void onFileLoaded(DocItem doc) {
        //If fragment is not added, there is no need to load item in recycler view
        if (!hasAttachedFragment()) {
            Logger.d(TAG, "Fragment not added");
            return;
        }

        // Null documents and documents with an empty path are dropped without logging.
        if (doc != null && !TextUtils.isEmpty(doc.getPath())) {
            Logger.d(TAG, "loadFiles() : appDocument:" + doc.toString());
            matchingFiles.add(doc);
        }
    }

    public final boolean hasAttachedFragment() {
        return fragment != null && fragment.isFragmentAdded();
    }

    public void loadFiles() {
        Logger.d(TAG, " loadFiles() start");

        if (matchingFiles == null) {
            matchingFiles = new ArrayList<>();
        }
        // An earlier load still emitting would append to the cleared list too.
        pauseLoading();
        matchingFiles.clear();
        // Documents are produced on an IO thread and delivered on the main thread, so
        // onFileLoaded, onLoadException and onLoadComplete all work on the list and the views from
        // the main thread.
        loadSubscription = fileUtils.loadAppDocuments(appClass).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFileLoaded, this::onLoadException, this::onLoadComplete);
    }

    public final void handleLoadComplete() {
        Logger.d(TAG, "onComplete() start");

        hideLoading();

        // A null list is handled the same way as an empty one: the empty state is shown.
        if (matchingFiles != null) {
            fragment.hideSearchLayout();

            loadedCount = matchingFiles.size();
            // Saving the count lets a later logInvalidSelection call tell how many files the last
            // load found.
            userSettings.putIntPref("matchingFilesListSize", loadedCount);

            if (loadedCount != 0) {
                fragment.showGrid(gridRecycler, matchingFiles, FileSearchMode.Type.APP_DOCUMENT);
                // Old children are removed before the grid is added, so repeated loads do not
                // stack copies of the view.
                fragment.gridContentLayout.removeAllViews();
                emptyStateLayout.setVisibility(View.GONE);
                fragment.gridContentLayout.addView(gridRecycler, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

                gridRecycler.setItems(matchingFiles);
                gridRecycler.setAdapter(AppRecycler.LayoutType.GRID);
                updateAddButton();
                fragment.gridContentLayout.setVisibility(View.VISIBLE);
            } else {
                showEmptyState();
            }
        } else {
            showEmptyState();
        }
    }

    public final void showEmptyState() {
        fragment.gridContentLayout.setVisibility(View.GONE);
        fragment.hideSearchLayout();
        emptyStateLayout.setVisibility(View.VISIBLE);
        final TextView txtNoFileMessage = emptyStateLayout.findViewById(R.id.txtNoFileMessage);
        showNoFileMessage(txtNoFileMessage);
    }

    public void refresh() {
        // When the empty state is shown, a full reload runs because there are no items to redraw.
        // Otherwise the grid only redraws its current items.
        boolean isEmptyStateVisible = emptyStateLayout.getVisibility() == View.VISIBLE;
        if (isEmptyStateVisible) {
            loadFiles();
        } else if (gridRecycler != null) {
            gridRecycler.refreshView();
        }
    }

    public final void updateAddButton() {
        // Without storage permission, the add button and the add-files text are hidden.
        if (fileUtils.isStoragePermissionGranted()) {
            if (addFab != null) {
                addFab.show();
            }
            addFilesText.setVisibility(View.VISIBLE);
            addFilesText.setOnClickListener(this::onAddFilesClick);
        } else {
            if (addFab != null) {
                addFab.hide();
            }
            addFilesText.setVisibility(View.GONE);
        }
    }

    /**
     * Colours and bolds the part of the message between its first and last double quote. For
     * example, for the text He said "Open" here, the indices 8 and 13 give a span over 8 to 14,
     * covering both quotes. Any failure, such as a message with no quote giving index -1, falls
     * back to the plain string resource.
     */
    public final void showNoFileMessage(TextView textView) {
        try {
            String appLocale = userSettings.getLocale();
            // The text comes from resources built for the app's saved locale, while the colour
            // comes from the injected resources.
            Resources res = FunctionUtils.createLocalizedResources(new Locale(appLocale));
            String message = res.getString(R.string.cantAutoListFiles);
            SpannableString spannableString = new SpannableString(message);
            ForegroundColorSpan highlightSpan = new ForegroundColorSpan(resources.getColor(R.color.blue_400));
            int startIndex = message.indexOf("\"");
            int endIndex = message.lastIndexOf("\"");
            spannableString.setSpan(highlightSpan, startIndex, endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } catch (Exception e) {
            textView.setText(R.string.cantAutoListFiles);
        }
    }

    /**
     * Logs at most one analytics event per call. The first branch needs the mainAckLessPubConE
     * flag (default true) and fewer than 2 files at the last load. Otherwise, if
     * showIntOnInvalidNoFileSel is set, the event name records whether shouldShowAd returned true
     * and whether no file was selected. If neither condition holds, nothing is logged.
     */
    public void logInvalidSelection(boolean isNoFileSelected) {
        boolean isFirstImpr = userSettings.getBooleanPref("mainAckLessPubConE", true);

        if (isFirstImpr && userSettings.getIntPref("matchingFilesListSize", 0) < 2) {
            AnalyticsEvents.logIntAd("RetInvalidExtMatchFileCountLess");
        } else if (userSettings.getBooleanPref("showIntOnInvalidNoFileSel", false)) {
            if (chooserTracker.shouldShowAd(activity, ChooserTracker.Trigger.ACK_OPEN)) {
                if (isNoFileSelected) {
                    AnalyticsEvents.logIntAd("ShownNoExtFileSel");
                } else {
                    AnalyticsEvents.logIntAd("ShownInvalidExtFileSel");
                }
            } else {
                if (isNoFileSelected) {
                    AnalyticsEvents.logIntAd("NotShownNoExtFileSel");
                } else {
                    AnalyticsEvents.logIntAd("NotShownOnInvalidExtFileSel");
                }
            }
        }
    }

    public void onUriSelected(Uri path) {
        // Shows the wait message first. Each path below then hides it again: directly on
        // rejection, or later in onFileSaved or onSaveError.
        showProgressMessage(R.string.plsWait);
        String pathString = path.toString();
        String type = fileUtils.getFileType(pathString);
        String mimeType = fileUtils.getMimeType(path);
        boolean isValidMimeType = mimeTypes.contains(mimeType);
        String fileExtension = fileUtils.getFileExtension(path);
        // A file passes if any one check matches. For example, a URI whose type and mime type are
        // unrecognised, but whose extension is psd in any letter case, is accepted.
        boolean isValidExt = type.equals("PSD")
                || isValidMimeType
                || "PSD".equalsIgnoreCase(fileExtension);

        if (!isValidExt) {
            hideLoading();
            // Only the logging depends on the result of shouldShowAd. The dialog below is shown
            // either way.
            if (chooserTracker.shouldShowAd(activity, ChooserTracker.Trigger.ACK_OPEN)) {

                AnalyticsEvents.logIntAd("ShownInvalidFileSel");
            }
            String fileName = FileUtils.getFileName(AppClass.getInstance(), path);
            dialogs.showAlertDialog(activity, resources.getString(R.string.invalidExt),
                    String.format(resources.getString(R.string.invalidExtMsg),
                            resources.getString(R.string.dotExt), fileName));

            // Passing false marks the selection as an invalid file rather than no file at all.
            logInvalidSelection(false);
            AnalyticsEvents.logAndroid10Above("InvalidExt");
            Logger.w("AllDocsFragment", "Not Ai file");
            return;
        }

        // The copy runs on an IO thread. Its result or error comes back on the main thread so that
        // views can be updated.
        fileUtils.saveFromUri(path).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFileSaved, this::onSaveError);
    }

    private void onFileSaved(File file) {
        AnalyticsEvents.logAndroid10Above("ExtFileSavedIntMemSuc");
        fileSaver.saveFile(activity, file);

        hideLoading();
        Logger.v("AllDocsFragment", "Intent file saved at : " + file.getAbsolutePath());
        // The reload runs last, after the file has gone to fileSaver and the progress view has
        // been hidden.
        loadFiles();
    }

    private void openCopiedFiles() {
        Intent intent = new Intent(activity, CopiedExtActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Empty action for the cancel button of the storage dialog.
     */
    public static void noOp() {
    }

    /**
     * Every error is reported as non-fatal. A FileException switches the message to the
     * no-longer-exists text. A StorageSpaceException shows a three-button dialog instead of the
     * alert and returns. Any other error shows the generic unable-to-process message.
     */
    private void onSaveError(Throwable throwable) {
        throwable.printStackTrace();
        AnalyticsEvents.logAndroid10Above("ExcFileSavingFileInApp");
        hideLoading();
        CrashReporting.reportNonFatal(throwable);
        String errorMsg = resources.getString(R.string.unableToProcessFile);

        if (throwable instanceof FileException) {
            Log.i("FileException", "FileException : throwable"
                    + " :" + "saveExtAiFilesInAppMemory");
            AnalyticsEvents.logAndroid10Above("FileNoLongerExist");
            Logger.w("AllDocsFragment", "Couldn't get path of intent file");
            errorMsg = resources.getString(R.string.fileNoLongerExist);
        } else if (throwable instanceof StorageSpaceException) {
            AnalyticsEvents.logAndroid10Above("StorageSpaceExp");
            String msg = throwable.getMessage();
            // The exception's message is inserted into the notEnoughSpaceMsg format.
            String message = String.format(resources.getString(R.string.notEnoughSpaceMsg), msg);
            dialogs.showThreeButtonDialog(activity, R.string.notEnoughSpaceTitle, message,
                    R.string.manStorage, this::openStorageSettings, R.string.copiedFiles,
                    this::openCopiedFiles, R.string.cancel, MatchingFilesController::noOp);
            return;
        }
        dialogs.showAlertDialog(activity, resources.getString(R.string.error), errorMsg);
    }

    private void openStorageSettings() {
        functionUtils.openStorageSettings(activity);
    }

    public void pauseLoading() {
        // Does nothing when no load has started or the last one has already ended. Disposing stops
        // further callbacks, so the list is not changed afterwards.
        if (loadSubscription != null && !loadSubscription.isDisposed()) {
            loadSubscription.dispose();
        }
    }

    public void openFileChooser() {
        chooserTracker.recordTrigger(ChooserTracker.Trigger.ACK_OPEN);
        Intent intent = AdManager.createFileChooserIntent(fileUtils.getInitialUri());
        try {
            // The request code 1299 identifies this chooser's result to the activity.
            activity.startActivityForResult(intent, 1299);
            // The preference is set only when the chooser started. If no app can handle the
            // intent, the exception is reported and nothing else changes.
            userSettings.putBooleanPref("openFileChooserUsed", true);
        } catch (ActivityNotFoundException e) {
            CrashReporting.reportNonFatal(e);
        }
    }

    public final void showProgressMessage(int messageResId) {
        addFilesText.setVisibility(View.GONE);
        fragment.hideSearchLayout();
        fragment.showLoading(resources.getString(messageResId));
    }

    public final void hideLoading() {
        // The search layout returns only when files are listed. updateAddButton restores
        // addFilesText, which showProgressMessage hid.
        if (matchingFiles != null && !matchingFiles.isEmpty()) {
            fragment.showSearchLayout();
        }
        updateAddButton();
        fragment.showResults(1);
    }

    /**
     * A load error keeps whatever documents arrived before it and does not call
     * handleLoadComplete, so the grid is not rebuilt.
     */
    private void onLoadException(Throwable t) {
        Logger.v(TAG, "onException");
        hideLoading();
        Logger.e(TAG, "onError", t);
        CrashReporting.reportNonFatal(t);
    }

    private void onLoadComplete() {
        Logger.v(TAG, "onComplete");
        handleLoadComplete();
    }

    public final void initMimeTypes() {
        // ArrayList.contains compares with equals, so a mime type matches only in exactly this
        // letter case.
        mimeTypes = new ArrayList<>();
        mimeTypes.add("psd");
        mimeTypes.add("image/vnd.adobe.photoshop");
        mimeTypes.add("application/x-photoshop");
        mimeTypes.add("application/photoshop");
        mimeTypes.add("application/psd");
        mimeTypes.add("image/psd");
    }

    /**
     * Bound to addFilesText by updateAddButton.
     */
    private void onAddFilesClick(View view) {
        AnalyticsEvents.logAndroid10Above("BtnPAddFiles");
        openFileChooser();
    }
}
