/*
 * Holds the frame protocol's constants and the conversions between field values and the hex text
 * used in frames. The conversions cover the XOR check code, zero padding, escaping and unescaping
 * of 7e and 7d, coordinates scaled by 600000, GBK strings ending in 00, BCD phone numbers and
 * 4-digit length and serial fields. ControlCmd builds outgoing frames on top of these helpers. The
 * parse-side methods reverse the same encodings for incoming hex. All data travels as hex strings
 * with two characters per byte.
 */
package com.sd.xxlsj.manger.push.cmd;

import com.library.utils.ConvertUtils;
import com.library.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * <消息协议>
 */
public class Protocl {
    /**
     * Message IDs starting with 8 are used for messages from the server side, and those starting
     * with 0 for messages the terminal sends.
     */
    public static final String CMD_RESPONSE_COMMON = "8001"; //通用响应，命令ID
    public static final String CMD_SEND_COMMON = "0001"; //通用响应，命令ID
    public static final String CMD_SEND_HEART = "0002"; //心跳命令ID
    public static final String CMD_SEND_JQ = "0BD1"; //交接班命令ID
    public static final String CMD_SEND_QD = "0B01"; //抢单命令ID
    public static final String CMD_SEND_JK = "0BA1"; //确认接驾命令ID
    public static final String CMD_SEND_CKSC = "0BA2"; //确认送达命令ID
    public static final String CMD_SEND_FINSH = "0B07"; //完成订单命令ID
    public static final String CMD_SEND_CANCLE = "0B08"; //取消订单命令ID
    public static final String CMD_SEND_TJFY = "0BA3"; //提交费用命令ID
    public static final String CMD_SEND_SXB = "0B21"; //上线命令ID
    public static final String CMD_SEND_LC = "0200"; //实时上传行车轨迹
    public static final String CMD_SEND_YYSJ = ""; //约车时间推送
    /**
     * This constant and CMD_SEND_TJSPECARFY both hold 0BB3, so both invite-order cost builders
     * send the same message ID.
     */
    public static final String CMD_SEND_TJFY_SPECAR = "0BB3"; //邀约单提交费用
    public static final String CMD_SEND_TJSPECARFY = "0BB3"; //邀约单提交费用

    //约车
    public static final String CMD_RESPONSE_XFDD = "8B00"; //下发抢单命令ID
    public static final String CMD_RESPONSE_QDJG = "8B01"; //抢单结果下发命令ID
    public static final String CMD_RESPONSE_CKZFXX = "8B20"; //驾驶员查看支付信息下发，针对一次性约单
    public static final String CMD_RESPONSE_XFCF = "8B19"; //下发中心系统推送关闭订
    public static final String CMD_RESPONSE_QRSC = "8BA2"; //确认送达
    public static final String CMD_RESPONSE_QXDD = "8B09"; //司机(或电调)取消订单下发
    public static final String CMD_RESPONSE_TBQXDD = "8BA3"; //下发平台取消订单
    public static final String CMD_RESPONSE_QZXB = "8B21"; //下发强制下班
    public static final String CMD_RESPONSE_QJCK = "8BA1"; //下发确认接驾
    public static final String CMD_RESPONSE_XFTZ = "8B42"; //下发通知
    public static final String CMD_RESPONSE_OTHERLOGIN = "8BC3";//异地登录

    //协议标志
    public static final String FLAG_CMD = "7E"; //协议中每条命令的开始，结束都以一个字节的头尾标识
    public static int CMD_MIN_SIZE = 15; //控制命令最小长度，

    public static int RESULT_SUCESS = 0; //成功
    public static int RESULT_FAIL = 1; //失败
    public static int RESULT_ERROR = 2; //错误

    public static int ORDER_TYPE_JS = 0; //接送单
    public static int ORDER_TYPE_YY = 1; //邀约单
    public static int ORDER_TYPE_ZP = 2; //支援单

    /**
     * 获取校验码
     * 从第一个字节开始，依次同后一字节异或，直到
     * 最后一个字节为止
     *
     * @param data
     * @return
     */
    protected static byte getProtoclCheckCode(byte[] data) {
        // Needs at least one byte, since data[0] is read unconditionally; for example 0x01, 0x02,
        // 0x04 gives 0x07.
        byte result = data[0];
        for (int i = 1; i < data.length; i++) {
            result = (byte) (data[i] ^ result);
        }
        return result;
    }

