/*
 * Shows the logged-in driver's withdrawal history in a pull-to-refresh list. init sets up the
 * shared list layout, the title and the back button, binds an adapter to an empty list, and then
 * loads once. A swipe runs the same load. getSrMx asks the server using the driver's work number
 * captured in init. Its callback stops the spinner and passes a non-empty result to the adapter.
 */
package com.sd.xxlsj.core.wallect;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;
import com.sd.xxlsj.bean.DriverInfo;
import com.sd.xxlsj.bean.api.ApiTixian;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.manger.api.ApiWorks;
import com.sd.xxlsj.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *  提现明细
 */

public class WallectTxmxActivity  extends BaseActivity{
    private DriverInfo driver;
    private List<ApiTixian.RechargeListEntity> list;
    private SwipeRefreshLayout srf;
    private RecyclerView rcy_list;
    private TxHistoryAdapter adapter;
    @Override
    public int getLayoutID() {
        return R.layout.aty_common_listview;
    }

    @Override
    public void init() {
        // Read once here, so every later refresh on this screen uses the driver as it was when the
        // screen opened.
        driver= AppManger.getInstance().driver;
        list=new ArrayList<>();
        srf= (SwipeRefreshLayout) findViewById(R.id.listview_wrf);

        rcy_list= (RecyclerView) findViewById(R.id.listview_rcy);
        UIHelper.initVritalReclyView(this,rcy_list);
        UIHelper.initSwipeRefreshLayout(srf);
        ((TextView) findViewById(R.id.title_title)).setText("提现明细");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        adapter=new TxHistoryAdapter(this);
        // The adapter starts with this empty list, so the screen shows no rows until the first
        // response arrives.
        adapter.setList(list);
        rcy_list.setAdapter(adapter);
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getSrMx();
            }
        });
        getSrMx();
    }
    /**
     * Fetches the withdrawal history for the driver captured in init; with no driver, no request
     * is sent at all and a pull-to-refresh spinner is stopped.
     */
    private void getSrMx(){
        if(driver!=null){
            ApiWorks.getTxHistory(driver.getWorkNo(), new ApiWorks.ResponseListener<ApiTixian>() {
                @Override
                public void onResponse(ApiTixian apiTixian) {
                    // The spinner is stopped before the data is checked, so it clears even when
                    // the response is null or empty.
                    if(srf.isRefreshing()){
                        srf.setRefreshing(false);
                    }
                    if(apiTixian!=null){
                        // An empty list is not passed on, so rows from an earlier load stay
                        // visible instead of being cleared.
                        if(apiTixian.getRechargeList().size() > 0){
                            adapter.replace(apiTixian.getRechargeList());
                        }
                    }
                }
            });
        }else{
            srf.setRefreshing(false);
        }
    }
}
