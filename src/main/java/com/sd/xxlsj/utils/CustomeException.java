/*
 * Common error handler that shows a long toast asking the user to check the network when the
 * device has no connection. It then logs the throwable's text under the applog tag, whatever the
 * cause.
 */
package com.sd.xxlsj.utils;

import android.widget.Toast;

import com.library.utils.AppUtils;
import com.library.utils.LogUtil;
import com.sd.xxlsj.base.BaseApplication;

/**
 * 异常相关的工具类
 *
 */
public class CustomeException {


    public static void handException(Throwable throwable) {
        if (!AppUtils.isNetworkConnected(BaseApplication.getInstance().getApplicationContext())) {
            Toast.makeText(BaseApplication.getInstance().getApplicationContext(), "请检查网络连接，是否正常", Toast.LENGTH_LONG).show();
        }
        LogUtil.log("applog", throwable.toString());

    }
}
