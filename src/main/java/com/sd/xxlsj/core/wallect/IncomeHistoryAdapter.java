/*
 * Shows the driver's income records in a RecyclerView. BaseRcyAdapter supplies the inflater and
 * list, getItemViewHolder inflates one row layout, and onBindItemViewHolder copies each entry's
 * amount and time into its holder.
 */
package com.sd.xxlsj.core.wallect;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseRcyAdapter;
import com.sd.xxlsj.bean.api.ApiSrResult;

public class IncomeHistoryAdapter extends BaseRcyAdapter<ApiSrResult.IncomeListEntity> {

    public IncomeHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup viewGroup, int type) {
        View view=inflater.inflate(R.layout.item_income_history,viewGroup,false);
        return new IncomeViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because getItemViewHolder here returns only IncomeViewHolder instances.
        IncomeViewHolder holder= (IncomeViewHolder) viewHolder;
        ApiSrResult.IncomeListEntity info=list.get(i);
        holder.tv_count.setText(info.getPayFair());
        holder.tv_date.setText(info.getPayTime());
    }

    public class IncomeViewHolder extends RecyclerView.ViewHolder{
        /**金额*/
        TextView tv_count;
        /**时间*/
        TextView tv_date;

        public IncomeViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, so rebinding a recycled row only sets text.
            tv_count= (TextView) itemView.findViewById(R.id.item_income_count);
            tv_date= (TextView) itemView.findViewById(R.id.item_income_date);
        }
    }
}
