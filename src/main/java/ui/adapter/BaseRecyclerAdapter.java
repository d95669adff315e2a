/*
 * Forms a generic RecyclerView adapter base that keeps its items in an in-memory list. Subclasses
 * supply row creation and binding through createItemViewHolder and bindItem. Each created row
 * stores its holder as the view tag and shares one click wrapper and one long-click wrapper. The
 * wrappers read the holder back from the tag and forward the position and id to whichever listener
 * is set at click time. The list is replaced or appended through methods that also send the
 * matching change notifications.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public int selectedIndex = 0;
    /**
     * This list is the adapter's only data source. Outside edits that skip the notify calls leave
     * the displayed rows out of step.
     */
    public List<T> items = new ArrayList<>();
    public ItemClickListener itemClickListener;
    public ItemLongClickListener itemLongClickListener;
    public ClickWrapper clickWrapper;
    public LongClickWrapper longClickWrapper;

    /**
     * The wrappers are built here, before any row exists. Every holder created later shares these
     * same two instances.
     */
    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        initListeners();
    }

    public final void initListeners() {
        clickWrapper = new ClickWrapper() {
            @Override
            public void onItemClick(int position, long id) {
                if(itemClickListener != null)
                    itemClickListener.onItemClick(position, id);
            }
        };

        longClickWrapper = new LongClickWrapper() {
            @Override
            public boolean onItemLongClick(int position, long id) {
                // Returning true consumes the long press only when a listener is set. Otherwise
                // false lets normal handling continue.
                if(itemLongClickListener != null) {
                    itemLongClickListener.onItemLongClick(position, id);
                    return true;
                }

                return false;
            }
        };
    }

    /**
     * A null list keeps the current items and sends no notification.
     */
    public final void replaceItems(List<T> items) {
        if(items != null){
            clearItems();
            addItems(items);
        }
    }

    public void addItems(List<T> items) {
        if(items != null){
            this.items.addAll(items);
            // The insert starts at the old size. For example, 3 existing items plus 2 new ones
            // give size 5, so the range starts at 5 - 2 = 3 with a count of 2.
            notifyItemRangeInserted(getItems().size() - items.size(), items.size());
        }
    }

    /**
     * This sends a full data-set change notification because every row is removed at once.
     */
    public final void clearItems() {
        getItems().clear();
        notifyDataSetChanged();
    }

    public final List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // This relies on position staying within the item list; otherwise the get call throws.
        T item = getItems().get(position);
        bindItem(holder, item, position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder vh;
        vh = createItemViewHolder(parent, viewType);
        // A null holder skips the tag and listener setup and is returned as is.
        if(vh != null){
            // The holder is stored as the tag so the click wrappers can read its position and id.
            vh.itemView.setTag(vh);
            vh.itemView.setOnLongClickListener(longClickWrapper);
            vh.itemView.setOnClickListener(clickWrapper);
        }
        return vh;
    }

    public abstract void bindItem(ItemViewHolder viewHolder, T item, int position);
    public abstract ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * The wrappers read this field on every click, so changing the listener takes effect for rows
     * already shown.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(int position, long id);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(int position, long id);
    }

    public static abstract class ClickWrapper implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The tag must be the holder set in onCreateViewHolder. The position can be
            // RecyclerView.NO_POSITION, and the id is NO_ID unless the adapter uses stable ids.
            ItemViewHolder holder = (ItemViewHolder) view.getTag();
            onItemClick(holder.getAdapterPosition(), holder.getItemId());
        }

        public abstract void onItemClick(int position, long id);
    }

    public static abstract class LongClickWrapper implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            ItemViewHolder holder = (ItemViewHolder) view.getTag();
            return onItemLongClick(holder.getAdapterPosition(), holder.getItemId());
        }

        public abstract boolean onItemLongClick(int position, long id);
    }
}
