/*
 * Shows the current driver's system messages in a paged list with pull-to-refresh and load-more.
 * init builds the list view and adapter and loads the first page. onResume and swipe-refresh reset
 * currentPage to 0 and reload, while load-more asks for currentPage as it stands. getListFromWeb
 * sends one request at a time, guarded by isLoadData. Its reply replaces the list on page 0 or
 * appends otherwise, then advances currentPage. Tapping an item opens a dialog with that message's
 * text, and leaving through back clears the unread message count.
 */
package com.sd.xxlsj.core.other;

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
import com.sd.xxlsj.bean.api.ApiSysMsgList;
import com.sd.xxlsj.core.adapter.SysMsgAdapter;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.manger.api.ApiWorks;
import com.sd.xxlsj.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息界面
 */
public class SysMsgActivity extends BaseActivity {
    @Override
    public int getLayoutID() {
        return R.layout.aty_sys_msg;
    }
    //--------------------------------------------------------------------------控件变量声明
    @BindView(R.id.sys_msg_rcy)
    AutoLoadRecyclerView rcy_list;
    @BindView(R.id.sys_msg_refresh)
    SwipeRefreshLayout wrf;
    //--------------------------------------------------------------------------变量声明
    private DriverInfo driver;//司机信息
    private SysMsgAdapter sysMsgAdapter;
    /**
     * Handed to the adapter in init; the click handler reads the tapped message from it by
     * position.
     */
    private List<ApiSysMsgList.DataBean> sysMsgList;

    @Override
    public void init() {
        // May be null, in which case getListFromWeb returns at once and the list stays empty.
        driver = AppManger.getInstance().driver;
        sysMsgList = new ArrayList<>();

        UIHelper.initSwipeRefreshLayout(wrf);
        UIHelper.initVritalReclyView(this, rcy_list);
        rcy_list.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        sysMsgAdapter = new SysMsgAdapter(this);
        sysMsgAdapter.setList(sysMsgList);
        rcy_list.setAdapter(sysMsgAdapter);

        currentPage = 0;
        // Must run after sysMsgAdapter is created, because it registers the item click listener on
        // the adapter.
        setListeners();
        ((TextView) findViewById(R.id.title_title)).setText("系统消息");

        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // onResume follows init and also asks for page 0; while this first request is still out,
        // isLoadData is set, so that second call sends nothing.
        getListFromWeb(currentPage);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only this path clears the unread count; the title back button also comes through here.
        AppManger.getInstance().setUnreadMsgCount(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen starts again from the first page, so the reply replaces the list
        // instead of appending.
        currentPage = 0;
        getListFromWeb(currentPage);
    }

    /**
     * Counts the non-empty pages received, and is also the zero-based index of the next page to
     * request.
     */
    private int currentPage = 0;
    private int page_size = 20;

    private void setListeners() {
        rcy_list.setLoadMoreListener(new AutoLoadRecyclerView.LoadMoreListener() {
            @Override
            public void loadMore() {
                // currentPage already points past the last loaded page: after two pages it is 2,
                // so the server is asked for page 3.
                getListFromWeb(currentPage);
            }
        });
        wrf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 0;
                getListFromWeb(currentPage);
            }
        });
        sysMsgAdapter.setItemClickListener(new SysMsgAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The dialog shows the tapped message's text with a close button; the listener
                // passed here does nothing itself.
                UIHelper.showSysMsgDialog(SysMsgActivity.this, "关闭", null, sysMsgList.get(position).getSendMessages(), false, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        });
    }

    /**
     * Set before a request is sent and cleared when its reply arrives, so at most one request is
     * in flight.
     */
    private boolean isLoadData = false;

    //--------------------------------------------------------------------------api函数
    private void getListFromWeb(final int pageIndex) {
        if (null == driver) return;
        showProDialog(null, getString(R.string.shujujiazaizhongqingshaohou));
        if (!isLoadData) {
            isLoadData = true;
            // Server pages are 1-based: pageIndex 0 requests page 1, which holds items 1 to 20
            // with page_size 20.
            ApiWorks.getDriverSysMsg(driver.getWorkNo(), page_size, pageIndex + 1, new ApiWorks.ResponseListener<ApiSysMsgList>() {
                @Override
                public void onResponse(ApiSysMsgList apiSysMsgList) {
                    disProDialog();
                    isLoadData = false;
                    // A refresh or resume while a later page was loading reset currentPage; that
                    // page's reply is dropped and the first page asked for now.
                    if (pageIndex != currentPage) {
                        getListFromWeb(currentPage);
                        return;
                    }
                    // Stops the pull-to-refresh spinner once the reply for the current page is in.
                    if (wrf.isRefreshing()) {
                        wrf.setRefreshing(false);
                    }
                    if (apiSysMsgList != null) {
                        if (apiSysMsgList.getData().size() > 0) {
                            if (currentPage == 0) {
                                sysMsgAdapter.replace(apiSysMsgList.getData());
                            } else {
                                sysMsgAdapter.appendList(apiSysMsgList.getData());
                            }
                            // currentPage only advances after a non-empty page, so an empty later
                            // page leaves it unchanged and the next load-more asks for that same
                            // page again.
                            currentPage++;
                        } else if (currentPage == 0) {
                            // An empty first page means no messages are left.
                            sysMsgAdapter.replace(apiSysMsgList.getData());
                        }
                    }
                }
            });
        }
    }


}
