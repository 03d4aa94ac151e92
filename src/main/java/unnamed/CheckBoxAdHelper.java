package unnamed;

/**
 * SelectionHelper under the name NewConvertedFilesGridRecycler uses.
 */
public class CheckBoxAdHelper extends SelectionHelper {
}
