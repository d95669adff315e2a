/*
 * Draws a vertical timeline of process steps. Each row shows a time and a description next to a
 * dot. The first row is highlighted: its connecting top line is hidden, its texts use the main
 * color and it gets the first-dot drawable. Every other row uses the secondary color and the
 * normal dot.
 */
package ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.DateUtils;
import app.util.ResourceUtils;

import com.renvelio.cash.mvp.bean.ProcessListBean;
import com.renvelio.cash.pro.R;

public class TraceAdapter extends BaseRecyclerAdapter<ProcessListBean> {

    public TraceAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_trace, parent, false));
    }

    @Override
    public void bindItem(ItemViewHolder viewHolder, ProcessListBean item, int position) {
        if (item != null) {
            int resid;
            // Each property is set in both branches because holders are reused. A row that moves
            // away from position 0 must get its top line and colors restored.
            if (position == 0) {
                // INVISIBLE keeps the line's space, so the first dot stays aligned with the dots
                // below it.
                viewHolder.setVisibility(R.id.tvTopLine, View.INVISIBLE);
                ((TextView)viewHolder.findView(R.id.tvAcceptTime)).setTextColor(ResourceUtils.getColor(R.color.colorMain));
                ((TextView)viewHolder.findView(R.id.tvAcceptStation)).setTextColor(ResourceUtils.getColor(R.color.colorMain));
                resid = R.drawable.timelline_dot_first;
            } else {
                viewHolder.setVisibility(R.id.tvTopLine, View.VISIBLE);
                ((TextView)viewHolder.findView(R.id.tvAcceptTime)).setTextColor(ResourceUtils.getColor(R.color.colorSecondary));
                ((TextView)viewHolder.findView(R.id.tvAcceptStation)).setTextColor(ResourceUtils.getColor(R.color.colorSecondary));
                resid = R.drawable.timelline_dot_normal;
            }
            viewHolder.setBackgroundRes(R.id.tvDot, resid);
            // The time is formatted with the pattern "HH:mm MMM d, yyyy".
            viewHolder.setText(R.id.tvAcceptTime,  DateUtils.formatDate(item.getDate(), "HH:mm MMM d, yyyy"));
            viewHolder.setText(R.id.tvAcceptStation, item.getDescription());
        }
    }
}
