/*
 * Checks, through the real conversion screens, where converted files land and how their names are
 * picked. Single conversions go under the output root in one folder per extension, and layer
 * conversions go under a separate layers root, split by extension and then by PSD name. setUp
 * points the static roots at this test's storage before each test, and tearDown puts the layers
 * root back onto the output root, because these statics outlive a single test. Conversions are
 * driven through helpers imported from ConvertJobsTest, and folder listings are sorted so each
 * assertion can compare a fixed array.
 */
package com.mibenor.psdconverter;

import static com.mibenor.psdconverter.ConvertJobsTest.convert;
import static com.mibenor.psdconverter.ConvertJobsTest.converter;
import static com.mibenor.psdconverter.ConvertJobsTest.dialogText;
import static com.mibenor.psdconverter.ConvertJobsTest.next;
import static com.mibenor.psdconverter.ConvertJobsTest.openLayers;
import static com.mibenor.psdconverter.ConvertJobsTest.start;
import static com.mibenor.psdconverter.ConvertJobsTest.string;
import static com.mibenor.psdconverter.ConvertJobsTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mibenor.psdconverter.activities.FileConverterActivity;
import com.mibenor.psdconverter.layers.PsdLayersActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import unnamed.FileNameHelper;
import unnamed.PathHelper;
import unnamed.TestPsd;

/** The rules the conversion jobs rest on: output paths, names of taken files, skipped layers. */
@RunWith(RobolectricTestRunner.class)
public class ConvertRulesTest {

    private File dir;

    @Before
    public void setUp() {
        // The roots are static fields, so every test sets them again before it converts anything.
        FileNameHelper.ROOT_PATH = PathHelper.outputDir().getAbsolutePath();
        // Layer output gets its own "layers" subfolder here, so a layer file can never be taken
        // for a single conversion; the check that no "jpg" folder exists under ROOT_PATH relies on
        // this split.
        FileNameHelper.LAYERS_ROOT_PATH = new File(FileNameHelper.ROOT_PATH, "layers").getPath();
        // Input PSDs are written to the app's files folder, which lies outside both output roots
        // and so never shows up in a listing.
        dir = RuntimeEnvironment.getApplication().getFilesDir();
    }

    @After
    public void tearDown() {
        // Puts the layers root back onto the output root, so a later test in the same JVM that
        // does not set it finds both roots on one folder.
        FileNameHelper.LAYERS_ROOT_PATH = FileNameHelper.ROOT_PATH;
    }

    /**
     * Converts every layer, then waits until the latest dialog shows the "layers converted" title.
     */
    private static void convertAll(PsdLayersActivity activity) throws InterruptedException {
        activity.findViewById(R.id.btnConvertAll).performClick();
        waitFor(() -> dialogText(ShadowDialog.getLatestDialog()).contains(string(R.string.core_layersConvertedTitle)));
        // The summary dialog is dismissed so that a later lookup of the latest dialog does not
        // find this one again.
        ShadowDialog.getLatestDialog().dismiss();
    }

    /**
     * File.list gives no fixed order, so the names are sorted before they are compared. The folder
     * must exist, because File.list gives null for a missing folder.
     */
    private static String[] list(String root, String path) {
        String[] names = new File(root, path).list();
        Arrays.sort(names);
        return names;
    }

    @Test
    public void outputPathsUseTheExtensionAndTheBaseName() throws Exception {
        // The input name has an inner dot. Only the last extension is replaced, which gives
        // "my.photo.png", and the layer folder is named "my.photo".
        File psd = TestPsd.write(new File(dir, "my.photo.psd"), TestPsd.layered(4, 4, 0x102030,
                new TestPsd.Layer("Sky", 0, 0, 4, 4, 0xFF0000FF, false)));
        convert(converter(psd, "png"));
        assertArrayEquals(new String[]{"my.photo.png"}, list(FileNameHelper.ROOT_PATH, "png"));

        // One layer, then all layers: both go to the PSD's folder under the layers root.
        PsdLayersActivity layers = openLayers(psd, "jpg");
        RecyclerView grid = ConvertJobsTest.find(layers.findViewById(R.id.container), RecyclerView.class).get(0);
        waitFor(() -> grid.getChildCount() == 1);
        // Selects the only layer; the conversion that follows writes that one layer.
        grid.getChildAt(0).performClick();
        convert(next(layers));
        // Converting all layers writes Sky a second time, and because Sky.jpg is already taken
        // that file becomes Sky_1.jpg.
        convertAll(layers);
        assertArrayEquals(new String[]{"Sky.jpg", "Sky_1.jpg"}, list(FileNameHelper.LAYERS_ROOT_PATH, "jpg/my.photo"));
        // Layer conversions never create an extension folder under the single-conversion root.
        assertFalse(new File(FileNameHelper.ROOT_PATH, "jpg").exists());
    }

