/*
 * Shows address choices, each as a name line and an address line, and hands the tapped AddressInfo
 * itself to an optional listener, so callers get the entry without indexing the list.
 */
package com.sd.xxlsj.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseRcyAdapter;
import com.sd.xxlsj.bean.AddressInfo;

public class PlaceListAdapter extends BaseRcyAdapter<AddressInfo> {

    private ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public PlaceListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_place_choose, parent, false);
        return new PlaceViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaceViewHolder placeViewHolder = (PlaceViewHolder) holder;
        // The position indexes the inherited list directly.
        AddressInfo info = list.get(position);
        placeViewHolder.tv_name.setText(info.getName());
        placeViewHolder.tv_addr.setText(info.getAddr());
    }


    class PlaceViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_addr;

        public PlaceViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.item_place_name);
            tv_addr = (TextView) itemView.findViewById(R.id.item_place_addr);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole item view is the click target. The entry is looked up in list at
                    // tap time from getAdapterPosition, so it reflects the list as it is when
                    // tapped, not when bound.
                    if (listener != null) {
                        listener.onItemClick(list.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    public interface ItemClickListener {
        void onItemClick(AddressInfo info);
    }
}
