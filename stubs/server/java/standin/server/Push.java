// Stand-in for the push server and dispatch centre behind /api/taxi/*: issues tokens, binds the Getui client id,
// takes the app's frames (upmsg), applies them to the state and answers as a dispatch centre would (8001, 8B01,
// and 8B19 after arrival for a special car), delivering through the Getui stand-in's cloud side
// (PushManager.sendPayload). No routing, no pricing beyond the seed's cost data.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static standin.server.StandInServer.GSON;
import static standin.server.StandInServer.log;
import static standin.server.StandInServer.money;
import static standin.server.StandInServer.now;
import static standin.server.StandInServer.str;

class Push {

    private final StandInServer server;
    private final Map<String, String> tokens = new HashMap<>();     // token -> phone
    private final Map<String, String> clientIds = new HashMap<>();  // phone -> Getui client id

    Push(StandInServer server) {
        this.server = server;
    }

    String clientId(String phone) {
        return clientIds.get(phone);
    }

    /** The reply text, or null for an unknown path. */
    String handle(String name, Map<String, String> p, String token) {
        switch (name) {
            case "GetToken": return getToken(p);
            case "upclientid": return upClientId(p, token);
            case "upmsg": return upMsg(p, token);
            default: return null;
        }
    }

    private String getToken(Map<String, String> p) {
        String phone = p.get("Account");
        if (server.driver(phone) == null) {
            return reply(0, "账号不存在", "");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        JsonObject t = new JsonObject();
        t.addProperty("token", token);
        JsonArray data = new JsonArray();
        data.add(t);
        return Api.listReply(data);
    }

    /** code 11: token unknown, fetch it again. */
    private String upClientId(Map<String, String> p, String token) {
        String phone = token == null ? null : tokens.get(token);
        if (phone == null) {
            return reply(11, "token无效", "");
        }
        clientIds.put(phone, p.get("clientid"));
        log("client id of " + phone + ": " + p.get("clientid"));
        return reply(1, "", "");
    }

    /**
     * code 11: token unknown, fetch it again; a frame whose check byte is wrong is refused. A frame that comes
     * before the client id is bound still counts: the centre knows the driver by the token and the frame's phone.
     */
    private String upMsg(Map<String, String> p, String token) {
        String phone = token == null ? null : tokens.get(token);
        if (phone == null) {
            return reply(11, "token无效", "");
        }
        Frames.Frame frame = Frames.decode(p.get("Msg"));
        if (frame == null || !frame.checkOk) {
            return reply(0, "报文有误", "");
        }
        server.frames.add(frame);
        apply(frame);
        return reply(1, "", "");
    }

    // ---- the dispatch centre ----

    private void apply(Frames.Frame f) {
        log("frame " + f);
        JsonObject driver = server.driver(f.phone);
        Frames.Reader r = f.reader();
        switch (f.msgId) {
            case "0001": // 应答
                break;
            case "0200": // 位置
                if (driver != null && r.has(25)) {
                    r.u32();
                    r.u32();
                    JsonArray at = new JsonArray();
                    at.add(r.coord());
                    at.add(r.coord());
                    driver.addProperty("Lat", at.get(0).getAsString());
                    driver.addProperty("Lng", at.get(1).getAsString());
                    driver.addProperty("Speed", r.u16() / 10.0);
                    driver.addProperty("Direction", r.u8() * 2);
                    driver.addProperty("LocTime", r.bcd(6));
                    // 载客中（0BA2 之后）的单记下行车轨迹，按它计费
                    for (JsonObject o : server.ordersOf(str(driver, "WorkNo"))) {
                        if (str(o, "Status").equals("2")) {
                            if (!o.has("Track")) {
                                o.add("Track", new JsonArray());
                            }
                            o.getAsJsonArray("Track").add(at);
                        }
                    }
                }
                break;
            case "0B21": // 上下班：00 上班，01 下班
                boolean ok = driver != null && r.has(1);
                if (ok) {
                    driver.addProperty("WorkState", r.u8() == 0 ? "0" : "1");
                    driver.addProperty("IMEI", r.gbk());
                }
                send(Frames.common(f.phone, f.serial, f.msgId, ok ? 0 : 1));
                break;
            case "0B01": // 抢单
                grab(f, driver, r);
                break;
            case "0BA1": // 开始预约单 / 确认接驾
                step(f, driver, r, "9");
                break;
            case "0BA2": // 乘客上车
                step(f, driver, r, "2");
                break;
            case "0B07": // 到达
                step(f, driver, r, "3");
                break;
            case "0B08": // 司机取消
                step(f, driver, r, "6");
                break;
            case "0BA3":
            case "0BB3": // 提交费用
                fare(f, driver, r);
                break;
            default:
                log("frame " + f.msgId + " not handled");
        }
    }

    /** The order goes to the first driver who grabs it while it is still free (Status 1, no driver): 8B01 won, else lost. */
    private void grab(Frames.Frame f, JsonObject driver, Frames.Reader r) {
        if (!r.has(4)) {
            return;
        }
        int orderId = r.u32();
        JsonObject order = server.order(String.valueOf(orderId));
        String workNo = str(driver, "WorkNo");
        boolean free = order != null && str(order, "DriversID").isEmpty() && str(order, "Status").equals("1");
        if (driver != null && free) {
            order.addProperty("DriversID", workNo);
            order.addProperty("Status", str(order, "OrderType").equals("0") ? "9" : "10");
        }
        // 已抢到（含重发的抢单）：本司机的、还未开始的单
        boolean won = driver != null && order != null && workNo.equals(str(order, "DriversID"))
                && (str(order, "Status").equals("9") || str(order, "Status").equals("10"));
        if (won) {
            String useDate = StandInServer.format(str(order, "BookingTime"), "yyMMddHHmmss");
            int tip = money(str(order, "TipsTotal")).multiply(BigDecimal.TEN).intValue();
            send(Frames.grabWon(f.phone, orderId, str(order, "OrderType").equals("0") ? 0 : 1, useDate,
                    number(str(order, "StartLng")), number(str(order, "StartLat")), number(str(order, "EndLng")), number(str(order, "EndLat")),
                    tip, str(order, "PassengerPhoneNumber"), "乘车点：" + str(order, "StartAddr") + "，目的地：" + str(order, "EndAddr")));
            log("order " + orderId + " to driver " + workNo);
        } else {
            send(Frames.grabLost(f.phone, orderId));
        }
    }

    /** One step of the driver's own order; result 1 when the order is not his, or (to start one) another of his is running. */
    private void step(Frames.Frame f, JsonObject driver, Frames.Reader r, String status) {
        JsonObject order = r.has(4) ? mine(driver, r.u32()) : null;
        boolean ok = order != null;
        if (ok && status.equals("9")) {
            for (JsonObject o : server.ordersOf(str(driver, "WorkNo"))) {
                String s = str(o, "Status");
                if (o != order && (s.equals("2") || s.equals("3"))) {
                    ok = false;
                }
            }
        }
        if (ok) {
            order.addProperty("Status", status);
            if (status.equals("2")) {
                order.addProperty("GetOnCarTime", now());
                order.addProperty("EndDate", "");
                order.add("Track", new JsonArray());
            } else if (status.equals("3")) {
                order.addProperty("EndDate", now());
            } else if (status.equals("6") && r.has(1)) {
                order.addProperty("CancellationReason", String.valueOf(r.u8()));
            }
            log("order " + str(order, "OrderID") + " status " + status);
        }
        send(Frames.common(f.phone, f.serial, f.msgId, ok ? 0 : 1));
        // 专车（DriverType 2）到达后由中心按行程算出费用下发
        JsonObject cost = ok && status.equals("3") && str(driver, "DriverType").equals("2") ? server.fare(order) : null;
        if (cost != null) {
            int minutes = Integer.parseInt(str(cost, "timeLong"));
            send(Frames.fare(f.phone, Integer.parseInt(str(order, "OrderID")), String.format("%02d%02d", minutes / 60, minutes % 60),
                    (int) Math.round(number(str(cost, "distance")) * 10), str(cost, "totalMoney"),
                    money(str(order, "TipsTotal")).toPlainString()));
        }
    }

    /** 0BA3/0BB3: orderID, payType, useTime BCD 2, distance BCD 3, DES(cost), DES(tip)[, fee text]; the order waits for payment. */
    private void fare(Frames.Frame f, JsonObject driver, Frames.Reader r) {
        JsonObject order = r.has(10) ? mine(driver, r.u32()) : null;
        boolean ok = false;
        if (order != null) {
            r.u8();
            String useTime = r.bcd(2);
            String distance = r.bcd(3);
            String cost = StandInServer.desDecrypt(r.gbk());
            String tip = StandInServer.desDecrypt(String.valueOf(r.gbk()));
            String text = r.gbk();
            if (cost != null) {
                BigDecimal total = money(cost).add(tip == null ? BigDecimal.ZERO : money(tip));
                order.addProperty("Amount", total.toPlainString());
                order.addProperty("UsedTime", useTime);
                order.addProperty("Distance", Integer.parseInt(distance) / 10.0);
                order.addProperty("PayDetailInfos", text == null ? "" : text);
                order.addProperty("PayStatus", "0");
                order.addProperty("Status", "3");
                ok = true;
                log("order " + str(order, "OrderID") + " fare " + total);
            }
        }
        send(Frames.common(f.phone, f.serial, f.msgId, ok ? 0 : 1));
    }

    private JsonObject mine(JsonObject driver, int orderId) {
        JsonObject order = server.order(String.valueOf(orderId));
        return driver != null && order != null && str(driver, "WorkNo").equals(str(order, "DriversID")) ? order : null;
    }

    /** Through the Getui stand-in's cloud side, as the payload bytes of the frame text. */
    private void send(String frame) {
        log("push " + frame);
        PushManager.getInstance().sendPayload(frame.getBytes(StandardCharsets.US_ASCII));
    }

    private static String reply(int code, String msg, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("data", data);
        return GSON.toJson(o);
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
