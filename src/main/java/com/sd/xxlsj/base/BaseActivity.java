/*
 * Base Activity whose onCreate sets the layout from getLayoutID, binds ButterKnife views and then
 * calls init, and whose onResume records itself as currentActivity in AppManger. It also offers an
 * opt-in main-thread Handler routed to handMsg, one reusable progress dialog and short toasts.
 */
package com.sd.xxlsj.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.library.utils.StringUtils;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.utils.UIHelper;

/**
 * @des Activity基类：布局、ButterKnife 绑定、Handler、加载框与提示
 */
public abstract class BaseActivity extends Activity {

    /**
     * 调用 initHandler() 后才有值，消息交给 handMsg 处理
     */
    protected Handler handler;

    /**
     * 加载框，整个页面只用这一个
     */
    private ProgressDialog proDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, which looks up the views in this layout.
        setContentView(getLayoutID());
        // 绑定后再 init，init 里可以直接用绑定的控件
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppManger.getInstance().currentActivity = this;
    }

    /**
     * 布局ID
     */
    public abstract int getLayoutID();

    /**
     * 初始化
     */
    public abstract void init();

    /**
     * 创建主线程 Handler
     */
    protected void initHandler() {
        // Bound to the main looper, so handMsg runs on the UI thread whichever thread sends the
        // message.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handMsg(msg);
            }
        };
    }

    /**
     * 处理 handler 消息，子类重写
     */
    protected void handMsg(Message msg) {
    }

    public void showProDialog(String title, String msg) {
        showProDialog(title, msg, true);
    }

    /**
     * 显示加载框；已有加载框时更新其内容，不再新建
     */
    public void showProDialog(String title, String msg, boolean cancelable) {
        if (proDialog == null) {
            // Created by UIHelper.getProDialog with the given title, message and cancel flag.
            proDialog = UIHelper.getProDialog(this, title, msg, cancelable);
        } else {
            proDialog.setCanceledOnTouchOutside(cancelable);
            // An empty or null title or message keeps the previous text.
            if (!StringUtils.isEmpty(title)) proDialog.setTitle(title);
            if (!StringUtils.isEmpty(msg)) proDialog.setMessage(msg);
        }
        // Avoids calling show on a dialog that is already showing.
        if (!proDialog.isShowing()) {
            proDialog.show();
        }
    }

    /**
     * 关闭加载框，没有显示时什么也不做
     */
    public void disProDialog() {
        if (proDialog != null && proDialog.isShowing()) {
            proDialog.dismiss();
        }
    }

    public void displayShort(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
