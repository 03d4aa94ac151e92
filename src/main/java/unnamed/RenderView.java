package unnamed;

import android.os.Bundle;

/**
 * The screen side of rendering: it asks through its listener and is told about results, init
 * commands and errors on the main thread.
 */
public interface RenderView {

    void setListener(Listener listener);

    void onEvent(Object sender, Request request);

    void onCommand(Object sender, InitRequest command);

    void onError(Object sender, Request request, Throwable error);

    interface Listener {

        void request(Request request, Bundle args);
    }
}
