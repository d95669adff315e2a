package ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.j_2;
import androidx.fragment.app.n_2;

/**
 * Pages are the given fragments in array order. The array is kept by reference, not copied.
 */
public class FragmentsPagerAdapter extends n_2 {

    public Fragment[] fragments;

    public FragmentsPagerAdapter(j_2 fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int e() {
        return fragments.length;
    }

    @Override
    public Fragment u(int position) {
        return fragments[position];
    }
}
