/*
 * Lets the user pick an address in four steps (province, regency, district, village), with each
 * step shown as a CityFragment stacked on the previous one in R.id.content. onInteraction stores
 * the chosen area name in addressParts and opens the next list, filtered by the chosen id. The
 * fourth pick returns the whole map to the caller as the "address" extra with RESULT_OK.
 * titleStack mirrors the fragment back stack: onInteraction pushes a title and goBack pops one.
 * updateTitle always shows the top title, and the back key goes through goBack so both stacks
 * shrink together.
 */
package com.renvelio.cash.view.info;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.mvp.bean.CityBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import r1.MvpPresenter;

public class AddressActivity extends BaseMvpActivity implements CityFragment.OnFragmentInteractionListener {
    /**
     * Base queries for each level. Levels 2 to 4 append a pid filter with the parent's id, so
     * picking a province whose id is 11 loads "select * from regencies where pid='11'".
     */
    public String provinceQuery = "select * from provinces";
    public String regencyQuery = "select * from regencies";
    public String districtQuery = "select * from districts";
    public String villageQuery = "select * from villages";
    @BindView(R.id.title)
    public AppTitle mTitleBar;
    // One title per selection level; the last one is shown
    public List<String> titleStack = new ArrayList<>();
    public List<CityBean> provinceList = new ArrayList<>();
    public List<CityBean> regencyList = new ArrayList<>();
    public List<CityBean> districtList = new ArrayList<>();
    public List<CityBean> villageList = new ArrayList<>();
    public List<CityBean> streetList = new ArrayList<>();
    /**
     * The fragment now on screen. It is hidden, not removed, before the next one is added, so
     * popping the back stack shows it again as it was left.
     */
    public Fragment currentFragment;
    /**
     * Filled under keys "p", "c", "a" and "s" by levels 1 to 4. Reaching level 4 requires picks at
     * levels 1 to 3, so the returned map holds all four keys.
     */
    public Map addressParts = new HashMap();

    @Override
    public MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.address;
    }

    /**
     * The first title must be pushed before updateTitle, which reads the last element and would
     * throw on an empty list.
     */
    @Override
    public void initView() {
        mTitleBar.setLeftImg(R.mipmap.back_white);
        titleStack.add(getResources().getString(R.string.select_province));
        updateTitle();
        // The first level uses replace without a back stack entry, so it is the base: back from
        // here finishes the activity.
        currentFragment = CityFragment.newInstance(1, provinceQuery);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, currentFragment)
                .commit();

    }

    /**
     * The title's back area closes the whole picker at any level, unlike the hardware back key,
     * which steps back one level.
     */
    @Override
    @OnClick({R.id.llLeftGoBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llLeftGoBack:
                finish();
                break;
            default:
        }
    }

    /**
     * Called by CityFragment when the user picks an entry. The bean's level decides which key is
     * written and which list comes next, and the new fragment's level is always one higher.
     */
    @Override
    public void onInteraction(CityBean bean) {

        if (null == bean) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Levels 1-3 open the next list, level 4 returns the whole address
        switch (bean.getLevel()) {
            case 1:
                addressParts.put("p", bean.getAreaName());
                // Hide and add are committed in one transaction on the back stack, so
                // popBackStackImmediate undoes both together.
                fragmentTransaction.hide(currentFragment);
                currentFragment = CityFragment.newInstance(2, regencyQuery + " where pid='" + bean.getId() + "'");
                fragmentTransaction.add(R.id.content, currentFragment).addToBackStack(null).commit();
                titleStack.add(getResources().getString(R.string.select_city));
                break;
            case 2:
                addressParts.put("c", bean.getAreaName());
                fragmentTransaction.hide(currentFragment);
                currentFragment = CityFragment.newInstance(3, districtQuery + " where pid='" + bean.getId() + "'");
                fragmentTransaction.add(R.id.content, currentFragment).addToBackStack(null).commit();
                titleStack.add(getResources().getString(R.string.select_area));
                break;
            case 3:
                addressParts.put("a", bean.getAreaName());
                fragmentTransaction.hide(currentFragment);
                currentFragment = CityFragment.newInstance(4, villageQuery + " where pid='" + bean.getId() + "'");
                fragmentTransaction.add(R.id.content, currentFragment).addToBackStack(null).commit();
                titleStack.add(getResources().getString(R.string.select_street));
                break;
            case 4:
                addressParts.put("s", bean.getAreaName());
                Intent intent = new Intent();
                // The cast is needed because the field is declared as a raw Map. The value is a
                // HashMap, which is Serializable.
                intent.putExtra("address", (Serializable) addressParts);
                setResult(Activity.RESULT_OK, intent);
                finish();
                // Returns before updateTitle because the activity is finishing and no title was
                // pushed.
                return;
            default:
                // An unknown level does nothing: the begun transaction is never committed and no
                // title is pushed.
                return;
        }
        updateTitle();
    }

    /**
     * titleStack always holds one more entry than the back stack, so the removal never empties it.
     * At the district level there are two back stack entries and three titles; one pop leaves one
     * entry and shows the city title.
     */
    public final void goBack() {
        FragmentManager fm = getSupportFragmentManager();

        if (fm.getBackStackEntryCount() > 0) {
            // Pops immediately so that the lookup on the next line finds the fragment restored by
            // the pop.
            fm.popBackStackImmediate();
            currentFragment = fm.findFragmentById(R.id.content);
            titleStack.remove(titleStack.size() - 1);
            updateTitle();
        } else {
            finish();
        }
    }

    public final void updateTitle() {
        mTitleBar.setAppTitle(titleStack.get(titleStack.size() - 1));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Consumes the back key so it is not handled by the default code; goBack decides whether to
     * step back a level or finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
