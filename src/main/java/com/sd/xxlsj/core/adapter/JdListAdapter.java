/*
 * Lists orders open for grabbing while keeping the one order whose current-show flag is set out of
 * the rows, so row positions and list indexes differ by one from that order onward. getItemCount
 * and getRealPostion each scan the list for the flag, and both binding and clicks go through
 * getRealPostion to reach the right order. Each row parses the order's address JSON into start,
 * end and a distance line whose number is enlarged and coloured. A row click moves the flag to the
 * clicked order, clears it on the previously flagged one, tells the listener and redraws every
 * row, so the clicked order then drops out of the rows.
 */
package com.sd.xxlsj.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.utils.DensityUtils;
import com.library.utils.LogUtil;
import com.sd.xxlsj.R;
import com.sd.xxlsj.bean.OrderDesc;
import com.sd.xxlsj.bean.OrderQD;
import com.sd.xxlsj.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JdListAdapter extends RecyclerView.Adapter {

    protected LayoutInflater inflater;

    /**
     * Held by reference as passed to setList. Only the first order with the flag is skipped, since
     * getRealPostion stops at the first match.
     */
    protected List<OrderQD> list;

    protected Context context;

    /**
     * Set as a side effect of getRealPostion to the flagged order it found, and left unchanged
     * when none is flagged; the click handler reads it to clear the old flag.
     */
    private OrderQD currentQd = null;

    private clickListener clickListener;

    public void setClickListener(clickListener clickListener) {
        this.clickListener = clickListener;
    }

    public JdListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_jd_list, parent, false);
        return new JDHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int realPostion = getRealPostion(position);
        LogUtil.log("qdlist", "目前可以待抢的订单个数：" + list.size() + ",postion:" + position + ",realPostion:" + realPostion);
        final OrderQD orderQD = list.get(realPostion);
        JDHolder jd = (JDHolder) holder;
        String desc = orderQD.getXdResponse().getOrderAddrDesc();
        // When the JSON gives no object, the row's text views are not touched.
        OrderDesc orderDesc = GsonUtils.getObj(desc, OrderDesc.class);
        if (orderDesc != null) {
            // Matches an integer with an optional decimal part, so in "12.5" all of 12.5 is taken;
            // only the first number found is used.
            String reg = "[0-9]+([.]{1}[0-9]+){0,1}";
            Pattern pattern = Pattern.compile(reg);
            Matcher matcher = pattern.matcher(orderDesc.getDT());
            String distance = "";
            if (matcher.find()) {
                distance = matcher.group(0);
            }
            // The prefix is removed before indexOf, so start and end are positions in dtText, the
            // text actually shown, and not in the raw DT string.
            String dtText = orderDesc.getDT().replace("乘客距离您", "");
            SpannableStringBuilder sp = new SpannableStringBuilder(dtText);
            int start = dtText.indexOf(distance);
            int end = start + distance.length();
            sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.label_orange)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(context, 18f)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            jd.tv_desc.setText(sp);
            jd.tv_start.setText(orderDesc.getFA());
            jd.tv_end.setText(orderDesc.getTA());
        }
    }

    @Override
    public int getItemCount() {
        // One fewer row than orders when one is flagged, because the flagged order gets no row of
        // its own.
        for (OrderQD qd : list) {
            if (qd.isCurrentShow()) return list.size() - 1;
        }
        return list.size();
    }

    /**
     * Maps a row position to a list index: positions before the flagged index pass through, and
     * positions at or after it gain one. With five orders and index 2 flagged, rows 0 to 3 map to
     * indexes 0, 1, 3 and 4; with no flag every position passes through unchanged.
     */
    public int getRealPostion(int postion) {
        int tmpP = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCurrentShow()) {
                tmpP = i;
                currentQd = list.get(i);
                break;
            }
        }
        if (tmpP != -1 && postion >= tmpP) {
            return postion + 1;
        } else {
            return postion;
        }
    }


    public void setList(List<OrderQD> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    public class JDHolder extends RecyclerView.ViewHolder {
        private TextView tv_start;
        private TextView tv_end;
        private TextView tv_desc;

        public JDHolder(View itemView) {
            super(itemView);
            tv_start = (TextView) itemView.findViewById(R.id.item_jd_list_start);
            tv_end = (TextView) itemView.findViewById(R.id.item_jd_list_end);
            tv_desc = (TextView) itemView.findViewById(R.id.item_jd_list_desc);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index check keeps the shifted position inside the list. A row clicked
                    // before the relayout after a change has no position (-1) and is ignored.
                    if (JdListAdapter.this.clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION
                            && getRealPostion(getAdapterPosition()) < list.size()) {
                        final OrderQD orderQDP = list.get(getRealPostion(getAdapterPosition()));
                        // The clicked order and currentQd differ, because the flagged order never
                        // has a row of its own.
                        orderQDP.setCurrentShow(true);
                        if (currentQd != null) {
                            currentQd.setCurrentShow(false);
                        }
                        JdListAdapter.this.clickListener.onItemClick(orderQDP);
                        // A full refresh, because the row count and every later position change
                        // when the hidden order changes.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public interface clickListener {
        void onItemClick(OrderQD orderQdp);
    }
}
