/*
 * Browses storage directories as a list, starting at the "filePath" argument or the external
 * storage root, and opens files whose extension is supported. initViews sets up state and, after a
 * configured delay, shows the first directory, requesting permissions first when isReady is false.
 * showDirectory turns a directory listing into FileItems, folders before files with each group
 * sorted, and gives them to a new FileBrowserAdapter wired to itemClickListener. dirStack holds
 * the navigation path: opening a folder pushes it, and goUp pops it or finishes the activity when
 * only the starting directory remains.
 */
package com.mibenor.psdconverter.fragments;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ListView;
import android.widget.Toast;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.internalstorage.FileChooserActivity;
import com.mibenor.psdconverter.utils.FunctionUtils;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import unnamed.AdController;
import unnamed.CrashReporting;
import unnamed.FileBrowserAdapter;
import unnamed.FileExtensionProvider;
import unnamed.FileItem;
import unnamed.FileNameHelper;
import unnamed.Repository;

/**
 * Fragment that browses the files of the internal storage.
 */
public class FileChooserFragment extends BaseFragment {
    public static final String ACTIVITY_NAME = FileChooserActivity.class.getName();

    public File currentDir;
    /**
     * The last element is the directory on screen; it starts with one entry so goUp can tell when
     * it is at the start.
     */
    public ArrayList dirStack;
    public DateFormat dateFormat;
    public FileBrowserAdapter fileAdapter;

    /**
     * Looked up with lower-cased extensions, so only lower-case entries can match.
     */
    public List supportedExtensions;
    public String packageName;
    public final String separator = " ";
    public ListView fileListView;


    @Inject
    FileExtensionProvider extensionProvider;
    @Inject
    Repository fileOpener;
    @Inject
    AdController adController;

