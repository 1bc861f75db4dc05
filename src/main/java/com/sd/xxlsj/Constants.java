/*
 * Gathers the app's shared codes and string keys in one place: activity request codes, action
 * names, preference keys, and status and type codes for drivers, cars, orders, payments and
 * audits. Every member except the two encryption fields is a static final compile-time constant,
 * so its value is inlined into callers, which must be recompiled after a change here. The same
 * numbers recur across groups, so a value only has meaning next to the group it is compared with.
 */
package com.sd.xxlsj;

public class Constants {
	/**
	 * The four activity codes are distinct, 0 to 3, so a result can be traced back to one of them.
	 */
	public static final int CODE_ATY_REGISTER = 0; // 注册页面
	public static final int CODE_ATY_FORGETPWD = 1; // 忘记密码页面
	public static final int CODE_ATY_LOGIN = 2;
	public static final int CODE_ATY_ORDERPAY = 3; // 订单支付
	public static final String ACTION_CONTROL_RESPONSE_COMMON = "control_common";
	public static final String ACTION_CONTROL_RESPONSE_XD = "control_xd";// 接单
	public static final String ACTION_CONTROL_RESPONSE_QJCK = "control_qjck";
	public static final String ACTION_CONTROL_RESPONSE_QRCKSC = "control_qrcksc";
	public static final String ACTION_CONTROL_RESPONSE_COST = "control_cost";
	public static final String ACTION_CONTROL_RESPONSE_OTHERDUTYON = "control_otherdutyon";// 其他账号被强制下班
	public static final String ACTION_CONTROL_RESPONSE_PASPAYRESULT = "control_paspay";
	public static final String ACTION_CONTROL_RESPONSE_ZXQXDD = "control_zxqxdd";
	public static final String ACTION_CONTROL_RESPONSE_QDRESULT = "control_qdresult";
	public static final String ACTION_CONTROL_RESPONSE_QZXB = "control_qzxb";

	public static final String SP_DRIVER_LASTLOGIN = "last_login_phone";// 最近一次登录的司机的手机号码

	/* 是否支持在线支付 */
	public static final boolean isOnlinePay = false;
	/* 司机在线状态 */
	public static final int STATUS_DUTY_ON = 0; // 上班
	public static final int STATUS_DUTY_OFF = 1; // 下班

	/* 车状态 */
	public static final int STATUS_CAR_ZTK = 0; // 停靠
	public static final int STATUS_CAR_KTZ = 1; // 空调组
	public static final int STATUS_CAR_KC = 2; // 空车
	public static final int STATUS_CAR_ZC = 3; // 在线
	/* 订单单状态 */
	public static final int STATUS_ORDER_CREATE = 0;
	public static final int STATUS_ORDER_DISPATCHING = 1;
	public static final int STATUS_ORDER_COMPLETE = 3;
	public static final int STATUS_ORDER_CANCLE = 4;
	/**
	 * The pay flags reuse 1 and 0, the same numbers as dispatching and create above, so they only
	 * make sense against a payment field.
	 */
	public static final int STATUS_ORDER_PAY_YES = 1;
	public static final int STATUS_ORDER_PAY_NO = 0;

	public static final int STATUS_RESULT_FAIL = 0;
	public static final int STATUS_RESULT_SUCCESS = 1;

	/**
	 * Equals STATUS_ORDER_COMPLETE, so both names cannot be case labels in one switch.
	 */
	public static final int STATUS_ORDER_FINISH = 3;
	public static final int STATUS_ORDER_PAY_NOTCOMMIT = -1;

	/* 划价状态 */
	public static final int AUDITSTATUS_DSH = 0;// 待审核
	public static final int AUDITSTATUS_SHTG = 1;// 审核通过
	public static final int AUDITSTATUS_DGB = 2;// 待改班
	public static final int AUDITSTATUS_DKT = 3;// 待扣除
	/**
	 * Audit codes run from -2 to 3, so a negative value here is still a real status.
	 */
	public static final int AUDITSTATUS_SHJJ = -1;// 审核拒绝
	public static final int AUDITSTATUS_DTJ = -2;// 待提交

