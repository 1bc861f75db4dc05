/*
 * Shows the fare for an order and lets the driver raise it before sending it as a commit command.
 * init reads the order from the intent and fetches its cost. refreshView stores the first cost
 * entry and fills the amount box with fare plus tip, which becomes the lowest amount accepted.
 * Every change to the box, whether typed or made by the plus and minus buttons, flows through
 * onTextChanged into the stored cost as box value minus tip. clickCommit sends the command, and
 * the matching common reply, delivered over EventBus, closes the screen; the screen stays
 * registered with EventBus from init until onDestroy.
 */
package com.sd.xxlsj.core.order.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.library.utils.LogUtil;
import com.library.utils.StringUtils;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;
import com.sd.xxlsj.bean.Order;
import com.sd.xxlsj.bean.api.ApiOrderCost;
import com.sd.xxlsj.bean.control.CmdCommonResponse;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.manger.TtsManger;
import com.sd.xxlsj.manger.api.ApiWorks;
import com.sd.xxlsj.manger.push.cmd.ControlCmd;
import com.sd.xxlsj.utils.ModuleUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 提交支付的Activity
 */
public class OrderCommitPayActivity extends BaseActivity {

    @BindView(R.id.order_feespecar_fydetails_total)
    TextView tv_spefeedetails_total;
    @BindView(R.id.cost_desc)
    LinearLayout ll_cost;
    @BindView(R.id.order_feespecar_fydetails_total_input)
    EditText et_total;
    @BindView(R.id.specost_ll)
    LinearLayout ll_specost;

    Order order;

    /**
     * Cost entry from the server, null until getOrderCost answers; its total money holds the fare
     * without the tip and follows the box.
     */
    private ApiOrderCost.DataListEntity cost;
    private double total;
    /**
     * Fare plus tip as first loaded; clickCommit puts the box back to this value when a smaller
     * amount is entered.
     */
    private double total_f;


    /**
     * Builds the intent that opens this screen; init reads the order back from the "order" extra.
     */
    public static Intent getDiyIntent(Context context, Order order) {
        Intent intent = new Intent(context, OrderCommitPayActivity.class);
        intent.putExtra("order", order);
        return intent;
    }


    @Override
    public int getLayoutID() {
        return R.layout.aty_commitpay;
    }


