package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

/**
 * Joins a RenderView to its RendererHandler: the view's requests go to the handler, and the
 * handler's results, init commands and errors go back to the view on the main thread. Only the
 * request kinds given at construction are passed on.
 */
public class RenderTask {

    private final RendererHandler presenter;
    private final RenderView view;
    private final List<Request> requestTypes;
    private final List<InitRequest> initRequestTypes;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RenderTask(RendererHandler presenter, RenderView view, Request[] requestTypes, InitRequest[] initRequestTypes) {
        this.presenter = presenter;
        this.view = view;
        this.requestTypes = Arrays.asList(requestTypes);
        this.initRequestTypes = Arrays.asList(initRequestTypes);
    }

    /**
     * Sets the view's listener first, so the view can ask as soon as an init command reaches it,
     * then fires each init request.
     */
    public void start() {
        ResourceCleaner.track(presenter);
        view.setListener(this::request);
        for (InitRequest initRequest : initRequestTypes) {
            presenter.handleInitRequest(initRequest, (handler, request) -> onMain(() -> view.onCommand(handler, request)));
        }
    }

    private void request(Request request, Bundle args) {
        if (!requestTypes.contains(request)) {
            view.onError(presenter, request, new IllegalArgumentException("Request not served: " + request));
            return;
        }
        presenter.handleRequest(request, args, new RendererHandler.ResultCallback() {
            @Override
            public void onResult(RendererHandler handler, Request result) {
                onMain(() -> view.onEvent(handler, result));
            }

            @Override
            public void onError(Request failed, Throwable error) {
                onMain(() -> view.onError(presenter, failed, error));
            }
        });
    }

    private void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }
}
