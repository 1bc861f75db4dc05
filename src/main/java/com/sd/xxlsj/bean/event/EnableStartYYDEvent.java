package com.sd.xxlsj.bean.event;

/**
 * 可以导航了 到达上车地点后可以去导航到目的地
 */

public class EnableStartYYDEvent {
}
