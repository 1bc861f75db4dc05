/*
 * Withdraws money from the driver's wallet to a bound account. init shows the driver's name and
 * balance, then refreshBindMsg loads the bound account for the type given in the intent. If none
 * exists, it opens WallectBindPayActivity once with request code 120, and onActivityResult either
 * reloads the binding or closes this screen. doTx checks the entered amount against the balance
 * and sends the request. onTextChanged keeps the amount field in a normal form.
 */
package com.sd.xxlsj.core.wallect;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.library.utils.StringUtils;
import com.library.weiget.ClearEditText;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;
import com.sd.xxlsj.bean.DriverInfo;
import com.sd.xxlsj.bean.api.ApiBindPayResult;
import com.sd.xxlsj.bean.api.ApiCommonResult;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.manger.api.ApiWorks;

/**
 * 钱包提现操作
 */
public class WallectTxActivity extends BaseActivity {
    @BindView(R.id.wallect_tx_name)
    EditText et_name;
    @BindView(R.id.wallect_tx_account)
    EditText et_account;
    @BindView(R.id.wallect_tx_txje)
    ClearEditText et_count;
    @BindView(R.id.wallect_tx_account_desc)
    TextView tv_accountdesc;
    @BindView(R.id.wallect_tx_bank)
    TextView tv_bank;
    @BindView(R.id.wallect_tx_qbye)
    TextView tv_ye;
    @BindView(R.id.wallect_tx_qrtx)
    Button bt_qrtx;
    private DriverInfo driver;
    /**
     * 4 is the bank card and 1 is the other account type. The value chooses the account label, the
     * binding lookup and the type string sent in doTx.
     */
    private int current_type = 4;
    /**
     * Set the first time no binding is found, so the binding screen opens at most once for each
     * instance of this activity.
     */
    private boolean isBind = false;

    @Override
    public int getLayoutID() {
        return R.layout.aty_wallect_tixian;
    }

    @Override
    public void init() {
        if (getIntent().hasExtra("type")) {
            current_type = getIntent().getIntExtra("type", 4);
        }
        driver = AppManger.getInstance().driver;
        ((TextView) findViewById(R.id.title_title)).setText("提现");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (driver != null) {
            et_name.setText(driver.getName());
            // The balance shown is the driver's RMBMoney string, the same value that doTx parses
            // as the upper limit.
            tv_ye.setText(driver.getRMBMoney());
        }
        if (current_type == 4) {
            tv_accountdesc.setText(getString(R.string.yinhangkahao));
        } else if (current_type == 1) {
            tv_accountdesc.setText(getString(R.string.zhifubaozhanghao));
        }
        refreshBindMsg();
    }

