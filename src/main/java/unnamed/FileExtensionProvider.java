/*
 * Collects the extension names of the supported-file models in lower case, in repository order,
 * dropping repeats.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The input extensions the storage browser can open, in lower case.
 */
public class FileExtensionProvider {

    private final SupportedFilesRepo supportedFilesRepo = new SupportedFilesRepo();

    public List<String> getExtensions() {
        List<String> extensions = new ArrayList<>();
        for (SupportedFileModel model : supportedFilesRepo.getSupportedFiles()) {
            // Locale.ROOT keeps the case mapping the same on every device, so "PSD" and "psd"
            // become one "psd" entry.
            String ext = model.getExtensionName().toLowerCase(Locale.ROOT);
            if (!extensions.contains(ext)) {
                extensions.add(ext);
            }
        }
        return extensions;
    }
}
