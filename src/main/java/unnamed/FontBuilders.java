/*
 * Wraps an open file descriptor in a new Android Font.Builder so a font can be loaded from it.
 */
package unnamed;

import android.graphics.fonts.Font;
import android.os.ParcelFileDescriptor;

public abstract class FontBuilders {
	public static Font.Builder createBuilder( ParcelFileDescriptor fileDescriptor ) {
		return new Font.Builder( fileDescriptor );
	}
}
