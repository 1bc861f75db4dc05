/*
 * Bound service that keeps three self-repeating jobs on one Handler and decodes center pushes for
 * the rest of the app. Each handler case removes queued copies of its own message, does its work
 * and posts itself again after its interval, so a repeated start still leaves one loop per job.
 * Only the stop methods and onDestroy break the loops. handPushMsg runs a frame through
 * ReceiveControlCmd, acknowledges most message types through sendCommonToCenter, acts on some
 * itself and posts the parsed bean on EventBus. Clients reach the instance through LocalBinder.
 */
package com.sd.xxlsj.manger.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.NotificationCompat;

import com.baidu.location.BDLocation;
import com.igexin.sdk.PushManager;
import com.library.utils.LogUtil;
import com.sd.xxlsj.Constants;
import com.sd.xxlsj.R;
import com.sd.xxlsj.base.BaseApplication;
import com.sd.xxlsj.bean.OrderDesc;
import com.sd.xxlsj.bean.control.CenterResponse;
import com.sd.xxlsj.bean.control.CmdContentBase;
import com.sd.xxlsj.bean.control.CmdCostResponse;
import com.sd.xxlsj.bean.control.CmdOtherDutyOnResponse;
import com.sd.xxlsj.bean.control.CmdPasPayResultResponse;
import com.sd.xxlsj.bean.control.CmdQdResultResponse;
import com.sd.xxlsj.bean.control.CmdQrCkScResponse;
import com.sd.xxlsj.bean.control.CmdQrQjCkResponse;
import com.sd.xxlsj.bean.control.CmdQzXbResponse;
import com.sd.xxlsj.bean.control.CmdTZResponse;
import com.sd.xxlsj.bean.control.CmdXDResponse;
import com.sd.xxlsj.bean.control.CmdZxQxDdResponse;
import com.sd.xxlsj.bean.event.RefreshDriverSrEvent;
import com.sd.xxlsj.core.dutyon.WorkDutyOnActivity;
import com.sd.xxlsj.core.order.finish.OrderFinishActivity;
import com.sd.xxlsj.core.user.login.UserLoginActivity;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.manger.TtsManger;
import com.sd.xxlsj.manger.api.PushWorks;
import com.sd.xxlsj.manger.push.cmd.ControlCmd;
import com.sd.xxlsj.manger.push.cmd.Protocl;
import com.sd.xxlsj.manger.push.cmd.ReceiveControlCmd;
import com.sd.xxlsj.manger.task.CheckYydTask;
import com.sd.xxlsj.utils.GsonUtils;
import com.sd.xxlsj.utils.ThreadManger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 * desc : 主服务， 处理一直执行的任务，包括：上传坐标、检查预约单、刷新个推
 * </pre>
 */
public class MainService extends Service
{
    /** 上传定位 */
    private static final int WHAT_SEND_LOC = 0x01;
    /** 刷新预约单 */
    private static final int WHAT_REFRESH_YYDCHECK = 0x02;
    /** 刷新个推 */
    private static final int WHAT_REFRESH_GT = 0x03;
    /** 上传定位的间隔 */
    private static final int REFRESH_TIME_SENDLOC = 15*1000;
    /** 预约单检查间隔时间 */
    private static final int REFRESH_TIME_YYDCHECK = 3 * 60 *1000;
    /** 刷新个推的间隔时间 */
    private static final int REFRESH_TIME_GT = 60 * 1000;

    /**
     * Incremented after each new-order notification so every order gets its own id instead of
     * replacing the previous notification.
     */
    private int notificationID = 0;

