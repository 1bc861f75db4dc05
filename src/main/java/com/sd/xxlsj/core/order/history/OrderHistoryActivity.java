/*
 * Lists the logged-in driver's past orders page by page, with auto-loading at the list end and
 * pull-to-refresh. init, onResume and a swipe refresh each reset currentPage to 0 and send a
 * request; load-more requests currentPage. getListFromWeb allows one request at a time through
 * isLoadData. Its reply either replaces or extends the adapter's list and then advances
 * currentPage. Tapping an item opens OrderDetailsActivity for that order's ID, and the phone
 * action shows a call dialog.
 */
package com.sd.xxlsj.core.order.history;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.library.weiget.AutoLoadRecyclerView;
import com.library.weiget.DividerItemDecoration;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseActivity;
import com.sd.xxlsj.bean.DriverInfo;
import com.sd.xxlsj.bean.api.ApiOrderList;
import com.sd.xxlsj.core.adapter.OrderHistoryAdapter;
import com.sd.xxlsj.core.order.details.OrderDetailsActivity;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.manger.api.ApiWorks;
import com.sd.xxlsj.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryActivity extends BaseActivity {

    @BindView(R.id.order_history_rcy)
    AutoLoadRecyclerView rcy_list;
    @BindView(R.id.order_history_refresh)
    SwipeRefreshLayout wrf;
    private DriverInfo driver;
    private List<ApiOrderList.OrderListEntity> orderList;

    private OrderHistoryAdapter historyAdapter;

    /**
     * Zero-based index of the next page to fetch. It only moves forward after a non-empty reply,
     * so an empty page leaves it unchanged and the next load-more asks for the same page again.
     */
    private int currentPage = 0;
    private int page_size = 20;

    @Override
    public int getLayoutID() {
        return R.layout.aty_order_history;
    }

    @Override
    public void init() {
        // The driver is read once here. If it is null, getListFromWeb does nothing: no dialog and
        // no request.
        driver = AppManger.getInstance().driver;
        orderList = new ArrayList<>();

        UIHelper.initSwipeRefreshLayout(wrf);
        UIHelper.initVritalReclyView(this, rcy_list);
        rcy_list.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        historyAdapter = new OrderHistoryAdapter(this);
        historyAdapter.setList(orderList);
        rcy_list.setAdapter(historyAdapter);
        currentPage = 0;
        setListeners();


        ((TextView) findViewById(R.id.title_title)).setText("历史订单");
        (findViewById(R.id.title_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        getListFromWeb(currentPage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen, for example from order details, reloads the first page, and
        // that reply replaces the list.
        currentPage = 0;
        getListFromWeb(currentPage);
    }

    /**
     * Set while a request is out; further calls made then are dropped, not queued. A reset to the
     * first page made then is asked for when the reply arrives.
     */
    private boolean isLoadData = false;

    private void setListeners() {
        rcy_list.setLoadMoreListener(new AutoLoadRecyclerView.LoadMoreListener() {
            @Override
            public void loadMore() {
                // Asks for currentPage, which is the first page not yet loaded.
                getListFromWeb(currentPage);
            }
        });

        wrf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes the reply replace the list instead of appending to it.
                currentPage = 0;
                getListFromWeb(currentPage);
            }
        });

        historyAdapter.setItemClickListener(new OrderHistoryAdapter.ItemClickListener() {
            @Override
            public void callPhone(String phone) {
                UIHelper.showCallPhoneDialog(OrderHistoryActivity.this, phone);
            }

            @Override
            public void itemClick(int position) {
                // The tapped position is used as an index into orderList.
                ApiOrderList.OrderListEntity orderListEntity = orderList.get(position);
                startActivity(OrderDetailsActivity.getDiyIntent(OrderHistoryActivity.this, orderListEntity.getOrderID()));
            }
        });
    }

    private void getListFromWeb(final int pageIndex) {
        if (driver != null) {
            showProDialog(null, getString(R.string.shujujiazaizhongqingshaohou));
            if (!isLoadData) {
                isLoadData = true;
                // The API counts pages from 1, so pageIndex 0 is sent as page 1 with 20 items per
                // page.
                ApiWorks.getOrderHistrory(driver.getWorkNo(), page_size, pageIndex + 1 , new ApiWorks.ResponseListener<ApiOrderList>() {
                    @Override
                    public void onResponse(ApiOrderList apiOrderList) {
                        disProDialog();
                        isLoadData = false;
                        // A refresh or resume while a later page was loading reset currentPage;
                        // that page's reply is dropped and the first page asked for now.
                        if (pageIndex != currentPage) {
                            getListFromWeb(currentPage);
                            return;
                        }
                        // Stops the pull-to-refresh spinner whether or not the reply holds any
                        // orders.
                        if (wrf.isRefreshing()) {
                            wrf.setRefreshing(false);
                        }
                        // A null or empty reply leaves both the list and currentPage as they were.
                        // For example, once pages 0 and 1 have loaded (currentPage 2), an empty
                        // third page keeps currentPage at 2.
                        if (apiOrderList != null && apiOrderList.getOrderList().size() > 0) {
                            // Only the reply for currentPage gets here, so page 0 replaces the
                            // list and later pages are appended.
                            if (currentPage == 0) {
                                historyAdapter.replace(apiOrderList.getOrderList());
                            } else {
                                historyAdapter.appendList(apiOrderList.getOrderList());
                            }
                            // For example, after page 0 replaces the list, currentPage becomes 1
                            // and the next load-more sends page 2.
                            currentPage++;
                        }
                    }
                });
            }
        }

    }
}
