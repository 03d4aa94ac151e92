/*
 * Reads PSD bytes built by TestPsd through PsdDocument and checks layer names, layer bitmaps sized
 * to their bounds for raw and RLE channels, and the composite of a file without layers. It also
 * checks the errors thrown for an unsupported colour mode and for bytes that are not a PSD.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PsdDocumentTest {

    @Test
    public void readsLayerNamesAndPixelsRawAndRle() throws IOException {
        // Background spans the whole 6 by 4 canvas; Logo spans top 1, left 2, bottom 3, right 5,
        // so its bitmap is 3 wide and 2 high with alpha 0x80; Empty has zero bounds and therefore
        // no bitmap.
        byte[] psd = TestPsd.layered(6, 4, 0x102030,
                new TestPsd.Layer("Background", 0, 0, 4, 6, 0xFFFF0000, false),
                new TestPsd.Layer("Logo", 1, 2, 3, 5, 0x8000FF00, true),
                new TestPsd.Layer("Empty", 0, 0, 0, 0, 0, false));
        List<PsdLayer> layers = new PsdDocument(new ByteArrayInputStream(psd)).getLayers();

        assertEquals(3, layers.size());
        assertEquals("Background", layers.get(0).getName());
        assertEquals("Logo", layers.get(1).getName());
        Bitmap background = layers.get(0).getImage();
        assertEquals(6, background.getWidth());
        assertEquals(0xFFFF0000, background.getPixel(5, 3));
        Bitmap logo = layers.get(1).getImage();
        assertEquals(3, logo.getWidth());
        assertEquals(2, logo.getHeight());
        assertEquals(0x80, logo.getPixel(2, 1) >>> 24);
        assertEquals(0x00FF00, logo.getPixel(2, 1) & 0xFFFFFF);
        assertNull(layers.get(2).getImage());
    }

    @Test
    public void compositeOfAFlatFile() throws IOException {
        PsdDocument doc = new PsdDocument(new ByteArrayInputStream(TestPsd.flat(3, 2, 0x336699)));
        // A file without a layer section yields no layers, and its raw composite reads back as
        // opaque colour.
        assertTrue(doc.getLayers().isEmpty());
        assertEquals(0xFF336699, doc.getImage().getPixel(2, 1));
    }

    @Test
    public void rejectsWhatItCannotRead() {
        byte[] cmyk = new byte[0];
        try {
            cmyk = TestPsd.flat(2, 2, 0);
            // Byte 25 is the low byte of the big-endian colour-mode field, which follows the 24
            // bytes of signature, version, reserved bytes, channels, height, width and depth.
            cmyk[25] = 4; // colour mode CMYK
            new PsdDocument(new ByteArrayInputStream(cmyk));
            fail();
        } catch (IOException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("CMYK"));
        }
        try {
            new PsdDocument(new ByteArrayInputStream("not a psd file".getBytes()));
            fail();
        } catch (IOException e) {
            assertTrue(e.getMessage().length() > 0);
        }
    }
}
