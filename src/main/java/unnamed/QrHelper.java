package unnamed;

/**
 * The purchase helper under the name the Dagger component provides it by (QrHelper). One instance
 * fills both the main screen's InAppHelper slot and the splash screen's AdController slot.
 */
public class QrHelper extends AdController {
}
