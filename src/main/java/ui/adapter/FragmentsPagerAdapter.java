/*
 * Supplies a fixed array of fragments to a ViewPager. The page count is the array length, and each
 * page is the fragment at the same index.
 */
package ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentsPagerAdapter extends FragmentPagerAdapter {

    public Fragment[] fragments;

    /**
     * The given array is kept by reference, so a position outside its bounds throws.
     */
    public FragmentsPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }
}
