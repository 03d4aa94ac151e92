/*
 * Robolectric tests for the converted-files screens and the PDF viewer, run on files the helpers
 * write straight into the output roots. Before each test, paths() points the static output, copy
 * and zip folders at this test's storage and empties the FileProvider root cache. Screens are
 * opened through start(), which records each controller in STARTED so that cleanUp can destroy
 * them newest first and reset billing. Tests find views by their shown text, act on the dialogs
 * that belong to one activity, and read the intents that screens started. Work that finishes later
 * is awaited with waitFor, which alternates main-looper time with real sleeps.
 */
package com.mibenor.psdconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.mibenor.psdconverter.activities.ConvertedFilesActivity;
import com.mibenor.psdconverter.activities.ConvertedLayersFoldersActivity;
import com.mibenor.psdconverter.activities.MainActivity;
import com.mibenor.psdconverter.activities.PreviewGlideSupFilesActivity;
import com.mibenor.psdconverter.showpdf.activities.ConvertedFilesWithinFolderActivity;
import com.mibenor.psdconverter.showpdf.activities.MyPdfFolderActivity;
import com.mibenor.psdconverter.showpdf.activities.PdfContentViewActivity;
import com.mibenor.psdconverter.showpdf.fragments.MyConvertedFilesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

import unnamed.AppPreferences;
import unnamed.BillingClient;
import unnamed.CacheManager;
import unnamed.Constants;
import unnamed.FileNameHelper;
import unnamed.PathHelper;
import unnamed.PdfRendererPresenter;
import unnamed.RendererHandler;
import unnamed.Request;
import unnamed.SignatureVerifier;
import unnamed.StoragePaths;

