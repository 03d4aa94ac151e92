/*
 * Receives two lists of file path strings after an export: one for files that were copied and one
 * for files that failed.
 */
package unnamed;

import java.util.List;

public interface ExportCallback {
    void onFilesCopied(List<String> listOfSuccessfullyCopiedFile);

    void onFilesFailed(List<String> listOfCopiedFileFailed);
}
