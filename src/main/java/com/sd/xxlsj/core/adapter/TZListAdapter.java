/*
 * Lists CmdTZResponse texts, drawing read items in a lighter grey and unread ones in a darker
 * grey. Tapping the text reports the position to the listener, marks that item read and turns its
 * text grey at once, with no rebind.
 */
package com.sd.xxlsj.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseRcyAdapter;
import com.sd.xxlsj.bean.control.CmdTZResponse;

import java.util.List;

public class TZListAdapter extends BaseRcyAdapter<CmdTZResponse> {
    private ItemClickListener itemClickListener;

    public TZListAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_tz_list, parent, false);
        return new TZItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        TZItemViewHolder tzItemViewHolder = (TZItemViewHolder) holder;
        CmdTZResponse tzResponse = list.get(position);
        tzItemViewHolder.content.setText(tzResponse.getText());
        // Both branches set a colour, which matters because holders are reused across rows with
        // different read states.
        if (tzResponse.isRead()){
            tzItemViewHolder.content.setTextColor(0xff999999);
        }else{
            tzItemViewHolder.content.setTextColor(0xff333333);
        }

    }

    public class TZItemViewHolder extends RecyclerView.ViewHolder {

        TextView content;

        public TZItemViewHolder(View itemView) {
            super(itemView);
            initViews();
        }

        private void initViews() {
            content = (TextView) itemView.findViewById(R.id.item_tz_text);

            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener is called with no null check, so setItemClickListener has to be
                    // called before any tap.
                    itemClickListener.itemClick(getAdapterPosition());
                    // The flag is written on the list item itself, so later binds of this row also
                    // draw it as read.
                    list.get(getAdapterPosition()).setRead(true);
                    content.setTextColor(0xff999999);
                }
            });

        }
    }

    public interface ItemClickListener {
        void itemClick(int position);
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    @Override
    public void setList(List<CmdTZResponse> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
