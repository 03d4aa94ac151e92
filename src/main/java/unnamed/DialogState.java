package unnamed;

/**
 * Whether the install-another-app dialog has been shown on a screen.
 */
public class DialogState {
    public boolean isDialogShown;
}
