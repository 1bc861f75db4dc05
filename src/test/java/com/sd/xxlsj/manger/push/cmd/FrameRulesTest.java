/*
 * Checks the push-protocol frame layout both ways: the exact hex that ControlCmd's builders
 * produce, and the fields ReceiveControlCmd's parsers take out of hand-written frames. The
 * expected headers carry the phone number and serial set on the AppManger singleton, so tests set
 * those through driver() and noDriver() clears them after each test. Text fields are GBK bytes
 * followed by a 00 terminator, built with gbk().
 */
package com.sd.xxlsj.manger.push.cmd;

import com.sd.xxlsj.bean.DriverInfo;
import com.sd.xxlsj.bean.control.CenterResponse;
import com.sd.xxlsj.bean.control.CmdOtherDutyOnResponse;
import com.sd.xxlsj.bean.control.CmdQdResultResponse;
import com.sd.xxlsj.bean.control.CmdTZResponse;
import com.sd.xxlsj.bean.control.CmdXDResponse;
import com.sd.xxlsj.manger.AppManger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.Charset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The frame rules of push-protocol.md: what ControlCmd builds and what ReceiveControlCmd reads.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameRulesTest {

    /** GBK text then 00, as hex. */
    private static String gbk(String text) {
        // Masking with 0xFF turns each signed byte into 0–255, so every byte prints as exactly two
        // hex digits.
        StringBuilder sb = new StringBuilder();
        for (byte b : text.getBytes(Charset.forName("GBK"))) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.append("00").toString();
    }

    /**
     * The next frame carries lastSerial + 1, so driver(9) gives the serial 000A seen below; the
     * phone number shows up in headers as the BCD 013812345678.
     */
    private static void driver(int lastSerial) {
        DriverInfo driver = new DriverInfo();
        driver.setMobilePhone("13812345678");
        AppManger.getInstance().driver = driver;
        AppManger.getInstance().serial_no = lastSerial;
    }

    @After
    public void noDriver() {
        AppManger.getInstance().driver = null;
        AppManger.getInstance().serial_no = 0;
    }

    @Test
    public void controlCmdBuilds() {
        // 头部：消息ID、正文长度、BCD 手机号、流水号；校验为异或；7E/7D 转义
        driver(9);
        // Read as 7E flag, message ID 0B01, body length 0004, BCD phone, serial 000A, body
        // 00003039 (order 12345 as four big-endian bytes), check 3C (the XOR of every byte between
        // the flags), 7E flag.
        assertEquals("7E0B010004013812345678000A000030393C7E", ControlCmd.getQdCmd("12345"));
        driver(0);
        // Order 0x7E7D makes the body 00 00 7E 7D; inside the frame 7E is sent as 7D 02 and 7D as
        // 7D 01. The serial is 0001 because the last serial is 0.
        String escaped = ControlCmd.getQdCmd(String.valueOf(0x7E7D));
        assertTrue(escaped, escaped.startsWith("7E0B010004013812345678000100007D027D01"));
        // 应答：中心流水号、中心消息ID、结果
        assertEquals("00078B0000", ReceiveControlCmd.parseCenterResponse(ControlCmd.getCommonResponse(7, "8B00", 0)).getContent());
        // 上下班：状态 00/01，串号
        assertEquals("00" + gbk("860000000000001"), ReceiveControlCmd.parseCenterResponse(ControlCmd.getDriverWorkStatus(0, "860000000000001")).getContent());
        // A null serial still ends with the 00 terminator, so the body is only status 01 and 00.
        assertEquals("0100", ReceiveControlCmd.parseCenterResponse(ControlCmd.getDriverWorkStatus(1, null)).getContent());
        // 位置：速度 1/10 km/h（12.5 -> 125 = 007D），方向按 2 度，时间 BCD
        String pos = ReceiveControlCmd.parseCenterResponse(
                ControlCmd.getPushPositionMsg(true, 2, "34.2255", "108.9705", 12.5f, 45, "170315143000")).getContent().toUpperCase();
        // Coordinates go out as degrees x 600000 in four bytes, e.g. 108.9705 x 600000 = 65382300
        // = 03E5A79C.
        assertEquals("00000000" + "00000000" + "01395803" + "03E5A79C" + "007D" + "2D" + "170315143000", pos);
    }

    @Test
    public void receiveControlCmdParses() {
        // 转义还原按字节对齐：27 D0 21 里跨字节的 7D02 不是转义
        assertEquals("27D021", Protocl.getTransReceiveProtocl("27D021"));
        // 7D 02 goes back to 7E and 7D 01 to 7D, while the trailing 02 is kept; the result comes
        // back in lower case.
        assertEquals("7e7d02", Protocl.getTransReceiveProtocl("7D027D0102"));
        // The body is order 00003039, type 00, BCD time 170315143000, then the GBK address text
        // with its 00 terminator, giving length 0033 = 4 + 1 + 6 + 39 + 1. The closing brace 7D is
        // sent as 7D 01, so the text reads right only after unescaping.
        CenterResponse xd = ReceiveControlCmd.parseCenterResponse(
                "7E8B000033013812345678000100003039001703151430007B224454223A22332E356B6D222C224641223A2241222C225441223A2242222C224F54223A307D01008A7E");
        assertEquals("8B00", xd.getCenterMsgID());
        assertEquals(1, xd.getCenterSerno());
        CmdXDResponse order = ReceiveControlCmd.parseXDResponse(xd.getContent());
        assertEquals("12345", order.getOrderID());
        assertEquals(0, order.getOrderType());
        assertEquals("2017/03/15 14:30", order.getDate());
        assertEquals("{\"DT\":\"3.5km\",\"FA\":\"A\",\"TA\":\"B\",\"OT\":0}", order.getOrderAddrDesc());

        // A 41-byte body parses as won: order, a 00 byte, BCD time, then coordinates with
        // longitude first (0429AC80 = 69840000 = 116.4 x 600000, 016D4BA0 = 39.9 x 600000), then
        // the GBK phone number.
        CmdQdResultResponse won = ReceiveControlCmd.parseQdResultResponse(ReceiveControlCmd.parseCenterResponse(
                "7E8B010029013812345678000200003039001703151430000429AC80016D4BA0042A96E0016DC0D00050313339303030303030303000757E").getContent());
        assertTrue(won.isQdSuccess());
        assertEquals("12345", won.getOrderID());
        assertEquals("116.4", won.getPassgerLng());
        assertEquals("39.9", won.getPassgerLat());
        assertEquals("5.0", won.getTip());
        assertEquals("13900000000", won.getPassgerPhone());
        // A body of only the four order bytes still yields the order ID and parses as not won.
        CmdQdResultResponse lost = ReceiveControlCmd.parseQdResultResponse(
                ReceiveControlCmd.parseCenterResponse("7E8B010004013812345678000300003039B57E").getContent());
        assertFalse(lost.isQdSuccess());
        assertEquals("12345", lost.getOrderID());

        // 异地登录：类型字节之后才是提示
        CmdOtherDutyOnResponse other = ReceiveControlCmd.parseOtherDutyOn("02" + gbk("您的账号已在其他设备登录"));
        assertEquals("02", other.getType());
        assertEquals("您的账号已在其他设备登录", other.getDesc());
        assertEquals("超时未接单", ReceiveControlCmd.parseQzSjXb(gbk("超时未接单")).getReasonDesc());

        // 通知：bit2 弹出，bit3 播报；文本类型；正文与附加（订单号）
        CmdTZResponse tz = ReceiveControlCmd.parseXFTZ("040C" + gbk("订单已改派") + gbk("10240"));
        assertEquals(1, tz.getIsPop());
        assertEquals(0, tz.getIsSpeak());
        assertEquals(12, tz.getTextType());
        assertEquals("订单已改派", tz.getText());
        assertEquals("10240", tz.getExtras());
        assertEquals(1, ReceiveControlCmd.parseXFTZ("0801" + gbk("x")).getIsSpeak());
    }
}