/**
 * Issue 15: the converted files (J41-J49) and the PDF screens (J37-J40), on files the tests put
 * where the converter writes them.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertedFilesTest {

    /**
     * Static so that the static start() helper can record into it. cleanUp empties it after every
     * test, so it only ever holds the current test's screens.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();
    /**
     * The output root for this test; pdf(), open() and the expected paths are all built under it.
     */
    private File root;

    @Before
    public void paths() {
        // The output roots are statics computed once per JVM; point them at this test's storage.
        root = PathHelper.outputDir();
        FileNameHelper.ROOT_PATH = root.getAbsolutePath();
        // Layer and folder roots share the output root, so layer folders such as "png/poster" sit
        // directly under root.
        FileNameHelper.LAYERS_ROOT_PATH = FileNameHelper.ROOT_PATH;
        FileNameHelper.ROOT_FOLDER_PATH = FileNameHelper.ROOT_PATH;
        // Each copy folder ends with a separator, so the plain string joins below and in the
        // tests, such as singleOutputFolder + "png", give valid paths.
        StoragePaths.rootAppFolder = new File(android.os.Environment.getExternalStorageDirectory(), "PsdConverter")
                .getAbsolutePath() + File.separator;
        StoragePaths.singleOutputFolder = StoragePaths.rootAppFolder + "Single" + File.separator;
        StoragePaths.layersOutputFolder = StoragePaths.rootAppFolder + "Layers" + File.separator;
        // The zip folder keeps a trailing separator as well; the tests join file names to it with
        // new File.
        Constants.zipDirPath = PathHelper.zipDir().getAbsolutePath() + File.separator;
        // FileProvider keeps the roots it read in a static cache, which would hold an earlier
        // test's storage folders.
        try {
            // The field is read by name through reflection. If it cannot be found or read, the
            // test fails at once and does not run against folders left from an earlier test.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void cleanUp() {
        // Undoes what buy() set up, so a test that does not buy starts without a recorded
        // purchase.
        BillingClient.clearPurchasesForTest();
        SignatureVerifier.setPublicKey("");
        // Destroyed screens leave the event bus, which is shared by every test in the JVM.
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            // Walks each screen through pause, stop and destroy in the order a real closing would
            // use.
            STARTED.get(i).pause().stop().destroy();
        }
        STARTED.clear();
    }

    // ---- J41 -------------------------------------------------------------------------------

    @Test
    public void j41_hubFromDrawerHasTwoTabs_shortcutsOpenSingleLists() {
        // Opening from the drawer reaches the hub through the item's action, the same as a tap
        // would.
        MainActivity main = start(MainActivity.class, null);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.action_my_pdfs, 0);
        Activity hub = start(next(main, ConvertedFilesActivity.class));
        assertEquals(str(R.string.convertedFiles), ((Toolbar) hub.findViewById(R.id.toolbar)).getTitle().toString());
        TabLayout tabs = hub.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals(str(R.string.layers), tabs.getTabAt(0).getText().toString());
        assertEquals(str(R.string.singleFile), tabs.getTabAt(1).getText().toString());
        // The drawer route opens on index 1, the Single tab, not on the first tab.
        assertEquals(1, ((ViewPager) hub.findViewById(R.id.viewpager)).getCurrentItem());

        main.findViewById(R.id.conLayers).performClick();
        Activity layers = start(next(main, ConvertedFilesActivity.class));
        assertEquals(str(R.string.conLayers), ((Toolbar) layers.findViewById(R.id.toolbarNew)).getTitle().toString());
        // The shortcuts show the one list under their own toolbar and hide the tabbed layout.
        assertEquals(View.GONE, layers.findViewById(R.id.main_container_coordinatorLayout).getVisibility());
        main.findViewById(R.id.conPsd).performClick();
        Activity single = start(next(main, ConvertedFilesActivity.class));
        assertEquals(str(R.string.conSingleFiles), ((Toolbar) single.findViewById(R.id.toolbarNew)).getTitle().toString());
    }

    // ---- J42 -------------------------------------------------------------------------------

    @Test
    public void j42_singleFoldersPerExtension_tapOpens_emptyFolderSaysSo() throws Exception {
        // Only the png folder gets a file. The loop below shows that opening the Single list also
        // creates the other three extension folders.
        png(new File(root, "png"), "cat.png");
        Activity single = start(shortcut(false));
        for (String ext : new String[]{"png", "jpg", "webp", "pdf"}) {
            assertTrue(ext, new File(root, ext).isDirectory());
            assertNotNull(ext, text(single, ext));
        }
        click(single, "png");
        Intent open = next(single, ConvertedFilesWithinFolderActivity.class);
        assertEquals(new File(root, "png"), open.getSerializableExtra("file"));
        // The default here is true, so the check can only pass if the extra was set to false.
        assertFalse(open.getBooleanExtra("isFromLayers", true));
        assertNotNull(text(start(open), "cat.png"));

        click(single, "jpg");
        Activity empty = start(next(single, ConvertedFilesWithinFolderActivity.class));
        View none = empty.findViewById(R.id.idLinNoFileWithinCategory);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(String.format(str(R.string.noFileConvertedMsg), str(R.string.file), "JPG", "JPG"),
                ((TextView) none.findViewById(R.id.txtNoFileWithinFolder)).getText().toString());
    }

    // ---- J43 -------------------------------------------------------------------------------

    @Test
    public void j43_layerFoldersTwoLevelsDown() throws Exception {
        png(new File(root, "png/poster"), "sky.png");
        File stray = new File(root, "stray.txt");
        Files.write(stray.toPath(), new byte[]{1});
        // Opening the Layers list clears the output root before it lists anything.
        Activity tab = start(shortcut(true));
        // At the output root only the extension folders stay.
        assertFalse(stray.exists());
        click(tab, "png");
        Intent level2 = next(tab, ConvertedLayersFoldersActivity.class);
        // The second level gets the extension folder as a path string, while the last level gets a
        // File.
        assertEquals(new File(root, "png").getAbsolutePath(), level2.getStringExtra("rootFolderPath"));
        Activity psds = start(level2);
        assertEquals(String.format(str(R.string.conPsdLayers), "PSD"), title(psds));
        click(psds, "poster");
        Intent files = next(psds, ConvertedFilesWithinFolderActivity.class);
        assertEquals(new File(root, "png/poster"), files.getSerializableExtra("file"));
        assertTrue(files.getBooleanExtra("isFromLayers", false));
        Activity layerFiles = start(files);
        assertNotNull(text(layerFiles, "sky.png"));
        // The folder title shows the PSD folder name in upper case, "POSTER".
        assertEquals(String.format(str(R.string.conExtFiles), "POSTER"), title(layerFiles));
    }

    // ---- J44 -------------------------------------------------------------------------------

    @Test
    public void j44_filesInFolder_imageOpensPreview_pdfOpensViewer_infoShownThreeTimes() throws Exception {
        String info = str(R.string.infoCanCopyFilePhone);
        png(new File(root, "png"), "cat.png");
        Activity pngs = open("png");
        // Each opening of a folder list shows the copy hint while the limit is not reached.
        assertEquals(info, message(dialog(pngs)));
        click(pngs, "cat.png");
        assertEquals(new File(root, "png/cat.png"),
                next(pngs, PreviewGlideSupFilesActivity.class).getSerializableExtra("file"));
        pdf("doc.pdf");
        // The pdf opening counts toward the same limit as the png ones.
        Activity pdfs = open("pdf");
        assertEquals(info, message(dialog(pdfs)));
        click(pdfs, "doc.pdf");
        Intent viewer = next(pdfs, PdfContentViewActivity.class);
        assertEquals(new File(root, "pdf/doc.pdf"), viewer.getSerializableExtra("file"));
        // The default is true, so a pass proves the list set the flag to false.
        assertFalse(viewer.getBooleanExtra("isComingFromFileConvertFrag", true));
        // The configured limit is 3.
        assertEquals(info, message(dialog(open("png"))));
        // The fourth opening shows no hint.
        assertNull(dialog(open("png")));
    }

    @Test
    public void dontRemindStopsInfoDialogAndCopyConfirmation() throws Exception {
        png(new File(root, "png"), "cat.png");
        // Pressing "don't remind" on the hint turns it off for later openings.
        press(dialog(open("png")), str(R.string.dontRemind));
        Activity again = open("png");
        assertNull(dialog(again));
        check(again, "cat.png");
        shadowOf(again).clickMenuItem(R.id.action_copy_to_ext);
        // No confirmation: the copy runs at once.
        waitFor(() -> new File(StoragePaths.singleOutputFolder + "png", "cat.png").exists());
    }

    // ---- J45 -------------------------------------------------------------------------------

    @Test
    public void j45_paidSelectAllSelectsAllThenClears() throws Exception {
        buy();
        png(new File(root, "png"), "a.png");
        png(new File(root, "png"), "b.png");
        Activity a = open("png");
        // The list is taken before the clicks, so these assertions rely on it being the same list
        // the screen keeps up to date.
        List<File> selected = fragment(a).recycler.getListSelectedFiles();
        check(a, "a.png");
        // With one file already checked, select all selects both files; a second tap clears the
        // whole selection.
        shadowOf(a).clickMenuItem(R.id.action_select_all);
        idle();
        assertEquals(2, selected.size());
        assertTrue(selected.contains(new File(root, "png/b.png")));
        assertEquals(str(R.string.allFilesSelected), ShadowToast.getTextOfLatestToast());
        assertTrue(checkBox(a, "b.png").isChecked());
        shadowOf(a).clickMenuItem(R.id.action_select_all);
        idle();
        assertTrue(selected.isEmpty());
        assertFalse(checkBox(a, "a.png").isChecked());
    }

    @Test
    public void selectAllIsPaidOnly() throws Exception {
        png(new File(root, "png"), "a.png");
        png(new File(root, "png"), "b.png");
        Activity a = open("png");
        check(a, "a.png");
        shadowOf(a).clickMenuItem(R.id.action_select_all);
        // Free users get a dialog, and the one checked file stays the only selection.
        assertEquals(str(R.string.cantSelAllFreeVer), message(dialog(a)));
        assertEquals(1, fragment(a).recycler.getListSelectedFiles().size());
    }

    // ---- J46 -------------------------------------------------------------------------------

    @Test
    public void j46_deleteSelectedAfterConfirmation() throws Exception {
        File a = png(new File(root, "png"), "a.png");
        File b = png(new File(root, "png"), "b.png");
        Activity act = open("png");
        shadowOf(act).clickMenuItem(R.id.action_delete);
        // Delete with nothing checked shows a dialog, not a confirmation.
        assertEquals(str(R.string.noFileSelected), message(dialog(act)));
        check(act, "a.png");
        shadowOf(act).clickMenuItem(R.id.action_delete);
        assertEquals(str(R.string.ui_delete_selected_prompt), message(dialog(act)));
        press(dialog(act), str(R.string.yes));
        // text() only finds shown views, so the row counts as gone once it is removed or hidden.
        waitFor(() -> !a.exists() && text(act, "a.png") == null);
        assertTrue(b.exists());
        assertNotNull(text(act, "b.png"));
        check(act, "b.png");
        shadowOf(act).clickMenuItem(R.id.action_delete);
        press(dialog(act), str(R.string.yes));
        // Deleting the last file switches the screen to its empty-folder message.
        waitFor(() -> act.findViewById(R.id.idLinNoFileWithinCategory).getVisibility() == View.VISIBLE);
        assertEquals(String.format(str(R.string.noFileConvertedMsg), str(R.string.file), "PNG", "PNG"),
                ((TextView) act.findViewById(R.id.txtNoFileWithinFolder)).getText().toString());
    }

    // ---- J47 -------------------------------------------------------------------------------

    @Test
    public void j47_copyToPhoneStorage_freeRouteCopiesBytes() throws Exception {
        File a = png(new File(root, "png/poster"), "sky.png");
        // The layer route: the folder is passed with isFromLayers true.
        Activity act = start(within(new File(root, "png/poster"), true));
        shadowOf(act).clickMenuItem(R.id.action_copy_to_ext);
        assertEquals(str(R.string.noFileSelectedCopyPhoneMsg), message(dialog(act)));
        check(act, "sky.png");
        shadowOf(act).clickMenuItem(R.id.action_copy_to_ext);
        assertEquals(str(R.string.copyFilesConfirmation), message(dialog(act)));
        press(dialog(act), str(R.string.yes));
        // Free copies keep the layer folder layout: extension, then PSD folder, under the layers
        // copy folder.
        File copy = new File(StoragePaths.layersOutputFolder + "png" + File.separator + "poster", "sky.png");
        String done = String.format(str(R.string.fileSucCopied), copy.getParentFile().getAbsolutePath());
        // The success dialog only appears once the copy has finished, so the test polls for its
        // text.
        waitFor(() -> done.equals(message(dialog(act))));
        // Equal lengths show that the bytes were written, not just the file created.
        assertEquals(a.length(), copy.length());
    }

    @Test
    public void paidCopyGoesThroughMediaStore() throws Exception {
        buy();
        png(new File(root, "png"), "cat.png");
        pdf("doc.pdf");
        Activity act = open("png");
        check(act, "cat.png");
        shadowOf(act).clickMenuItem(R.id.action_copy_to_ext);
        press(dialog(act), str(R.string.yes));
        String pictures = android.os.Environment.getExternalStoragePublicDirectory("Pictures").getAbsolutePath();
        // On the Robolectric SDK these tests run on, the paid route names a Pictures folder, not
        // the app's own copy folder.
        String done = String.format(str(R.string.fileSucCopied), pictures + "/PsdConverter/Single/png");
        waitFor(() -> done.equals(message(dialog(act))));
        ShadowContentResolver resolver = shadowOf(act.getContentResolver());
        // The first insert is the image; its values show the relative path, the display name and
        // the MIME type given to the media store.
        ContentValues image = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                resolver.getInsertStatements().get(0).getUri());
        assertEquals("Pictures/PsdConverter/Single/png", image.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("cat.png", image.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("image/png", image.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // The paid route writes nothing into the app's own copy folder.
        assertFalse(new File(StoragePaths.singleOutputFolder + "png", "cat.png").exists());

        // PDFs go to Downloads. (Only the insert is checked: closing the written descriptor needs
        // --add-opens java.base/java.io under JDK 17 hosts, else the screen reports a failure.)
        Activity pdfs = open("pdf");
        check(pdfs, "doc.pdf");
        shadowOf(pdfs).clickMenuItem(R.id.action_copy_to_ext);
        press(dialog(pdfs), str(R.string.yes));
        // A second insert marks the PDF copy, and its index 1 is used below.
        waitFor(() -> resolver.getInsertStatements().size() == 2);
        assertEquals(MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                resolver.getInsertStatements().get(1).getUri());
        // PDFs get a "Pdf" subfolder under Download, while images use the extension in lower case.
        assertEquals("Download/PsdConverter/Single/Pdf",
                resolver.getInsertStatements().get(1).getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
    }

    @Test
    public void paidCopyBeforeAndroid10GoesToTheAppFolder() throws Exception {
        buy();
        File cat = png(new File(root, "png"), "cat.png");
        Activity act = open("png");
        check(act, "cat.png");
        shadowOf(act).clickMenuItem(R.id.action_copy_to_ext);
        // Below Android 10 the app writes the files itself, with the storage permission granted.
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is changed only around the press, so the handler that the press runs sees
        // Android 9.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            press(dialog(act), str(R.string.yes));
        } finally {
            // Restored in a finally block so that a failing press cannot leave the changed SDK
            // level for other tests in the JVM.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        File copy = new File(StoragePaths.singleOutputFolder + "png", "cat.png");
        String done = String.format(str(R.string.fileSucCopied), copy.getParentFile().getAbsolutePath());
        // The old route copies the file itself into the app's single-conversion folder and reports
        // that folder.
        waitFor(() -> done.equals(message(dialog(act))));
        assertEquals(cat.length(), copy.length());
    }

    // ---- J48, J49 --------------------------------------------------------------------------

    @Test
    public void j48_shareSelected_orZipOneFile_thenShareSheet() throws Exception {
        // Without an app that accepts shares, the chooser would have nothing to start.
        shareTarget();
        png(new File(root, "png"), "a.png");
        Activity act = open("png");
        act.findViewById(R.id.btnShare).performClick();
        // Share with nothing checked only shows a toast.
        assertEquals(str(R.string.noFileSelected), ShadowToast.getTextOfLatestToast());
        check(act, "a.png");
        act.findViewById(R.id.btnShare).performClick();
        // Sharing goes through a chooser that wraps a SEND_MULTIPLE intent, even for a single
        // file.
        Intent sheet = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        Intent send = sheet.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(1, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // A single file is zipped without asking for a name, and the zip is named after the file
        // plus ".zip".
        act.findViewById(R.id.btnCompressShare).performClick();
        // The zip is written before the share starts, so the test polls. peek leaves the intent in
        // place for the get below.
        waitFor(() -> shadowOf(act).peekNextStartedActivityForResult() != null);
        assertTrue(new File(Constants.zipDirPath, "a.png.zip").exists());
        Intent zipSend = shadowOf(act).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/zip", zipSend.getType());
        Uri uri = (Uri) zipSend.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        // The zip is shared through the app's FileProvider authority, not as a file path.
        assertTrue(uri.toString(), uri.toString().startsWith("content://com.mibenor.psdconverter.provider/")
                && uri.toString().endsWith("a.png.zip"));
    }

    @Test
    public void zipOfSeveralAsksNameAgainWhenTaken() throws Exception {
        shareTarget();
        png(new File(root, "png"), "a.png");
        png(new File(root, "png"), "b.png");
        // This file takes the name that is typed first below.
        Files.write(new File(Constants.zipDirPath, "taken.zip").toPath(), new byte[]{1});
        Activity act = open("png");
        check(act, "a.png");
        check(act, "b.png");
        act.findViewById(R.id.btnCompressShare).performClick();
        Dialog ask = dialog(act);
        ((EditText) ask.findViewById(R.id.edt_input)).setText("taken");
        press(ask, str(R.string.create));
        // A name that is taken shows a toast and opens a new name dialog, not the same one again.
        assertEquals(str(R.string.folderSameName), ShadowToast.getTextOfLatestToast());
        Dialog again = dialog(act);
        assertTrue(again != ask && again.isShowing());
        ((EditText) again.findViewById(R.id.edt_input)).setText("pair");
        press(again, str(R.string.create));
        waitFor(() -> shadowOf(act).peekNextStartedActivityForResult() != null);
        try (ZipFile zip = new ZipFile(new File(Constants.zipDirPath, "pair.zip"))) {
            // Each entry is named after its source file, with no folder part.
            assertEquals(2, zip.size());
            assertNotNull(zip.getEntry("a.png"));
            assertNotNull(zip.getEntry("b.png"));
        }
    }

    @Test
    public void zipWithAFileGoneFailsAndSharesNothing() throws Exception {
        shareTarget();
        png(new File(root, "png"), "a.png");
        File b = png(new File(root, "png"), "b.png");
        Activity act = open("png");
        check(act, "a.png");
        check(act, "b.png");
        // The file disappears after it was checked, so the selection names a file that is missing.
        assertTrue(b.delete());
        act.findViewById(R.id.btnCompressShare).performClick();
        Dialog ask = dialog(act);
        ((EditText) ask.findViewById(R.id.edt_input)).setText("gone");
        press(ask, str(R.string.create));
        waitFor(() -> str(R.string.failedToShareFile).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(act).peekNextStartedActivityForResult());
        // The failed zip leaves no archive behind, and no share starts.
        assertFalse(new File(Constants.zipDirPath, "gone.zip").exists());
    }

    @Test
    public void j49_afterSharingAsksToClearSelection() throws Exception {
        shareTarget();
        png(new File(root, "png"), "a.png");
        Activity act = open("png");
        check(act, "a.png");
        act.findViewById(R.id.btnShare).performClick();
        // Hands back a finished share as RESULT_OK; the screen only asks about the selection after
        // that result.
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(str(R.string.clearSelection), message(dialog(act)));
        press(dialog(act), str(R.string.yes));
        // Pressing yes empties both the kept selection and the check boxes.
        assertTrue(fragment(act).recycler.getListSelectedFiles().isEmpty());
        assertFalse(checkBox(act, "a.png").isChecked());
    }

    // ---- J37-J40 ---------------------------------------------------------------------------

    @Test
    public void j37_pdfViewerFromPageCache_j38_sharesTheOpenPdf() throws Exception {
        shareTarget();
        // The PDF only has a header and an end marker and no pages, so the two pages shown must
        // come from the stored index and count.
        File doc = pdf("doc.pdf");
        // What an earlier render left: the page images and their index, and the page count.
        File p0 = png(PathHelper.imagesDir(), "p0.png");
        File p1 = png(PathHelper.imagesDir(), "p1.png");
        // The stored index is JSON that maps each page number to the path of its saved image.
        CacheManager.getInstance().getBitmapsStore().put(doc.getAbsolutePath(),
                "{\"0\":\"" + p0.getAbsolutePath() + "\",\"1\":\"" + p1.getAbsolutePath() + "\"}");
        CacheManager.getInstance().getPageCountStore().put(doc.getAbsolutePath(), "2");
        Activity viewer = start(new Intent(app(), PdfContentViewActivity.class).putExtra("file", doc)
                .putExtra("isComingFromFileConvertFrag", false));
        TextView page = viewer.findViewById(R.id.txtPageNumber);
        // The page label reads "1 / 2" once the viewer has read the two-page count and shown the
        // first page.
        waitFor(() -> "1 / 2".contentEquals(page.getText()));
        assertEquals("doc.pdf", title(viewer));
        assertEquals(2, ((ViewPager) viewer.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertFalse(viewer.isFinishing());

        viewer.findViewById(R.id.txtShare).performClick();
        Intent send = shadowOf(viewer).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith("doc.pdf"));
        // Sharing also sets a preference flag about the share dialog.
        assertTrue(new AppPreferences(app()).getBooleanPref("isShareDialogVisible", false));
    }

    @Test
    public void j39_exportCopyNeverOverwrites() throws Exception {
        File doc = pdf("doc.pdf");
        PdfRendererPresenter presenter = new PdfRendererPresenter();
        // The initial data request runs first; its answer is not needed here, so the callback does
        // nothing.
        presenter.handleInitRequest(PdfRendererPresenter.InitRequestType.GET_INITIAL_DATA, (h, r) -> { });
        AtomicReference<Object> outcome = new AtomicReference<>();
        RendererHandler.ResultCallback callback = record(outcome);
        Bundle args = new Bundle();
        args.putSerializable("file", doc);
        args.putInt("index", 0);
        // Saving copies the PDF into the app's root copy folder under its own name.
        presenter.handleRequest(PdfRendererPresenter.RequestType.SAVE_DOCUMENT_AS_PDF, args, callback);
        waitFor(() -> outcome.get() != null);
        assertEquals(PdfRendererPresenter.RequestType.SAVE_DOCUMENT_AS_PDF, outcome.get());
        File export = new File(StoragePaths.rootAppFolder, "doc.pdf");
        assertEquals(doc.length(), export.length());

        // Cleared so that the next wait only ends on the answer to the second request.
        outcome.set(null);
        presenter.handleRequest(PdfRendererPresenter.RequestType.SAVE_DOCUMENT_AS_PDF, args, callback);
        waitFor(() -> outcome.get() != null);
        // The second save finds doc.pdf there and fails. The error is matched by simple name, so
        // its package does not matter.
        assertEquals("FileAlreadyExistsException", outcome.get().getClass().getSimpleName());
    }

    @Test
    public void j37_pageServedFromItsSavedImageLeavesNoFileOpen() throws Exception {
        File doc = pdf("doc.pdf");
        File p0 = png(PathHelper.imagesDir(), "p0.png");
        CacheManager.getInstance().getBitmapsStore().put(doc.getAbsolutePath(), "{\"0\":\"" + p0.getAbsolutePath() + "\"}");
        CacheManager.getInstance().getPageCountStore().put(doc.getAbsolutePath(), "1");
        PdfRendererPresenter presenter = new PdfRendererPresenter();
        presenter.handleInitRequest(PdfRendererPresenter.InitRequestType.GET_INITIAL_DATA, (h, r) -> { });
        AtomicReference<Object> outcome = new AtomicReference<>();
        Bundle args = new Bundle();
        args.putSerializable("file", doc);
        // The renderer is started first, and its answer is awaited before a page is asked for.
        presenter.handleRequest(PdfRendererPresenter.RequestType.INIT_RENDERER, args, record(outcome));
        waitFor(() -> outcome.get() != null);
        outcome.set(null);
        args.putInt("index", 0);
        presenter.handleRequest(PdfRendererPresenter.RequestType.GET_PAGE, args, record(outcome));
        waitFor(() -> outcome.get() != null);
        assertEquals(PdfRendererPresenter.RequestType.GET_PAGE, outcome.get());
        // The last result pairs the page index with its bitmap.
        assertEquals(0, presenter.getLastResult().first);
        // A width of 8 matches the image written by png(), which shows the page came from the
        // saved image.
        assertEquals(8, ((Bitmap) presenter.getLastResult().second).getWidth());
        // the page image was read through a stream of its own, which must be closed again
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertFalse("page image left open", p0.getCanonicalPath().equals(fd.getCanonicalPath()));
        }
    }

    @Test
    public void j40_myPdfFoldersListSubfoldersAndOpenThem() throws Exception {
        pdf("doc.pdf");
        // An empty folder is listed too, not only folders that hold files.
        new File(root, "png").mkdirs();
        Activity folders = start(new Intent(app(), MyPdfFolderActivity.class));
        // The folder list starts with the My PDF title and shows the folders under the output
        // root.
        assertEquals(str(R.string.my_pdf), title(folders));
        assertNotNull(text(folders, "png"));
        click(folders, "pdf");
        Intent open = next(folders, ConvertedFilesWithinFolderActivity.class);
        assertEquals(new File(root, "pdf"), open.getSerializableExtra("file"));
        assertNotNull(text(start(open), "doc.pdf"));
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String str(int id) {
        // Resolves a string resource against the application, so expected texts follow the app's
        // own strings.
        return app().getString(id);
    }

    private static void idle() {
        // Runs the main looper for 200 ms of its clock, long enough for handlers that a tap posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Lets the main looper and the app's background threads run until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds: each one moves the main-looper clock forward 100 ms and sleeps 20 ms
        // of real time, so threads outside the looper can progress. That is 25 s of looper time in
        // the worst case.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // One last check after the loop gives a plain failure if the condition never held.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the screen through create, start and resume and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        // Recorded so that cleanUp destroys the screen after the test.
        STARTED.add(controller);
        T activity = controller.get();
        // The screens load after their configured delay (at most five seconds).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return activity;
    }

    private static Activity start(Intent intent) {
        try {
            // The intent must name its component class; intents taken from next() always do,
            // because they are matched by that class.
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen the activity opened, skipping any other intent it started. */
    private static Intent next(Activity from, Class<?> screen) {
        Intent intent;
        // getNextStartedActivity takes each intent off the queue, so any intents skipped on the
        // way to a match are gone for later calls.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        // Fails when the queue runs out before the screen is found.
        throw new AssertionError("not started: " + screen.getSimpleName());
    }

    /** The intent a converted-files shortcut on the main screen sends. */
    private static Intent shortcut(boolean layers) {
        // The key spelling is what the screen reads; false selects the shortcut route, not the
        // drawer route.
        return new Intent(app(), ConvertedFilesActivity.class).putExtra("isLaunchFromSideMEnu", false)
                .putExtra("isFromLayers", layers);
    }

    private static Intent within(File folder, boolean layers) {
        // The folder is passed as a File extra, the same way a tap in a folder list passes it.
        return new Intent(app(), ConvertedFilesWithinFolderActivity.class).putExtra("file", folder)
                .putExtra("isFromLayers", layers);
    }

    /** The files of one single-conversion folder, as a tap in the Single tab opens it. */
    private Activity open(String ext) {
        return start(within(new File(root, ext), false));
    }

    private static MyConvertedFilesFragment fragment(Activity activity) {
        // Finds the file-list fragment by its tag; only valid for the within-folder screen.
        return (MyConvertedFilesFragment) ((ConvertedFilesWithinFolderActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(MyConvertedFilesFragment.TAG);
    }

    private static String title(Activity activity) {
        // Reads R.id.toolbar, so it only fits screens with that toolbar, not the shortcut lists
        // that use toolbarNew.
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    private static TextView text(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        // A match needs the exact text and a shown view, so a hidden view or a removed row does
        // not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // Searches depth-first in child order and returns the first match.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the grid cell that shows the text. */
    private static void click(Activity activity, String label) {
        View view = text(activity, label);
        assertNotNull(label, view);
        // Climbs from the label to the nearest ancestor that handles taps, which is the grid cell.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static CheckBox checkBox(Activity activity, String name) {
        View cell = text(activity, name);
        // Climbs from the label until an ancestor holds the cell's check box.
        while (cell.findViewById(R.id.idChk) == null) {
            cell = (View) cell.getParent();
        }
        return cell.findViewById(R.id.idChk);
    }

    private static void check(Activity activity, String name) {
        CheckBox box = checkBox(activity, name);
        // The box must start unchecked, so calling check twice fails and does not quietly uncheck
        // the file.
        assertFalse(box.isChecked());
        box.performClick();
        idle();
    }

    private static String message(Dialog dialog) {
        // A missing dialog or message view gives "", so comparisons and polls never meet null.
        if (dialog == null) {
            return "";
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null || message.getText() == null ? "" : message.getText().toString();
    }

    /** The last dialog shown over this screen, or null. */
    private static Dialog dialog(Activity activity) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first, so the latest dialog over this screen wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context context = shown.get(i).getContext();
            // Dialog contexts can be wrappers around the activity, so the loop unwraps them until
            // it reaches an Activity or a base context.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Compared by identity, so a dialog shown over another screen never matches.
            if (context == activity) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Taps a dialog button; the dialog hands the tap on through the main looper. */
    private static void press(Dialog dialog, String label) {
        button(dialog, label).performClick();
        idle();
    }

    private static View button(Dialog dialog, String label) {
        // Looks at the three standard buttons by label; the dialog must be an AlertDialog.
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
                DialogInterface.BUTTON_NEUTRAL}) {
            View button = ((AlertDialog) dialog).getButton(which);
            if (button != null && label.contentEquals(((TextView) button).getText())) {
                return button;
            }
        }
        throw new AssertionError("no button " + label);
    }

    private static File png(File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        // Every image is an 8x8 red PNG. Its width is what j37 uses to recognise the saved page
        // image.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(file)) {
            // The write is checked so that a failed encode stops the test here.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        return file;
    }

    private File pdf(String name) throws IOException {
        File dir = new File(root, "pdf");
        dir.mkdirs();
        File file = new File(dir, name);
        // Only a header and an end marker are written, which is enough for a file that the lists
        // show and that export copies byte for byte.
        Files.write(file.toPath(), "%PDF-1.4\n%%EOF\n".getBytes());
        return file;
    }

    /** A renderer callback that keeps the request it answered, or the error it failed with. */
    private static RendererHandler.ResultCallback record(AtomicReference<Object> outcome) {
        // Success and failure write to the same reference, so a test tells them apart by what it
        // holds: the request or a Throwable.
        return new RendererHandler.ResultCallback() {
            @Override
            public void onResult(RendererHandler handler, Request request) {
                outcome.set(request);
            }

            @Override
            public void onError(Request request, Throwable error) {
                outcome.set(error);
            }
        };
    }

    /** An app that takes shares, so the share sheet can open. */
    private static void shareTarget() {
        ComponentName target = new ComponentName("com.example.share", "com.example.share.Receive");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(target);
        // SEND and SEND_MULTIPLE take any MIME type, and the chooser action takes no type.
        for (String action : new String[]{Intent.ACTION_SEND, Intent.ACTION_SEND_MULTIPLE, Intent.ACTION_CHOOSER}) {
            IntentFilter filter = new IntentFilter(action);
            // The default category is what implicit activity starts are matched against.
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            try {
                if (!action.equals(Intent.ACTION_CHOOSER)) {
                    filter.addDataType("*/*");
                }
            } catch (IntentFilter.MalformedMimeTypeException e) {
                throw new AssertionError(e);
            }
            shadowOf(app().getPackageManager()).addIntentFilterForActivity(target, filter);
        }
    }

    /**
     * Makes the app paid the only way it can be: the main screen connects its billing wrapper, the
     * store stand-in reports a subscription bought, and the wrapper verifies and acknowledges it.
     */
    private static void buy() throws InterruptedException {
        // The test signing key must be set before the purchase is added.
        SignatureVerifier.setPublicKey(BillingClient.getSigningKeyForTest());
        // The main screen connects the billing wrapper; it is recorded in STARTED like every other
        // screen.
        start(MainActivity.class, null);
        BillingClient.addPurchaseForTest("subs", "subyearly");
        AppPreferences prefs = new AppPreferences(app());
        // Waits until the wrapper has stored the paid state in the preferences.
        waitFor(prefs::isPaidVersion);
    }
}
