/*
 * Shows the current driver's list of lines and reloads it from the server. init sets up the
 * refresh layout, the recycler view and the adapter, hooks up the listeners and starts a load.
 * onResume and a swipe-to-refresh start further loads. getListData runs only when a driver is
 * present, and isLoadData lets just one request run at a time. A tap on a row opens the add-line
 * page with false and that row's ID.
 */
package com.sd.xxlsj.core.pinline;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.weiget.AutoLoadRecyclerView;
import com.library.weiget.DividerItemDecoration;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;
import com.sd.xxlsj.bean.DriverInfo;
import com.sd.xxlsj.bean.api.ApiMyLineList;
import com.sd.xxlsj.core.adapter.MyLinesAdapter;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.manger.api.ApiWorks;
import com.sd.xxlsj.utils.IntentUtils;
import com.sd.xxlsj.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class MyLinesActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView tv_title;
    @BindView(R.id.my_lines_refresh)
    SwipeRefreshLayout wrf;
    @BindView(R.id.my_lines_rcy)
    AutoLoadRecyclerView rcy_list;

    private DriverInfo driver;
    private List<ApiMyLineList.DataBean> lineList;
    private MyLinesAdapter linesAdapter;
    /**
     * Becomes true when a request starts and false again only in its onResponse, so calls made
     * while a request is running send no second request.
     */
    private boolean isLoadData = false;

    @OnClick(R.id.title_back)
    public void clickBack() {
        onBackPressed();
    }

    @Override
    public int getLayoutID() {
        return R.layout.aty_my_lines;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getListData();
    }

    @Override
    public void init() {
        tv_title.setText("我发起的路线");
        // The driver is read once here; if it is null, getListData never fetches anything.
        driver = AppManger.getInstance().driver;
        lineList = new ArrayList<>();
        UIHelper.initSwipeRefreshLayout(wrf);
        UIHelper.initVritalReclyView(this, rcy_list);
        rcy_list.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        linesAdapter = new MyLinesAdapter(this);
        linesAdapter.setList(lineList);
        rcy_list.setAdapter(linesAdapter);
        setListeners();
        getListData();
    }

    private void setListeners() {
        rcy_list.setLoadMoreListener(new AutoLoadRecyclerView.LoadMoreListener() {
            @Override
            public void loadMore() {
            }
        });
        wrf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getListData();
            }
        });

        linesAdapter.setItemClickListener(new MyLinesAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The tapped position is used as an index into lineList, the same list object that
                // was handed to the adapter.
                String lineID = lineList.get(position).getID();
                IntentUtils.goAddLinePage(MyLinesActivity.this, false, lineID);
            }
        });
    }

    private void getListData() {
        if (driver != null) {
            showProDialog(null, getString(R.string.shujujiazaizhongqingshaohou));
            if (!isLoadData) {
                isLoadData = true;
                // The request is keyed by the driver's work number, and its result arrives in
                // onResponse.
                ApiWorks.getDriverFaLine_All(driver.getWorkNo(), new ApiWorks.ResponseListener<ApiMyLineList>() {
                    @Override
                    public void onResponse(ApiMyLineList apiMyLineList) {
                        disProDialog();
                        // The flag is cleared before the response is checked, so a null result
                        // still allows the next load.
                        isLoadData = false;
                        // Stops the pull-to-refresh spinner if this load came from a swipe.
                        if (wrf.isRefreshing()) {
                            wrf.setRefreshing(false);
                        }
                        // A null response leaves the current list unchanged; empty data clears it.
                        if (apiMyLineList != null) {
                            if (apiMyLineList.getData() != null) {
                                linesAdapter.replace(apiMyLineList.getData());
                            }
                        }
                    }
                });
            }
        }
    }
}
