/*
 * Lists the user's orders with a single request and opens the details screen for a tapped row.
 * initView sets up the list and issues the request. success stores the returned list and feeds the
 * adapter, and after onError the reload listener on the state layout repeats the same request.
 * onItemClick reads the order id from the stored list, so positions must match what the adapter
 * was given.
 */
package com.renvelio.cash.view.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvelio.cash.mvp.base.BaseActivity;
import com.renvelio.cash.mvp.base.BaseMvpActivity;
import com.renvelio.cash.mvp.bean.OrderListBean;
import com.renvelio.cash.pro.R;
import com.renvelio.cash.view.StateLayout;
import com.renvelio.cash.view.wit.AppTitle;

import java.util.List;

import presenter.OrderListPresenter;
import app.presenter.contract.OrderListView;

import ui.adapter.BaseRecyclerAdapter;
import ui.adapter.OrderListAdapter;

public class OrderListActivity extends BaseMvpActivity<OrderListPresenter> implements OrderListView, BaseRecyclerAdapter.ItemClickListener {
    @BindView(R.id.title)
    public AppTitle mTitleBar;
    @BindView(R.id.state_layout)
    public StateLayout mStateLayout;
    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerview;

    /**
     * Never changed here, so every request asks for the same page.
     */
    public int pageNo = 0;
    public List<OrderListBean> orderList;
    public OrderListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.order_list;
    }

    @Override
    public void initView() {
        mTitleBar.setAppTitle(R.string.i_borrow);
        mTitleBar.setLeftImg(R.mipmap.back_white);
        adapter = new OrderListAdapter(this);
        adapter.setItemClickListener(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerview.setAdapter(adapter);

        mStateLayout.setOnReloadListener(this::loadOrders);
        mStateLayout.setStateType(1);
        // These are the same arguments as in loadOrders, so a reload repeats this first request
        // unchanged.
        mPresenter.getOrderList(pageNo, 500, 1);
    }

    private void loadOrders() {
        mPresenter.getOrderList(pageNo, 500, 1);
    }

    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    @OnClick({R.id.llLeftGoBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llLeftGoBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int type, String msg) {
        mStateLayout.setStateType(type);
    }

    @Override
    public void success(List<OrderListBean> orderListBeans) {
        // onItemClick indexes this stored list. It is null until the first success arrives.
        this.orderList = orderListBeans;
        adapter.replaceItems(orderList);
    }

    @Override
    public void onItemClick(int position, long itemId) {
        Bundle bundle = new Bundle();
        // The id is passed under the key orderId, the key that OrderDetailsActivity.bundle reads.
        bundle.putString("orderId", orderList.get(position).getOrderId());
        BaseActivity.showActivity(this, OrderDetailsActivity.class, bundle);
    }
}
