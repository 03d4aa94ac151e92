package unnamed;

/**
 * UiInjector's name for DialogHelper: the component provides one DialogUtils, and it fills every
 * DialogHelper field.
 */
public class DialogUtils extends DialogHelper {
}