    /**
     * Created without a Looper, so it uses the looper of the thread that builds the service; all
     * loops and the start and stop methods share this one queue.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what)
            {
                case WHAT_SEND_LOC:
                    LogUtil.log("MainService","上传定位:what");
                    // Dropping a still-queued copy before rescheduling means an extra immediate
                    // WHAT_SEND_LOC restarts the 15 s timer instead of starting a second loop.
                    handler.removeMessages(WHAT_SEND_LOC);
                    handSendLocation();
                    handler.sendEmptyMessageDelayed(WHAT_SEND_LOC,REFRESH_TIME_SENDLOC);
                    break;
                case WHAT_REFRESH_YYDCHECK:
                    // 刷新预约单
                    handler.removeMessages(WHAT_REFRESH_YYDCHECK);
                    // The reservation check runs on ThreadManger's executor, off the handler
                    // thread, with a new empty list each time; the next check is queued 3 minutes
                    // later whatever the result.
                    ThreadManger.getInstance().exec(new CheckYydTask(getApplicationContext(), new ArrayList<>()));
                    handler.sendEmptyMessageDelayed(WHAT_REFRESH_YYDCHECK,REFRESH_TIME_YYDCHECK);
                    break;
                case WHAT_REFRESH_GT:
                    // 刷新个推
                    handler.removeMessages(WHAT_REFRESH_GT);
                    // Re-initializes the push SDK with the application context on each pass, every
                    // 60 s.
                    PushManager.getInstance().isPushTurnedOn(getApplicationContext());
                    PushManager.getInstance().initialize(getApplicationContext(),null);
                    handler.sendEmptyMessageDelayed(WHAT_REFRESH_GT,REFRESH_TIME_GT);
                    break;
            }
        }
    };

    /**
     * Binding starts the location loop when AppManger says positions should be sent and moves the
     * service to the foreground with the fixed notification id 110; the returned LocalBinder gives
     * the caller this instance.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        if(AppManger.getInstance().isSendLoc())
            startSendLoc();
        LogUtil.log("MainService","服务绑定");
        Notification notification = new Notification.Builder(getApplicationContext())
                .setContentText(" 正在运行中(请勿清除)")
                .setContentTitle(AppManger.getInstance().getResourceString(R.string.app_name))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis()).build();
        startForeground(110, notification);
        return new LocalBinder();
    }

    /**
     * Adds nothing, so unbinding alone stops none of the loops; they end only in onDestroy or
     * through the stop methods.
     */
    @Override
    public boolean onUnbind(Intent intent)
    {
        return super.onUnbind(intent);
    }

