package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Closes what the PDF viewer's renderers hold open: the current page, the PdfRenderer and its
 * file descriptor, and the render still in flight. RenderTask registers each renderer it starts;
 * the viewer screen releases them when it is destroyed.
 */
public class ResourceCleaner {

    private static final List<RendererHandler> RENDERERS = new ArrayList<>();

    public ResourceCleaner() {
    }

    static void track(RendererHandler renderer) {
        synchronized (RENDERERS) {
            if (!RENDERERS.contains(renderer)) {
                RENDERERS.add(renderer);
            }
        }
    }

    public void release() {
        List<RendererHandler> renderers;
        synchronized (RENDERERS) {
            renderers = new ArrayList<>(RENDERERS);
            RENDERERS.clear();
        }
        for (RendererHandler renderer : renderers) {
            if (renderer instanceof PdfRendererPresenter) {
                close((PdfRendererPresenter) renderer);
            }
        }
    }

    private static void close(PdfRendererPresenter presenter) {
        if (presenter.disposable != null && !presenter.disposable.isDisposed()) {
            presenter.disposable.dispose();
        }
        try {
            if (presenter.currentPage != null) {
                presenter.currentPage.close();
            }
        } catch (Exception e) {
            // an already closed page has nothing left to release
            Logger.debug(PdfRendererPresenter.TAG, "page already closed");
        }
        presenter.currentPage = null;
        try {
            if (presenter.renderer != null) {
                presenter.renderer.close();
            }
        } catch (Exception e) {
            Logger.debug(PdfRendererPresenter.TAG, "renderer already closed");
        }
        presenter.renderer = null;
        try {
            if (presenter.fileDescriptor != null) {
                presenter.fileDescriptor.close();
            }
        } catch (Exception e) {
            CrashReporting.reportNonFatal(e);
        }
        presenter.fileDescriptor = null;
    }
}
