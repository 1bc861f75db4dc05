/*
 * Binds each line entry's start and end address text and start time, and picks a status label from
 * its audit status together with its open flag. Taps on the row's ll_con container pass the
 * adapter position, not the entry, to an optional listener.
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
import com.sd.xxlsj.bean.api.ApiMyLineList;

public class MyLinesAdapter extends BaseRcyAdapter<ApiMyLineList.DataBean> {

    private ItemClickListener itemClickListener;

    public MyLinesAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_lines, parent, false);
        return new MyLinesItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyLinesItemViewHolder itemViewHolder = (MyLinesItemViewHolder) holder;

        // list and inflater come from BaseRcyAdapter; the position indexes list directly, with no
        // offset.
        ApiMyLineList.DataBean dataBean = list.get(position);
        itemViewHolder.tv_start.setText(dataBean.getStarAdstxt());
        itemViewHolder.tv_end.setText(dataBean.getEndAdstxt());
        itemViewHolder.tv_date.setText(dataBean.getStarTime());

        // Statuses -2, -1 and 0 each have their own label. Status 1 defers to isOpen, where 1 and
        // 0 give the same labels that statuses 2 and 3 give. Any other status, or status 1 with
        // any other isOpen value, sets no text here, so the view keeps what it showed before.
        if (dataBean.getAuditStatus() == -2) {
            itemViewHolder.tv_status.setText("待提交");
        } else if (dataBean.getAuditStatus() == -1) {
            itemViewHolder.tv_status.setText("审核拒绝");
        } else if (dataBean.getAuditStatus() == 0) {
            itemViewHolder.tv_status.setText("待审核");
        } else if (dataBean.getAuditStatus() == 1) {
            if (dataBean.getIsOpen() == 1) {
                itemViewHolder.tv_status.setText("开通");
            } else if (dataBean.getIsOpen() == 0) {
                itemViewHolder.tv_status.setText("关闭");
            }
        } else if (dataBean.getAuditStatus() == 2) {
            itemViewHolder.tv_status.setText("开通");
        } else if (dataBean.getAuditStatus() == 3) {
            itemViewHolder.tv_status.setText("关闭");
        }
    }

    public class MyLinesItemViewHolder extends RecyclerView.ViewHolder {

        TextView tv_start;
        TextView tv_end;
        TextView tv_status;
        TextView tv_date;
        LinearLayout ll_con;

        public MyLinesItemViewHolder(View itemView) {
            super(itemView);
            initViews();
        }

        private void initViews() {
            tv_start = (TextView) itemView.findViewById(R.id.item_my_lines_start);
            tv_end = (TextView) itemView.findViewById(R.id.item_my_lines_end);
            tv_status = (TextView) itemView.findViewById(R.id.item_my_lines_status);
            tv_date = (TextView) itemView.findViewById(R.id.item_my_lines_date);
            ll_con = (LinearLayout) itemView.findViewById(R.id.item_my_lines_con);

            // Clicks register on ll_con rather than on the whole item view; the call is skipped
            // while no listener is set.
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