    /**
     * A null token clears every queued message, ending all three loops before the foreground
     * notification is removed.
     */
    @Override
    public void onDestroy()
    {
        handler.removeCallbacksAndMessages(null);
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Sends at once; if a delayed message is waiting, the handler case clears it, so calling this
     * twice still leaves one loop.
     */
    public void startSendLoc()
    {
        handler.sendEmptyMessage(WHAT_SEND_LOC);
    }

    /**
     * Forces an upload now and restarts the interval: called 5 s into a 15 s wait, it uploads at
     * once and the next upload comes 15 s later instead of 10 s later.
     */
    public void requestSendLoc()
    {
        handler.removeMessages(WHAT_SEND_LOC);
        handler.sendEmptyMessage(WHAT_SEND_LOC);
    }

    /**
     * Removing the queued message ends the loop because each upload schedules the next one only
     * from inside the handler.
     */
    public void stopSendLoc()
    {
        handler.removeMessages(WHAT_SEND_LOC);
    }

    /**
     * Runs a check at once and then every 3 minutes until stopRefreshYYD removes the queued
     * message.
     */
    public void startRefreshYYD()
    {
        handler.sendEmptyMessage(WHAT_REFRESH_YYDCHECK);
    }
    public void stopRefreshYYD()
    {
        handler.removeMessages(WHAT_REFRESH_YYDCHECK);
    }

    /**
     * Builds one position message from the last location held by AppManger; nothing is sent until
     * a first location exists.
     */
    private void handSendLocation()
    {
        LogUtil.log("service","立刻上传定位:handSendLocation");
        BDLocation bdLocation = AppManger.getInstance().currentLocation;
        if(bdLocation != null)
        {
            // status is true only for a GPS fix, and locStatus is always 2 here.
            boolean status = bdLocation.getLocType() == BDLocation.TypeGpsLocation;
            int locStatus = 2;
            float gps_v = bdLocation.getSpeed();
            // Heading is halved and truncated, e.g. 271.0 degrees gives 135.
            int gps_d = (int)(bdLocation.getDirection()/2f);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMddHHmmss");
            // The timestamp is the phone's current time in yyMMddHHmmss, not the time of the fix.
            String gpsTime =  simpleDateFormat.format(new Date());
            // Coordinates go out as Java's decimal text of the double values.
            String lat = bdLocation.getLatitude()+"";
            String lon = bdLocation.getLongitude()+"";
            String msg = ControlCmd.getPushPositionMsg(status,locStatus,lat,lon,gps_v,gps_d,gpsTime);
            AppManger.getInstance().sendMsg(msg);
        }
    }

    /**
     * Frames are dropped while logged out; otherwise the center message ID picks the body parser.
     * Most branches acknowledge with result 0, echoing the center serial and message ID, even when
     * the body failed to parse and the bean is null.
     */
    public void handPushMsg(String receiveMsg)
    {
        // 已登录的情况下处理
        if(!AppManger.getInstance().isLogin())
        {
            LogUtil.log("dutyon","单前处于退出状态");
            return;
        }
        LogUtil.log("push","处理消息的内容为："+receiveMsg);
        CenterResponse centerResponse = ReceiveControlCmd.parseCenterResponse(receiveMsg);
        if(centerResponse != null)
        {
            String centerCmdID = centerResponse.getCenterMsgID();
            String content = centerResponse.getContent();
            CmdContentBase contentBase = null;
            // A common reply is only forwarded on EventBus and never acknowledged.
            if(Protocl.CMD_RESPONSE_COMMON.equals(centerCmdID))
            {
                // 通用应答信息
                contentBase = ReceiveControlCmd.parseCommonResponse(content);
            }
            else if(Protocl.CMD_RESPONSE_XFDD.equals(centerCmdID))
            {
                // 下单,接收下单信息
                CmdXDResponse response = ReceiveControlCmd.parseXDResponse(content);
                sendCommonToCenter(centerResponse.getCenterSerno(), centerResponse.getCenterMsgID(),0);
                contentBase = response;
                // The alert is raised only when the app is in the background; in the foreground
                // the EventBus post below is the only signal.
                if(response != null && !BaseApplication.getInstance().isForeground)
                {
                    TtsManger.getInstance().speak("您有新订单");
                    // If the address JSON does not parse, the notification text is empty instead
                    // of start-->destination.
                    OrderDesc tmp = GsonUtils.getObj(response.getOrderAddrDesc(), OrderDesc.class);
                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
                    mBuilder.setAutoCancel(true)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS)
                            .setContentTitle("您有新订单")
                            .setContentText(tmp != null ? tmp.getFA()+"-->"+tmp.getTA() : "")
                            .setTicker("您有新订单");
                    Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
                    notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // Launcher-style intent aimed at WorkDutyOnActivity; NEW_TASK is needed
                    // because it starts from a service context.
                    notificationIntent.setClass(this, WorkDutyOnActivity.class);
                    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    PendingIntent pendingIntent =
                            PendingIntent.getActivity(this, 0,
                                    notificationIntent, 0);
                    mBuilder.setContentIntent(pendingIntent);
                    NotificationManager mNotificationManager =
                            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager.notify(notificationID, mBuilder.build());
                    notificationID++;
                }
            }
            else if(Protocl.CMD_RESPONSE_QDJG.equals(centerCmdID))
            {
                // 抢单结果返回
                CmdQdResultResponse response = ReceiveControlCmd.parseQdResultResponse(content);
                sendCommonToCenter(centerResponse.getCenterSerno(), centerResponse.getCenterMsgID(),0);
                contentBase = response;
            }
            else if(Protocl.CMD_RESPONSE_QJCK.equals(centerCmdID))
            {
                // 确认出乘用车
                CmdQrQjCkResponse response = ReceiveControlCmd.parseQrQjCkResponse(content);
                sendCommonToCenter(centerResponse.getCenterSerno(), centerResponse.getCenterMsgID(),0);
                contentBase = response;
            }
            else if(Protocl.CMD_RESPONSE_QRSC.equals(centerCmdID))
            {
                CmdQrCkScResponse response = ReceiveControlCmd.parseQrCkScResponse(content);
                sendCommonToCenter(centerResponse.getCenterSerno(), centerResponse.getCenterMsgID(),0);
                contentBase = response;
            }
            else if(Protocl.CMD_RESPONSE_QXDD.equals(centerCmdID))
            {
                CmdZxQxDdResponse response = ReceiveControlCmd.parseZxQxDdResponse(content);
                sendCommonToCenter(centerResponse.getCenterSerno(), centerResponse.getCenterMsgID(),0);
                contentBase = response;
            }
            else if(Protocl.CMD_RESPONSE_TBQXDD.equals(centerCmdID))
            {
                // 司机提前结束返回，不处理
            }
            else if(Protocl.CMD_RESPONSE_XFCF.equals(centerCmdID))
            {
                // 提前确定费用返回信息
                CmdCostResponse response = ReceiveControlCmd.parseCostResponse(content);
                sendCommonToCenter(centerResponse.getCenterSerno(), centerResponse.getCenterMsgID(),0);
                contentBase = response;
            }
            else if(Protocl.CMD_RESPONSE_CKZFXX.equals(centerCmdID))
            {
                // 通知乘客支付结果返回
                CmdPasPayResultResponse response = ReceiveControlCmd.parsePayResultResponse(content);
                // Handled here and never posted on EventBus: after the ack and a spoken notice,
                // the finish screen opens from the current activity when parsing succeeded, and
                // RefreshDriverSrEvent tells listeners to refresh.
                sendCommonToCenter(centerResponse.getCenterSerno(), centerResponse.getCenterMsgID(),0);
                TtsManger.getInstance().speak("乘客已支付");
                Activity activity = AppManger.getInstance().currentActivity;
                if(response != null && activity != null)
                    activity.startActivity(OrderFinishActivity.getDiyIntent(activity,response.getOrderID()));
                EventBus.getDefault().post(new RefreshDriverSrEvent());
            }
            else if(Protocl.CMD_RESPONSE_QZXB.equals(centerCmdID))
            {
                // 强制司机下班推送
                CmdQzXbResponse response = ReceiveControlCmd.parseQzSjXb(content);
                sendCommonToCenter(centerResponse.getCenterSerno(), centerResponse.getCenterMsgID(),0);
                contentBase = response;
            }
            else if(Protocl.CMD_RESPONSE_OTHERLOGIN.equals(centerCmdID))
            {
                // 本账号在其他设备登陆
                CmdOtherDutyOnResponse onResponse = ReceiveControlCmd.parseOtherDutyOn(content);
                sendCommonToCenter(centerResponse.getCenterSerno(), centerResponse.getCenterMsgID(),0);
                LogUtil.log("dutyon","本账号在其他设备登陆");
                Activity activity = null;
                // A body that fails to parse ends the method after the ack, so nothing is posted.
                if(onResponse == null)
                    return;
                AppManger.getInstance().showTip(onResponse.getDesc());
                // 只有退出的类型做下面处理
                if(onResponse.getType().equals("01"))
                {
                    // Type 01 logs the driver out and opens the login screen; type 02 is only
                    // forwarded on EventBus; any other type just shows the tip.
                    AppManger.getInstance().driverExit();
                    activity = AppManger.getInstance().currentActivity;
                    if(activity != null)
                        activity.startActivity(new Intent(activity, UserLoginActivity.class));
                }
                else if(onResponse.getType().equals("02"))
                {
                    contentBase = onResponse;
                }
            }
            else if(Protocl.CMD_RESPONSE_XFTZ.equals(centerCmdID))
            {
                // 消息通知推送，需要处理
                LogUtil.log("push","收到新的通知");
                // Unlike the other branches, the notice is handled before its ack is sent and its
                // bean is never posted; only text notices raise the unread counter, which is
                // posted as a String.
                CmdTZResponse tzResponse = ReceiveControlCmd.parseXFTZ(content);
                if(tzResponse != null)
                {
                    if(tzResponse.getTextType() == Constants.TYPE_TZ_TEXT)
                    {
                        AppManger.getInstance().addUnreadMsgCount();
                        EventBus.getDefault().post(AppManger.getInstance().getUnreadMsgCount()+"");
                    }
                    AppManger.getInstance().showTZList(tzResponse);
                }
                sendCommonToCenter(centerResponse.getCenterSerno(), centerResponse.getCenterMsgID(),0);
            }
            // Branches that leave contentBase null, such as payment, other-login type 01, notices
            // and the TBQXDD reply, post nothing.
            if(contentBase != null)
            {
                EventBus.getDefault().post(contentBase);
            }
        }
    }

    /**
     * Builds the common acknowledgement from the center's serial and message ID plus a result
     * code; every caller here passes 0.
     */
    private static void sendCommonToCenter(int centerMsgSer,String centerMsgID,int msgResult)
    {
        String commonRes =  ControlCmd.getCommonResponse(centerMsgSer,centerMsgID,msgResult);
        AppManger.getInstance().sendMsg(commonRes);
    }

    /**
     * Hands the message to PushWorks.pushMsg with a null second argument.
     */
    public void sendPushMsg(String msg)
    {
        PushWorks.pushMsg(msg, null);
    }

    /**
     * Lets bound clients call the public start, stop and request methods directly on this
     * instance.
     */
    public class LocalBinder extends Binder
    {
        public MainService getMainService()
        {
            return MainService.this;
        }
    }
}
