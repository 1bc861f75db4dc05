/*
 * Handles broadcasts from the Getui PushManager SDK, switching on the integer "action" in the
 * extras. For a pass-through message it sends a feedback receipt and then forwards the payload
 * text to AppManger.handPushMsg. It stores a newly reported client ID through AppManger.setGtCID.
 * When an online-state broadcast says offline, it re-initializes PushManager.
 */
package com.sd.xxlsj.manger.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.library.utils.LogUtil;
import com.library.utils.StringUtils;
import com.sd.xxlsj.base.BaseApplication;
import com.sd.xxlsj.manger.AppManger;

public class PushReceiver extends BroadcastReceiver{
    /**
     * 接收透传的数据，同时获取Cid
     * @param context
     * @param intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // getInt returns 0 when "action" is absent, which falls to the default branch and does
        // nothing.
        switch (bundle.getInt("action")) {

            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");

                String taskid = bundle.getString("taskid");
                // The receipt is sent before the payload is checked, so it goes out even when the
                // payload is null.
                String messageid = bundle.getString("messageid");

                // 第三方回执调用接口
                boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
                System.out.println("第三方回执接口调用" + (result ? "成功" : "失败"));

                if (payload != null) {
                    // new String(byte[]) decodes with the platform default charset.
                    String data = new String(payload);
                    LogUtil.log("push", "接收到透传消息: " + data);
                    if(!StringUtils.isEmpty(data)){
                        AppManger.getInstance().handPushMsg(data);
                    }
                }

                break;
            case 10002:
                //接收当前cid
                String cid = bundle.getString("clientid");
                // The client ID is stored even if it is null, so AppManger must tolerate that.
                AppManger.getInstance().setGtCID(cid);
                Log.d("push", "clientid : "+ cid);
                break;
            case 10007:
                boolean onlinstate = bundle.getBoolean("onlineState");
                Log.d("push", "online = " + onlinstate);
                if(!onlinstate){
                    LogUtil.log("push", "离线进行初始化");
                    // The application context is used rather than the receiver's context, which is
                    // only valid during onReceive.
                    PushManager.getInstance().initialize(BaseApplication.getInstance().getApplicationContext(),null);
                }
                break;
            default:
                break;
        }
    }


}
