/*
 * Builds the outgoing command frames as uppercase hex strings. Each public builder encodes its
 * fields into a hex content string using the Protocl helpers, then calls getCmd. getCmd prepends a
 * header with the message ID, the content byte length, the driver phone in BCD and a new serial
 * number. It then appends an XOR check byte over header and content, escapes the frame and wraps
 * it in 7E flags. Every frame built consumes one serial number from the shared counter in
 * AppManger.
 */
package com.sd.xxlsj.manger.push.cmd;

import com.library.utils.ConvertUtils;
import com.sd.xxlsj.manger.AppManger;
import com.sd.xxlsj.utils.ModuleUtils;

public class ControlCmd extends Protocl {
    /**
     * Falls back to a fixed placeholder number when no driver is logged in, so the header still
     * gets a 12-digit phone field.
     */
    private static String getDriverPhone() {
        String phone = "11111111111";
        if (AppManger.getInstance().driver != null) {
            phone = AppManger.getInstance().driver.getMobilePhone();
        }
        return phone;
    }

    /**
     * 生成流水号
     *
     * @return
     */
    protected synchronized static int getSerialNo() {
        // The counter lives on AppManger and wraps modulo 9999, so it runs 0..9998: 9998 becomes 0
        // on the next call. The static synchronized lock keeps concurrent builders from getting
        // the same number.
        AppManger.getInstance().serial_no = (AppManger.getInstance().serial_no + 1) % 9999;
        return AppManger.getInstance().serial_no;
    }

    /**
     * 心跳命令
     *
     * @return
     */
    public static String getHeartCmd() {
        return getCmd(CMD_SEND_HEART, "");
    }

    /**
     * 回应中心服务命令
     *
     * @param centerMsgSer 中心发送给终端的消息流水号
     * @param centerMsgID
     * @param msgResult
     * @return
     */
    public static String getCommonResponse(int centerMsgSer, String centerMsgID, int msgResult) {
        // The serial is hex padded to 4 digits, for example 26 becomes "001a". The result code is
        // prefixed with "0", so 1 becomes "01".
        String centerMsgSerHex = intToHexInt(centerMsgSer);
        centerMsgSerHex = fillingZero(centerMsgSerHex, 4, false);
        StringBuilder sb = new StringBuilder();
        sb.append(centerMsgSerHex).append(centerMsgID).append("0" + msgResult);//0为成功，1为失败,2为错误
        return getCmd(CMD_SEND_COMMON, sb.toString());
    }

    /**
     * 司机交接班
     *
     * @param token
     * @param version
     * @param bz
     * @return
     */
    public static String getJqCmd(String token, String version, String bz) {
        // Only the token is GBK-encoded here; version and bz are appended as given, so they must
        // already be even-length hex or the length field in the header will not match.
        StringBuilder sb = new StringBuilder();
        sb.append(getString(token)).append(version).append(bz);
        return getCmd(CMD_SEND_JQ, sb.toString());
    }

    /**
     * 抢单命令
     *
     * @param orderID
     * @return
     */
    public static String getQdCmd(String orderID) {
        // The order ID must be a decimal integer string: it becomes 4 bytes (8 hex digits), and
        // non-numeric input makes Integer.parseInt throw.
        return getCmd(CMD_SEND_QD, getOrderSerialNo(orderID));
    }

    /**
     * 确认接驾
     *
     * @param orderID
     * @return
     */
    public static String getQjCkCmd(String orderID) {
        return getCmd(CMD_SEND_JK, getOrderSerialNo(orderID));
    }

    /**
     * 确认送达
     *
     * @param orderID
     * @return
     */
    public static String getQrCkScCmd(String orderID) {
        return getCmd(CMD_SEND_CKSC, getOrderSerialNo(orderID));
    }

    /***
     * 订单完成
     *
     * @param orderID
     * @return
     */
    public static String getOrderFinishCmd(String orderID) {
        return getCmd(CMD_SEND_FINSH, getOrderSerialNo(orderID));
    }

    /**
     * 订单取消
     *
     * @param orderID
     * @param cancleReason
     * @return
     */
    public static String getOrderCancleCmd(String orderID, int cancleReason) {
        // The cancel reason is padded as a decimal string, so reason 5 becomes "05".
        StringBuilder sb = new StringBuilder();
        sb.append(getOrderSerialNo(orderID)).append(fillingZero(cancleReason + "", 2, false));
        return getCmd(CMD_SEND_CANCLE, sb.toString());
    }

    /**
     * 费用提交
     *
     * @param payType 计费模式
     */
    public static String getCommitCost(String orderID, int payType, String useTime, float distance, String cost, String tip, String info, boolean isyzc) {
        // payType is padded as a decimal string here, while getPushSpecarCostMsg uses hex, so
        // payType 10 gives "10" here but "0a" there. Distance is sent in 0.1 km steps: 12.34 km
        // rounds to 123 before BCD. Cost and tip are DES-encrypted and then written as GBK with a
        // 00 terminator.
        StringBuilder sb = new StringBuilder();
        sb.append(getOrderSerialNo(orderID))
                .append(fillingZero(payType + "", 2, false))
                .append(fillingZero(ConvertUtils.bytes2hex(ConvertUtils.str2Bcd(useTime)), 4, false))
                .append(fillingZero(ConvertUtils.bytes2hex(ConvertUtils.str2Bcd(Math.round(distance * 10) + "")), 6, false)) //公里数BCD，单位0.1公里
                .append(getString(ModuleUtils.DesEncry(cost))) //费用 注意要转成gbk
                .append(getString(ModuleUtils.DesEncry(tip))); //其他费用 注意要转成gbk
        // The reason text is appended only for invite orders, which also switch to a different
        // message ID below.
        if (isyzc){//若是邀约单
            sb.append(getString(info));   //费用原因 注意要转成gbk
        }
        String head = CMD_SEND_TJFY;
        if (isyzc){
            head = CMD_SEND_TJFY_SPECAR;
        }
        return getCmd(head, sb.toString());
    }

