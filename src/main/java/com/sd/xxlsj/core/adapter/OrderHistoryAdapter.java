/*
 * Binds a history of orders: start and end address, total paid, creation date, and a status label
 * folded down from the numeric status. Each row has two click targets. The ll_con container
 * reports the position to the listener. The ib_hjck button either opens a phone list dialog for
 * orders of type Constants.TYPE_ORDER_PC, built from the packed multiUserInfo string, or asks the
 * listener to call the order's mobile phone. The button does nothing while no listener is set,
 * even in the dialog case.
 */
package com.sd.xxlsj.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.utils.StringUtils;
import com.sd.xxlsj.Constants;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseRcyAdapter;
import com.sd.xxlsj.bean.Order;
import com.sd.xxlsj.bean.api.ApiOrderList;
import com.sd.xxlsj.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryAdapter extends BaseRcyAdapter<ApiOrderList.OrderListEntity> {

    private ItemClickListener itemClickListener;

    public OrderHistoryAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_history, parent, false);
        return new OrderItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderItemViewHolder itemViewHolder = (OrderItemViewHolder) holder;
        ApiOrderList.OrderListEntity info = list.get(position);
        itemViewHolder.tv_start.setText(info.getStartAddr());
        itemViewHolder.tv_end.setText(info.getEndAddr());
        // Appending "" makes a String from the pay total whatever its type, so the CharSequence
        // overload of setText is used and not the resource-id one.
        itemViewHolder.tv_cost.setText(info.getPayTotal() + "");

        itemViewHolder.tv_date.setText(info.getCreateDate());

        String stausDesc = "未完成";
        int status ;
        // An empty status counts as 0; a non-empty one must be an integer, or Integer.parseInt
        // throws NumberFormatException.
        if(StringUtils.isEmpty(info.getStatus())){
            status = 0 ;
        }else{
            status = Integer.parseInt(info.getStatus());
        }
        // Codes 0, 1, 2, 9 and 10 share one label; 3 and 11 share another; 4 and 5 another; 8 and
        // 12 another; 6 has its own. Any other code, such as 7, keeps the default set above, which
        // is the same label that code 0 gets.
        switch (status) {
            case 0:
                stausDesc = "未完成";
                break;
            case 1:
                stausDesc = "未完成";
                break;
            case 2:
                stausDesc = "未完成";
                break;
            case 3:
                stausDesc = "完成";
                break;
            case 4:
                stausDesc = "乘客取消";
                break;
            case 5:
                stausDesc = "乘客取消";
                break;
            case 6:
                stausDesc = "司机取消";
                break;
            case 8:
                stausDesc = "平台关闭";
                break;
            case 9:
                stausDesc = "未完成";
                break;
            case 10:
                stausDesc = "未完成";
                break;
            case 11:
                stausDesc = "完成";
                break;
            case 12:
                stausDesc = "平台关闭";
                break;
        }
        itemViewHolder.tv_status.setText(stausDesc);

    }


    public class OrderItemViewHolder extends RecyclerView.ViewHolder {

        TextView tv_start;
        TextView tv_end;
        TextView tv_cost;
        TextView tv_status;
        TextView tv_date;
        ImageButton ib_hjck;
        LinearLayout ll_con;

        public OrderItemViewHolder(View itemView) {
            super(itemView);
            initViews();
        }

        private void initViews() {
            tv_start = (TextView) itemView.findViewById(R.id.item_history_start);
            tv_end = (TextView) itemView.findViewById(R.id.item_history_end);
            tv_cost = (TextView) itemView.findViewById(R.id.item_history_cf);
            tv_status = (TextView) itemView.findViewById(R.id.item_history_status);
            tv_date = (TextView) itemView.findViewById(R.id.item_history_date);
            ib_hjck = (ImageButton) itemView.findViewById(R.id.item_history_hjck);
            ll_con = (LinearLayout) itemView.findViewById(R.id.item_history_con);

            ib_hjck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null order type makes the tap do nothing; a non-null one must parse as an
                    // integer.
                    if (itemClickListener != null && list.get(getAdapterPosition()).getOrderType() != null) {
                        // order type 3 carries several passengers in multiUserInfo
                        if(Integer.parseInt(list.get(getAdapterPosition()).getOrderType())==Constants.TYPE_ORDER_PC){
                            // An empty multiUserInfo leaves the tap with no effect.
                            if(!StringUtils.isEmpty(list.get(getAdapterPosition()).getMultiUserInfo())){
                                List<Order.Contact> contacts = new ArrayList<>();
                                // '$' is escaped because split takes a regex, where a bare $ is an
                                // end anchor. Entries are split by '$' and fields by ',':
                                // "A,111,2$B,222,1" gives two contacts, A with phone 111 for 2
                                // people and B with phone 222 for 1. Each entry needs at least
                                // three fields with an integer third, or the loop throws.
                                String[] contactsStr = list.get(getAdapterPosition()).getMultiUserInfo().split("\\$");
                                for (int i = 0; i < contactsStr.length; i++) {
                                    Order.Contact contact = new Order.Contact();
                                    String[] contactStr = contactsStr[i].split(",");
                                    contact.setName(contactStr[0]);
                                    contact.setPhone(contactStr[1]);
                                    contact.setPeople(Integer.parseInt(contactStr[2]));
                                    contacts.add(contact);
                                }
                                // The dialog call needs an Activity, so the adapter must be built
                                // with an Activity context.
                                UIHelper.showPhoneListDialog((Activity) context,contacts);
                            }
                        }else {
                            itemClickListener.callPhone(list.get(getAdapterPosition()).getMobilePhone());
                        }
                    }
                }
            });

            ll_con.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Gets the position rather than the entity, so the listener reads the order
                    // from its own copy of the data.
                    if (itemClickListener != null) {
                        itemClickListener.itemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface ItemClickListener {
        void callPhone(String phone);

        void itemClick(int position);
    }
}