    /**
     * 字符串补零，不足规定长度时补齐
     *
     * @param valueStr
     * @param length
     * @param isRight  true 为后面补0
     * @return
     */
    protected static String fillingZero(String valueStr, int length, boolean isRight) {
        // Only pads and never truncates: ("1a", 4, false) gives "001a", while a value longer than
        // length is returned unchanged.
        int size = valueStr.length();
        if (size < length) {
            int dis = length - size;
            String tempZero = "";
            for (int i = 0; i < dis; i++) {
                tempZero += "0";
            }
            if (isRight) {
                valueStr = valueStr + tempZero;
            } else {
                valueStr = tempZero + valueStr;
            }
        }
        return valueStr;
    }

    /**
     * 协议中如果出现 0x7e 和 0x7d 需要转换成一下内容
     * 7d 01 表示 7d
     * <p/>
     * 7d 02 表示 7e
     *
     * @param protocolBody
     * @return
     */
    protected static String getTransferredProtocl(String protocolBody) {
        // Works over two-character byte pairs, so for example "017e02" becomes "017d0202".
        int length = protocolBody.length();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i = i + 2) {
            String tmp = null;
            // For odd-length input the last lone character is copied as it is.
            if (i + 2 > length - 1) {
                tmp = protocolBody.substring(i);
            } else {
                tmp = protocolBody.substring(i, i + 2);
            }
            // The comparison ignores case, so escaping works on both upper- and lowercase hex.
            if ("7d".equalsIgnoreCase(tmp)) {
                sb.append("7d01");
            } else if ("7e".equalsIgnoreCase(tmp)) {
                sb.append("7d02");
            } else {
                sb.append(tmp);
            }
        }
        return sb.toString();
    }

    /**
     * 协议接受收的数据，需要做转换还原
     *
     * @param protoclStr
     * @return
     */
    protected static String getTransReceiveProtocl(String protoclStr) {
        // Order matters: 7d02 is restored before 7d01. Otherwise "7d0102", an escaped 7d followed
        // by 02, would first become "7d02" and then wrongly "7e". Each pattern runs in both cases,
        // because replaceAll is case-sensitive. Restored bytes come out in lowercase.
        String resultStr = protoclStr;
        // \G((?:..)*?) 只在字节边界（偶数位）上匹配
        resultStr = resultStr.replaceAll("\\G((?:..)*?)7d02", "$17e");
        resultStr = resultStr.replaceAll("\\G((?:..)*?)7D02", "$17e");
        resultStr = resultStr.replaceAll("\\G((?:..)*?)7d01", "$17d");
        resultStr = resultStr.replaceAll("\\G((?:..)*?)7D01", "$17d");
        return resultStr;
    }

    protected static String getTransReceiveProtocl2(String protoclStr) {
        // Spaces are inserted after every pair, so the patterns below can only match a 7d that
        // starts on a byte boundary.
        StringBuilder sb = new StringBuilder();
        int length = protoclStr.length();
        for (int i = 0; i < length; i = i + 2) {
            String tmp = null;
            if (i + 2 > length - 1) {
                tmp = protoclStr.substring(i);
            } else {
                tmp = protoclStr.substring(i, i + 2);
            }
            sb.append(tmp).append(" ");
        }
        // Restores 7e before 7d, for the same reason as in getTransReceiveProtocl.
        String res = sb.toString().replaceAll("7d 02", "7e");
        res = res.replaceAll("7D 02", "7e");
        res = res.replaceAll("7d 01", "7d");
        res = res.replaceAll("7D 01", "7d");
        res = res.replaceAll(" ", "");
        return res;
    }

    /**
     * 16进制转为10进制
     *
     * @param hexNum
     * @return
     */
    protected static int hexIntStrToInt(String hexNum) {
        // Parses the hex string as base 16, for example "001a" gives 26.
        return Integer.parseInt(hexNum, 16);
    }


    /**
     * 10进制整形转16进制字符串
     *
     * @param num
     * @return
     */
    protected static String intToHexInt(int num) {
        // Gives lowercase hex with no padding, for example 255 gives "ff".
        return Integer.toHexString(num);
    }

    /**
     * 订单流水号转命令
     *
     * @param string
     * @return
     */
    protected static String getOrderSerialNo(String string) {
        // For example "123" becomes the 4-byte value 123 in 8 hex digits; parseOrderSerialNo turns
        // that hex back into "123".
        return ConvertUtils.bytes2hex(ConvertUtils.intToByte4(Integer.parseInt(string)));
    }

    /**
     * 从流水号命令转为order str
     */
    protected static String parseOrderSerialNo(String str) {
        return Integer.parseInt(str, 16) + "";
    }

    /**
     * 经纬度转成命令
     *
     * @param latOrlng
     * @return
     */
    public static String latLngToUINT32Hex(String latOrlng) {
        // Scales degrees by 600000 and truncates toward zero, so "30.5" becomes 18300000 before it
        // is packed into 4 bytes.
        double lat = Double.parseDouble(latOrlng) * 600000;
        int latInt = (int) lat;
        byte[] bytes = ConvertUtils.intToByte4(latInt);
        return ConvertUtils.bytes2hex(bytes);
    }

    /**
     * 命令转成经纬度
     *
     * @param latLngCmd
     * @return
     */
    public static String uint32ToLatLng(String latLngCmd) {
        // Divides by 600000.0 to undo the scaling, so 18300000 gives "30.5". Hex of 80000000 or
        // more exceeds int range and makes parseInt throw.
        double latDouble = Integer.parseInt(latLngCmd, 16) / 600000.0;
        return String.valueOf(latDouble);
    }

    /**
     * 字符串转命令
     */
    public static String getString(String strValue) {
        // An empty value encodes as just the "00" terminator; otherwise the GBK bytes come first,
        // so "AB" becomes "414200".
        String result = "00";
        if (!StringUtils.isEmpty(strValue)) {
            try {
                byte[] temp = strValue.getBytes("gbk");
                result = ConvertUtils.bytes2hex(temp) + result;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 命令字符串数组转字符串，00为数组的截取
     */
    public static List<String> end00StringToArray(String str) {
        String temp = "";
        List<String> strArray = new ArrayList<>();
        // Splits the hex on 00 pairs: "414200434400" gives ["4142", "4344"]. A trailing piece with
        // no 00 is dropped, and two 00 pairs in a row give an empty entry.
        for (int i = 0; i < str.length() / 2; i++) {
            String s = str.substring(i * 2, i * 2 + 2);
            if (s.equals("00")) {
                strArray.add(temp);
                temp = "";
            } else {
                temp += s;
            }
        }
        return strArray;
    }


    /**
     * 命令字符串转字符串
     */
    public static String cmdStringstr2String(String cmdStringValue) {
        // Returns null if the GBK decode throws.
        String result = null;
        try {
            result = new String(ConvertUtils.HexStrToByte(cmdStringValue), "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将手机号转成命令
     *
     * @param phone
     * @return
     */
    public static String getDriverPhoneCmd(String phone) {
        // Left-pads the phone's BCD hex to 12 digits (6 bytes); longer values are not cut.
        return fillingZero(ConvertUtils.bytes2hex(ConvertUtils.str2Bcd(phone)), 12, false);
    }

    /**
     * 将命令转成手机号
     *
     * @param phoneCmd
     * @return
     */
    public static String parseDriverPhoneCmd(String phoneCmd) {
        return ConvertUtils.bcd2Str(ConvertUtils.HexStrToByte(phoneCmd));
    }


    /**
     * 将消息内容长度转成命令
     *
     * @param length
     * @return
     */
    protected static String getContentLen(int length) {
        // Byte count in 4 hex digits, for example 13 gives "000d".
        String str = intToHexInt(length);
        return fillingZero(str, 4, false);
    }

    /**
     * 流水号转成命令
     *
     * @param serno
     * @return
     */
    protected static String getSerCmd(int serno) {
        String str = intToHexInt(serno);
        return fillingZero(str, 4, false);
    }

    /**
     * 位置状态
     * carStatus 取 0~3，isGps 为 true 时取对应的GPS状态
     */
    protected static String getCarLocStatusCmd(boolean isGps, int carStatus) {
        // Any carStatus outside 0..3 keeps this initial default.
        String state = "00000001";
        switch (carStatus) {
            case 0:
                state = "00000041"; //登陆上班，   0，待命
                if (isGps) {
                    state = "00000240";
                }
                break;
            case 1:
                state = "00000221";
                if (isGps) {
                    state = "00000220";
                }
                break;
            case 2:
                state = "00000001";
                if (isGps) {
                    state = "00000000";
                }
                break;
            case 3:
                state = "00000201";
                if (isGps) {
                    state = "00000200";
                }
                break;
        }
        return state;
    }

    /**
     * 将int数据转成该数字的二进制字符串，不足32补0
     *
     * @param num
     * @return
     */
    public static String toFullBinaryString(int num) {
        // Bit i goes to position 31 - i, so 5 gives 29 zeros followed by "101".
        char[] buf = new char[32];
        for (int i = 0; i < buf.length; i++) {
            int bit = (num >> i) & 1;
            buf[buf.length - 1 - i] = (char) (bit + '0');
        }
        return new String(buf);
    }
}
