/*
 * Lists user accounts for single selection. Each row shows a masked user name, an in-progress
 * marker and a select toggle. Tapping a toggle marks only that item as selected, tells the select
 * listener its position and rebinds every row so all the toggles update.
 */
package ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.util.ResourceUtils;

import com.renvelio.cash.mvp.bean.VerifyCodeBean;
import com.renvelio.cash.pro.R;

public class VerifyCodeAdapter extends BaseRecyclerAdapter<VerifyCodeBean> {
    /**
     * This listener is separate from the base item click listener and fires only from the select
     * toggle.
     */
    public SelectListener selectListener;

    public interface SelectListener {
        void onItemClick(int position, long id);
    }

    public VerifyCodeAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.select_user_item, parent, false));
    }

    @Override
    public void bindItem(ItemViewHolder viewHolder, VerifyCodeBean item, int position) {
        if (item != null) {
            // The marker is shown only when orderInProgress equals 1. Any other value hides it
            // with GONE.
            viewHolder.setVisible(R.id.state, item.getOrderInProgress() == 1);
            // The user name is passed through maskString with the arguments 1 and 2 before
            // display.
            viewHolder.setText(R.id.username, ResourceUtils.maskString(item.getUserName(), 1, 2));
            viewHolder.findView(R.id.select).setSelected(item.isSelect());
            // The lambda captures the position at bind time. This holds because each selection
            // triggers a full rebind, which refreshes the captured positions.
            viewHolder.findView(R.id.select).setOnClickListener(view -> selectItem(position, view));
        }
    }

    // Marks only the item at the given position as selected.
    private void selectItem(int position, View v) {
        // Every item's flag is rewritten, so exactly one item ends up selected. A position outside
        // the list clears them all, and the listener then receives no call.
        for (int i = 0; i < getItems().size(); i++) {
            getItems().get(i).setSelect(i == position);
            VerifyCodeBean bean = getItems().get(i);
            if (i == position) {
                bean.setSelect(true);
                if (selectListener != null) {
                    // The id passed to the listener is always 0.
                    selectListener.onItemClick(i, 0);
                }
            } else {
                bean.setSelect(false);
            }
        }
        // A full refresh is needed because the item that was selected before may be anywhere in
        // the list.
        notifyDataSetChanged();
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
