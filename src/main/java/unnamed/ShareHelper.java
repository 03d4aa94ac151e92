/*
 * Shares content from an activity through Android send intents: the app's store link, a single
 * file, or several files at once. Its dependencies are injected from AppClass's component in the
 * constructor, so that component must be ready before this class is created. File shares turn
 * files into content URIs through the app's FileProvider, set isShareDialogVisible in preferences,
 * post a pauseBannerAd event, and start the target activity with request code 89. Every failure
 * path shows a toast, and most of them also log an analytics event.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.helpers.views.ViewerBottomSheet;
import com.mibenor.psdconverter.utils.FunctionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/** Helper class for sharing files. */
public class ShareHelper {

  /**
   * Filled by the injection in the constructor. Only mimeResolver and prefs are read by the
   * methods here.
   */
  @Inject FileNameHelper mimeResolver;
  @Inject ConfigStore configStore;
  @Inject
  AppPreferences prefs;
  @Inject FunctionUtils functionUtils;

  public ShareHelper() {
    AppClass.getComponent().inject(this);
  }

  // Shares the app's store link through Facebook if installed, else through a chooser
  public void shareApp(Activity activity) {

    final Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TITLE, activity.getString(R.string.tell_a_friend));
    intent.putExtra(
        Intent.EXTRA_TEXT,
        activity.getString(R.string.share_content)
            + "http://play.google.com/store/apps/details?id="
            + activity.getPackageName());

