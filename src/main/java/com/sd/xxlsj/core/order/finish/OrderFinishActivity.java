/*
 * Shows the details of one finished or cancelled order. The launch intent carries an order ID
 * under "order". init fetches that order through ApiWorks, and the response callback fills the
 * bound views. Statuses 4, 5, 6, 8 and 12 show the cancel label with a reason; any other status
 * shows the pay-result block with the total and whether it was paid. The title back arrow and the
 * orderpay_fh button both leave through onBackPressed.
 */
package com.sd.xxlsj.core.order.finish;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sd.xxlsj.Constants;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;
import com.sd.xxlsj.bean.Order;
import com.sd.xxlsj.manger.api.ApiWorks;

public class OrderFinishActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.orderpay_start)
    TextView tv_start;
    @BindView(R.id.orderpay_end)
    TextView tv_end;
    @BindView(R.id.orderpay_total)
    TextView tv_total;
    @BindView(R.id.orderpay_desc)
    TextView tv_desc;
    @BindView(R.id.orderpay_time)
    TextView tv_time;

    @BindView(R.id.orderpay_fh)
    Button bt_fh;

    @BindView(R.id.orderfinish_payresult)
    LinearLayout ll_ordrepayresult;
    @BindView(R.id.orderfinsih_cancle)
    TextView tv_cancle;

    /**
     * The ID is stored under "order", the same key init reads, so a change to the key must be made
     * in both places.
     */
    public static Intent getDiyIntent(Context context,String orderID){
        Intent intent = new Intent(context,OrderFinishActivity.class);
        intent.putExtra("order",orderID);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return  R.layout.aty_order_finish;
    }

    @Override
    public void init() {
        // Without the extra no request is sent, and every view keeps its text and visibility as
        // inflated from the layout.
        if (getIntent().hasExtra("order")){
            getOrderDetails(getIntent().getStringExtra("order"));
        }

        ((TextView)findViewById(R.id.title_title)).setText("订单详情");
        (findViewById(R.id.title_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetails(String orderID){
        // The reply goes straight to refreshView; a null order leaves the screen as it was.
        ApiWorks.getPinOrderDetails(orderID, new ApiWorks.ResponseListener<Order>() {
            @Override
            public void onResponse(Order order) {
                refreshView(order);
            }
        });

    }

    @OnClick({R.id.orderpay_fh})
    public void fh(){
        onBackPressed();
    }

    private void refreshView(Order order){
        if (order!= null){
            tv_start.setText(order.getStartAddr());
            tv_end.setText(order.getEndAddr());
            tv_time.setText(order.getCreateDate());
            // These five statuses count as cancelled, and the switch below gives each of them its
            // own reason. For example, status 6 shows "司机取消", and status 12 shows "平台关闭".
            if (order.getOrderStatus() == 4 || order.getOrderStatus() == 5 || order.getOrderStatus() == 6 || order.getOrderStatus() == 8 || order.getOrderStatus() == 12){
                tv_cancle.setVisibility(View.VISIBLE);
                String stausDesc = "订单取消";
                switch (order.getOrderStatus()){
                    case 4:
                    case 5:
                        stausDesc = "乘客取消";
                        break;
                    case 6:
                        stausDesc = "司机取消";
                        break;
                    case 8:
                    case 12:
                        stausDesc = "平台关闭";
                        break;
                }
                tv_cancle.setText(stausDesc);
            }else {
                // Both blocks are only ever made visible here, never hidden, so each order shows
                // just the block its status selects.
                ll_ordrepayresult.setVisibility(View.VISIBLE);
                // The total is turned into text by concatenating it with an empty string.
                tv_total.setText(""+order.getTotal());
                String stausDesc = "未支付";
                // Only STATUS_ORDER_PAY_YES counts as paid; every other pay status shows "未支付".
                if (order.getPayStatus() == Constants.STATUS_ORDER_PAY_YES){
                    stausDesc = "已支付";
                }
                tv_desc.setText(stausDesc);
            }



        }
    }
}
