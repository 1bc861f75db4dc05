/*
 * Decodes hex-text frames pushed by the dispatch center into response beans, using helpers and
 * constants inherited from Protocl. parseCenterResponse runs first: it unwraps the frame, undoes
 * escaping and splits off the header fields and check code, leaving the body as hex text. The
 * caller picks a body parser by the center message ID. Each body parser reads fixed character
 * offsets, two hex characters per byte, and returns null when the body length does not fit its
 * layout.
 */
package com.sd.xxlsj.manger.push.cmd;

import com.library.utils.ConvertUtils;
import com.library.utils.LogUtil;
import com.sd.xxlsj.bean.control.CenterResponse;
import com.sd.xxlsj.bean.control.CmdCommonResponse;
import com.sd.xxlsj.bean.control.CmdCostResponse;
import com.sd.xxlsj.bean.control.CmdOtherDutyOnResponse;
import com.sd.xxlsj.bean.control.CmdPasPayResultResponse;
import com.sd.xxlsj.bean.control.CmdQdResultResponse;
import com.sd.xxlsj.bean.control.CmdQrCkScResponse;
import com.sd.xxlsj.bean.control.CmdQrQjCkResponse;
import com.sd.xxlsj.bean.control.CmdQzXbResponse;
import com.sd.xxlsj.bean.control.CmdTZResponse;
import com.sd.xxlsj.bean.control.CmdXDResponse;
import com.sd.xxlsj.bean.control.CmdZxQxDdResponse;
import com.sd.xxlsj.utils.ModuleUtils;

import java.util.List;

/**
 * 接收终端对象进行解析
 */

public class ReceiveControlCmd extends Protocl
{
    /**
     * Returns true only for a center common reply whose inner message ID is CMD_SEND_HEART. A
     * frame that fails to parse, any other center message or a too-short body all give false.
     */
    public static boolean isHeartCmd(String receiveStr)
    {
        CenterResponse response = parseCenterResponse(receiveStr);
        if (response != null && response.getCenterMsgID().equals(CMD_RESPONSE_COMMON))
        {
            CmdCommonResponse commonResponse = parseCommonResponse(response.getContent());
            if (commonResponse != null && commonResponse.getMsgID().equals(CMD_SEND_HEART))
            {
                return true;
            }
        }
        return false;
    }

    public static CenterResponse parseCenterResponse(String str)
    {
        CenterResponse response = null;
        // index[0] is the start flag position (-1 if absent) and index[1] ends the payload; the
        // frame, counted in bytes as half its hex length, must also exceed CMD_MIN_SIZE.
        int[] index = ModuleUtils.getCmdFlagIndex(str);
        // 状态码，结束码都存在，且长度超过最小协议长度
        if (index[0] > -1 &&
                index[1] >= index[0] + FLAG_CMD.length() &&
                str.length() / 2 > CMD_MIN_SIZE)
        {
            String receiveStr = str.substring(index[0] + FLAG_CMD.length(), index[1]);
            // 转义处理
            receiveStr = getTransReceiveProtocl2(receiveStr);
            // 26 hex characters are the 12-byte header (24 characters) plus the 1-byte check code,
            // so an empty body is still accepted; shorter or unescapable payloads leave the result
            // null.
            if (receiveStr != null && receiveStr.length() >= 26)
            {
                response = new CenterResponse();
                // Header offsets in hex characters: 0-4 message ID kept as text, 4-8 body length,
                // 8-20 a 6-byte driver phone field, 20-24 the center serial that MainService
                // echoes back in its acknowledgement.
                response.setCenterMsgID(receiveStr.substring(0, 4));
                response.setCenterContentLen(hexIntStrToInt(receiveStr.substring(4, 8)));
                response.setCenterDriverPhone(parseDriverPhoneCmd(receiveStr.substring(8, 20)));
                response.setCenterSerno(hexIntStrToInt(receiveStr.substring(20, 24)));
                // The body is everything between the header and the last byte; it is not cut to
                // the declared body length.
                response.setContent(receiveStr.substring(24, receiveStr.length() - 2));
                response.setCheckNo(receiveStr.substring(receiveStr.length() - 2));
                // Recomputes the check code over all bytes but the last and stores it upper-case
                // beside the received CheckNo so the two can be compared.
                response.setCheckNoCalc(ConvertUtils
                        .byteToHexStr(getProtoclCheckCode(ConvertUtils.HexStrToByte(receiveStr.substring(0, receiveStr.length() - 2)))).toUpperCase());
            }
        }
        return response;
    }