    boolean facebookFound = false;
    PackageManager pm = activity.getPackageManager();
    // Lists the activities that can handle this send intent. The first one whose package name
    // starts with the Facebook package receives the intent directly with request code 90, and the
    // loop stops there.
    List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);
    for (ResolveInfo info : resInfo) {
      if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
        intent.setPackage(info.activityInfo.packageName);
        facebookFound = true;
        activity.startActivityForResult(intent, 90);
        break;
      }
    }
    // The fallback builds a separate chooser intent with the same text and subject, and starts it
    // without a request code.
    if (!facebookFound) {
      ShareCompat.IntentBuilder.from(activity)
          .setType("text/plain")
          .setChooserTitle(activity.getString(R.string.share_app))
          .setText(
              activity.getString(R.string.share_content)
                  + "http://play.google.com/store/apps/details?id="
                  + activity.getPackageName())
          .setSubject(activity.getString(R.string.tell_a_friend))
          .startChooser();
    }
  }

  /** Shares a single file through a send intent. */
  public void shareFile(String filename, File file, String resMsg, Activity activity, ViewerBottomSheet.SheetListener sheetListener) {

    // An empty or null MIME type ends the share with a toast, a crash log entry and trackFailure,
    // which logs the event FailedMimeTypeNullEmpty.
    String mimeType = mimeResolver.getMimeType(file);

    if (TextUtils.isEmpty(mimeType)) {
      // Track Error in mimeType.
      Logger.error("tag", "return");
      Toast.makeText(activity, activity.getString(R.string.failedToShareFile), Toast.LENGTH_LONG).show();
      CrashReporting.log("ShareUtil.java class  : shareFileThroughIntent() : MimeType is null empty");
      trackFailure("MimeTypeNullEmpty");
      return;
    }

    if (file == null) {
      // Track Error in file is null.

      Toast.makeText(activity, activity.getString(R.string.failedToShareFile), Toast.LENGTH_LONG).show();
      CrashReporting.log("ShareUtil.java class  : shareFileThroughIntent() : File object is  null while sharing file");
      trackFailure("FileNull");
      return;
    }

    // For a filename of a.psd, the subject is the localized share string, a space, then a.psd, and
    // the text is a.psd.
    final Intent intent =
        ShareCompat.IntentBuilder.from(activity)
            .setSubject(activity.getString(R.string.share) + " " + filename)
            .setText(filename)
            .getIntent();

    // Provide read access
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // setFlags replaces all existing flags with the read grant, so the receiving app can open
      // the content URI.
      intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    // From Android N onward, a file URI passed to another app throws FileUriExposedException, so
    // those versions use a FileProvider content URI; older versions still send a file URI.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      intent.putExtra(Intent.EXTRA_STREAM, getUriForFile(file));
      intent.setType(mimeType);
    } else {
      intent.setType(mimeType);
      intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
    }

    // A null result means no installed app accepts the intent. In that case the preference and the
    // event are not touched, and FailedActNotRes is logged.
    if (intent.resolveActivity(activity.getPackageManager()) != null) {
      prefs.putBooleanPref("isShareDialogVisible", true);
      EventBus.getDefault().post(new RefreshEvent("pauseBannerAd"));
      activity.startActivityForResult(intent, 89);
    } else {
      Toast.makeText(activity, activity.getString(R.string.failedToShareFile), Toast.LENGTH_LONG).show();
      trackFailure("ActNotRes");
    }

    // The sheet is dismissed whether or not an app was found, but not on the early returns above.
    if (sheetListener != null) {
      sheetListener.onDismissed();
    }

    try {
      File parentFile = file.getParentFile();
      String parentFolder = parentFile.getName();
    } catch (Exception e) {
      CrashReporting.reportNonFatal(e);
    }
  }


  /** Show an Android application chooser dialog which allows to select the appropriate app to share a multiple files. */
  public void shareFiles(List<File> filelist, Activity activity, ViewerBottomSheet.SheetListener sheetListener) {
    // A null or empty list takes the same failure path as a null file in shareFile and logs
    // FailedFileNull.
    if((filelist == null || filelist.size()==0)){
      // Track Error in file is null.
      Toast.makeText(activity, activity.getString(R.string.failedToShareFile), Toast.LENGTH_LONG).show();
      CrashReporting.log("ShareUtil.java class  : shareFileThroughIntent() : File object is  null while sharing file");
      trackFailure("FileNull");
      return;
    }

    // Counts single versus multiple shares from the list size, before any file is checked for
    // existence.
    if (filelist.size() == 1) {
      AnalyticsEvents.logZipShare("singleFileShared");
    } else {
      AnalyticsEvents.logZipShare("MultiFileShared");
    }

    File firstFile = filelist.get(0);
    // Only the first file's MIME type is used for the whole share. If it is empty, application/pdf
    // is used instead.
    String resultantMimeType = mimeResolver.getMimeType(firstFile);
    if (TextUtils.isEmpty(resultantMimeType)) {
      resultantMimeType = "application/pdf";
    }
    final Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
    shareIntent.setType(resultantMimeType);
    final ArrayList<Uri> uriArrayList = new ArrayList<>();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
    // Null and missing files are skipped without notice, so the URI list can end up shorter than
    // the input, even empty.
    for (File file : filelist) {
      if (file != null && file.exists()) {
        uriArrayList.add(getUriForFile(file));
      }
    }
    // Unlike shareFile, this method always sends content URIs, whatever the API level.
    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriArrayList);
      // start chooser activity
    final Intent chooser = Intent.createChooser(shareIntent, activity.getString(R.string.share));
    // If no app resolves, only a toast is shown, with no analytics event.
    if (chooser.resolveActivity(activity.getPackageManager()) != null) {
      prefs.putBooleanPref("isShareDialogVisible", true);
      EventBus.getDefault().post(new RefreshEvent("pauseBannerAd"));
      activity.startActivityForResult(chooser, 89);
    } else {
      Toast.makeText(activity, activity.getString(R.string.failedToShareFile), Toast.LENGTH_LONG).show();
    }
    if (sheetListener != null) {
      sheetListener.onDismissed();
    }
  }

  /**
   * The authority is the package name followed by .provider, and it must match the FileProvider
   * declared in the app manifest, or getUriForFile throws IllegalArgumentException.
   */
  public final Uri getUriForFile(File file) {
    return FileProvider.getUriForFile(
            AppClass.getInstance(), AppClass.getInstance().getPackageName() + ".provider", file);
  }

  /**
   * Prefixes the reason with Failed; for example, FileNull is logged as FailedFileNull.
   */
  public final void trackFailure(String reason) {
    AnalyticsEvents.logShare("Failed" + reason);
  }
}
