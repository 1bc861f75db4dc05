package com.sd.xxlsj.bean.event;

/**
 * 提现申请成功
 */

public class YydTxEvent {
}
