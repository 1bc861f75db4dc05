/*
 * Runs the on-duty screen where the user grabs orders. Button taps and lifecycle callbacks go to
 * the presenter, and the presenter calls back through the DutyOnView methods to update buttons,
 * counters and two popups. Between startCheckQdList and stopCheckQdList, a handler message repeats
 * every two seconds to refresh the grab list. A Chronometer shows time on duty, and a spinning
 * icon runs between onResume and onPause. The order popup above the grab button and the
 * reservation popup under the count area are each built once and reused; the reservation popup
 * opens only after its button is tapped.
 */
package com.sd.xxlsj.core.dutyon;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.utils.DensityUtils;
import com.library.utils.StringUtils;
import com.library.weiget.DividerItemDecoration;
import com.library.weiget.SpaceItemDecoration;
import com.sd.xxlsj.Constants;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.MvpActivity;
import com.sd.xxlsj.bean.OrderDesc;
import com.sd.xxlsj.bean.OrderQD;
import com.sd.xxlsj.bean.api.ApiYYD;
import com.sd.xxlsj.core.adapter.JdListAdapter;
import com.sd.xxlsj.core.adapter.YydAdapter;
import com.sd.xxlsj.core.main.AppHomeActivity;
import com.sd.xxlsj.core.order.details.OrderDetailsActivity;
import com.sd.xxlsj.core.other.AppMoreActivity;
import com.sd.xxlsj.utils.IntentUtils;
import com.sd.xxlsj.utils.UIHelper;

import java.util.List;

/**
 * 上班 抢单
 */

public class WorkDutyOnActivity extends MvpActivity<DutyOnPresenter> implements DutyOnView {
    /**
     * Its label is set by refreshQdType from the presenter.
     */
    @BindView(R.id.onduty_ssoryy)
    Button bt_change;
    @BindView(R.id.onduty_qd)
    Button bt_qd;
    @BindView(R.id.onduty_xb)
    Button bt_xb;
    @BindView(R.id.onduty_rote)
    ImageView iv_rote;
    //弹出窗 显示父级
    @BindView(R.id.dutyon_fm)
    FrameLayout rl_contents;

    /**
     * Views inside the order popup. They stay null until createOrderWin inflates it, which is why
     * refreshOrderView creates the popup before writing to them.
     */
    private TextView tv_desc;
    private TextView tv_start;
    private TextView tv_end;
    private LinearLayout ll_tip;
    private TextView tv_tip;
    private LinearLayout ll_count;
    private TextView tv_count;
    private LinearLayout ll_amount;
    private TextView tv_amount;
    private ImageView iv_close;
    private ImageView iv_type;
    private RecyclerView cy_dlist;
    private TextView tv_bz;

    //其它参数
    @BindView(R.id.onduty_order_countcon)
    LinearLayout ll_countcon;
    /**
     * Reservation-list popup. It is built on the first showYYD call and then reused; yydListView
     * and yydAdapter belong to it.
     */
    private PopupWindow yydWin;
    RecyclerView yydListView;
    private YydAdapter yydAdapter;

    /**
     * Order-detail popup shown above bt_qd. It is created lazily by refreshOrderView.
     */
    private PopupWindow orderWin;
    @BindView(R.id.onduty_qdcount)
    TextView tv_qdcount;
    @BindView(R.id.onduty_yydcount)
    TextView tv_yydcount;
    @BindView(R.id.ll_income)
    LinearLayout ll_income;
    @BindView(R.id.ll_income_money)
    TextView tv_income;
    @BindView(R.id.onduty_chronometer)
    Chronometer timeView;
    /**
     * Kept only in this activity: each rereshQdCount call adds one and displays the new value, so
     * the first call shows 1 and a new activity starts again from 0.
     */
    private int qdcount = 0;//已抢单数量
    //动画
    private ObjectAnimator jdAnimator;
    /**
     * Screen y offset used to show the order popup. createOrderWin sets it to the top of
     * rl_contents plus 10.
     */
    private int jgPostion;
    private JdListAdapter qdAdapter;
    /**
     * Set only by clickShowYYD and cleared in showYYD. Refreshes started from onResume therefore
     * never open the popup by themselves.
     */
    private boolean showYYD = false;
    //信息
    public static final int WHAT_REFRESH_LIST = 1001;

    @Override
    public int getLayoutID() {
        return R.layout.aty_work_duty_on;
    }

    @Override
    protected void handMsg(Message msg) {
        super.handMsg(msg);
        // Each refresh message schedules the next one 2000 ms later. The list keeps refreshing
        // until stopCheckQdList removes the pending message.
        switch (msg.what) {
            case WHAT_REFRESH_LIST:
                presenter.refreshQDList();
                handler.sendEmptyMessageDelayed(WHAT_REFRESH_LIST, 2000);
                break;
        }
    }

