/*
 * Shows converted output in one of two modes, chosen by the "isLaunchFromSideMEnu" extra. One mode
 * is a tabbed pager with a layers list and a single-files list under the standard toolbar. The
 * other is one fragment of either kind under a second toolbar. initViews runs from
 * BaseActivity.onCreate after the layout from getLayoutId has been inflated, so the view lookups
 * here find it.
 */
package com.mibenor.psdconverter.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mibenor.psdconverter.R;
import com.mibenor.psdconverter.common.AppClass;
import com.mibenor.psdconverter.fragments.ConvertedLayersFragment;
import com.mibenor.psdconverter.fragments.ConvertedSingleFragment;

import javax.inject.Inject;

import unnamed.MoreAppsPromoManager;
import unnamed.TabPagerAdapter;

public class ConvertedFilesActivity extends BaseActivity {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;

    @Inject
    MoreAppsPromoManager moreAppsHelper;
    /**
     * Stays true when the activity starts with no extras, which selects the tabbed mode.
     */
    public boolean isLaunchFromSideMenu = true;
    @Override
    public int getLayoutId() {
        return R.layout.activity_converted_files;
    }

    @Override
    public void initViews(final View rootView) {
        // Fills this subclass's own injected field, moreAppsHelper; BaseActivity's injection
        // covers only the base fields.
        AppClass.getComponent().injectConvertedFilesActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isLaunchFromSideMenu = bundle.getBoolean("isLaunchFromSideMEnu", true);
        }

        if (isLaunchFromSideMenu) {
            initToolbar(getString(R.string.convertedFiles));
            findViewById(R.id.main_container_coordinatorLayout).setVisibility(View.VISIBLE);
            findViewById(R.id.toolbarNew).setVisibility(View.GONE);
            functionUtils.addOtherAppsView(this, moreAppsHelper);
            setupViewPager();
        } else {
            // Standalone mode hides the pager's coordinator layout and shows the top banner
            // container and the plain content container. The "isFromLayers" extra, which defaults
            // to true, then picks the fragment.
            findViewById(R.id.linBanTop).setVisibility(View.VISIBLE) ;
            findViewById(R.id.main_container_coordinatorLayout).setVisibility(View.GONE);
            findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
            if (bundle.getBoolean("isFromLayers", true)) {
                initNewToolbar(getString(R.string.conLayers));
                Fragment fragment = new ConvertedLayersFragment();
                Bundle args = new Bundle();
                // The same two arguments as the layers tab in setupPagerAdapter, so both layers
                // views are configured alike.
                args.putBoolean("isCreateParentFolders", true);
                args.putBoolean("isListFolders", true);
                fragment.setArguments(args);
                fragmentNavigator.replaceFragment(R.id.content_layout, fragment, ConvertedLayersFragment.TAG, false);
            } else {
                initNewToolbar(getString(R.string.conSingleFiles));
                ConvertedSingleFragment fragment = new ConvertedSingleFragment();
                // false here, while the single-files tab in the pager passes true.
                fragment.setShowSwitchTabDialog(false);
                fragmentNavigator.replaceFragment(R.id.content_layout, fragment, ConvertedSingleFragment.TAG, false);



            }
        }
    }

    /**
     * Works like BaseActivity.initToolbar but always looks up toolbarNew and overwrites the shared
     * toolbar field with it.
     */
    public Toolbar initNewToolbar(String title) {

        toolbar = findViewById(R.id.toolbarNew);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle(title);

            }
        }

        return toolbar;
    }

    /**
     * Tabs follow the order of addFragment: layers at index 0, single files at index 1.
     */
    public final void setupPagerAdapter() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        Fragment fragment = new ConvertedLayersFragment();
        Bundle args = new Bundle();
        args.putBoolean("isCreateParentFolders", true);
        args.putBoolean("isListFolders", true);
        fragment.setArguments(args);
        pagerAdapter.addFragment(fragment, getString(R.string.layers));

        fragment = new ConvertedSingleFragment();
        ((ConvertedSingleFragment) fragment).setShowSwitchTabDialog(true);
        pagerAdapter.addFragment(fragment, getString(R.string.singleFile));


    }

    public void setupViewPager() {
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
        setupPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
        viewPager.requestLayout();
        // An offscreen limit of 2 keeps both pages alive whichever tab is selected.
        // setCurrentItem(1) opens on the single-files tab.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(1);

        // Called after the adapter is set, so the tabs are built from it.
        tabLayout.setupWithViewPager(viewPager);


    }


}
