package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Puts fragments into an activity's containers. With addToBackStack, Back returns to what the
 * container showed before.
 */
public class FragmentNavigator {
    protected final FragmentActivity activity;

    public FragmentNavigator(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Shows the fragment in the container in place of what it held. */
    public void replaceFragment(int containerId, Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment, tag);
        commit(transaction, tag, addToBackStack);
    }

    /** Adds the fragment on top of what the container holds. */
    public void addFragment(int containerId, Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(containerId, fragment, tag);
        commit(transaction, tag, addToBackStack);
    }

    public List<Fragment> getFragments() {
        return activity.getSupportFragmentManager().getFragments();
    }

    private void commit(FragmentTransaction transaction, String tag, boolean addToBackStack) {
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.isStateSaved()) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
