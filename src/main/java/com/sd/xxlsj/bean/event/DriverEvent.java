/*
 * Pairs a DriverInfo with an int mode that says which driver operation it relates to. The mode
 * constants run from 0 to 3, but the constructor does not check that mode is one of them.
 */
package com.sd.xxlsj.bean.event;

import com.sd.xxlsj.bean.DriverInfo;

public class DriverEvent {
    public  static  final  int MODE_LOGIN=0;//登录
    public  static  final  int MODE_REGISTER=1;//注册
    public  static  final  int MODE_GETTYPE=2;//获取所有的审核项
    public  static  final  int MODE_GETTODAYINCOME=3;//获取今日收入

    private  int mode;
    private DriverInfo info;

    public DriverEvent(int mode,  DriverInfo info) {
        this.mode = mode;
        this.info = info;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public DriverInfo getInfo() {
        return info;
    }

    public void setInfo(DriverInfo info) {
        this.info = info;
    }
}
