/*
 * A FrameLayout that overlays a page with one of four status panels: loading, error, no network or
 * no data. Construction inflates all four panels, stacks them as children and hides them.
 * setStateType then shows one panel chosen by a numeric code, or hides the whole layout. A tap on
 * the error, no-network or no-data panel switches to loading and calls the registered
 * ReloadListener's onReload.
 */
package com.renvelio.cash.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.renvelio.cash.pro.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * @desc: 全局状态view: 对所有页面的状态view进行统一封装，并且可以动态切换和刷新
 */

public class StateLayout extends FrameLayout implements View.OnClickListener{

    /**
     * Optional; while it is null, taps on the panels do nothing, not even the switch to loading.
     */
    public ReloadListener reloadListener;

    public View loadingView;
    public View errorView;
    public View noNetworkView;
    public View noDataView;
    public AVLoadingIndicatorView loadingIndicator;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        loadingView = View.inflate(getContext(), R.layout.state_loading, null);
        errorView = View.inflate(getContext(), R.layout.state_loading_error, null);
        noNetworkView = View.inflate(getContext(), R.layout.state_no_network, null);
        noDataView = View.inflate(getContext(),R.layout.state_no_data,null);
        // The indicator lives inside the loading panel and is shown and hidden separately from the
        // panel itself.
        loadingIndicator = loadingView.findViewById(R.id.loading);

        // The loading panel gets no click listener, so only the three failure panels can trigger a
        // reload.
        errorView.setOnClickListener(this);
        noNetworkView.setOnClickListener(this);
        noDataView.setOnClickListener(this);

        addView(loadingView);
        addView(errorView);
        addView(noNetworkView);
        addView(noDataView);
        // All panels start invisible, while the layout itself keeps whatever visibility it was
        // inflated with until a state code changes it.
        hideAllViews();
    }


    //隐藏所有View
    public final void hideAllViews() {
        // INVISIBLE keeps the panels laid out; only code 5 uses GONE, on the whole layout.
        loadingView.setVisibility(INVISIBLE);
        errorView.setVisibility(INVISIBLE);
        noNetworkView.setVisibility(INVISIBLE);
        noDataView.setVisibility(INVISIBLE);
        // Any exception from hiding the indicator is printed and swallowed, so the state switch
        // carries on.
        try {
            if (loadingIndicator.isShown()) {
                loadingIndicator.hide();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setOnReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }



    // 1: loading, 2: error, 3: no network, 4: no data, 5: hide the whole layout
    public void setStateType(int viewState){
        // Each case first hides everything, so at most one panel ends up visible; for example,
        // setStateType(3) leaves only the no-network panel showing. Codes outside 1–5 change
        // nothing.
        switch (viewState) {
            case 1:
                hideAllViews();
                setVisibility(VISIBLE);
                loadingView.setVisibility(VISIBLE);
                loadingIndicator.show();
                break;
            case 2:
                hideAllViews();
                setVisibility(VISIBLE);
                errorView.setVisibility(VISIBLE);
                break;
            case 3:
                hideAllViews();
                setVisibility(VISIBLE);
                noNetworkView.setVisibility(VISIBLE);
                break;
            case 4:
                hideAllViews();
                setVisibility(VISIBLE);
                noDataView.setVisibility(VISIBLE);
                break;
            case 5:
                hideAllViews();
                // GONE removes the whole layout from its parent's measuring, unlike the INVISIBLE
                // used on the panels.
                setVisibility(GONE);
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Acts only when the clicked view's id is one of the three state ids, which the root views
        // of the inflated panels must carry.
        switch (v.getId()) {
            case R.id.state_loading_error:
            case R.id.state_no_network:
            case R.id.state_no_data:
                if (reloadListener != null) {
                    // The loading state is shown before onReload, so a listener that reports its
                    // outcome through setStateType replaces it.
                    setStateType(1);
                    reloadListener.onReload();
                }
                break;
        }
    }

    /**
     * Implemented by the host page and invoked after a tap on a failure or empty panel.
     */
    public interface ReloadListener {
        void onReload();
    }
}
