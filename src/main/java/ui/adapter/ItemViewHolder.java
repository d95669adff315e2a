/*
 * Provides a RecyclerView row holder that finds child views by id and caches them in a
 * SparseArray. Later lookups for the same id skip the view search. Small helpers that set text,
 * visibility or background all route through this cache.
 */
package ui.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * The cache is created on the first lookup, not in the constructor.
     */
    public SparseArray<View> views;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    // Looks up a child view once and caches it by id.
    public <V extends View> V findView(int id) {
        if(views == null) {
            views = new SparseArray<>();
        }

        View view = views.get(id);
        if(view == null) {
            view = itemView.findViewById(id);
            // When an id is not found, null is stored, so get still returns null and the search
            // repeats on the next call.
            views.put(id, view);
        }
        // The cast is unchecked. A view of the wrong type fails with a ClassCastException where
        // the caller assigns it.
        return (V) view;
    }

    public void setVisibility(int id, int visibility) {
        View view = findView(id);
        view.setVisibility(visibility);
    }

    public void setBackgroundRes(int id, int resid) {
        View view = findView(id);
        view.setBackgroundResource(resid);
    }

    public void setText(int id, String text) {
        TextView textView = findView(id);
        textView.setText(text);
    }

    public void setVisible(int id, boolean visible) {
        View view = findView(id);
        // Hiding uses GONE, which frees the view's space in the layout, unlike INVISIBLE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTextRes(int id, int resid) {
        TextView textView = findView(id);
        textView.setText(resid);
    }
}
