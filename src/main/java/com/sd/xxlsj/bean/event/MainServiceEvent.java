/*
 * Packs a numeric command code with a map of named arguments for one request. The codes are
 * grouped by subsystem: 0–4 speech, 10–12 location, 20–22 navigation, 30–31 distance counting,
 * 40–42 location upload, 50–52 control, 200 driver details, and 1000–1001 user exit and login. No
 * two codes share a value. Neither the mode nor the map is checked, and the map is held by
 * reference, so later changes made by the caller are visible to the receiver.
 */
package com.sd.xxlsj.bean.event;

import java.util.Map;

public class MainServiceEvent {
    public static final int COMMOND_SPEAK_START = 0;//语音初始化
    public static final int COMMOND_SPEAK_STOP = 1;//语音释放
    public static final int COMMOND_SPEAK_SPEAK = 2;//播放语音
    public static final int COMMOND_SPEAK_INITFILE = 3;
    public static final int COMMOND_SPEAK_STOPS = 4;//停止播放
    public static final int COMMOND_LOC_START = 10;//定位初始化
    public static final int COMMOND_LOC_STOP = 11;//停止定位
    public static final int COMMOND_LOC_REQUSTLOC = 12;//请求定位
    public static final int COMMOND_CALCDIS_START = 30;//开始计数
    public static final int COMMOND_CALCDIS_STOP = 31;//停止计数
    public static final int COMMOND_NAV_INIT = 20;//导航初始化
    public static final int COMMOND_NAV_NAV = 21;//导航
    public static final int COMMOND_NAV_STOP = 22;//停止导航
    public static final int COMMOND_LOC_SEND_OPEN = 40;//开始定位上送
    public static final int COMMOND_LOC_SEND_CLOSE = 41;//停止定位上送
    public static final int COMMOND_LOC_SEND_REQUEST = 42;//请求上送一次定位

    public static final int COMMOND_CONTROL_START = 50;//打开控制
    public static final int COMMOND_CONTROL_STOP = 51;//关闭控制

    public static final int COMMOND_CONTROL_SEND = 52;//发送控制信息至调度中心

    public static final int COMMOND_API_DRIVERDETAILS = 200;//获取驾驶员信息（服务器端数据接口）

    public static final int COMMOND_USER_EXIT = 1000;
    public static final int COMMOND_USER_LOGIN = 1001;

    private int mode;
    /**
     * This class does not fix the keys or the value types.
     */
    private Map<String, Object> values;

    public MainServiceEvent(int mode, Map<String, Object> values) {
        this.mode = mode;
        this.values = values;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public void setValues(Map<String, Object> values) {
        this.values = values;
    }
}
