/*
 * Lets the driver bind or edit a withdrawal account, either a bank card (type 4) or a type 1
 * account, and saves it to the server. init reads the type from the intent and sets up the labels,
 * the input type and the bank spinner. It then asks the server for the existing binding;
 * refrshInitView and refreshView turn that answer into one of three modes that decide what the
 * bind button does. A successful bind closes the screen with RESULT_OK, which the withdrawal
 * screen uses to reload the binding. The province and city chosen on a separate picker screen are
 * kept in fields and sent with each bind.
 */
package com.sd.xxlsj.core.wallect;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.utils.StringUtils;
import com.library.weiget.ClearEditText;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;
import com.sd.xxlsj.bean.DriverInfo;
import com.sd.xxlsj.bean.api.ApiBindPayResult;
import com.sd.xxlsj.bean.api.CommonResult;
import com.sd.xxlsj.core.other.selectCityDActivity;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.manger.api.ApiWorks;

/**
 * 钱包的绑定界面
 */
public class WallectBindPayActivity extends BaseActivity {
    @BindView(R.id.user_bindpay_ss)
    TextView tv_ss;
    @BindView(R.id.user_bindpay_name)
    EditText et_name;
    @BindView(R.id.user_bindpay_account)
    ClearEditText et_account;
    @BindView(R.id.user_bindpay_accountdesc)
    TextView tv_accountdesc;
    @BindView(R.id.user_bindpay_bind)
    Button bt_bind;
    @BindView(R.id.user_bindpay_xzyhcon)
    LinearLayout ll_yhlistcon;
    @BindView(R.id.user_bindpay_yhlist)
    Spinner yh_list;
    /**
     * Driver taken from AppManger in init; when it is null, neither the lookup nor the bind
     * request is sent.
     */
    private DriverInfo driver;
    /**
     * Province and city sent with the bind. They are filled from the city picker result or from
     * the existing binding, and stay empty until then.
     */
    private String pro = "";
    private String city = "";
    public int currentType = 4;//当前的类型4：银行；1：支付宝
    /**
     * Mode 0 binds on the first click. Mode 1 locks the fields, and the first click moves it to
     * mode 2; a click in mode 2 binds. The mode only changes in refrshInitView and clickBindPay.
     */
    private int currentMode = 0;//当前的模式，0可直接绑定，1绑定后不可编辑，2绑定后需要修改编辑

