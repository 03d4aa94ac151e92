/*
 * Robolectric tests that drive the PSD conversion screens from start to finish. Each test writes a
 * small PSD with TestPsd, starts the converter, layers, folder or preview activity from an intent,
 * then checks the output files, the dialogs shown and the next activity started. Before each test,
 * setUp points both FileNameHelper output roots at PathHelper's output folder, so the expected
 * paths are built from ROOT_PATH or LAYERS_ROOT_PATH. Background work is awaited with waitFor,
 * which polls while advancing the main looper. Counters the tests read or preset live in the
 * "AppPref" shared preferences.
 */
package com.mibenor.psdconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mibenor.psdconverter.activities.FileConverterActivity;
import com.mibenor.psdconverter.activities.PreviewGlideSupFilesActivity;
import com.mibenor.psdconverter.fragments.PreviewGlideSupFilesFragment;
import com.mibenor.psdconverter.helpers.views.TouchImageView;
import com.mibenor.psdconverter.layers.PsdLayersActivity;
import com.mibenor.psdconverter.showpdf.activities.ConvertedFilesWithinFolderActivity;
import com.mibenor.psdconverter.showpdf.activities.PdfContentViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.CacheManager;
import unnamed.FileNameHelper;
import unnamed.PathHelper;
import unnamed.TestPsd;

/** The jobs of converting PSD files (J29-J36), each from the screen the app opens for it. */
@RunWith(RobolectricTestRunner.class)
public class ConvertJobsTest {

    /**
     * The app's files folder, where every test writes its input PSDs.
     */
    private File dir;

    @Before
    public void setUp() {
        // These are static fields read by the screens, so they must be set before any activity
        // starts.
        FileNameHelper.ROOT_PATH = PathHelper.outputDir().getAbsolutePath();
        // Layer outputs therefore land under the same root, as <ext>/<psd name>/<layer
        // name>.<ext>.
        FileNameHelper.LAYERS_ROOT_PATH = FileNameHelper.ROOT_PATH;
        dir = RuntimeEnvironment.getApplication().getFilesDir();
    }

    /**
     * A PSD without layers; j29 expects its converted image to be 3 pixels high, and j33 expects
     * the layers screen to show its empty panel for it.
     */
    static File flat(File dir) throws Exception {
        return TestPsd.write(new File(dir, "art.psd"), TestPsd.flat(4, 3, 0x336699));
    }

    /**
     * Two layers, Sky and Logo. j34 expects Logo's colour at pixel (2, 1) of its converted file.
     */
    static File layered(File dir) throws Exception {
        return TestPsd.write(new File(dir, "poster.psd"), TestPsd.layered(6, 4, 0x102030,
                new TestPsd.Layer("Sky", 0, 0, 4, 6, 0xFF0000FF, false),
                new TestPsd.Layer("Logo", 1, 2, 3, 5, 0xFF00FF00, true)));
    }

    /**
     * The Empty layer has zero size and colour 0. Converting all layers writes only Sky.png, and
     * tapping Empty shows the no-image dialog instead of starting a conversion.
     */
    static File withEmptyLayer(File dir) throws Exception {
        return TestPsd.write(new File(dir, "blank.psd"), TestPsd.layered(6, 4, 0x102030,
                new TestPsd.Layer("Sky", 0, 0, 4, 6, 0xFF0000FF, false),
                new TestPsd.Layer("Empty", 0, 0, 0, 0, 0, false)));
    }

    /**
     * Contents that are not a valid PSD; the converter, layers and preview screens each answer
     * this file with an error dialog.
     */
    static File broken(File dir) throws Exception {
        return TestPsd.write(new File(dir, "broken.psd"), "8BPS but not a PSD".getBytes());
    }

