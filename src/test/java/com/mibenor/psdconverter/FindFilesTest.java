/*
 * Robolectric tests that drive the app's screens to find, import, list, search, inspect, delete
 * and open PSD files placed in the emulated device storage. The nested Docs provider serves picked
 * documents under the "t.docs" authority, with names, sizes and MIME types read from static maps,
 * while the shadow content resolver streams each document's bytes from its real file. Helpers
 * start screens, pump the main looper until background work shows its result, and walk view trees
 * for shown texts, grid cells and dialogs. reset runs before and after every test, so the EventBus
 * default instance and the provider maps always start empty. Each test taps views, answers alerts
 * and checks the intents the taps start.
 */
package com.mibenor.psdconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mibenor.psdconverter.activities.ConvertedFilesActivity;
import com.mibenor.psdconverter.activities.FileConverterActivity;
import com.mibenor.psdconverter.activities.MainActivity;
import com.mibenor.psdconverter.activities.MatchingFilesActivity;
import com.mibenor.psdconverter.activities.SplashActivity;
import com.mibenor.psdconverter.common.copiedfiles.CopiedExtActivity;
import com.mibenor.psdconverter.fragments.MatchingFilesFragment;
import com.mibenor.psdconverter.fragments.RecentFragment;
import com.mibenor.psdconverter.helpers.views.ViewerBottomSheet;
import com.mibenor.psdconverter.internalstorage.FileChooserActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.AppPreferences;
import unnamed.CacheManager;
import unnamed.EventTracker;
import unnamed.FileHelper;
import unnamed.PathHelper;
import unnamed.RefreshEvent;
import unnamed.SupportedFileModel;
import unnamed.SupportedFilesRepo;
import unnamed.TestPsd;
import unnamed.XmlFileStore;

/** Issue 13: finding and opening PSD files, on files the tests put in the device storage. */
@RunWith(RobolectricTestRunner.class)
public class FindFilesTest {

    /** A document provider like the system picker's: a name, a size and a type per document. */
    public static class Docs extends ContentProvider {
        /**
         * Reported sizes keyed by bare file name; a null value models a provider that reports no
         * size. The map is static and shared by every Docs instance, and reset clears it between
         * tests.
         */
        static final Map<String, Long> SIZES = new HashMap<>();
        /**
         * MIME types keyed by bare file name; getType returns null for any name never added.
         */
        static final Map<String, String> TYPES = new HashMap<>();

        /**
         * Reports the file's current length; java.io.File.length gives 0 for a file that does not
         * exist.
         */
        static Uri add(File file, String type) {
            return add(file, type, file.length());
        }

