/*
 * Fills a recycler list with bank entries. Each row shows the bank's name and loads the bank's
 * logo into an image view through Glide. Row creation, click handling and item storage come from
 * the base adapter.
 */
package ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvelio.cash.mvp.bean.BankBean;
import com.renvelio.cash.pro.R;

public class BankAdapter extends BaseRecyclerAdapter<BankBean> {

    public BankAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, so the RecyclerView can add
        // it itself.
        return new ItemViewHolder(inflater.inflate(R.layout.repayment_bank_list_item, parent, false));
    }

    @Override
    public void bindItem(ItemViewHolder viewHolder, BankBean item, int position) {
        // A null item leaves the recycled row as it was.
        if(item != null){
            viewHolder.setText(R.id.bank_name, item.getBankName());
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_logo145x70);
            // The logo address is the image domain followed directly by the logo path, with no
            // separator added between them. The placeholder image shows until the load finishes.
            Glide.with(context)
                    .load(item.getImageDomain()+item.getBankLogo())
                    .apply(options)
                    .into((ImageView)viewHolder.findView(R.id.bank_logo));
        }
    }
}