    @Override
    public void initM() {
        ll_income.setVisibility(View.GONE);
        // initHandler runs before presenter.init. A startCheckQdList call made while the presenter
        // initialises therefore already has a handler to post to.
        initHandler();
        presenter.init();
        timeView.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Elapsed milliseconds since setBase are split into hours, minutes and seconds,
                // each padded to two digits. For example, 3,725,000 ms gives h=1, m=2, s=5 and
                // shows 01:02:05. Hours of 100 or more print with three digits.
                long time = SystemClock.elapsedRealtime() - timeView.getBase();
                //计算时数
                int h = (int) (time / (60 * 60 * 1000));
                //计算分钟数
                int m = (int) (time - h * 60 * 60 * 1000) / (60 * 1000);
                //计算秒数
                int s = (int) (time - h * 60 * 60 * 1000 - m * 60 * 1000) / (1000);
                String hh, mm, ss;
                if (h < 10) hh = "0" + h;
                else hh = h + "";
                if (m < 10) mm = "0" + m;
                else mm = m + "";
                if (s < 10) ss = "0" + s;
                else ss = s + "";
                timeView.setText("累计时长：" + hh + ":" + mm + ":" + ss);
            }
        });
        // The base is set to the current time, so the counter measures time since this activity
        // was initialised.
        timeView.setBase(SystemClock.elapsedRealtime());
        timeView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新预约单
        presenter.getRefreshYYD();
        presenter.getNotFinishOrder();
        startRoteAnim();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopRoteAnim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The refresh loop is stopped before the presenter is released. Otherwise a pending
        // message would reach handMsg and call refreshQDList on a null presenter.
        stopCheckQdList();
        presenter.destory();
        presenter = null;
        stopRoteAnim();
        jdAnimator = null;
        // The popups close with the screen, so their windows do not outlive it.
        hideOrderWin();
        hideYYDWin();
    }

    private void startRoteAnim() {
        iv_rote.setVisibility(View.VISIBLE);
        // The animator is created once and reused: one full turn per 1000 ms, repeating without
        // end, with a linear interpolator so the spin speed stays constant.
        if (jdAnimator == null) {
            jdAnimator = ObjectAnimator.ofFloat(iv_rote, "rotation", 0f, 360f);
            jdAnimator.setDuration(1000).setRepeatCount(ValueAnimator.INFINITE);
            jdAnimator.setInterpolator(new LinearInterpolator());
        }
        jdAnimator.start();
    }

    private void stopRoteAnim() {
        // The null check covers a pause that happens before the animator was ever created.
        if (jdAnimator != null)
            jdAnimator.cancel();
        iv_rote.setVisibility(View.GONE);
    }

    @Override
    public void hideOrderWin() {
        // The guard makes this callable before the popup exists and more than once.
        if (orderWin != null && orderWin.isShowing()) orderWin.dismiss();
    }

    @Override
    public void hideYYDWin() {
        if (yydWin != null && yydWin.isShowing())
            yydWin.dismiss();
    }

    @Override
    public void qdSuccess(String orderID) {
        startActivity(OrderDetailsActivity.getDiyIntent(this, orderID));
    }

    @Override
    public void showYYDNotification(final String orderID) {
        UIHelper.showDialog(this, null, null, "你有未完成的订单，是否进入？", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入订单详情界面 查看订单信息
                qdSuccess(orderID);
            }
        });
    }

    @Override
    public void finishAty() {
        finish();
    }

    @Override
    public void showXBView() {
        IntentUtils.goMainActivity(this, AppHomeActivity.FROM_DUTY);
        finish();
    }

    @Override
    public void showLoginView() {
        IntentUtils.goLoginPage(this);
        finish();
    }

    @Override
    public void showWaittingDialog(String desc) {
        showProDialog(null, desc, false);
    }

    @Override
    public void dissWaittingDialog() {
        disProDialog();
    }

    @Override
    public void startCheckQdList() {
        handler.sendEmptyMessage(WHAT_REFRESH_LIST);
    }

    @Override
    public void stopCheckQdList() {
        handler.removeMessages(WHAT_REFRESH_LIST);
    }

    /*
    刷新预约单 回调
     */
    @Override
    public void refreshYyd(List<ApiYYD> list) {
        // The popup opens only when the user asked for it; otherwise the list is ignored.
        if (showYYD) showYYD(list);
    }

    @Override
    public void refreshYYDCount(int count) {
        tv_yydcount.setText(count + "");
    }

    @Override
    public void refreshSr(String desc) {
        tv_income.setText(desc);
    }

    @Override
    public void showTip(String desc) {
        Toast.makeText(this, desc, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick(R.id.onduty_ssoryy)
    public void changeJD() {//切换实时单与预约单
        presenter.changeQdType();
    }

    @OnClick(R.id.onduty_qd)
    public void qD() {//抢单
        presenter.qd();
    }

    @OnClick(R.id.onduty_xb)
    public void xB() {
        presenter.xB();
    }

    @Override
    public DutyOnPresenterImpl createPresenter() {
        return new DutyOnPresenterImpl(this);
    }

    @Override
    public void refreshQdType(String desc) {
        bt_change.setText(desc);
    }

    @Override
    public void rereshQdStatus(String desc) {
        bt_qd.setText(desc);
    }

    @Override
    public void rereshQdCount() {
        // Pre-increment, so the displayed value is the count after this grab.
        tv_qdcount.setText(++qdcount + "");
    }

    @Override
    public void refreshOrderList() {
        // The adapter exists only after the order popup was first built; earlier calls do nothing.
        if (qdAdapter != null)
            qdAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshOrderView(int type, String date, OrderDesc orderDesc) {
        // Closes the reservation popup first so only one popup is on screen. It then builds the
        // order popup on first use and shows it at jgPostion, where the popup's top edge sits at
        // that screen y. Only after that are the fields filled from orderDesc.
        hideYYDWin();
        if (orderWin == null) createOrderWin();
        if (!orderWin.isShowing()) {
            orderWin.showAtLocation(bt_qd, Gravity.TOP, 0, jgPostion);
        }
        tv_desc.setText(orderDesc.getDT());
        tv_start.setText(orderDesc.getFA());
        tv_end.setText(orderDesc.getTA());
        // Shared-ride orders show the per-person fare, passenger count and total. Other orders
        // hide count and total, and show the tip row only when SF is non-empty.
        if (orderDesc.getOT() == Constants.TYPE_ORDER_PC) {//拼车
            ll_tip.setVisibility(View.VISIBLE);
            ll_count.setVisibility(View.VISIBLE);
            ll_amount.setVisibility(View.VISIBLE);
            tv_tip.setText("单人车费 " + orderDesc.getOP() + "元");
            tv_count.setText(orderDesc.getPN());
            tv_amount.setText(orderDesc.getTP());
        } else {
            ll_count.setVisibility(View.GONE);
            ll_amount.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(orderDesc.getSF())) {
                ll_tip.setVisibility(View.VISIBLE);
                tv_tip.setText(orderDesc.getSF());
            } else ll_tip.setVisibility(View.GONE);
        }
        //备注
        tv_bz.setText(StringUtils.isEmpty(orderDesc.getMe()) ? "" : orderDesc.getMe());

        // For reservation orders the date argument replaces the DT text set above, and the icon
        // depends on whether the order is shared-ride. JS orders get the real-time icon. Any other
        // type keeps the icon from the previous call.
        if (type == Constants.TYPE_ORDER_YY) {//预约
            if (orderDesc.getOT() == Constants.TYPE_ORDER_PC) iv_type.setImageResource(R.mipmap.n_def_pinche);
            else iv_type.setImageResource(R.mipmap.n_def_yuyue);
            tv_desc.setText(date);
        } else if (type == Constants.TYPE_ORDER_JS) {
            iv_type.setImageResource(R.mipmap.n_def_shishi);
        }
    }

    @Override
    public void refreshQdDjs(String process) {
        // Two-line label: the grab text, then the countdown value followed by the seconds string
        // resource.
        bt_qd.setText("抢单\n" + process + getString(R.string.miao));
    }

    /*
    创建 抢单上面的订单详情界面
     */
    //此处是为了把弹出窗的位置调整为 rl_contents 与 bt_qd 之间
    private void createOrderWin() {
        // Both views' screen positions are read only once, here. The popup's size and jgPostion
        // therefore reflect the layout at first use and are reused for every later show.
        int[] contentsLocations = new int[2];
        rl_contents.getLocationOnScreen(contentsLocations);
        //获得底部bt_qd的 坐标系数组
        int[] buttonsLocations = new int[2];
        bt_qd.getLocationOnScreen(buttonsLocations);
        int popWidth = rl_contents.getWidth() - DensityUtils.sp2px(this, 30);//30 是弹出窗距离两侧屏幕的距离
        // Here contentsLocations holds rl_contents and buttonsLocations holds bt_qd. Example:
        // rl_contents top 200 and bt_qd top 1500 give a height of 1290 and a y offset of 210.
        int popHeight = buttonsLocations[1] - contentsLocations[1] - 10;
        jgPostion = contentsLocations[1] + 10;

        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //引入窗口配置文件
        final View desView = mLayoutInflater.inflate(R.layout.include_order_jk2, null);
        // The popup's child views are looked up before the PopupWindow is created, so
        // refreshOrderView can fill them right after this returns.
        initOrderViews(desView);
        // 创建PopupWindow对象
        orderWin = new PopupWindow(desView, popWidth, popHeight);
        // 支持外部可点击
        orderWin.setOutsideTouchable(true);
    }

    private void initOrderViews(View desView) {
        tv_desc = (TextView) desView.findViewById(R.id.order_jy_desc);
        tv_start = (TextView) desView.findViewById(R.id.order_jy_start);
        tv_end = (TextView) desView.findViewById(R.id.order_jy_end);
        ll_tip = (LinearLayout) desView.findViewById(R.id.order_jy_tip_con);
        tv_tip = (TextView) desView.findViewById(R.id.order_jy_tip);
        ll_count = (LinearLayout) desView.findViewById(R.id.order_jy_count);
        tv_count = (TextView) desView.findViewById(R.id.order_jy_count_tv);
        ll_amount = (LinearLayout) desView.findViewById(R.id.order_jy_tip_amount);
        tv_amount = (TextView) desView.findViewById(R.id.order_jy_amount_tv);
        iv_close = (ImageView) desView.findViewById(R.id.order_jy_close);
        iv_type = (ImageView) desView.findViewById(R.id.order_jy_type);
        cy_dlist = (RecyclerView) desView.findViewById(R.id.order_jy_list);
        tv_bz = (TextView) desView.findViewById(R.id.order_jy_bz);
        // SpaceItemDecoration(0, 0, 5, 0) adds spacing to each row of the grab list.
        UIHelper.initVritalReclyView(this, cy_dlist);
        cy_dlist.addItemDecoration(new SpaceItemDecoration(0, 0, 5, 0));
        qdAdapter = new JdListAdapter(this);
        // The adapter receives the presenter's order list once. refreshOrderList later only calls
        // notifyDataSetChanged and never resets the list.
        qdAdapter.setList(presenter.getQrderList());
        cy_dlist.setAdapter(qdAdapter);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing and selecting are both passed to the presenter; this activity changes no
                // order state itself.
                presenter.closeCurOrder();
            }
        });
        qdAdapter.setClickListener(new JdListAdapter.clickListener() {
            @Override
            public void onItemClick(OrderQD qd) {
                presenter.refreshCurrOrder(qd);
            }
        });
    }

    @OnClick(R.id.title_right)
    public void showMore() {
        startActivity(new Intent(this, AppMoreActivity.class));
    }

    @OnClick(R.id.onduty_yyd)
    public void clickShowYYD() {
        // The flag is set before the refresh, so the resulting refreshYyd callback opens the
        // popup.
        showYYD = true;
        presenter.getRefreshYYD();
    }

    @OnClick(R.id.ll_income)
    public void clickShowIncome() {
        IntentUtils.goWallectPage(this);
    }

    @OnClick(R.id.onduty_order_countcon)
    public void clickShowOrderHistory() {
        IntentUtils.goOrderHistoryPage(this);
    }

    /*
    显示预约单 弹出窗
     */
    private void showYYD(List<ApiYYD> list) {
        showYYD = false;
        // The popup is as wide as ll_countcon and 200 dp high. It is focusable and touchable
        // outside, with a transparent background, so a touch outside the list closes it.
        if (yydWin == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //引入窗口配置文件
            final View desView = mLayoutInflater.inflate(R.layout.include_order_yyds, null);
            yydListView = (RecyclerView) desView.findViewById(R.id.yyds_list);
            UIHelper.initVritalReclyView(this, yydListView);
            yydListView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            yydWin = new PopupWindow(desView, ll_countcon.getWidth(), DensityUtils.dip2px(this, 200));
            yydWin.setFocusable(true);
            yydWin.setOutsideTouchable(true);
            yydWin.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The adapter is created once. Later calls only replace its data, and tapping an item
        // opens order details for that order's ID.
        if (yydAdapter == null) {
            yydAdapter = new YydAdapter(this);
            yydListView.setAdapter(yydAdapter);
            yydAdapter.setListener(new YydAdapter.ItemClick() {
                @Override
                public void onItemClick(ApiYYD order) {
                    startActivity(OrderDetailsActivity.getDiyIntent(WorkDutyOnActivity.this, order.getID()));
                }
            });
        }
        yydAdapter.replace(list);
        // Anchored directly below ll_countcon each time it is shown.
        yydWin.showAsDropDown(ll_countcon);
    }
}
