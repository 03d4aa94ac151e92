package unnamed;

/**
 * Clears the state a previous file list left running: storage walks that have not finished
 * would otherwise keep adding files to the list being rebuilt.
 */
public class StateCleaner {

    public void clear() {
        FileSearcher.cancelRunning();
    }
}
