/*
 * Shows the driver's wallet: four figures loaded from ApiWorks.getDriverPocketInfo, with the
 * balance also saved back to the shared driver. The request runs on every onResume, so the figures
 * refresh whenever the screen returns, for example after a withdrawal page closes. Tapping the
 * withdraw button swaps the summary panel for the withdrawal options. Those buttons open the
 * withdrawal page with channel code 1 or 4.
 */
package com.sd.xxlsj.core.wallect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;
import com.sd.xxlsj.bean.DriverInfo;
import com.sd.xxlsj.bean.api.ApiPocketInfo;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.manger.api.ApiWorks;
import com.sd.xxlsj.utils.IntentUtils;

public class WallectActivity extends BaseActivity {

    @BindView(R.id.wallect_ye) TextView tv_ye;
    @BindView(R.id.wallect_zsr) TextView tv_zsr;
    @BindView(R.id.wallect_ztq) TextView tv_ztq;
    @BindView(R.id.wallect_wdz) TextView tv_wdz;


    @BindView(R.id.wallect_xscon) LinearLayout ll_xscon;
    @BindView(R.id.wallect_txcon) LinearLayout ll_txcon;
    @BindView(R.id.wallect_wdz_con) LinearLayout ll_wdzcon;

    DriverInfo driver;


    @Override
    public int getLayoutID() {
        return R.layout.aty_wallect;
    }

    @Override
    public void init() {
        // Captured once; if it is null, getPocketInfo sends nothing and the figures keep their
        // layout values.
        driver= AppManger.getInstance().driver;
        ((TextView)findViewById(R.id.title_title)).setText("钱包账户");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //未到账藏着
        ll_wdzcon.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPocketInfo();
    }

    /**点击提现*/
    @OnClick(R.id.wallect_qtx)
    public void clickTx(){
        ll_xscon.setVisibility(View.GONE);
        ll_txcon.setVisibility(View.VISIBLE);
        ll_wdzcon.setVisibility(View.VISIBLE);
    }

    /**点击收益明细*/
    @OnClick(R.id.wallect_srmx)
    public void clickSrmx(){
        IntentUtils.goSrHistoryPage(this);
    }

    /**点击提现明细*/
    @OnClick(R.id.wallect_txmx)
    public void clickTxmx(){
        IntentUtils.goTxHistoryPage(this);
    }

    /**支付宝提现*/
    @OnClick(R.id.wallect_txdzfb)
    public void clickTxzfb(){
        // Channel 1 is the type that TxHistoryAdapter shows with the Alipay icon; 4 is its
        // bank-card type.
        IntentUtils.goTxPage(this,1);
    }

    /**银行卡提现*/
    @OnClick(R.id.wallect_txdyhk)
    public void clickTxyhk(){
        IntentUtils.goTxPage(this,4);
    }

    /**
     * 刷新
     */
    private void refreshView(ApiPocketInfo.MsgEntity msg) {
        //保存余额
        if(AppManger.getInstance().driver !=null){
            // Writes the balance into the shared driver record so other screens read the new
            // value. The driver is re-read from AppManger here rather than taken from the field
            // captured in init.
            AppManger.getInstance().driver.setRMBMoney(msg.getRMBMoney());
        }
        tv_ye.setText(msg.getRMBMoney());
        tv_zsr.setText(msg.getIncome());
        tv_ztq.setText(msg.getTradeFair());
        tv_wdz.setText(msg.getNodoneTixian());

    }

    /**
     * 获取钱包信息
     */
    private void getPocketInfo() {
        if(driver !=null){
            showProDialog(null,getString(R.string.shuaxinshujuqingshaohou));
            ApiWorks.getDriverPocketInfo(driver.getWorkNo(),new ApiWorks.ResponseListener<ApiPocketInfo>() {
                @Override
                public void onResponse(ApiPocketInfo apiPocketInfo) {
                    disProDialog();
                    // The dialog is dismissed before any check, so a null response or another
                    // result code also closes it but leaves the figures unchanged; only result
                    // SM0013 updates the view.
                    if(apiPocketInfo !=null){
                        if("SM0013".equals(apiPocketInfo.getResult())){
                            refreshView(apiPocketInfo.getMsg());
                        }
                    }
                }
            });
        }
    }
}