    /**
     * Up to 200 rounds, each advancing the main looper by 500 ms of simulated time and sleeping 20
     * ms of real time so background threads can progress. That allows about 100 s of looper time
     * before the assert fails with "timed out".
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * views can be found and clicked at once.
     */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The output name comes from fileNameWithoutExt: art.psd becomes art, which gives jpg/art.jpg
     * in j29.
     */
    static Intent converter(File psd, String ext) {
        return new Intent(RuntimeEnvironment.getApplication(), FileConverterActivity.class)
                .putExtra("file", psd).putExtra("extToConvertIn", ext).putExtra("isFromLayers", false)
                .putExtra("fileNameWithoutExt", psd.getName().replace(".psd", ""));
    }

    static Intent layers(File psd, String ext) {
        return new Intent(RuntimeEnvironment.getApplication(), PsdLayersActivity.class)
                .putExtra("file", psd).putExtra("extToConvertIn", ext);
    }

    /** Converts psd on the converter screen until the success message shows; returns the screen. */
    static Activity convert(Intent intent) throws InterruptedException {
        Activity activity = start(FileConverterActivity.class, intent);
        View locate = activity.findViewById(R.id.idBtnLocate);
        // isShown is true only when the button and all its ancestors are visible, so the button
        // appearing is taken as the success state.
        waitFor(locate::isShown);
        return activity;
    }

    /**
     * Walks the tree depth-first and collects the text of each visible TextView, each followed by
     * a newline. A hidden view returns "" together with its whole subtree, so only text the user
     * can see is matched.
     */
    static String texts(View view) {
        if (!view.isShown())
            return "";
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    static String dialogText(Dialog dialog) {
        // Returns "" for a null or closed dialog, so contains checks fail instead of throwing.
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Each call takes intents off the activity's started queue. Ones without an explicit component
     * are skipped, and null means nothing explicit was started.
     */
    static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null)
            intent = shadowOf(activity).getNextStartedActivity();
        return intent;
    }

