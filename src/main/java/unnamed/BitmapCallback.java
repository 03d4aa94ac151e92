package unnamed;

import android.graphics.Bitmap;

/**
 * Receives the result of PsdConverter.convert on the main thread.
 */
public interface BitmapCallback {

    void onSuccess(Bitmap bitmap);

    void onError(Throwable error);
}
