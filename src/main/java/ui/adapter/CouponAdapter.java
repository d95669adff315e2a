/*
 * Binds coupon entries to list rows. Each row shows a validity line, a loan-period line, a type
 * label and either a percentage or a fixed-amount discount. The row's background reflects the
 * coupon status. All strings come from resources through ResourceUtils, and amounts and dates are
 * formatted by the shared utilities.
 */
package ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import app.util.CurrencyFormatter;
import app.util.DateUtils;
import app.util.ResourceUtils;

import com.renvelio.cash.mvp.bean.CouponBean;
import com.renvelio.cash.pro.R;

public class CouponAdapter extends BaseRecyclerAdapter<CouponBean> {
    public CouponAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.coupon_list_item, parent, false));
    }

    @Override
    public void bindItem(ItemViewHolder viewHolder, CouponBean item, int position) {

        if(item != null){
            // A positive validity value is formatted as a date with the pattern "MMM d, yyyy".
            // Zero or a negative value shows the long-term text instead. Both cases fill the same
            // validity_period format string.
            String validityPeriod = (item.getValidityPeriod() > 0) ?
                    String.format(ResourceUtils.getString(R.string.validity_period), DateUtils.formatDate(item.getValidityPeriod(), "MMM d, yyyy")) :
                    String.format(ResourceUtils.getString(R.string.validity_period), ResourceUtils.getString(R.string.long_term_effective));
            viewHolder.setText(R.id.validity_period, validityPeriod);

            // The literal "all" shows the unlimited text. Any other value is printed with "hari"
            // appended and no space between, so "7" becomes "7hari".
            if(item.getLoanPeriod().equals("all")){
                viewHolder.setText(R.id.loan_days, ResourceUtils.getString(R.string.borrowing_cycle)+": "+ResourceUtils.getString(R.string.unlimited));
            }else{
                viewHolder.setText(R.id.loan_days, ResourceUtils.getString(R.string.borrowing_cycle)+": "+item.getLoanPeriod()+"hari");
            }
            // Coupon type 2 is labelled as a fee. Every other type is labelled as an overdue fee.
            int typeStringResid = item.getCouponType() == 2 ? R.string.fee : R.string.overdue_fee;
            // Preferential way 1 shows a percentage off. Any other way shows a fixed Rupiah
            // deduction.
            if(item.getPreferentialWay() == 1){
                // The discount is parsed from its string form, so a value of 7.5 becomes "-7.5%".
                Double discount = Double.parseDouble(String.valueOf(item.getDiscount()));
                String discountString;
                // Whole-number discounts are shown without a decimal part.
                if (discount.intValue()-discount == 0.0){
                    discountString = String.valueOf(discount.intValue());
                }else{
                    discountString = String.valueOf(discount);
                }
                viewHolder.setText(R.id.type, ResourceUtils.getString(typeStringResid));
                viewHolder.setTextRes(R.id.coupon_type, R.string.coupon_deduct);
                viewHolder.setText(R.id.type_name, "-"+discountString + "%");
            }else{
                viewHolder.setText(R.id.type, ResourceUtils.getString(typeStringResid));
                viewHolder.setTextRes(R.id.coupon_type, R.string.coupon_discount);
                viewHolder.setText(R.id.type_name, "-"+CurrencyFormatter.formatRupiah(item.getDeduct()));
            }
            // Status 1 gets the orange background. Every other status gets the white one.
            viewHolder.setBackgroundRes(R.id.status_bg, item.getStatus() == 1 ? R.drawable.rounded_left_orange : R.drawable.rounded_left_white);
        }
    }
}