    /**
     * Common reply body: 0-4 serial of the answered message, 4-8 its message ID, then the result
     * from offset 8 to the end; at least 10 characters are needed.
     */
    public static CmdCommonResponse parseCommonResponse(String str)
    {
        CmdCommonResponse response = null;
        if(str.length() >= 10)
        {
            response = new CmdCommonResponse();
            response.setMsgSerno(hexIntStrToInt(str.substring(0,4)));
            response.setMsgID(str.substring(4,8));
            response.setResult(hexIntStrToInt(str.substring(8)));
        }
        return response;
    }

    /**
     * New-order body: 4-byte order ID, 1-byte order type, 6-byte BCD date at 10-22, then strings;
     * more than 22 characters are required, so some string data must follow.
     */
    public static CmdXDResponse parseXDResponse(String str)
    {
        CmdXDResponse response = null;
        if(str.length() > 22)
        {
            response = new CmdXDResponse();
            response.setOrderID(parseOrderSerialNo(str.substring(0,8)));
            response.setOrderType(hexIntStrToInt(str.substring(8,10)));
            response.setDate(ConvertUtils.bcd2Str(ConvertUtils.HexStrToByte((str.substring(10,22)))));
            // Only the first string is kept; MainService later reads it as JSON into OrderDesc.
            List<String> list = end00StringToArray(str.substring(22));
            if(list != null && list.size() > 0)
            {
                LogUtil.log("handmsg","解析下单的命令字符串:"+list.get(0));
                String tempStr = cmdStringstr2String(list.get(0));
                LogUtil.log("handmsg","解析下单的命令字符串结果:"+tempStr);
                response.setOrderAddrDesc(tempStr);
            }
        }
        return response;
    }

    public static CmdQdResultResponse parseQdResultResponse(String str)
    {
        CmdQdResultResponse response = null;
        // Length decides the outcome: exactly 8 characters carry only the order ID and mean the
        // grab failed, 58 or more carry the full order and mean success, and 9 to 57 return null.
        if(str.length() == 8)
        {
            response = new CmdQdResultResponse();
            response.setQdSuccess(false);
            response.setOrderID(parseOrderSerialNo(str.substring(0,8)));
        }
        else if(str.length() >= 58)
        {
            response = new CmdQdResultResponse();
            response.setQdSuccess(true);
            response.setOrderID(parseOrderSerialNo(str.substring(0,8)));
            response.setOrderType(hexIntStrToInt(str.substring(8,10)));
            response.setUseDate(ConvertUtils.bcd2Str(ConvertUtils.HexStrToByte((str.substring(10,22)))));
            // Four 4-byte values at 22-54 give passenger longitude and latitude, then destination
            // longitude and latitude; the tip follows as 2-byte BCD at 54-58, then phone and an
            // optional description string.
            response.setPassgerLng(uint32ToLatLng(str.substring(22, 30)));
            response.setPassgerLat(uint32ToLatLng(str.substring(30, 38)));
            response.setEndLng(uint32ToLatLng(str.substring(38, 46)));
            response.setEndLat(uint32ToLatLng(str.substring(46, 54)));
            response.setTip(ConvertUtils.bcd2Str(ConvertUtils.HexStrToByte((str.substring(54,58)))));
            List<String> list = end00StringToArray(str.substring(58));
            if(list != null && list.size() > 0)
            {
                response.setPassgerPhone(cmdStringstr2String(list.get(0)));
                if(list.size() > 1)
                    response.setOrderDesc(cmdStringstr2String(list.get(1)));
            }
        }
        return response;
    }

    /**
     * The body must be exactly one 4-byte order serial (8 characters), otherwise null; the next
     * two parsers follow the same rule.
     */
    public static CmdQrQjCkResponse parseQrQjCkResponse(String str)
    {
        CmdQrQjCkResponse response = null;
        if(str.length() == 8)
        {
            response = new CmdQrQjCkResponse();
            response.setOrderSno(parseOrderSerialNo(str.substring(0)));
        }
        return response;
    }

    public static CmdQrCkScResponse parseQrCkScResponse(String str)
    {
        CmdQrCkScResponse response = null;
        if(str.length() == 8)
        {
            response = new CmdQrCkScResponse();
            response.setOrderSno(parseOrderSerialNo(str.substring(0)));
        }
        return response;
    }

