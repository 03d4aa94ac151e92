/*
 * Pins how AppPreferences derives the paid state from its stored flags: a fresh install is free,
 * and either a purchased subscription or a cleared free flag makes the app paid.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    private final AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void freshInstallIsFree() {
        assertTrue(prefs.isFreeVersion());
        assertFalse(prefs.isPaidVersion());
    }

    @Test
    public void subscriptionMakesPaidWhateverTheFreeFlag() {
        // The free flag stays set here, so the test shows that the subscription alone counts as
        // paid.
        prefs.setFreeVersion(true);
        prefs.setSubPurchased(true);
        assertTrue(prefs.isPaidVersion());
    }

    @Test
    public void clearingTheFreeFlagMakesPaid() {
        prefs.setFreeVersion(false);
        assertTrue(prefs.isPaidVersion());
    }
}
