package unnamed;

import android.os.Bundle;

/**
 * Serves render requests for one document. Results come back through the callbacks; the caller
 * then reads them from the handler.
 */
public interface RendererHandler {

    void handleRequest(Request request, Bundle args, ResultCallback callback);

    void handleInitRequest(InitRequest request, InitCallback callback);

    interface ResultCallback {

        void onResult(RendererHandler handler, Request request);

        void onError(Request request, Throwable error);
    }

    interface InitCallback {

        void onInit(RendererHandler handler, InitRequest request);
    }
}
