package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;

import io.reactivex.ObservableEmitter;

/**
 * Walks a folder tree and emits every file with a given extension. Hidden folders (names
 * starting with a dot) are skipped. The walk stops as soon as the subscriber disposes.
 */
public class StorageScanner {

    public void scan(File root, String extension, ObservableEmitter<File> emitter) {
        Deque<File> pending = new ArrayDeque<>();
        pending.push(root);
        while (!pending.isEmpty() && !emitter.isDisposed()) {
            File[] children = pending.pop().listFiles();
            if (children == null) {
                continue;
            }
            for (File child : children) {
                if (emitter.isDisposed()) {
                    return;
                }
                if (child.isDirectory()) {
                    if (!child.getName().startsWith(".")) {
                        pending.push(child);
                    }
                } else if (extension.equalsIgnoreCase(FileUtils.extensionOf(child.getName()))) {
                    emitter.onNext(child);
                }
            }
        }
    }
}
