/*
 * Serves a fixed list of fragments to a ViewPager. There is one page per list entry, and the page
 * count follows the list's size.
 */
package com.quavobex.finderdatingapp.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over the given fragments, in list order.
 */
public class HomeViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    public HomeViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on show and holds the other
        // pages at started. HomeTest relies on this when it checks that MessageFragment is resumed
        // after switching tabs.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