    @Test
    public void takenNamesGetASuffix() throws Exception {
        File psd = ConvertJobsTest.flat(dir);
        // An empty placeholder takes the name the conversion would use.
        File taken = TestPsd.write(new File(FileNameHelper.ROOT_PATH, "png/art.png"), new byte[0]);
        convert(converter(psd, "png"));
        String[] names = list(FileNameHelper.ROOT_PATH, "png");
        assertEquals(2, names.length);
        // The placeholder still has zero bytes, so it was not overwritten.
        assertEquals(0, taken.length());
        // Picks whichever listed name is not the placeholder, so the test does not depend on how
        // the names sort.
        String made = names[0].equals("art.png") ? names[1] : names[0];
        assertTrue(made, made.matches("art_\\d+\\.png"));
        // Removing every non-digit leaves only the suffix: "art_37.png" becomes "37", which must
        // not be above 150.
        assertTrue(Integer.parseInt(made.replaceAll("\\D", "")) <= 150);

        PsdLayersActivity layers = openLayers(ConvertJobsTest.layered(dir), "png");
        // Three runs over the same two layers: the first writes the plain names, the second adds
        // _1 and the third adds _2.
        convertAll(layers);
        convertAll(layers);
        convertAll(layers);
        assertArrayEquals(new String[]{"Logo.png", "Logo_1.png", "Logo_2.png", "Sky.png", "Sky_1.png", "Sky_2.png"},
                list(FileNameHelper.LAYERS_ROOT_PATH, "png/poster"));
    }

    @Test
    public void convertAllSkipsLayersWithoutPixelsAndNamesUnnamedOnes() throws Exception {
        // Four layers: Sky covers the whole canvas, one 2x2 layer has no name, "Group end" has
        // zero size, and "a/b" has a slash in its name.
        File psd = TestPsd.write(new File(dir, "mixed.psd"), TestPsd.layered(6, 4, 0x102030,
                new TestPsd.Layer("Sky", 0, 0, 4, 6, 0xFF0000FF, false),
                new TestPsd.Layer("", 1, 1, 2, 2, 0xFFFF0000, true),
                new TestPsd.Layer("Group end", 0, 0, 0, 0, 0, false),
                new TestPsd.Layer("a/b", 0, 0, 1, 1, 0x80FFFFFF, false)));
        PsdLayersActivity layers = openLayers(psd, "png");
        convertAll(layers);
        // The zero-size layer is skipped. The unnamed layer, second in order, becomes layer_2. The
        // slash turns into an underscore, so the name stays one file and does not become a
        // subfolder.
        assertArrayEquals(sorted("Sky.png", "layer_2.png", "a_b.png"), list(FileNameHelper.LAYERS_ROOT_PATH, "png/mixed"));
    }

    private static String[] sorted(String... names) {
        Arrays.sort(names);
        return names;
    }

    @Test
    public void theStartAdFromLayersIsLeftOnEveryThirdArrival() throws Exception {
        File psd = ConvertJobsTest.layered(dir);
        // Each start builds a new activity, so the count that picks the third arrival must outlive
        // the activity instances.
        boolean[] adOnStart = new boolean[4];
        for (int i = 0; i < 4; i++)
            adOnStart[i] = start(FileConverterActivity.class, converter(psd, "png")
                    .putExtra("isFromLayers", true).putExtra("layerName", "Sky")).showAdOnStart;
        assertArrayEquals(new boolean[]{false, false, true, false}, adOnStart);
    }

    @Test
    public void aFailedLayerConversionOnlyCloses() throws Exception {
        PsdLayersActivity.previewBitmap = null; // the layers screen is gone
        Activity activity = start(FileConverterActivity.class, converter(ConvertJobsTest.layered(dir), "png")
                .putExtra("isFromLayers", true).putExtra("layerName", "Sky"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogText(dialog).contains(string(R.string.failedToConvertLayer)));
        // Confirming the failure dialog closes the converter and opens no other screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(next(activity));
        // The failed layer leaves no output file behind.
        assertFalse(new File(FileNameHelper.LAYERS_ROOT_PATH, "png/poster/Sky.png").exists());
    }
}