    public static CmdZxQxDdResponse parseZxQxDdResponse(String str)
    {
        CmdZxQxDdResponse response = null;
        if(str.length() == 8)
        {
            response = new CmdZxQxDdResponse();
            response.setOrderSno(parseOrderSerialNo(str.substring(0)));
        }
        return response;
    }

    /**
     * 4-byte order ID, 2-byte BCD use time, 3-byte BCD distance, then cost and an optional tip
     * string; at exactly 18 characters the string list is built from an empty remainder.
     */
    public static CmdCostResponse parseCostResponse(String str)
    {
        CmdCostResponse response = null;
        if(str.length() >= 18)
        {
            response = new CmdCostResponse();
            response.setOrderID(parseOrderSerialNo(str.substring(0,8)));
            response.setUseTime(ConvertUtils.bcd2Str(ConvertUtils.HexStrToByte((str.substring(8,12)))));
            response.setTotalDistance(ConvertUtils.bcd2Str(ConvertUtils.HexStrToByte((str.substring(12,18)))));
            List<String> list = end00StringToArray(str.substring(18));
            if(list != null && list.size() > 0)
            {
                response.setCost(cmdStringstr2String(list.get(0)));
                if(list.size() > 1)
                    response.setTip(cmdStringstr2String(list.get(1)));
            }
        }
        return response;
    }

    /**
     * 4-byte order ID, 1-byte result code, then an optional description string.
     */
    public static CmdPasPayResultResponse parsePayResultResponse(String str)
    {
        CmdPasPayResultResponse response = null;
        if(str.length() >= 10)
        {
            response = new CmdPasPayResultResponse();
            response.setOrderID(parseOrderSerialNo(str.substring(0,8)));
            response.setPayResult(hexIntStrToInt(str.substring(8,10)));
            List<String> list = end00StringToArray(str.substring(10));
            if(list != null && list.size() > 0)
            {
                response.setDesc(cmdStringstr2String(list.get(0)));
            }
        }
        return response;
    }

    /**
     * No length check: the whole body is read as strings and only the first, the reason text, is
     * kept; null when no string is found.
     */
    public static CmdQzXbResponse parseQzSjXb(String str)
    {
        CmdQzXbResponse response = null;
        List<String> list = end00StringToArray(str);
        if(list != null && list.size() > 0)
        {
            response = new CmdQzXbResponse();
            response.setReasonDesc(cmdStringstr2String(list.get(0)));
        }
        return response;
    }

    public static CmdOtherDutyOnResponse parseOtherDutyOn(String str)
    {
        CmdOtherDutyOnResponse response = null;
        if(str.length() > 2)
        {
            response = new CmdOtherDutyOnResponse();
            // The first byte stays as two hex characters because MainService compares it with "01"
            // and "02".
            String temp = str.substring(0,2);
            response.setType(temp);
            List<String> list = end00StringToArray(str.substring(2));
            if(list != null && list.size() > 0)
            {
                response.setDesc(cmdStringstr2String(list.get(0)));
            }
        }
        return response;
    }

    /**
     * A flag byte, a text-type byte, then the text and optional extras strings; more than 4
     * characters are required.
     */
    public static CmdTZResponse parseXFTZ(String str)
    {
        CmdTZResponse response = null;
        if(str.length() > 4)
        {
            response = new CmdTZResponse();
            int type = hexIntStrToInt(str.substring(0,2));
            String typeStr = toFullBinaryString(type);
            // Reads the third and fourth characters from the right, bits 2 and 3 of the flag byte,
            // as pop-up and speak flags; if 0x0C becomes 00001100 both are 1, while 0x04 sets only
            // pop-up.
            response.setIsPop(Integer.parseInt(typeStr.substring(typeStr.length()-3,typeStr.length()-2)));
            response.setIsSpeak(Integer.parseInt(typeStr.substring(typeStr.length()-4,typeStr.length()-3)));
            // MainService compares this with Constants.TYPE_TZ_TEXT to decide whether to raise the
            // unread count.
            response.setTextType(hexIntStrToInt(str.substring(2,4)));
            List<String> list = end00StringToArray(str.substring(4));
            if(list != null && list.size() > 0)
            {
                response.setText(cmdStringstr2String(list.get(0)));
                if(list.size() > 1)
                    response.setExtras(cmdStringstr2String(list.get(1)));
            }
        }
        return response;
    }
}
