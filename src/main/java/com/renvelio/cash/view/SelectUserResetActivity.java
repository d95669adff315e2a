/*
 * Lets the user pick one account from a list received in the launch extras, then opens
 * SetUpPasswordActivity with that account and the phone and verification values. bundle() copies
 * the extras into fields, and initView() hands accountList to a VerifyCodeAdapter and relies on
 * bundle() having run first. The adapter's select callback and the item-click callback both mark a
 * single bean as selected and enable the confirm button. A click on confirm scans the list for the
 * marked bean and forwards its name, id and KTP flag.
 */
package com.renvelio.cash.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.mvp.base.BaseActivity;
import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.mvp.bean.VerifyCodeBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.wit.AppTitle;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.BaseRecyclerAdapter;
import ui.adapter.VerifyCodeAdapter;
import presenter.SelectUserResetPresenter;

public class SelectUserResetActivity extends BaseMvpActivity<SelectUserResetPresenter>
        implements BaseRecyclerAdapter.ItemClickListener {
    @BindView(R.id.title)
    public AppTitle mTitleBar;
    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerview;
    @BindView(R.id.confirm)
    public Button mBtConfirm;
    /**
     * Starts as an empty list so that initView and onClick can iterate it when no extras arrive;
     * bundle() replaces it with the "accountlist" parcelable list.
     */
    public List<VerifyCodeBean> accountList = new ArrayList<>();
    public String phone;
    public String verifyId;
    public String verifyCode;
    public VerifyCodeAdapter adapter;

    @Override
    public void bundle(Bundle extras) {
        if (extras != null) {
            // Each string falls back to "" when its key is missing, and the three values are
            // passed unchanged to the next screen.
            phone = extras.getString("phone", "");
            verifyId = extras.getString("vid", "");
            verifyCode = extras.getString("vcode", "");
            // getParcelableArrayList has no default argument and returns null when the key is
            // absent.
            accountList = extras.getParcelableArrayList("accountlist");
        }
    }

    @Override
    public SelectUserResetPresenter createPresenter() {
        return new SelectUserResetPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_user_reset;
    }

    @Override
    public void initView() {
        mTitleBar.setAppTitle(R.string.select_user);
        mTitleBar.setLeftImg(R.mipmap.back_white);
        adapter = new VerifyCodeAdapter(this);
        adapter.setItemClickListener(this);
        // Setting select to (i == position) clears every other bean, so at most one account stays
        // marked; for example, tapping position 2 of 4 leaves only index 2 true.
        // notifyDataSetChanged redraws all rows so the earlier mark disappears.
        adapter.setSelectListener(new VerifyCodeAdapter.SelectListener() {
            @Override
            public void onItemClick(int position, long id) {
                for (int i = 0; i < accountList.size(); i++) {
                    accountList.get(i).setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
                mBtConfirm.setEnabled(true);
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(adapter);
        // The list is handed over only after the listeners and layout manager are set.
        adapter.replaceItems(accountList);
    }

    @Override
    public void onError(int msgCode, String msgDisplay) {

    }

    public void success() {

    }

    @Override
    @OnClick({R.id.confirm, R.id.llLeftGoBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // Takes the first selected bean, which is the chosen account because the selection
                // callbacks keep at most one marked; if none is marked, nothing happens.
                for (int i = 0; i < accountList.size(); i++) {
                    VerifyCodeBean bean = accountList.get(i);
                    if (bean.isSelect()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", phone);
                        bundle.putString("vid", verifyId);
                        bundle.putString("vcode", verifyCode);
                        bundle.putString("account_name", bean.getUserName());
                        bundle.putString("userId", bean.getUserId());
                        // The raw int is forwarded; SetUpPasswordActivity treats only 1 as
                        // requiring a KTP.
                        bundle.putInt("verifyKtp", bean.getVerifyKtp());
                        BaseActivity.showActivity(this, SetUpPasswordActivity.class, bundle);
                        // This break ends only the scan after the first match; the break after the
                        // loop leaves the switch.
                        break;
                    }
                }
                break;
            case R.id.llLeftGoBack:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(int position, long id) {
        for (int i = 0; i < accountList.size(); i++) {
            accountList.get(i).setSelect(i == position);
        }
        adapter.notifyDataSetChanged();
        mBtConfirm.setEnabled(true);
    }
}