    /**
     * 提现操作
     */
    @OnClick(R.id.wallect_tx_qrtx)
    public void doTx() {
        // An account must exist first. Only refreshView fills this field, from the server binding,
        // so an empty field means nothing is bound.
        String value = et_count.getText().toString().trim();
        String type = "1";
        if (current_type == 4) {
            type = "4";
        }
        String account = et_account.getText().toString().trim();
        if (StringUtils.isEmpty(account)) {
            displayShort("请首先绑定！");
        } else if (StringUtils.isEmpty(value)) {
            displayShort(getString(R.string.tixianjineweikongqingchognxinshuru));
        } else {
            // Checks run in order. First the amount must be above 0 and not above the balance,
            // which counts as 0 when there is no driver. Then type 1 needs at least 0.1. With a
            // balance of 50, 60 fails the first check, and 0.05 fails the second for type 1 but
            // passes for type 4.
            double txje = Double.parseDouble(value);
            double je = 0;
            if (driver != null) {
                je = Double.parseDouble(driver.getRMBMoney());
            }

            if (Double.parseDouble(value) <= 0 || txje > je) {
                displayShort(getString(R.string.shurujinebuzhegnque));
            } else if (current_type == 1 && Double.parseDouble(value) < 0.1) {
                displayShort("提现金额至少为0.1");
            } else {
                if (driver != null) {
                    showProDialog("", getString(R.string.shujujiazaizhongqingshaohou));
                    // The button stays disabled until the response arrives, so repeated taps do
                    // not send a second withdrawal.
                    bt_qrtx.setEnabled(false);
                    // The amount is sent as the trimmed text, not as the parsed number.
                    ApiWorks.updateRechareMent_M(driver.getWorkNo(), type, account,
                            value, new ApiWorks.ResponseListener<ApiCommonResult>() {
                                @Override
                                public void onResponse(ApiCommonResult commonResult) {
                                    bt_qrtx.setEnabled(true);
                                    disProDialog();
                                    String errMsg = getString(R.string.tixianshibai);
                                    // Success (code 1) closes the screen. Otherwise the server's
                                    // desc is shown when a result exists, and the default failure
                                    // text when it does not.
                                    if (commonResult != null && commonResult.getCode() == 1) {
                                        displayShort(getString(R.string.tixianchenggong));
                                        finish();
                                    } else {
                                        if (commonResult != null) {
                                            errMsg = commonResult.getDesc();
                                        }
                                        displayShort(errMsg);
                                    }
                                }
                            });
                }
            }
        }
    }

    /**
     * 获取获取绑定的钱包信息
     */
    private void refreshBindMsg() {
        if (driver != null) {
            showProDialog("", getString(R.string.shujujiazaizhongqingshaohou));
            ApiWorks.getPayBindingData(driver.getWorkNo(), current_type, new ApiWorks.ResponseListener<ApiBindPayResult>() {
                @Override
                public void onResponse(ApiBindPayResult obj) {
                    disProDialog();
                    // No result or an empty account means nothing is bound. The first time, it
                    // shows a prompt and opens the binding screen for the same type; later calls
                    // leave the fields empty.
                    if (obj == null || StringUtils.isEmpty(obj.getAccount())) {
                        if (!isBind) {
                            isBind = true;
                            displayShort(getString(R.string.qignxianbagnding));
                            if (current_type == 4) {
                                startActivityForResult(WallectBindPayActivity.getDiyIntent(
                                        WallectTxActivity.this, 4
                                ), 120);
                            } else if (current_type == 1) {
                                startActivityForResult(WallectBindPayActivity.getDiyIntent(
                                        WallectTxActivity.this, 1
                                ), 120);
                            }
                        }
                    } else {
                        refreshView(obj);
                    }
                }
            });
        }
    }

    private void refreshView(ApiBindPayResult obj) {
        // Fills the account and the bank label from the binding. For non-bank types, the bank
        // label shows whatever bank code the server returns.
        et_account.setText(obj.getAccount());
        tv_bank.setText(obj.getBankCode());
    }

    /**
     * 输入以小数点开头时补0，去掉多余的前导0
     */
    @OnTextChanged(R.id.wallect_tx_txje)
    void onTextChanged(CharSequence text) {
        // setText inside this handler calls it again, so the text is normalized in steps. ".5"
        // becomes "0.5" with the cursor after the 5, and "007" becomes "07" and then "7". A
        // leading 0 followed by a dot, as in "0.5", is kept.
        String je = text.toString().trim();
        if (je.indexOf(".") == 0) {
            et_count.setText("0" + je);
            et_count.setSelection(je.length() + 1);
        }
        if (je.length() > 1 && je.indexOf("0") == 0 && je.indexOf(".") != 1) {
            String j = je.substring(1);
            et_count.setText(j);
            et_count.setSelection(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the binding request 120 is handled. A RESULT_OK return reloads the binding; any
        // other result closes this screen, since no withdrawal can be made without an account.
        if (requestCode == 120) {
            if (resultCode == RESULT_OK) {
                refreshBindMsg();
            } else {
                finish();
            }
        }
    }
}
