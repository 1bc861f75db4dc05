/*
 * Shows the driver's income history in a swipe-to-refresh list. init connects the RecyclerView to
 * an IncomeHistoryAdapter, which starts with an empty list. getSrMx runs once at start and again
 * on every pull to refresh. Each response stops the refresh spinner and replaces the adapter
 * contents with the returned entries.
 */
package com.sd.xxlsj.core.wallect;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;
import com.sd.xxlsj.bean.DriverInfo;
import com.sd.xxlsj.bean.api.ApiSrResult;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.manger.api.ApiWorks;
import com.sd.xxlsj.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包的收入明细界面
 */
public class WallectSrmxActivity extends BaseActivity {
    private SwipeRefreshLayout srf;
    private RecyclerView rcy_list;
    private DriverInfo driver;
    /**
     * Empty list given to the adapter before any data arrives; later data goes through
     * adapter.replace instead of this list.
     */
    private List<ApiSrResult.IncomeListEntity> list;
    private IncomeHistoryAdapter adapter;

    @Override
    public int getLayoutID() {
        return R.layout.aty_common_listview;
    }

    @Override
    public void init() {
        driver = AppManger.getInstance().driver;
        list = new ArrayList<>();
        srf = (SwipeRefreshLayout) findViewById(R.id.listview_wrf);
        rcy_list = (RecyclerView) findViewById(R.id.listview_rcy);
        ((TextView) findViewById(R.id.title_title)).setText("收入明细");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        UIHelper.initVritalReclyView(this, rcy_list);
        UIHelper.initSwipeRefreshLayout(srf);
        adapter = new IncomeHistoryAdapter(this);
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
     * Requests the history for the current driver with the fixed arguments 60 and 1. Without a
     * driver, no request is sent.
     */
    private void getSrMx() {
        if (driver != null) {
            ApiWorks.getSrHistory(driver.getWorkNo(), 60,
                    1, new ApiWorks.ResponseListener<ApiSrResult>() {
                        @Override
                        public void onResponse(ApiSrResult obj) {
                            // Stops the pull-to-refresh spinner on every answer, including null or
                            // empty ones.
                            if (srf.isRefreshing()) {
                                srf.setRefreshing(false);
                            }
                            // A null or empty response leaves the rows already shown in place
                            // instead of clearing them.
                            if (obj != null && obj.getIncomeList().size() > 0) {
                                adapter.replace(obj.getIncomeList());
                            }
                        }
                    });
        }
    }


}
