/*
 * Shows the user's coupons as three tabs that cannot be swiped, each holding a CouponItemFragment
 * created with a different "status" argument. A title bar sits above them, and its back control
 * closes the screen. The base activity inflates getLayoutId's layout and then calls initView,
 * which builds the pager through setupViewPager. The nested adapter serves the fragment list and
 * title array that setupViewPager gives it, matching them by index. The presenter is a plain
 * MvpPresenter and onError is empty, so the screen makes no requests itself.
 */
package com.renvelio.cash.view.coupon;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ResourceUtils;

import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;
import com.renvelio.cash.view.wit.MyViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import r1.MvpPresenter;

public class CouponActivity extends BaseMvpActivity {
    @BindView(R.id.title)
    public AppTitle mTitleBar;
    @BindView(R.id.TabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.ViewPager)
    public MyViewPager mViewPager;
    public CouponPagerAdapter pagerAdapter;
    public List<Fragment> fragments;
    /**
     * Tab labels by page position: titles[i] labels fragments.get(i), so this order must match the
     * order of the createFragment calls. The array's length also sets the offscreen page limit.
     */
    public String[] titles = new String[]{ResourceUtils.getString(R.string.coupon_unused),
            ResourceUtils.getString(R.string.coupon_used),
            ResourceUtils.getString(R.string.coupon_expired)};
    @Override
    public int getLayoutId() {
        return R.layout.coupon_main;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    @Override
    public void initView() {
        mTitleBar.setAppTitle(R.string.my_offer);
        mTitleBar.setLeftImg(R.mipmap.back_white);
        setupViewPager();
    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    @OnClick({R.id.llLeftGoBack})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.llLeftGoBack) {
           this.finish();
        }
    }

    /**
     * Titles and fragments go into the adapter before setAdapter because the pager calls getCount
     * at once, and getCount would throw on a null list. setupWithViewPager comes last so the tabs
     * are built from the adapter's page titles.
     */
    public final void setupViewPager() {
        pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager());
        fragments = new ArrayList<>();
        fragments.add(createFragment(2));
        fragments.add(createFragment(3));
        fragments.add(createFragment(4));
        pagerAdapter.setTitles(titles);
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0, false);
        // With three titles the limit is 3, which is more than the two neighbours any page has, so
        // all three fragments stay alive once they are created.
        mViewPager.setOffscreenPageLimit(titles.length);
        mViewPager.setScrollble(false);
        mViewPager.setSmoothScroll(false);
        mTabLayout.setupWithViewPager(mViewPager);
        // 使用 MODE_FIXED 适合 Tab 较少的场景
        // 使用 MODE_SCROLLABLE 适合 Tab 较多的场景
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Each page gets a new fragment whose only argument is the int stored under "status", for
     * example 2 for the first tab.
     */
    public final Fragment createFragment(int type) {
        Fragment fragment = new CouponItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds no data of its own. setFragments must run before the pager asks for items, because
     * getItem and getCount use the list without a null check. getPageTitle indexes the title array
     * by the same position.
     */
    public class CouponPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments = null;
        public String[] titles;

        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        //重写这个方法，将设置每个Tab的标题
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        public void setTitles(String[] titles) {
            this.titles = titles;
        }
    }
}