        /** size null: the provider reports no size. */
        static Uri add(File file, String type, Long size) {
            // Each call registers a fresh Docs instance for the authority, but state lives in the
            // static maps, so every instance answers alike.
            Robolectric.setupContentProvider(Docs.class, "t.docs");
            // Keys are bare names, so two files with one name in different folders share an entry,
            // and the later add wins.
            TYPES.put(file.getName(), type);
            SIZES.put(file.getName(), size);
            // The last path segment is the file name, which query and getType use as their lookup
            // key.
            Uri uri = Uri.parse("content://t.docs/" + file.getName());
            // The supplier runs at each open rather than once at add, so deleting the file after
            // add (as j21 does with gone.psd) makes later opens fail while query still reports the
            // name and size.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    // Both a missing file and a failed open give null instead of a stream.
                    return file.exists() ? new FileInputStream(file) : null;
                } catch (FileNotFoundException e) {
                    return null;
                }
            });
            return uri;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only display name and size are offered, whatever projection the caller asks for.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            String name = uri.getLastPathSegment();
            // Exactly one row is returned even for an unknown name; its size is then null, the
            // same as a document added with no size.
            cursor.addRow(new Object[]{name, SIZES.get(name)});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Null for unknown names, so a URI never passed to add has no type.
            return TYPES.get(uri.getLastPathSegment());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Reached only when the document's file is gone (the stream supplier gave none).
            throw new FileNotFoundException(uri.toString());
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert, delete and update change nothing and report
            // nothing done.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    @After
    public void reset() {
        // Subscribers of screens from earlier tests would otherwise still get this test's events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Without clearing, a name registered by an earlier test would still resolve with its old
        // size and type.
        Docs.SIZES.clear();
        Docs.TYPES.clear();
    }

    // ---- helpers -------------------------------------------------------------------------------

    static void idle() {
        // Advances the paused main looper clock by 500 ms and runs every task due in that window,
        // so posts delayed up to that long also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Runs the main looper, letting io() work finish, until done holds (at most 20 s). */
    static void until(BooleanSupplier done) {
        // The 20 s limit is wall-clock time, since the work being waited for may run on other
        // threads.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Each round runs 200 ms of looper time, then sleeps 10 ms of real time so background
            // threads can finish and post their results to the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle lets UI updates posted right after the condition settle; if the deadline
        // passed instead, the assertion fails with the message.
        idle();
        assertTrue("condition not reached", done.getAsBoolean());
    }

    static File storage(String path) {
        // All device-storage paths in the tests are relative to Robolectric's external storage
        // directory.
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    static File psd(String path) throws Exception {
        // Writes a PSD built by TestPsd.flat at the given storage path and returns the file
        // TestPsd.write gives back.
        return TestPsd.write(storage(path), TestPsd.flat(4, 3, 0x336699));
    }

    static File copied(String name) {
        // Where imported documents are copied to; copied("") is the folder itself, which
        // spaceCheckAndReuseOfACopy lists.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "CopiedFiles/" + name);
    }

    static MainActivity main(Intent intent) {
        // setup runs the activity through create, start and resume; the intent may be null, as in
        // main(null).
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        // getNextStartedActivity pops one queued intent per call, so the loop empties the queue
        // and later next() calls see only intents started after this point.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // only what the test's taps start counts
        }
        return activity;
    }

    /** The matching-files screen of PSD, opened as the type grid opens it. */
    static MatchingFilesActivity matching() {
        // Passes the first entry of the repo's list under the same key the type grid uses, which
        // j19 checks on the grid's intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchingFilesActivity.class)
                .putExtra("extraSupFilesModel", new SupportedFilesRepo().getSupportedFiles().get(0));
        MatchingFilesActivity activity = Robolectric.buildActivity(MatchingFilesActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The shown texts below root of views with the given id (0: of every view). */
    static List<String> texts(View root, int id) {
        // Collects depth-first in layout order, so get(0) is the first match on screen.
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        // isShown requires the view and all its ancestors to be visible, so texts of hidden
        // layouts are skipped; buttons are TextViews too, so their labels count when id is 0.
        if ((id == 0 || view.getId() == id) && view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** The shown view with id (below root) that is or holds a TextView showing text; null if none. */
    static View find(View view, int id, String text) {
        // A hidden view prunes its whole subtree, since nothing below it can be shown.
        if (!view.isShown()) {
            return null;
        }
        // texts(view, 0) includes the view itself when it is a TextView; a null text matches any
        // shown view with the id, and the outermost match is returned first.
        if (view.getId() == id && (text == null || texts(view, 0).contains(text))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The grid cell (the item view of its RecyclerView) that shows name in its nameId view. */
    static View cell(View root, int nameId, String name) {
        View view = find(root, nameId, name);
        assertNotNull("no cell " + name, view);
        // Climbs parents until the parent is the RecyclerView, giving the item view that holds the
        // cell's click listener; the match must sit inside a RecyclerView.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static View root(Activity activity) {
        // The decor view holds the screen's whole window; dialogs live in windows of their own, so
        // their texts are reached through dialog() instead.
        return activity.getWindow().getDecorView();
    }

    static Intent next(Activity activity) {
        // Pops the intent, so each started screen can be taken only once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return intent;
    }

    /** The latest alert shown (progress dialogs are left out); null when none. */
    static AlertDialog dialog() {
        // Dialogs are listed in the order shown, so scanning from the end finds the latest; only
        // androidx AlertDialog instances count, and other dialog classes are passed over.
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    static void press(int button) {
        // An alert must be showing; the argument is one of the AlertDialog.BUTTON_* constants.
        dialog().getButton(button).performClick();
        idle();
    }

    static String string(int id, Object... args) {
        // Formats the app string with args, the same way the app fills its messages, so expected
        // texts match the app's.
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /**
     * The MIME type the tests hand to the picker results and to "open with" intents.
     */
    static final String PSD_TYPE = "image/vnd.adobe.photoshop";

    /** Picks uri in the system picker that the screen's "Add files" opens. */
    static void pick(Activity activity, Uri uri) {
        // The click must start an activity for result; its intent is then used to deliver the pick
        // back under the same request code.
        activity.findViewById(R.id.txt_add_files).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // RESULT_OK with the document URI as data, as the system picker returns a chosen document.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The matching-files screen with a PSD of the device storage imported through the picker. */
    static MatchingFilesActivity imported(String name) throws Exception {
        MatchingFilesActivity activity = matching();
        // Waits for the loader to finish and show the Add files control before tapping it.
        until(() -> activity.findViewById(R.id.txt_add_files).isShown());
        // The PSD is written under Download and registered with Docs at its current length.
        pick(activity, Docs.add(psd("Download/" + name), PSD_TYPE));
        until(() -> texts(root(activity), R.id.txtFileName).contains(name));
        return activity;
    }

    static XmlFileStore extFiles() {
        // The store maps each copy's path to a value kept for it; j22 reads that value and j23
        // checks the key is dropped on delete.
        return CacheManager.getInstance().getDocCache();
    }

    /** The main screen showing its Recent tab, after converted files named names were recorded as a conversion records them. */
    static MainActivity recent(String... names) throws Exception {
        return recentScreen(names).get();
    }

    static ActivityController<MainActivity> recentScreen(String... names) throws Exception {
        // The controller is returned so tests can pause, resume or recreate the same screen.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        idle();
        for (String name : names) {
            // Each record points at a real 3 KiB file of zeros under ConvertedFiles/png, so its
            // size text starts with "3 " as j24 checks.
            File out = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "ConvertedFiles/png/" + name);
            out.getParentFile().mkdirs();
            Files.write(out.toPath(), new byte[3 * 1024]);
            new EventTracker().addRecent(name, out.getPath());
        }
        ((ViewPager) activity.findViewById(R.id.ui_main_pager)).setCurrentItem(1);
        idle();
        return screen;
    }

    /** Gives the document source the thumbnail that the thumbnail cache would hold for it. */
    static void thumbnail(File source) throws Exception {
        // Calls the private static FileHelper.cacheKey reflectively so the thumbnail name matches
        // the one the app derives for the same file.
        String key = ReflectionHelpers.callStaticMethod(FileHelper.class, "cacheKey", ReflectionHelpers.ClassParameter.from(File.class, source));
        // The app looks the thumbnail up as key + ".jpg" inside PathHelper.thumbnailsDir.
        File thumbnail = new File(PathHelper.thumbnailsDir(), key + ".jpg");
        thumbnail.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(thumbnail)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The thumbnail views of a grid's cells, in their order. */
    static List<ImageView> thumbnails(ViewGroup grid) {
        View view = grid;
        // Follows first children down from the grid container until it reaches the RecyclerView.
        while (!(view instanceof RecyclerView)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        RecyclerView cells = (RecyclerView) view;
        List<ImageView> out = new ArrayList<>();
        // Only item views currently attached are counted, which is not the adapter's item count;
        // their order is the child order.
        for (int i = 0; i < cells.getChildCount(); i++) {
            out.add(cells.getChildAt(i).findViewById(R.id.imgDoc));
        }
        return out;
    }

    static RecentFragment recentTab(FragmentActivity activity) {
        // Searches the fragments attached to the activity's own manager; a screen without the
        // Recent tab fails the test.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RecentFragment) {
                return (RecentFragment) fragment;
            }
        }
        throw new AssertionError("no Recent tab");
    }

    static String dialogTitle() {
        // The title uses AppCompat's alertTitle id; null when no alert is shown or it has no title
        // view.
        TextView title = dialog() == null ? null : dialog().findViewById(androidx.appcompat.R.id.alertTitle);
        return title == null ? null : title.getText().toString();
    }

    static String dialogMessage() {
        // The message uses the platform message id; null when no alert is shown or it has no
        // message view.
        TextView message = dialog() == null ? null : dialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    // ---- jobs ----------------------------------------------------------------------------------

    /** J08: "open with" a PSD goes from the splash to the main screen, which copies it in and lists it; another type is refused. */
    @Test
    public void j08OpensPsdFromOutside() throws Exception {
        File art = psd("Download/art.psd");
        // The preference is stored before any screen starts, so its value is in place when the
        // screens start.
        new AppPreferences(RuntimeEnvironment.getApplication()).putBooleanPref("isLangAckShownOnStart", true);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(art), PSD_TYPE);
        // Resolving through the package manager checks that the manifest routes a PSD VIEW intent
        // to the splash screen.
        String handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), handler);
        // setClassName makes the intent explicit to the resolved handler while keeping its data
        // and type.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, view.setClassName(RuntimeEnvironment.getApplication(), handler)).setup().get();
        // peek does not pop the intent, so next() can still take it.
        until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent toMain = next(splash);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity activity = main(toMain);
        // Waits for both the copy in app storage and its entry in the list.
        until(() -> copied("art.psd").isFile() && texts(root(activity), R.id.txtFileName).contains("art.psd"));
        // The copy must match its source byte for byte.
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(art.toPath()), Files.readAllBytes(copied("art.psd").toPath())));

        File notes = storage("Download/notes.txt");
        Files.write(notes.toPath(), "x".getBytes());
        // A second "open with" reaches the running main screen through onNewIntent; a text/plain
        // file must raise the invalid-extension alert and leave no copy.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(notes), "text/plain"));
        idle();
        assertEquals(string(R.string.invalidExt), dialogTitle());
        assertFalse(copied("notes.txt").exists());
    }

    /** J19: the type grid; a tap opens the type's files, a type of a later version asks to upgrade. */
    @Test
    public void j19TypeGridOpensFilesOrAsksToUpgrade() {
        // Two entries: PSD added in app version 1 and AI added in app version 22; the list is
        // stored under the key supportedFiles.json with version 2.
        new AppPreferences(RuntimeEnvironment.getApplication()).putFileJsonFromServer("supportedFiles.json",
                "{\"version\":2,\"listSupportedFiles\":["
                        + "{\"extensionName\":\"PSD\",\"fileType\":\"Photoshop\",\"imageName\":\"psd\",\"addedInAppVersion\":1},"
                        + "{\"extensionName\":\"AI\",\"fileType\":\"Illustrator\",\"imageName\":\"ai\",\"addedInAppVersion\":22}]}");
        MainActivity activity = main(null);
        // Waiting for the AI tile shows the stored list was loaded into the grid.
        until(() -> find(root(activity), R.id.linSupportedFile, "Illustrator") != null);
        // The PSD tile's txtExtName views hold exactly one text, "PSD".
        assertEquals(java.util.Collections.singletonList("PSD"), texts(find(root(activity), R.id.linSupportedFile, "Photoshop"), R.id.txtExtName));

        find(root(activity), R.id.linSupportedFile, "Photoshop").performClick();
        Intent open = next(activity);
        assertEquals(MatchingFilesActivity.class.getName(), open.getComponent().getClassName());
        // The tapped type travels as a serializable SupportedFileModel under extraSupFilesModel.
        assertEquals("PSD", ((SupportedFileModel) open.getSerializableExtra("extraSupFilesModel")).getExtensionName());

        find(root(activity), R.id.linSupportedFile, "Illustrator").performClick();
        idle();
        assertEquals(string(R.string.appUpdate), dialogTitle());
        // For the later-version type the upgrade action sits on the negative button.
        assertEquals(string(R.string.upgrade), dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        press(AlertDialog.BUTTON_NEGATIVE);
        Intent store = next(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link must end with the app's package name.
        assertTrue(store.getDataString(), store.getDataString().endsWith(activity.getPackageName()));
    }

    /** J20: the PSD list through both loaders, each with its message when nothing is found. */
    @Test
    public void j20ListsFilesOfOneTypeWithBothLoaders() throws Exception {
        // Scoped storage: the app-documents loader lists the copies in app storage.
        MatchingFilesActivity docs = matching();
        // On Robolectric's default SDK level the app-documents loader runs; with nothing copied
        // yet it shows cantAutoListFiles.
        until(() -> texts(root(docs), R.id.txtNoFileMessage).contains(string(R.string.cantAutoListFiles)));
        // A copy written straight into the copy folder, then a reloadGridFiles event, must bring
        // it into the list.
        TestPsd.write(copied("art.psd"), TestPsd.flat(2, 2, 0));
        EventBus.getDefault().post(new RefreshEvent("reloadGridFiles"));
        until(() -> texts(root(docs), R.id.txtFileName).contains("art.psd"));
        // The no-matching-file layout must be gone once a file is listed.
        assertFalse(find(root(docs), R.id.linNoMatchingFile, null) != null);

        // Before scoped storage the file search walks the device storage for the type.
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to 28 reflectively; the finally block restores it, so later tests see the
        // real level even when an assertion here fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            // Both storage permissions are granted so the storage search can run.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            MatchingFilesActivity none = matching();
            // With no PSD on the device yet the message names the type, "PSD".
            until(() -> texts(root(none), R.id.txtNoFileMessage).contains(string(R.string.fileNotPresent, "PSD")));
            // A cancelled picker on this loader offers Retry too, which has no picker to reopen.
            shadowOf(none).callOnActivityResult(1299, Activity.RESULT_CANCELED, null);
            idle();
            assertEquals(string(R.string.noFileSelFileChooser), dialogMessage());
            press(AlertDialog.BUTTON_POSITIVE);
            // Retry on this loader must start no picker.
            assertEquals(null, shadowOf(none).getNextStartedActivityForResult());

            // one.psd, two.PSD (upper-case extension, two folders deep) and notes.txt: exactly two
            // names are expected, so the search must descend into folders, match the extension in
            // any case and skip other types.
            psd("Download/one.psd");
            psd("DCIM/deep/two.PSD");
            Files.write(storage("Download/notes.txt").toPath(), "x".getBytes());
            MatchingFilesActivity found = matching();
            until(() -> texts(root(found), R.id.txtFileName).size() == 2);
            assertTrue(texts(root(found), R.id.txtFileName).containsAll(java.util.Arrays.asList("one.psd", "two.PSD")));
            // J22 on this grid: a tap offers the conversion choice.
            cell(root(found), R.id.txtFileName, "one.psd").performClick();
            idle();
            assertEquals("one.psd", ((TextView) dialog().findViewById(R.id.core_txt_file_name)).getText().toString());
            dialog().dismiss();

            // J25 on this grid: the first cell, rebound by a search to a file without a thumbnail, shows none.
            MatchingFilesFragment list = (MatchingFilesFragment) found.getSupportFragmentManager().findFragmentByTag(MatchingFilesFragment.TAG);
            // The grid's order is not fixed, so the thumbnail goes to whichever file is first, and
            // the search then keeps only the other file, which is rebound into that same first
            // cell.
            boolean oneFirst = texts(list.gridContent, R.id.txtFileName).get(0).equals("one.psd");
            thumbnail(oneFirst ? storage("Download/one.psd") : storage("DCIM/deep/two.PSD"));
            // The refresh event makes the grid rebind so the first cell picks up the new
            // thumbnail.
            EventBus.getDefault().post(new RefreshEvent("refresh_match_file_recycler"));
            until(() -> thumbnails(list.gridContent).get(0).getDrawable() != null);
            list.searchView.setQuery(oneFirst ? "two" : "one", false);
            idle();
            assertEquals(1, thumbnails(list.gridContent).size());
            // After the search only one cell remains, and it must not keep the previous file's
            // thumbnail.
            assertEquals(null, thumbnails(list.gridContent).get(0).getDrawable());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** J21: the system picker (1299): a PSD is copied in; cancel offers Retry; a gone file; no room. */
    @Test
    public void j21AddsPsdThroughThePicker() throws Exception {
        MatchingFilesActivity activity = matching();
        until(() -> activity.findViewById(R.id.txt_add_files).isShown());
        activity.findViewById(R.id.txt_add_files).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The screen's picker request code is 1299 and its action is ACTION_OPEN_DOCUMENT.
        assertEquals(1299, pick.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());

        Uri art = Docs.add(psd("Download/art.psd"), PSD_TYPE);
        // The same picker intent is reused for every later result; Robolectric matches the result
        // to the request by that intent.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(art));
        until(() -> texts(root(activity), R.id.txtFileName).contains("art.psd"));
        assertTrue(copied("art.psd").isFile());

        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(string(R.string.noFileSelFileChooser), dialogMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        // Retry starts the picker again under the same request code.
        assertEquals(1299, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        File gone = psd("Download/gone.psd");
        Uri goneUri = Docs.add(gone, PSD_TYPE);
        // The file is deleted after registering, so the provider still reports it but its stream
        // cannot be opened.
        assertTrue(gone.delete());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(goneUri));
        until(() -> string(R.string.fileNoLongerExist).equals(dialogMessage()));

        // The reported size, Long.MAX_VALUE / 4 (about 2.3 × 10^18 bytes), is far beyond any free
        // space even though the file itself is small.
        Uri huge = Docs.add(psd("Download/huge.psd"), PSD_TYPE, Long.MAX_VALUE / 4);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(huge));
        until(() -> string(R.string.notEnoughSpaceTitle).equals(dialogTitle()));
        assertEquals(string(R.string.manStorage), dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(string(R.string.cancel), dialog().getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        assertEquals(string(R.string.copiedFiles), dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The negative button opens the copied-files screen, and no partial copy may be left
        // behind.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(CopiedExtActivity.class.getName(), next(activity).getComponent().getClassName());
        assertFalse(copied("huge.psd").exists());
    }

    /** J22: a tap on a listed file offers the conversion choice; a file that fails to load offers Remove. */
    @Test
    public void j22OpensAListedFileOrOffersToRemoveIt() throws Exception {
        MatchingFilesActivity activity = imported("art.psd");
        cell(root(activity), R.id.txtFileName, "art.psd").performClick();
        until(() -> dialog() != null && dialog().findViewById(R.id.core_btn_convert) != null);
        assertEquals(string(R.string.core_convertPsd), dialogTitle());
        assertEquals("art.psd", ((TextView) dialog().findViewById(R.id.core_txt_file_name)).getText().toString());
        dialog().findViewById(R.id.core_btn_convert).performClick();
        Intent convert = next(activity);
        assertEquals(FileConverterActivity.class.getName(), convert.getComponent().getClassName());
        // The converter gets the copy in app storage, not the source, plus "png" as the target
        // extension.
        assertEquals(copied("art.psd"), convert.getSerializableExtra("file"));
        assertEquals("png", convert.getStringExtra("extToConvertIn"));

        // Both the copy and its source are gone: the file cannot load, and Remove forgets it.
        String source = extFiles().get(copied("art.psd").getPath());
        // Both files are deleted, so loading the listed entry fails.
        assertTrue(copied("art.psd").delete() && storage("Download/art.psd").delete());
        cell(root(activity), R.id.txtFileName, "art.psd").performClick();
        until(() -> string(R.string.fileNoLongerExist).equals(dialogMessage()));
        assertEquals(string(R.string.remove), dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(extFiles().contains(source));
        until(() -> texts(root(activity), R.id.txtNoFileMessage).contains(string(R.string.cantAutoListFiles)));
    }

    /** J23: deleting an imported document asks first, removes it and its key, reloads and toasts. */
    @Test
    public void j23DeletesAnImportedDocument() throws Exception {
        MatchingFilesActivity activity = imported("art.psd");
        String path = copied("art.psd").getPath();
        assertTrue(extFiles().contains(path));
        // The delete icon is inside the cell, so it is looked up from the cell view.
        cell(root(activity), R.id.txtFileName, "art.psd").findViewById(R.id.img_delete).performClick();
        idle();
        assertEquals(string(R.string.fileDelConAnd10Above), dialogMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        // Confirming must remove the copy, its store key, and show the success toast.
        assertFalse(new File(path).exists());
        assertFalse(extFiles().contains(path));
        assertEquals(string(R.string.file_delete_successfully), ShadowToast.getTextOfLatestToast());
        until(() -> texts(root(activity), R.id.txtNoFileMessage).contains(string(R.string.cantAutoListFiles)));
        // Deleting the imported copy leaves the source file in device storage untouched.
        assertTrue(storage("Download/art.psd").exists());
    }

    /** J24: the info sheet shows the file and deletes it; the grid updates, then shows its empty message. */
    @Test
    public void j24FileInfoSheetShowsAndDeletes() throws Exception {
        // A main screen with two Recent files, so the test can check it is not changed by deleting
        // in another screen.
        MainActivity activity = recent("alpha.png", "beta.png");
        until(() -> texts(root(activity), R.id.txtFileExtensionName).size() == 2);
        // The last imported PSD deleted from its sheet: the PSD list shows its empty message, the Recent tab keeps its files.
        MatchingFilesActivity psds = imported("art.psd");
        cell(root(psds), R.id.txtFileName, "art.psd").findViewById(R.id.img_info).performClick();
        idle();
        ((ViewerBottomSheet) psds.getSupportFragmentManager().findFragmentByTag("FileInfo")).contentView.findViewById(R.id.img_delete).performClick();
        idle();
        press(AlertDialog.BUTTON_POSITIVE);
        until(() -> texts(root(psds), R.id.txtNoFileMessage).contains(string(R.string.cantAutoListFiles)));
        assertTrue(psds.findViewById(R.id.txt_add_files).isShown());
        assertTrue(recentTab(activity).searchView.isShown());
        // Deleting the last PSD left the Recent tab's two files and its search box as they were.
        assertEquals(2, texts(root(activity), R.id.txtFileExtensionName).size());
        for (String name : new String[]{"alpha.png", "beta.png"}) {
            File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "ConvertedFiles/png/" + name);
            // A fixed timestamp in milliseconds so the expected last-modified text can be computed
            // here.
            assertTrue(file.setLastModified(1_600_000_000_000L));
            cell(root(activity), R.id.txtFileExtensionName, name).findViewById(R.id.img_info).performClick();
            idle();
            View sheet = ((ViewerBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("FileInfo")).contentView;
            assertTrue(sheet.isShown());
            assertEquals(name, texts(sheet, R.id.txt_file_name).get(0));
            // 3 KiB of data, so the size text starts with "3 ".
            assertTrue(texts(sheet, R.id.txt_size).get(0).startsWith("3 "));
            // The expected text uses the same pattern with the default locale and time zone as its
            // formatter.
            assertEquals(new java.text.SimpleDateFormat("EEE, dd-MM-yyyy HH:mm:ss").format(new java.util.Date(1_600_000_000_000L)),
                    texts(sheet, R.id.txt_last_modified).get(0));
            // The location shown is the file's full path.
            assertEquals(file.getPath(), texts(sheet, R.id.txt_location).get(0));
            sheet.findViewById(R.id.img_delete).performClick();
            idle();
            assertEquals(string(R.string.delete_file_prompt), dialogMessage());
            press(AlertDialog.BUTTON_POSITIVE);
            assertFalse(sheet.isShown());
            assertFalse(file.exists());
            assertEquals(string(R.string.file_delete_successfully), ShadowToast.getTextOfLatestToast());
            // Each deleted file must leave the grid before the next is tried.
            until(() -> !texts(root(activity), R.id.txtFileExtensionName).contains(name));
        }
        // With both files gone the tab shows noRecentFileFound.
        until(() -> texts(root(activity), R.id.txtNoFileMessage).contains(string(R.string.noRecentFileFound)));
    }

    /** J25: typing in the search box filters the list; no hit shows the no-result layout. */
    @Test
    public void j25SearchesWithinAList() throws Exception {
        MainActivity activity = recent("alpha.png", "beta.png");
        until(() -> texts(root(activity), R.id.txtFileExtensionName).size() == 2);
        RecentFragment tab = recentTab(activity);
        assertTrue(tab.searchView.isShown());
        // "ALP" finding alpha.png shows the Recent search ignores case.
        tab.searchView.setQuery("ALP", false);
        idle();
        assertEquals(java.util.Collections.singletonList("alpha.png"), texts(root(activity), R.id.txtFileExtensionName));
        tab.searchView.setQuery("gamma", false);
        idle();
        assertTrue(tab.noSearchResultLayout.isShown());
        assertTrue(texts(root(activity), R.id.txtFileExtensionName).isEmpty());
        // An empty query restores the full list and hides the no-result layout.
        tab.searchView.setQuery("", false);
        idle();
        assertFalse(tab.noSearchResultLayout.isShown());
        assertEquals(2, texts(root(activity), R.id.txtFileExtensionName).size());

        // Two PSDs are imported into one list through two picks.
        MatchingFilesActivity list = imported("one.psd");
        pick(list, Docs.add(psd("Download/two.psd"), PSD_TYPE));
        until(() -> texts(root(list), R.id.txtFileName).size() == 2);
        MatchingFilesFragment psds = (MatchingFilesFragment) list.getSupportFragmentManager().findFragmentByTag(MatchingFilesFragment.TAG);
        // The search layout is made visible directly before typing into it.
        psds.searchLayout.setVisibility(View.VISIBLE);
        psds.searchView.setQuery("TWO", false);
        idle();
        assertTrue(psds.searchLayout.isShown());
        assertEquals(java.util.Collections.singletonList("two.psd"), texts(root(list), R.id.txtFileName));
        psds.searchView.setQuery("gamma", false);
        idle();
        // The no-result text is looked for among every shown text, since it has no fixed id here.
        assertTrue(texts(root(list), 0).contains(string(R.string.no_search_result)));

        // A search rebinds the first cell to a document whose copy is gone: its info opens no sheet of the earlier one.
        psds.searchView.setQuery("", false);
        idle();
        // The grid order is not fixed, so the rebound file is whichever of the two is not first.
        String first = texts(psds.gridContentLayout, R.id.txtFileName).get(0);
        String second = first.equals("one.psd") ? "two.psd" : "one.psd";
        assertTrue(copied(second).delete());
        // The first three characters are the file's stem, e.g. "two.psd" gives "two", which
        // filters the list down to that one file.
        psds.searchView.setQuery(second.substring(0, 3), false);
        idle();
        assertEquals(java.util.Collections.singletonList(second), texts(root(list), R.id.txtFileName));
        cell(root(list), R.id.txtFileName, second).findViewById(R.id.img_info).performClick();
        idle();
        // Info on a document whose copy is gone must not open a FileInfo sheet.
        assertEquals(null, list.getSupportFragmentManager().findFragmentByTag("FileInfo"));
    }

    /** J26: the storage browser: folders first, then files with sizes; down, up; open or refuse a file. */
    @Test
    public void j26BrowsesDeviceStorage() throws Exception {
        MainActivity main = main(null);
        // The SD card action runs on a device with no SD card, so it only toasts and starts
        // nothing.
        main.navigationView.getMenu().performIdentifierAction(R.id.action_sdcard, 0);
        idle();
        assertEquals(string(R.string.noSdcardFound), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // 3 × 1024 × 1024 bytes, shown as "3.0 MB"; the small files below show "0.0 MB".
        Files.write(storage("big.psd").toPath(), new byte[3 * 1024 * 1024]);
        psd("Download/art.psd");
        Files.write(storage("Download/notes.txt").toPath(), "x".getBytes());
        // An empty folder, shown with "0 items".
        assertTrue(storage("Pictures").mkdirs());
        main.navigationView.getMenu().performIdentifierAction(R.id.action_internalStorage, 0);
        Intent intent = next(main);
        assertEquals(FileChooserActivity.class.getName(), intent.getComponent().getClassName());
        FileChooserActivity activity = Robolectric.buildActivity(FileChooserActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listFiles);
        until(() -> list.getAdapter() != null);
        // Folders come first with their item counts (Download holds two files), then files with
        // sizes.
        assertEquals(java.util.Arrays.asList("Download|2 " + string(R.string.items), "Pictures|0 " + string(R.string.items),
                "big.psd|3.0 " + string(R.string.MB)), rows(list));

        // Tapping a folder row replaces the list with that folder's entries.
        row(list, "Download").performClick();
        String none = "0.0 " + string(R.string.MB);
        assertEquals(java.util.Arrays.asList("art.psd|" + none, "notes.txt|" + none), rows(list));
        row(list, "notes.txt").performClick();
        // A file of another type is refused with a toast.
        assertEquals(string(R.string.intStorageInvalidFile), ShadowToast.getTextOfLatestToast());
        row(list, "art.psd").performClick();
        idle();
        // A PSD row opens the same conversion choice as a grid cell.
        assertEquals("art.psd", ((TextView) dialog().findViewById(R.id.core_txt_file_name)).getText().toString());
        dialog().dismiss();

        // Going up returns to the root's three rows; back at the root finishes the browser.
        activity.findViewById(R.id.returnParent).performClick();
        assertEquals(3, rows(list).size());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position,
            // independent of what the list has laid out.
            View row = list.getAdapter().getView(i, null, list);
            // Each row is encoded as "name|size" so whole lists compare as plain strings.
            out.add(((TextView) row.findViewById(R.id.txtFileName)).getText() + "|" + ((TextView) row.findViewById(R.id.txt_size)).getText());
        }
        return out;
    }

    static View row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The row is built by getView rather than taken from the list's children, so a click
            // reaches only listeners set on that view by the adapter.
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.txtFileName)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** J27: the Recent tab: its message when empty, then the file a conversion made, after its event. */
    @Test
    public void j27ListsRecentConversions() throws Exception {
        // No names: the Recent tab starts with no records.
        MainActivity activity = recent();
        until(() -> texts(root(activity), R.id.txtNoFileMessage).contains(string(R.string.noRecentFileFound)));
        assertFalse(recentTab(activity).shareLayout.isShown());

        File art = psd("Download/art.psd");
        // The extras match what the conversion choice sends, with the source in device storage and
        // png as the target.
        Intent convert = new Intent(activity, FileConverterActivity.class).putExtra("file", art)
                .putExtra("extToConvertIn", "png").putExtra("isFromLayers", false).putExtra("fileNameWithoutExt", "art");
        Activity converter = Robolectric.buildActivity(FileConverterActivity.class, convert).setup().get();
        // The locate button shows once the conversion has finished.
        until(() -> converter.findViewById(R.id.idBtnLocate).isShown());
        // The Recent tab of the other screen picks up the new file after the conversion's event.
        until(() -> texts(root(activity), R.id.txtFileExtensionName).contains("art.png"));
        assertTrue(texts(root(activity), R.id.txtNoFileMessage).isEmpty());
        // With a file listed, the empty message is gone and the share layout is shown.
        assertTrue(recentTab(activity).shareLayout.isShown());
    }

    /** J27: a search cut short when the screen pauses lets the next refresh load the tab again. */
    @Test
    public void j27RecentReloadsAfterAPausedSearch() throws Exception {
        ActivityController<MainActivity> screen = recentScreen("alpha.png");
        RecentFragment tab = recentTab(screen.get());
        until(() -> texts(root(screen.get()), R.id.txtFileExtensionName).contains("alpha.png"));
        // The load starts; the screen pauses before its search delivers anything.
        Object done = tab.searchTask;
        EventBus.getDefault().post(new RefreshEvent("RefreshRecent"));
        // One task at a time, so the loop stops just after the new search is set up, before it
        // delivers anything.
        while (tab.searchTask == done) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        screen.pause().resume();
        File beta = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "ConvertedFiles/png/beta.png");
        Files.write(beta.toPath(), new byte[3]);
        // A second record is added after the pause, so it only shows if the next refresh loads the
        // tab again.
        new EventTracker().addRecent("beta.png", beta.getPath());
        EventBus.getDefault().post(new RefreshEvent("RefreshRecent"));
        until(() -> texts(root(screen.get()), R.id.txtFileExtensionName).contains("beta.png"));
        // The loading layout must be hidden once the reload has finished.
        assertFalse(tab.loadingLayout.isShown());
    }

    /** J24: an info sheet whose screen is recreated (a rotation) closes instead of failing. */
    @Test
    public void j24InfoSheetClosesWhenItsScreenIsRecreated() throws Exception {
        ActivityController<MainActivity> screen = recentScreen("alpha.png");
        until(() -> texts(root(screen.get()), R.id.txtFileExtensionName).contains("alpha.png"));
        cell(root(screen.get()), R.id.txtFileExtensionName, "alpha.png").findViewById(R.id.img_info).performClick();
        idle();
        // The sheet is open before the recreate.
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("FileInfo"));
        // recreate destroys the activity and builds a new one; screen.get() then returns the new
        // instance.
        screen.recreate();
        idle();
        // The new screen must not hold the FileInfo sheet, and its pager must still show.
        assertEquals(null, screen.get().getSupportFragmentManager().findFragmentByTag("FileInfo"));
        assertTrue(screen.get().findViewById(R.id.ui_main_pager).isShown());
    }

    /** J28: the converted-files shortcuts open the converted list of single images or of layers. */
    @Test
    public void j28ConvertedFilesShortcuts() {
        MainActivity activity = main(null);
        ((ViewPager) activity.findViewById(R.id.ui_main_pager)).setCurrentItem(2);
        idle();
        boolean layers = false;
        for (int id : new int[]{R.id.conPsd, R.id.conLayers}) {
            activity.findViewById(id).performClick();
            Intent intent = next(activity);
            assertEquals(ConvertedFilesActivity.class.getName(), intent.getComponent().getClassName());
            // The defaults passed to the getters are the opposite of the expected values, so a
            // missing extra fails the assertion.
            assertFalse(intent.getBooleanExtra("isLaunchFromSideMEnu", true));
            // The first shortcut must send isFromLayers false, the second true.
            assertEquals(layers, intent.getBooleanExtra("isFromLayers", !layers));
            layers = true;
        }
    }

    // ---- rules the jobs rest on ----------------------------------------------------------------

    /** A file from outside is taken when its extension, its provider's MIME type or its type says PSD. */
    @Test
    public void acceptedTypesAndMimeTypes() throws Exception {
        MainActivity activity = main(null);
        // The provider's MIME type is given per case, while every file is a real PSD; only the
        // case without a PSD extension or type is refused.
        String[][] cases = {
                // name, MIME type the provider reports, taken?
                {"Poster.PSD", "application/octet-stream", "yes"},
                {"scan", "application/x-photoshop", "yes"},
                {"photo", "Image/PSD", "no"},
        };
        for (String[] c : cases) {
            // Clears the shown dialogs, so an alert from an earlier case is never taken for this
            // one.
            ShadowDialog.reset();
            // The intent carries only the URI, so the type comes from the provider's getType.
            activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Docs.add(psd("Download/" + c[0]), c[1])));
            if (c[2].equals("yes")) {
                until(() -> copied(c[0]).isFile());
            } else {
                until(() -> dialog() != null);
                assertEquals(c[0], string(R.string.invalidExt), dialogTitle());
                // The refusal message names the file.
                assertTrue(dialogMessage().contains(c[0]));
                assertFalse(copied(c[0]).exists());
            }
        }
    }

    /** The space check names the room needed and free; a size the provider does not report passes; a copy is reused. */
    @Test
    public void spaceCheckAndReuseOfACopy() throws Exception {
        MatchingFilesActivity activity = matching();
        View add = activity.findViewById(R.id.txt_add_files);
        until(add::isShown);
        long size = Long.MAX_VALUE / 4;
        // A reported size of Long.MAX_VALUE / 4 fails the space check whatever room is free.
        pick(activity, Docs.add(psd("Download/huge.psd"), PSD_TYPE, size));
        until(() -> string(R.string.notEnoughSpaceTitle).equals(dialogTitle()));
        String needed = android.text.format.Formatter.formatShortFileSize(activity, size);
        // "@" holds the place of the free-space text, which varies between machines, so only the
        // text up to it is compared.
        String expected = string(R.string.notEnoughSpaceMsg, string(R.string.files_space_needed, needed, "@"));
        assertTrue(dialogMessage(), dialogMessage().startsWith(expected.substring(0, expected.indexOf('@'))));
        // Neutral is Cancel; the copy folder must then exist and hold nothing.
        press(AlertDialog.BUTTON_NEUTRAL);
        File dir = copied("");
        assertEquals(0, dir.list().length);

        // A null size: the provider reports no size, and the file must still be imported.
        Uri unsized = Docs.add(psd("Download/art.psd"), PSD_TYPE, null);
        pick(activity, unsized);
        until(() -> add.isShown() && texts(root(activity), R.id.txtFileName).contains("art.psd"));
        // Picking the same document again must reuse the copy, leaving one file in the folder and
        // one entry in the list.
        pick(activity, unsized);
        until(add::isShown);
        assertEquals(java.util.Collections.singletonList("art.psd"), java.util.Arrays.asList(dir.list()));
        assertEquals(java.util.Collections.singletonList("art.psd"), texts(root(activity), R.id.txtFileName));
    }
}
