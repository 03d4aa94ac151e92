/*
 * Sets up the main screen in init: it swaps the home layout into the content container, ties three
 * tab fragments to a pager, and keeps an overlay area for the PSD list. getDeepLinkFragment reuses
 * that list by its tag, or builds it with the PSD extension and its matching supported-file model
 * and adds it to the overlay. A back-stack listener hides the overlay once the list is gone. init
 * must run before getDeepLinkFragment, because the host and the overlay are set there.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.activities.MainActivity;
import com.mibenor.psdconverter.fragments.ChildFilesFragment;
import com.mibenor.psdconverter.fragments.ConFilesFragment;
import com.mibenor.psdconverter.fragments.MatchingFilesFragment;
import com.mibenor.psdconverter.fragments.RecentFragment;

import java.io.Serializable;
import java.util.List;

/**
 * Builds the main screen's content: tabs for the supported file types, the recent conversions
 * and the converted-files shortcuts, above which the PSD file list opens when a file arrives from
 * outside (the deep-link fragment, closed again with Back).
 */
public class NavigationManager {
    public static final String DEEP_LINK_EXTENSION = "PSD";
    private static final String TAG = "NavigationManager";

    private final MainActivity activity;
    private FragmentHost fragmentHost;
    private View overlay;

    public NavigationManager(MainActivity activity) {
        this.activity = activity;
    }

    public void init() {
        // Built before the container check, so getFragmentHost returns a host even when the layout
        // is missing.
        fragmentHost = new FragmentHost(activity);
        ViewGroup container = activity.findViewById(R.id.content_layout);
        if (container == null) {
            Logger.e(TAG, "content_layout missing in activity_main");
            // Returning here leaves overlay null, so getDeepLinkFragment later builds the list
            // without attaching it.
            return;
        }
        View home = LayoutInflater.from(activity).inflate(R.layout.layout_main_home, container, false);
        // Clears whatever the container held, so a second init does not stack two home layouts.
        container.removeAllViews();
        container.addView(home);
        overlay = home.findViewById(R.id.ui_main_overlay);

        TabPagerAdapter adapter = new TabPagerAdapter(activity.getSupportFragmentManager());
        adapter.addFragment(new ChildFilesFragment(), activity.getString(R.string.ui_tab_files));
        adapter.addFragment(new RecentFragment(), activity.getString(R.string.ui_tab_recent));
        adapter.addFragment(new ConFilesFragment(), activity.getString(R.string.ui_tab_converted));
        ViewPager pager = home.findViewById(R.id.ui_main_pager);
        // With three pages and a limit of 2, every page stays within reach of any current page, so
        // the pager keeps all three alive.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(adapter);
        TabLayout tabs = home.findViewById(R.id.ui_main_tabs);
        tabs.setupWithViewPager(pager);

        final FragmentManager manager = activity.getSupportFragmentManager();
        manager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // This runs on every back-stack change, but the overlay is hidden only once no
                // fragment with the list's tag remains, for example after Back pops it.
                if (overlay != null && manager.findFragmentByTag(MatchingFilesFragment.TAG) == null) {
                    overlay.setVisibility(View.GONE);
                }
            }
        });
    }

    public FragmentHost getFragmentHost() {
        return fragmentHost;
    }

    /**
     * The PSD list that takes files opened from outside. It is opened over the tabs when it is not
     * showing yet; MatchingFilesFragment.handleDeepLink waits for it to be ready.
     */
    public MatchingFilesFragment getDeepLinkFragment() {
        Fragment existing = activity.getSupportFragmentManager().findFragmentByTag(MatchingFilesFragment.TAG);
        // Reusing the attached list by its tag keeps repeated deep links from stacking a second
        // copy over the first.
        if (existing instanceof MatchingFilesFragment) {
            return (MatchingFilesFragment) existing;
        }
        MatchingFilesFragment fragment = new MatchingFilesFragment();
        Bundle args = new Bundle();
        args.putString("FileExtension", DEEP_LINK_EXTENSION);
        Serializable model = findModel(DEEP_LINK_EXTENSION);
        if (model != null) {
            args.putSerializable("extraSupFilesModel", model);
        }
        fragment.setArguments(args);
        if (overlay != null) {
            overlay.setVisibility(View.VISIBLE);
            fragmentHost.addFragment(R.id.ui_main_overlay, fragment, MatchingFilesFragment.TAG, true);
        }
        return fragment;
    }

    /**
     * The extension name is matched without regard to case and the first matching model wins; the
     * result is null when the repository returns null or nothing matches.
     */
    private Serializable findModel(String extension) {
        List<SupportedFileModel> models = new SupportedFilesRepo().getSupportedFiles();
        if (models == null) {
            return null;
        }
        for (SupportedFileModel model : models) {
            if (model != null && extension.equalsIgnoreCase(model.getExtensionName())) {
                return model;
            }
        }
        return null;
    }
}