    /**
     * 司机当前工作状态
     *
     * @param workStatus 工作状态
     * @param bz
     * @return
     */
    public static String getDriverWorkStatus(int workStatus, String bz) {
        // workStatus is written as 2 hex digits, for example 1 becomes "01", followed by bz as GBK
        // text ending in 00.
        StringBuilder sb = new StringBuilder();
        sb.append(fillingZero(intToHexInt(workStatus), 2, false)).append(getString(bz));
        return getCmd(CMD_SEND_SXB, sb.toString());
    }

    /**
     * 上传位置信息
     *
     * @param lat
     * @param lng
     * @param speed
     * @return
     */
    public static String getPushPositionMsg(boolean isGps, int carStatus, String lat, String lng, float speed, int direction, String time) {
        //	报警标志：00000000
        //	状态
        //	纬度
        //	经度
        //	速度（单位为1/10km/h）
        //	方向
        //	时间：BCD
        speed = ModuleUtils.formatPoint(speed, 1);
        // The fixed fields are the 8-digit zero alarm flags, the 8-digit status from
        // getCarLocStatusCmd, two 8-digit coordinates, speed as tenths of km/h in 4 hex digits
        // (36.3 gives 363, "016b"), direction in 2 hex digits and the time in BCD padded to 12.
        // fillingZero only pads, so a direction above 255 makes that field longer than 2 digits.
        StringBuilder sbCont = new StringBuilder();
        sbCont.append("00000000")
                .append(getCarLocStatusCmd(isGps, carStatus))
                .append(latLngToUINT32Hex(lat))
                .append(latLngToUINT32Hex(lng))
                .append(fillingZero(Integer.toHexString(Math.round(speed * 10)), 4, false))
                .append(fillingZero(Integer.toHexString(direction), 2, false))
                .append(fillingZero(ConvertUtils.bytes2hex(ConvertUtils.str2Bcd(time)), 12, false));
        return getCmd(CMD_SEND_LC, sbCont.toString());
    }

    /**
     * 提交司机专送费用
     *
     * @param orderID
     * @param payType
     * @param useTime
     * @param distance
     * @param cost
     * @param tip
     * @param bz
     * @return
     */
    public static String getPushSpecarCostMsg(String orderID, int payType, String useTime, float distance, String cost, String tip, String bz) {
        // Same layout as getCommitCost for an invite order with bz as the text field, except that
        // payType is written in hex; it also sends the same 0BB3 message ID.
        StringBuilder sbCont = new StringBuilder();
        sbCont
                .append(getOrderSerialNo(orderID))
                .append(fillingZero(Integer.toHexString(payType), 2, false))
                .append(fillingZero(ConvertUtils.bytes2hex(ConvertUtils.str2Bcd(useTime)), 4, false))
                .append(fillingZero(ConvertUtils.bytes2hex(ConvertUtils.str2Bcd(Math.round(distance * 10) + "")), 6, false)) //公里数BCD，单位0.1公里
                .append(getString(ModuleUtils.DesEncry(cost)))
                .append(getString(ModuleUtils.DesEncry(tip)))
                .append(getString(bz));
        return getCmd(CMD_SEND_TJSPECARFY, sbCont.toString());
    }

    public static String getCmd(String msgID, String content) {
        // A null content is treated as an empty body, which gives a frame with only a header and a
        // check byte.
        if (content == null) {
            content = "";
        }
        StringBuilder sb = new StringBuilder();
        // The appends run before the check-code argument is evaluated, so sb.toString() there
        // already holds header plus content, and the XOR covers exactly those bytes. The length is
        // content hex digits divided by 2, so 26 hex characters give 13 bytes.
        sb.append(getCmdHeader(msgID, content.length() / 2))
                .append(content)
                .append(ConvertUtils.byteToHexStr(getProtoclCheckCode(ConvertUtils.HexStrToByte(sb.toString()))));
        // Escaping runs after the check byte is added, so a check byte of 7e or 7d is escaped too;
        // the flag bytes added below are never escaped.
        String resultCmd = getTransferredProtocl(sb.toString());
        // Uppercasing also turns the lowercase escape sequences such as "7d02" into "7D02".
        return (FLAG_CMD + resultCmd + FLAG_CMD).toUpperCase();
    }

    /**
     * The header is 24 hex digits (12 bytes): a 4-digit message ID, a 4-digit length, a 12-digit
     * phone and a 4-digit serial. Calling it advances the serial counter.
     */
    public static String getCmdHeader(String msgID, int contLen) {
        StringBuilder sb = new StringBuilder();
        sb.append(msgID)
                .append(getContentLen(contLen))
                .append(getDriverPhoneCmd(getDriverPhone()))
                .append(getSerCmd(getSerialNo()));
        return sb.toString();
    }

}