    @Inject
    FunctionUtils functionUtils;
    @Inject
    FileNameHelper pathHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_chooser;
    }

    @Override
    public void initViews(View view) {

        AppClass.getComponent().inject(this);

        supportedExtensions = extensionProvider.getExtensions();
        packageName = functionUtils.getPackageName();

        fileListView = view.findViewById(R.id.listFiles);
        dirStack = new ArrayList();


        String rootPath = Environment.getExternalStorageDirectory().getPath();
        Bundle extras = getArguments();

        if(extras != null){
            // The argument overrides the root, falling back to external storage when the key is
            // missing.
            rootPath = extras.getString("filePath", Environment.getExternalStorageDirectory().getPath());
        }
        currentDir = new File(rootPath);
        // The starting directory sits at the bottom of the stack, and goUp never removes it.
        dirStack.add(currentDir);
        dateFormat = DateFormat.getDateTimeInstance();

        // The delay is computed from the activity name and the configured load delay for this
        // screen.
        long delayInMillis = functionUtils.getDelayMillis(ACTIVITY_NAME, settings.getLoadDelayFor(simpleName));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isReady) {
                    loader.requestPermissions(new Runnable() {
                        @Override
                        public void run() {
                            showDirectory(currentDir);
                        }
                    }, activity);

                    return;
                }

                showDirectory(currentDir);
            }
        },delayInMillis);

    }

    /**
     * Show folders and files from particular directory
     *
     *
     * @param dir
     *            The directory to show
     */
    public final void showDirectory(File dir) {
        showResults(-1);
        // A null result (unreadable path or not a directory) makes the loop below end in the
        // catch, so the adapter gets an empty list.
        File[] files = dir.listFiles();

        activity.setTitle("Current Dir: " +
                dir.getName());

        List dirs = new ArrayList();
        List plainFiles = new ArrayList();
        try {
            for (File file : files) {

                Date lastModDate = new Date(file.lastModified());
                String dateTime = dateFormat.format(lastModDate);

                if (file.isDirectory()) {

                    File[] dirFiles =  file.listFiles();

                    // An unreadable subfolder shows "0 items"; exactly one entry uses the singular
                    // label, any other count the plural.
                    String itemCount = "0";
                    int fileCount = 0;

                    if(dirFiles != null){
                        fileCount = dirFiles.length;
                        itemCount = String.valueOf(fileCount);
                    }

                    if(fileCount == 1){
                        itemCount += " "+ getString(R.string.item);
                    }else{
                        itemCount += " "+ getString(R.string.items);
                    }

                    // The folder icon resource also marks the item as a folder; onItemClick tests
                    // it to decide between navigating and opening.
                    dirs.add(new FileItem(file.getName(), itemCount, dateTime, file.getAbsolutePath(), R.drawable.int_storage_img_folder));

                } else {

                    // This can return an empty string for some names, which falls through to the
                    // generic file icon.
                    String ext =  MimeTypeMap.getFileExtensionFromUrl(file.getName());
                    int resId;
                    if(!TextUtils.isEmpty(ext) && supportedExtensions.contains(ext.toLowerCase())) {
                        // The drawable is looked up by the extension as written, for example "psd"
                        // gives R.drawable.psd; getIdentifier returns 0 when no such drawable
                        // exists.
                        resId = getResources().getIdentifier(ext, "drawable", packageName);
                    }else{
                        resId = R.drawable.file_icon;
                    }

                    // Mebibytes rounded to one decimal. For example, 3,500,000 bytes shows as 3.3.
                    double fileInMB = Math.round(file.length() * 10.0 / (1024 * 1024)) / 10.0;
                    plainFiles.add(new FileItem(file.getName(), fileInMB +" "+getString(R.string.MB), dateTime, file.getAbsolutePath(), resId));
                }
            }
        } catch (Exception e) {
            CrashReporting.reportNonFatal(e);
        }

        // Both lists use FileItem's natural ordering; appending files after folders keeps every
        // folder ahead of every file.
        Collections.sort(dirs);
        Collections.sort(plainFiles);
        dirs.addAll(plainFiles);


        // A new adapter is built on every call, replacing the previous listing entirely.
        fileAdapter = new FileBrowserAdapter(activity,
                R.layout.adapter_int_storage_browse_files, dirs,itemClickListener);
        fileListView.setAdapter(fileAdapter);

    }

    public void goUp() {
        int count = dirStack.size();
        // With only the starting directory left there is no parent to show, so the activity
        // closes.
        if (count == 1) {
            activity.finish();
            return;
        }

        // The current top is popped and the new top is shown; for example, a stack of three
        // directories drops to two and shows the second.
        dirStack.remove(count - 1);
        count = dirStack.size();

        File dir = (File) dirStack.get(count - 1);

        showDirectory(dir);
    }

    public FileItemListener itemClickListener = new FileItemListener() {

        @Override
        public void onItemClick(FileItem file) {

            // Folders are recognised by their icon resource, as set in showDirectory.
            if(file.getIconRes() == R.drawable.int_storage_img_folder){

                currentDir = new File(file.getPath());
                dirStack.add(currentDir);
                showDirectory(currentDir);

            }else{

                // The extension comes from pathHelper here rather than MimeTypeMap, and is
                // lower-cased before the supported check.
                String ext = pathHelper.getExtension(file.getName());

                if(supportedExtensions.contains(ext.toLowerCase())){
                    String filePath = file.getPath();
                    File fileToAnalyze = new File(filePath);

                    // Only supported files reach the opener; any other file shows an invalid-file
                    // toast.
                    fileOpener.openFile(activity, fileToAnalyze);
                }else{
                    Toast.makeText(activity, R.string.intStorageInvalidFile, Toast.LENGTH_LONG).show();
                }

            }

        }
    };

    /**
     * Home closes the activity; returnParent and imgBack both step up one directory.
     */
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.returnHome:
                activity.finish();
                break;

            case R.id.returnParent:
            case R.id.imgBack:
                goUp();
                break;

        }
    }

    /**
     * Callback that the adapter receives for item clicks; this fragment supplies
     * itemClickListener.
     */
    public interface FileItemListener {
        void onItemClick(FileItem file);
    }
}
