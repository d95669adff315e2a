/*
 * Binds CityFragment's mRecyclerView from the inflated view by id and throws if R.id.recycler_view
 * is missing from the layout.
 */
package com.renvelio.cash.view.info;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvelio.cash.pro.R;

public class CityFragment_ViewBinding implements Unbinder {
    public CityFragment target;

    public CityFragment_ViewBinding(CityFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Nulls the field and throws if the bindings were already cleared by an earlier call.
        CityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