	/* 订单运行状态 */
	public static final int STATUS_ORDER_WATING_DISPATCH = 0;// 待分配
	public static final int STATUS_ORDER_QJCK = 1;
	public static final int STATUS_ORDER_CKSC = 2;
	/**
	 * Shares 2 with STATUS_ORDER_CKSC, so a check for either name also matches the other.
	 */
	public static final int STATUS_ORDER_TRANSPORTING = 2;// 运送中
	public static final int STATUS_ORDER_AFTER_PASSENGER_CANCEL = 5;
	public static final int STATUS_ORDER_AFTER_DRIVER_CANCEL = 6;
	public static final int STATUS_ORDER_BEFORE_PASSENGER_CANCEL = 4;

	/* 订单支付状态 */
	public static final int STATUS_ORDER_NONE = 7;
	/**
	 * Payment-state codes run from 7 to 12, above the run-state codes 0 to 6, so the two groups
	 * never overlap.
	 */
	public static final int STATUS_ORDER_FAILURE = 8;
	public static final int STATUS_ORDER_HANDLE = 9;// 交易中
	public static final int STATUS_ORDER_DISPATCH_COMPLETE = 10;

	public static final int STATUS_ORDER_CASH_PAY = 11;// 现金支付

	public static final int STATUS_ORDER_CLOSE = 12;// 已关闭

	/* 订单支付类型 */
	public static final int TYPE_PAY_ZFB = 1;// 支付宝
	/**
	 * Shares 1 with TYPE_PAY_ZFB, so a stored pay type of 1 cannot tell these two apart.
	 */
	public static final int TYPE_PAY_TJCK = 1;// 体检存款
	public static final int TYPE_PAY_XJ = 2;// 现金
	public static final int TYPE_PAY_YHK = 4;// 银行卡

	/* 投诉类型 */
	public static final int TYPE_TZ_TEXT = 1;
	public static final int TYPE_TZ_PINCHE = 12;
	public static final int TYPE_TZ_YYD = 13;
	
	/* 订单类型 */
	public static final int TYPE_ORDER_YY = 1; // 预约
	public static final int TYPE_ORDER_JS = 0; // 即时
	public static final int TYPE_ORDER_PC = 3; // 拼车

	/* 获取订单配置时候的时间差属性 */
	public static final int ATTRITUTE_ORDER_YY = 2;// 预约
	/**
	 * Reservation is 2 here but 1 in TYPE_ORDER_YY, so these codes must not be mixed with the
	 * order types.
	 */
	public static final int ATTRITUTE_ORDER_JS = 1;// 即时

	public static final int DEF_DRIVER_TYPE_TAXI = 1;// 出租车
	public static final int DEF_DRIVER_TYPE_SPECAR = 2;// 特价车

	/* 常用地址类型 */
	public static final int CONFIG_ADDR_TYPE_HISTORY = 0;
	public static final int CONFIG_ADDR_TYPE_HOME = 1;
	public static final int CONFIG_ADDR_TYPE_COMPANY = 2;
	public static final int CONFIG_ADDR_TYPE_OTHER = 3;

	/* 记住密码开关 */
	public static final String SP_DRIVER_REMBER = "rember_driver";

	/* 支付加密 */
	public static String CONFIG_DES_KEY;
	/**
	 * Neither encryption field is final, so they are not inlined and can be reassigned at run
	 * time; the static block fills them when the class is first initialized.
	 */
	public static byte[] CONFIG_DES_IV;

	static {
		CONFIG_DES_KEY = "CHANGEME";
		// The IV holds 8 bytes, the DES block size.
		CONFIG_DES_IV = new byte[] { (byte) 0x00, (byte) 0x00, (byte) 0x00,
				(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00 };
	}
}