    /**
     * Pre-order depth-first, so get(0) is the first match in tree order.
     */
    static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view))
            found.add(type.cast(view));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
        return found;
    }

    /** Waits for the layers screen to show its grid, and closes the first-run info dialog. */
    static PsdLayersActivity openLayers(File psd, String ext) throws InterruptedException {
        PsdLayersActivity activity = start(PsdLayersActivity.class, layers(psd, ext));
        // The please-wait panel going GONE marks the end of layer loading.
        waitFor(() -> activity.findViewById(R.id.linPlsWait).getVisibility() == View.GONE);
        Dialog info = ShadowDialog.getLatestDialog();
        // Only the first-run info dialog is closed; any other dialog stays for the test to check.
        if (info != null && dialogText(info).contains(string(R.string.infoConAllLayerMsg)))
            info.dismiss();
        return activity;
    }

    /**
     * The converted file must exist as ROOT_PATH/jpg/art.jpg, decode to the PSD's height of 3,
     * show the success text in the status panel and appear in the recent cache.
     */
    @Test
    public void j29ConvertsAPsdIntoAnImage() throws Exception {
        File psd = flat(dir);
        Activity activity = convert(converter(psd, "jpg"));
        File out = new File(FileNameHelper.ROOT_PATH, "jpg/art.jpg");
        assertTrue(out.isFile());
        assertEquals(3, BitmapFactory.decodeFile(out.getPath()).getHeight());
        assertTrue(texts(activity.findViewById(R.id.linStatus)).contains(string(R.string.fileSuccessfullyConverted)));
        assertTrue(CacheManager.getInstance().getRecentCache().contains(out.getPath()));
    }

    @Test
    public void j30LocateOpensTheFolderWithThePreviewOnTop() throws Exception {
        Activity converter = convert(converter(flat(dir), "png"));
        // Locate finishes the converter and starts the folder screen, which in turn starts the
        // preview of the converted file on top of itself.
        converter.findViewById(R.id.idBtnLocate).performClick();
        assertTrue(converter.isFinishing());
        Intent intent = next(converter);
        assertEquals(ConvertedFilesWithinFolderActivity.class.getName(), intent.getComponent().getClassName());
        Activity folder = start(ConvertedFilesWithinFolderActivity.class, intent);
        File out = new File(FileNameHelper.ROOT_PATH, "png/art.png");
        Intent preview = next(folder);
        assertEquals(PreviewGlideSupFilesActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(out, preview.getSerializableExtra("file"));
        // The folder screen itself must also list the file by name once loading ends.
        waitFor(() -> texts(folder.getWindow().getDecorView()).contains("art.png"));

        // A PDF output (the conversion to PDF cannot run here) opens in the PDF viewer.
        File pdf = new File(FileNameHelper.ROOT_PATH, "pdf/art.pdf");
        pdf.getParentFile().mkdirs();
        Files.write(pdf.toPath(), new byte[0]);
        // putExtra changes the same intent in place: confile is now the PDF and file its folder,
        // so this folder screen starts the PDF viewer.
        Intent viewer = next(start(ConvertedFilesWithinFolderActivity.class, intent.putExtra("confile", pdf).putExtra("file", pdf.getParentFile())));
        assertEquals(PdfContentViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(pdf, viewer.getSerializableExtra("file"));
        // The viewer is told it was opened from the conversion flow.
        assertTrue(viewer.getBooleanExtra("isComingFromFileConvertFrag", false));
    }

    /**
     * With swipeHintMaxCount preset to 2, the preview is opened four times; the first open also
     * checks zoom and Back, and a broken file must end in an error dialog.
     */
    @Test
    public void j31PreviewsAnImageWithZoomAndTheSwipeHint() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("AppPref", 0).edit().putInt("swipeHintMaxCount", 2).commit();
        convert(converter(flat(dir), "png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewGlideSupFilesActivity.class)
                .putExtra("file", new File(FileNameHelper.ROOT_PATH, "png/art.png"));
        // The hint shows until it has been tapped away twice; Back first only hides it.
        for (int open = 1; open <= 4; open++) {
            PreviewGlideSupFilesActivity activity = start(PreviewGlideSupFilesActivity.class, intent);
            PreviewGlideSupFilesFragment fragment = activity.previewFragment;
            waitFor(() -> fragment.imageView.getParent() != null);
            View overlay = fragment.getOverlayLayout();
            // Opens 1 to 3 show the hint and open 4 does not. Back on open 1 does not count toward
            // the limit, so the taps on opens 2 and 3 use up the preset maximum of 2.
            assertEquals("open " + open, open <= 3, overlay.isShown());
            if (open == 1) {
                pinch(fragment.imageView);
                // The pinch ends with the zoom at 5.
                assertEquals(5f, fragment.imageView.currentZoom, 0.001f);
                activity.onBackPressed();
                // Back must hide the hint without closing the screen.
                assertFalse(overlay.isShown() || activity.isFinishing());
            } else if (open < 4) {
                overlay.performClick();
            } else {
                activity.onBackPressed();
                assertTrue(activity.isFinishing());
            }
        }
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device: no bitmap from bad bytes
        PreviewGlideSupFilesActivity bad = start(PreviewGlideSupFilesActivity.class, new Intent(intent)
                .putExtra("file", broken(dir)));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogText(dialog).contains(string(R.string.somethingWentWrong)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks the click posted, so the finish has taken effect before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bad.isFinishing());
    }

    /** Two fingers moving apart until the zoom stops growing. */
    private static void pinch(View view) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Gives the two pointers distinct ids, 0 and 1.
        props[1].id = 1;
        long t = 0;
        for (int step = 0; step <= 80; step++) {
            // The span grows by 30 px per step, from 200 to 200 + 80 * 30 = 2600, centred on x =
            // 160 at y = 200.
            float span = 200 + step * 30;
            MotionEvent.PointerCoords a = new MotionEvent.PointerCoords(), b = new MotionEvent.PointerCoords();
            a.x = 160 - span / 2;
            b.x = 160 + span / 2;
            a.y = b.y = 200;
            // Step 0 adds the second pointer, with pointer index 1 shifted into the action; every
            // later step is a move.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            if (step == 0)
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, a.x, a.y, 0));
            // Each event comes 16 ms after the previous one, and x and y precision are set to 1.
            view.dispatchTouchEvent(MotionEvent.obtain(0, t += 16, action, 2, props, new MotionEvent.PointerCoords[]{a, b}, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    /**
     * A broken PSD makes the converter offer the layers screen. Accepting opens it with the same
     * file and extension and finishes the converter.
     */
    @Test
    public void j32AFailedConversionOffersTheLayers() throws Exception {
        File psd = broken(dir);
        Activity activity = start(FileConverterActivity.class, converter(psd, "png"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogText(dialog).contains(string(R.string.failedToConvertSingle)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = next(activity);
        assertEquals(PsdLayersActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(psd, intent.getSerializableExtra("file"));
        assertEquals("png", intent.getStringExtra("extToConvertIn"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void j33ShowsTheLayersOfAPsd() throws Exception {
        // The grid shows both layers. Sky's thumbnail uses CENTER_INSIDE and Empty's uses
        // FIT_CENTER, and the convert-all button is visible.
        PsdLayersActivity activity = openLayers(withEmptyLayer(dir), "png");
        RecyclerView grid = find(activity.findViewById(R.id.container), RecyclerView.class).get(0);
        // Waits for two rows and for the first row's image to be loaded.
        waitFor(() -> grid.getChildCount() == 2 && find(grid, ImageView.class).get(0).getDrawable() != null);
        assertTrue(texts(grid).contains("Sky\n") && texts(grid).contains("Empty\n"));
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, find(grid.getChildAt(0), ImageView.class).get(0).getScaleType());
        assertEquals(ImageView.ScaleType.FIT_CENTER, find(grid.getChildAt(1), ImageView.class).get(0).getScaleType());
        assertTrue(activity.findViewById(R.id.btnConvertAll).isShown());

        PsdLayersActivity none = openLayers(flat(dir), "png");
        // A PSD without layers shows the empty panel instead of a grid.
        assertTrue(none.findViewById(R.id.lin_empty).isShown());
        // The info dialog came twice; the third screen opens without it.
        PsdLayersActivity third = start(PsdLayersActivity.class, layers(layered(dir), "png"));
        // The dialog captured before loading finishes must still be the latest afterwards, proving
        // no info dialog opened.
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor(() -> third.findViewById(R.id.linPlsWait).getVisibility() == View.GONE);
        assertEquals(before, ShadowDialog.getLatestDialog());

        PsdLayersActivity bad = start(PsdLayersActivity.class, layers(broken(dir), "png"));
        // Reference inequality: any new dialog ends the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogText(error).contains(string(R.string.msgFailedShowLayers)));
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the OK button's handler finish the screen before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bad.isFinishing());
    }

    /**
     * The screen is destroyed before the parse runs. The late result must neither count an
     * info-dialog showing nor open any dialog.
     */
    @Test
    public void j33LeavingWhileTheLayersLoadDropsTheResult() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("AppPref", 0);
        // TestScheduler holds the parse queued until triggerActions is called.
        TestScheduler io = new TestScheduler(); // the parse runs only when the test lets it
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            ActivityController<PsdLayersActivity> screen = Robolectric.buildActivity(PsdLayersActivity.class, layers(layered(dir), "png")).setup();
            Dialog before = ShadowDialog.getLatestDialog();
            screen.pause().stop().destroy();
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, prefs.getInt("dialogCountInfoConAllLayer", 0));
            assertEquals(before, ShadowDialog.getLatestDialog());
        } finally {
            // Restores the default io scheduler even when an assert fails, so later tests get real
            // background threads.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    /**
     * Tapping the Logo row opens the converter for that layer. The output goes to
     * LAYERS_ROOT_PATH/png/poster/Logo.png and keeps Logo's colour at (2, 1).
     */
    @Test
    public void j34ConvertsOneLayer() throws Exception {
        PsdLayersActivity activity = openLayers(layered(dir), "png");
        RecyclerView grid = find(activity.findViewById(R.id.container), RecyclerView.class).get(0);
        waitFor(() -> grid.getChildCount() == 2);
        grid.getChildAt(1).performClick();
        Intent intent = next(activity);
        assertEquals(FileConverterActivity.class.getName(), intent.getComponent().getClassName());
        convert(intent);
        File out = new File(FileNameHelper.LAYERS_ROOT_PATH, "png/poster/Logo.png");
        assertEquals(0xFF00FF00, BitmapFactory.decodeFile(out.getPath()).getPixel(2, 1));
    }

    /**
     * A layer without pixels starts no activity and shows the no-image dialog instead.
     */
    @Test
    public void j34ALayerWithoutPixelsIsNotConverted() throws Exception {
        PsdLayersActivity activity = openLayers(withEmptyLayer(dir), "png");
        RecyclerView grid = find(activity.findViewById(R.id.container), RecyclerView.class).get(0);
        waitFor(() -> grid.getChildCount() == 2);
        grid.getChildAt(1).performClick();
        assertNull(next(activity));
        assertTrue(dialogText(ShadowDialog.getLatestDialog()).contains(string(R.string.noImageTitle)));
    }

    /**
     * Convert-all raises the stored ack counter by exactly 1 and writes one file per layer that
     * has pixels: Sky.png only, so the folder holds a single entry.
     */
    @Test
    public void j35ConvertsAllLayers() throws Exception {
        PsdLayersActivity activity = openLayers(withEmptyLayer(dir), "png");
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("AppPref", 0);
        String ackCount = "ackOpenCountinterstitialACK_OPEN";
        long acks = prefs.getLong(ackCount, 0);
        activity.findViewById(R.id.btnConvertAll).performClick();
        assertEquals(acks + 1, prefs.getLong(ackCount, 0));
        File folder = new File(FileNameHelper.LAYERS_ROOT_PATH, "png/blank");
        waitFor(() -> dialogText(ShadowDialog.getLatestDialog()).contains(string(R.string.core_layersConvertedTitle)));
        assertTrue(new File(folder, "Sky.png").isFile());
        assertEquals(1, folder.list().length);
    }

    /**
     * Picking WEBP in the options dialog closes it on Done and makes convert-all write every layer
     * as webp under webp/poster. No png folder is created at all.
     */
    @Test
    public void j36TheOptionsDialogChoosesTheLayerFormat() throws Exception {
        PsdLayersActivity activity = openLayers(layered(dir), "png");
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        Dialog options = ShadowDialog.getLatestDialog();
        assertTrue(dialogText(options).contains(string(R.string.convertOptions)));
        // The radio button is found by its visible label, since the dialog's buttons are picked
        // out by text.
        for (RadioButton button : find(options.getWindow().getDecorView(), RadioButton.class))
            if (button.getText().toString().equals("WEBP"))
                button.performClick();
        options.findViewById(R.id.btnDone).performClick();
        assertFalse(options.isShowing());
        activity.findViewById(R.id.btnConvertAll).performClick();
        waitFor(() -> dialogText(ShadowDialog.getLatestDialog()).contains(string(R.string.core_layersConvertedTitle)));
        assertTrue(new File(FileNameHelper.LAYERS_ROOT_PATH, "webp/poster/Sky.webp").isFile());
        assertTrue(new File(FileNameHelper.LAYERS_ROOT_PATH, "webp/poster/Logo.webp").isFile());
        assertFalse(new File(FileNameHelper.LAYERS_ROOT_PATH, "png").exists());
    }
}
