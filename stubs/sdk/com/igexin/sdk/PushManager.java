// Stand-in for Getui push SDK's PushManager: gives the app a client id and delivers payloads as the broadcasts the
// Getui service sends ("com.igexin.sdk.action.<package>", int extra "action" 10002 with "clientid", 10001 with
// "payload", "taskid", "messageid"). sendPayload is the cloud side: the stand-in server and test runs call it.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushManager {

    private static final int ACTION_PAYLOAD = 10001;
    private static final int ACTION_CLIENTID = 10002;

    private static PushManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /**
     * 每次初始化都把本机的 clientid 广播给应用；clientid 首次生成后存在 SharedPreferences 里
     */
    public void initialize(Context context, Class<?> userPushService) {
        this.context = context.getApplicationContext();
        SharedPreferences sp = this.context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
        String cid = sp.getString("clientid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("clientid", cid).apply();
        }
        Intent intent = newIntent(ACTION_CLIENTID);
        intent.putExtra("clientid", cid);
        broadcast(intent);
    }

    public boolean isPushTurnedOn(Context context) {
        return this.context != null;
    }

    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        return true;
    }

    /**
     * 云端下发透传消息；须在 initialize 之后调用，任意线程都可以
     */
    public void sendPayload(byte[] payload) {
        Intent intent = newIntent(ACTION_PAYLOAD);
        intent.putExtra("payload", payload);
        intent.putExtra("taskid", UUID.randomUUID().toString().replace("-", ""));
        intent.putExtra("messageid", UUID.randomUUID().toString().replace("-", ""));
        broadcast(intent);
    }

    private Intent newIntent(int action) {
        Intent intent = new Intent("com.igexin.sdk.action." + context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtra("action", action);
        return intent;
    }

    private void broadcast(final Intent intent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                context.sendBroadcast(intent);
            }
        });
    }
}
