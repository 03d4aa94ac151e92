package unnamed;

import java.io.File;

/**
 * Receives the written file of ImageConverter.convert on the main thread.
 */
public interface FileCallback {

    void onSuccess(File file);

    void onError(Throwable error);
}
