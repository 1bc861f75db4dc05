/*
 * Lists ApiYYD bookings by booking time, start address and end address, and passes the tapped
 * ApiYYD to an optional listener. The booking time arrives as text and is reformatted for display
 * on each bind.
 */
package com.sd.xxlsj.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseRcyAdapter;
import com.sd.xxlsj.bean.api.ApiYYD;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class YydAdapter extends BaseRcyAdapter<ApiYYD> {
    private ItemClick listener;

    public YydAdapter(Context context) {
        super(context);
    }

    public void setListener(ItemClick listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_yydlist, parent, false);
        return new YydViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        YydViewHolder yydViewHolder = (YydViewHolder) holder;
        ApiYYD order = list.get(position);
        String date = "";
        // Reads "yyyy-MM-dd HH:mm:ss" and writes "yyyy/MM/dd HH:mm", so the seconds are dropped
        // and dashes become slashes. If parsing throws ParseException, date stays empty and the
        // time view is cleared for this row.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = simpleDateFormat.parse(order.getBookingTime());
            date = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        yydViewHolder.tv_time.setText(date);
        yydViewHolder.tv_start.setText(order.getStartAddr());
        yydViewHolder.tv_end.setText(order.getEndAddr());
    }

    public class YydViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_time;
        private TextView tv_start;
        private TextView tv_end;

        public YydViewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.yydlist_time);
            tv_start = (TextView) itemView.findViewById(R.id.yydlist_start);
            tv_end = (TextView) itemView.findViewById(R.id.yydlist_end);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The booking is looked up in list at tap time from getAdapterPosition, so it
                    // reflects the list as it is when tapped.
                    if (listener != null) {
                        listener.onItemClick(list.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    public interface ItemClick {
        void onItemClick(ApiYYD order);
    }
}
