/*
 * Shows system messages as content and send time, one per row, and reports taps on each row's
 * ll_con container to an optional listener by adapter position. It keeps no state beyond that
 * listener and the list it inherits.
 */
package com.sd.xxlsj.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseRcyAdapter;
import com.sd.xxlsj.bean.api.ApiSysMsgList;

public class SysMsgAdapter extends BaseRcyAdapter<ApiSysMsgList.DataBean> {

    private ItemClickListener itemClickListener;

    public SysMsgAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sys_msg, parent, false);
        return new SysMsgItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        SysMsgItemViewHolder itemViewHolder = (SysMsgItemViewHolder) holder;
        // The position indexes the inherited list directly; only the message text and send time
        // are shown.
        ApiSysMsgList.DataBean entity = list.get(position);
        itemViewHolder.tv_content.setText(entity.getSendMessages());
        itemViewHolder.tv_date.setText(entity.getSendTime());
    }


    public class SysMsgItemViewHolder extends RecyclerView.ViewHolder {

        TextView tv_content;
        TextView tv_date;
        LinearLayout ll_con;


        public SysMsgItemViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.item_sys_msg_content);
            tv_date = (TextView) itemView.findViewById(R.id.item_sys_msg_date);
            ll_con = (LinearLayout) itemView.findViewById(R.id.item_sys_msg_con);

            // Only ll_con takes clicks, not the whole item view. The listener gets just the
            // position and must look the message up itself; the call is skipped while none is set.
            ll_con.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.itemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface ItemClickListener {
        void itemClick(int position);
    }
}
