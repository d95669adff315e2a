/*
 * Lists loan orders. Each row shows the loan number, the amount formatted as Rupiah, the
 * application time and a status label picked from the order status code. Binding always writes
 * every field, so recycled rows never keep stale text.
 */
package ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import app.util.CurrencyFormatter;
import app.util.DateUtils;
import app.util.ResourceUtils;

import com.renvelio.cash.mvp.bean.OrderListBean;
import com.renvelio.cash.pro.R;

public class OrderListAdapter extends BaseRecyclerAdapter<OrderListBean> {

    public OrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.order_list_item, parent, false));
    }

    @Override
    public void bindItem(ItemViewHolder viewHolder, OrderListBean item, int position) {
        if(item != null){
            viewHolder.setText(R.id.loan_number, item.getLoanNumber());
            // The amount goes through formatRupiahString, which suggests it arrives as a string,
            // not a number.
            viewHolder.setText(R.id.loan_amount, CurrencyFormatter.formatRupiahString(item.getLoanAmount()));

            // The application date is prefixed with its label and formatted with the pattern
            // "HH:mm MMM d, yyyy", with the time first.
            viewHolder.setText(R.id.time, ResourceUtils.getString(R.string.application_date)+": "+ DateUtils.formatDate(item.getDate(), "HH:mm MMM d, yyyy"));

            // Status codes 1 to 9 each map to one string. Any other code leaves the id at 0 and
            // shows no status label.
            int statusResid = 0;
            switch (item.getOrderStatus()) {
                case 8:
                    statusResid = R.string.status_apply_reate;
                    break;
                case 9:
                    statusResid = R.string.review_success;
                    break;
                case 3:
                    statusResid = R.string.status_under_review;
                    break;
                case 2:
                    statusResid = R.string.status_audit_failure;
                    break;
                case 4:
                    statusResid = R.string.status_to_be_repayments;
                    break;
                case 5:
                    statusResid = R.string.status_suspended;
                    break;
                case 6:
                    statusResid = R.string.status_overdue;
                    break;
                case 7:
                    statusResid = R.string.status_repayment;
                    break;
                case 1:
                    statusResid = R.string.status_cancel;
                    break;
            }
            // An empty string is written, not skipped, so a reused row does not keep the previous
            // order's status.
            viewHolder.setText(R.id.order_status, statusResid == 0 ? "" : ResourceUtils.getString(statusResid));
        }
    }
}