    /**
     * 给当前界面配置的标识获取intent
     *
     * @param type    操作类型
     */
    public static Intent getDiyIntent(Context context, int type) {
        Intent intent = new Intent(context, WallectBindPayActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.aty_wallect_bindpay;
    }

    @Override
    public void init() {
        // Without the extra, currentType keeps its default 4, so the screen opens in bank-card
        // mode.
        if (getIntent().hasExtra("type")) {
            currentType = getIntent().getIntExtra("type", 4);
        }
        driver = AppManger.getInstance().driver;
        ((TextView) findViewById(R.id.title_title)).setText("支付方式绑定");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Bank mode shows the bank spinner and limits the account field to digits. Other types
        // hide the spinner and allow free text.
        if (currentType == 4) {
            ll_yhlistcon.setVisibility(View.VISIBLE);
            tv_accountdesc.setText(getString(R.string.yinhangkahao));
            et_account.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            ll_yhlistcon.setVisibility(View.GONE);
            tv_accountdesc.setText(getString(R.string.zhifubaozhanghao));
            et_account.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        if (driver != null) {
            et_name.setText(driver.getName());
        }
        // The name always comes from the driver record and cannot be edited, so doBind sends that
        // name.
        et_name.setEnabled(false);
        // The spinner entries come from the same bank_type array that refrshInitView searches, so
        // an array index is also a spinner position.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.bank_type, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yh_list.setAdapter(adapter);
        // Runs last so that the mode and field values from the server replace the defaults set
        // above.
        refreshBindMsg();
    }

    @OnClick(R.id.user_bindpay_bind)
    public void clickBindPay() {
        // A click in mode 1 sends nothing. It only unlocks the fields and changes the button text
        // to save, so a second click is needed to submit.
        if (currentMode == 0) {
            doBind();
        } else if (currentMode == 1) {
            currentMode = 2;
            refreshView();
        } else if (currentMode == 2) {
            doBind();
        }
    }

    @OnClick(R.id.user_bindpay_ss)
    public void clickSs() {
        // Request code 0 is the code that onActivityResult checks to pick up the province and
        // city.
        Intent intent = new Intent(WallectBindPayActivity.this, selectCityDActivity.class);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks leave pro, city and the label unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            pro = data.getStringExtra("p");
            city = data.getStringExtra("c");
            // The label is the plain concatenation of province and city, with no separator.
            String desc = pro + city;
            tv_ss.setText(desc);
        }
    }

    /**
     * 执行绑定操作
     */
    private void doBind() {
        final String name = et_name.getText().toString().trim();
        String account = et_account.getText().toString().trim();
        String bankCode = "";
        // Only bank mode sends a bank code, which is the spinner's selected text. Other types send
        // an empty code.
        if (currentType == 4) {
            bankCode = yh_list.getSelectedItem().toString().trim();
        }
        // The account is the only field checked here. With an empty account a toast is shown and
        // nothing is sent; with no driver, nothing happens at all.
        if (StringUtils.isEmpty(account)) {
            displayShort(getString(R.string.qingshuruzhengquedezhanghao));
        } else if (driver != null) {
            showProDialog(null, getString(R.string.bangdingzhognqingshaohou));
            ApiWorks.setBankBindingData_M(driver.getWorkNo(), name, account,
                    bankCode, currentType,
                    pro, city, new ApiWorks.ResponseListener<CommonResult>() {
                        @Override
                        public void onResponse(CommonResult commonResult) {
                            disProDialog();
                            // Only code 1 counts as success. A null result or any other code keeps
                            // the screen open with a failure toast, so the user can retry.
                            if (commonResult != null && commonResult.getCode() == 1) {
                                displayShort(getString(R.string.bangdingchenggong));
                                // RESULT_OK tells the opener that the binding now exists.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                displayShort(getString(R.string.bangdingshibai));
                            }
                        }
                    });
        }
    }

    /**
     * 刷新初始化界面信息
     */
    private void refrshInitView(ApiBindPayResult bindPayResult) {
        // No result or an empty account means nothing is bound yet, so mode 0 leaves all fields
        // editable.
        if (bindPayResult == null || StringUtils.isEmpty(bindPayResult.getAccount())) {
            currentMode = 0;
            refreshView();
        } else {
            // refreshView runs before the fields are filled. It locks the account field, spinner
            // and city label, which still show the stored values.
            currentMode = 1;
            refreshView();
            et_account.setText(bindPayResult.getAccount());
            // Stored province and city are copied back into the fields, so a later save resends
            // them even if the picker is never used.
            pro = bindPayResult.getProvince();
            city = bindPayResult.getCity();
            tv_ss.setText(bindPayResult.getProvince() + bindPayResult.getCity());
            if (currentType == 4) {
                String[] bankTypes = getResources().getStringArray(R.array.bank_type);
                // Position defaults to 0, so a stored bank code with no match selects the first
                // spinner entry. A code equal to the third array entry gives position 2.
                int position = 0;
                for (int i = 0; i < bankTypes.length; i++) {
                    if (bindPayResult.getBankCode().equals(bankTypes[i])) {
                        position = i;
                        break;
                    }
                }
                yh_list.setSelection(position);
            }
        }
    }

    /**
     * 刷新界面
     */
    private void refreshView() {
        // Modes 0 and 2 enable the same three inputs and differ only in button text; mode 1
        // disables all three. The name field is not touched here and stays disabled.
        if (currentMode == 0) {
            et_account.setEnabled(true);
            yh_list.setEnabled(true);
            tv_ss.setEnabled(true);
            bt_bind.setText(getString(R.string.bangding));
        } else if (currentMode == 1) {
            et_account.setEnabled(false);
            yh_list.setEnabled(false);
            tv_ss.setEnabled(false);
            bt_bind.setText(getString(R.string.xiugai));
        } else if (currentMode == 2) {
            et_account.setEnabled(true);
            yh_list.setEnabled(true);
            tv_ss.setEnabled(true);
            bt_bind.setText(getString(R.string.baocun));
        }
    }

    private void refreshBindMsg() {
        if (driver != null) {
            ApiWorks.getPayBindingData(driver.getWorkNo(), currentType,
                    new ApiWorks.ResponseListener<ApiBindPayResult>() {
                        @Override
                        public void onResponse(ApiBindPayResult bindPayResult) {
                            // A null answer is dropped, so currentMode keeps its default 0 and the
                            // screen stays in direct-bind state.
                            if (bindPayResult != null) {
                                refrshInitView(bindPayResult);
                            }
                        }
                    });
        }
    }
}