    @Override
    public void init() {

        ll_specost.setVisibility(View.GONE);
        // Pairs with the unregister in onDestroy so handCommonResponse receives replies only while
        // the screen exists.
        EventBus.getDefault().register(this);

        if (getIntent().hasExtra("order")) {
            order = (Order) getIntent().getExtras().get("order");
        }

        ((TextView) findViewById(R.id.title_title)).setText("提交支付");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderCommitPayActivity.this.onBackPressed();
            }
        });

        // Runs after the order is read; with no order extra no fetch is made and the amount box
        // stays empty.
        getOrderCost();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.order_feespecar_fydetails_commit)
    public void clickCommit() {

        // cost is null until the fetch answers, so a tap before then does nothing.
        if (order == null || cost == null) {
            return;
        }

        // The stored total excludes the tip, so with a tip of 5 a box value of 5 gives 0 here and
        // is refused.
        if (cost.getTotalMoney() <= 0) {
            cost.setTotalMoney(0);
            Toast.makeText(this, "输入金额不能为0", Toast.LENGTH_SHORT).show();
            return;
        }

        double input = getMoney();

        // Example: a fare of 30 and a tip of 5 give a floor of 35; typing 33 puts the box back to
        // 35.0, while typing 40 goes on to send a fare of 35 and a tip of 5.
        if (total_f > input) {
            cost.setTotalMoney(total_f);
            displayShort("金额不能小于原始金额");
            // Setting the text fires onTextChanged, which recomputes the stored total from the
            // restored box value.
            et_total.setText(total_f + "");
        } else {

            double tip = Double.parseDouble(StringUtils.isEmpty(order.getTip()) ? "0" : order.getTip());

            String info = cost.getFeeDesc();

            // Amounts go out rounded to one decimal place; the reply, handled in
            // handCommonResponse, dismisses the progress dialog shown below.
            String cmd = ControlCmd.getCommitCost(order.getOrderID(),
                    1,
                    ModuleUtils.getTjFyTime(Double.parseDouble(cost.getTimeLong())),
                    ModuleUtils.formatPoint((float) cost.getDistance(), 1),
                    "" + ModuleUtils.formatPoint(cost.getTotalMoney(), 1),
                    "" + ModuleUtils.formatPoint(tip, 1),
                    info, true);
            AppManger.getInstance().sendMsg(cmd);

            showProDialog(null, getString(R.string.feiyongtijiaozhongqingshaohou));

        }
    }

    @OnClick(R.id.specost_add)
    public void clickAdd() {
        // Adds 1 before turning the double into text, so 35.0 becomes "36.0".
        et_total.setText(getMoney() + 1 + "");
    }

    @OnClick(R.id.specost_jian)
    public void clickJ() {

        // Stays 0 when subtracting 1 would not leave a positive amount.
        double money = 0;
        if ((getMoney() - 1) > 0) {
            money = getMoney() - 1;
        }

        double tip = Double.parseDouble(StringUtils.isEmpty(order.getTip()) ? "0" : order.getTip());

        // This button never lowers the box below the tip; with a tip of 5 a box of 5.5 stays as it
        // is. The original floor is checked only at commit.
        if (money >= tip) {
            et_total.setText(money + "");
        }
    }

    @OnTextChanged(R.id.order_feespecar_fydetails_total_input)
    public void onTextChanged(CharSequence s) {

        double tip = Double.parseDouble(StringUtils.isEmpty(order.getTip()) ? "0" : order.getTip());

        // s is the box's text, which getMoney reads
        double totals = getMoney();
        if (cost != null) {
            // Keeps the stored total as the fare without the tip; with a tip of 5 a box of 40
            // stores 35.
            cost.setTotalMoney(totals - tip);
        }
    }


    private double getMoney() {

        String val = et_total.getText().toString().trim();
        if (StringUtils.isEmpty(val)) {
            val = "0";
        }
        // Any text Double cannot parse falls back to 0 here, not only a lone decimal point.
        try {
            return Double.parseDouble(val);
        } catch (NumberFormatException e) {
            // A lone decimal point counts as 0, as an empty box does.
            return 0;
        }

    }

    /**
     * 刷新费用显示
     */
    private void refreshView(ApiOrderCost.DataListEntity cost) {

        // Stored before the box is set, so the text change that setText fires already sees this
        // cost and stores back the same fare.
        this.cost = cost;
        double temp = Double.parseDouble(StringUtils.isEmpty(order.getTip()) ? "0" : order.getTip());

        // Example: a fare of 30 with tip "5" gives 35; an empty tip counts as 0.
        total = cost.getTotalMoney() + temp;
        total_f = total;

        et_total.setText(total_f + "");

        tv_spefeedetails_total.setText(total + "");

        List<LinearLayout> list = ModuleUtils.showEstimatedCost(this, cost.getFeeDesc());
        // Cleared first so a repeated refresh replaces the fee rows instead of adding to them.
        ll_cost.removeAllViews();
        for (LinearLayout ln : list) ll_cost.addView(ln);
    }

    /**
     * 获取订单费用
     */
    private void getOrderCost() {
        if (order != null) {
            ApiWorks.getOrderCost(order.getOrderID(), new ApiWorks.ResponseListener<ApiOrderCost>() {
                @Override
                public void onResponse(ApiOrderCost response) {
                    // Only the first entry of the list is used.
                    if (response == null || response.getDataList() == null || response.getDataList().size() <= 0) {
                        Toast.makeText(OrderCommitPayActivity.this, "数据异常，请稍后再试..", Toast.LENGTH_SHORT).show();
                    } else {
                        refreshView(response.getDataList().get(0));
                    }
                }
            });
        }
    }


    /**
     * 处理通用回复
     */
    @Subscribe
    public void handCommonResponse(CmdCommonResponse response) {

        // Runs for every common reply, whatever its message ID or result.
        disProDialog();

        LogUtil.log(OrderCommitPayActivity.class, "收到通用回复：" + response.toString());

        // Only these two message IDs with result 0 finish the screen with RESULT_OK; any other
        // reply leaves it open so the driver can try again.
        if ((response.getMsgID().equals("0BA3") || response.getMsgID().equals("0BB3"))) {
            if (response.getResult() == 0) {

                disProDialog();

                TtsManger.getInstance().speak(getString(R.string.feiyongtijiaochegngong));
                setResult(Activity.RESULT_OK);
                finish();
            }
        }

    }

}
