/*
 * Shows a list of cities, filling each row's content text with the city's area name. List handling
 * and click forwarding come from the base adapter.
 */
package ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renvelio.cash.mvp.bean.CityBean;
import com.renvelio.cash.pro.R;

public class CityAdapter extends BaseRecyclerAdapter<CityBean> {

    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.city_item, parent, false));
    }

    @Override
    public void bindItem(ItemViewHolder viewHolder, CityBean item, int position) {
        // A null item leaves the reused row's previous text in place.
        if(item != null){
            viewHolder.setText(R.id.content, item.getAreaName());
        }
    }
}
