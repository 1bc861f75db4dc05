// Stand-in for the back end's /BKingAPI.ashx: dispatches on module + action and answers each call the app makes
// (server-contract.md) in the shape its beans parse, computed from the server's state and the request.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static standin.server.StandInServer.GSON;
import static standin.server.StandInServer.log;
import static standin.server.StandInServer.money;
import static standin.server.StandInServer.now;
import static standin.server.StandInServer.pick;
import static standin.server.StandInServer.str;

class Api {

    private static final String[] DRIVER_DETAIL = {"WorkNo", "MobilePhone", "Name", "HeadImg", "ServiceLevel", "CarNo", "CompanyId",
            "Sex", "JoinDate", "RMBMoney", "Credits", "TaxiDriverPermitNumber", "Terminal", "VerifyStatus", "CarID"};
    private static final String[] ORDER_DETAIL = {"OrderID", "OrderType", "OrderAttritute", "IsVoice", "StartAddr", "StartLat", "StartLng",
            "EndAddr", "EndLat", "EndLng", "Status", "PayStatus", "DriversID", "PassengerPhoneNumber", "CancellationReason", "Amount",
            "UsedTime", "CreateDate", "EndDate", "TipsTotal", "PayDetailInfos", "Remark", "GetOnCarTime", "MultiUserInfo", "PinLineID",
            "LineZuoNum", "OrderZuoNum", "OnePrice"};
    private static final String[] LINE = {"ID", "DriverID", "CarID", "CompanyID", "StarAdstxt", "StarAdsLat", "StarAdsLng", "EndAdstxt",
            "EndAdsLat", "EndAdsLng", "PeopleNum", "OnePrice", "AllPrice", "StarTime", "EndTime", "CT", "CreatID", "CreateTime",
            "AuditStatus", "IsOpen", "ValidStartDate", "ValidEndDate"};

    private final StandInServer server;
    private final Random random = new Random();

    Api(StandInServer server) {
        this.server = server;
    }

    /** The reply text, or null for an unknown module/action. */
    String handle(Map<String, String> p) {
        String call = p.get("module") + "/" + p.get("action");
        switch (call) {
            case "Public/CheckVersion": return checkVersion(p);
            case "Public/IsUniquePhone": return isUniquePhone(p);
            case "Public/GetRegNum": return getRegNum(p);
            case "Public/AuthenticatePhoneByCode": return authenticatePhoneByCode(p);
            case "Public/UpImage": return upImage(p);
            case "Driver/DriverLoginCheck": return driverLoginCheck(p);
            case "Driver/ReturnDriverType": return returnDriverType(p);
            case "Driver/GetDriverDetail": return getDriverDetail(p);
            case "Driver/GetDriverPersonPage": return getDriverPersonPage(p);
            case "Driver/ResetPassword": return resetPassword(p);
            case "Driver/ChangePwd": return changePwd(p);
            case "Driver/GetCompanyListCt": return getCompanyList();
            case "Driver/DriverRegister_YY": return driverRegister(p);
            case "Driver/GetDriverWorkState": return getDriverWorkState(p);
            case "Driver/GetDriverTodayInfo": return getDriverTodayInfo(p);
            case "Driver/GetGoingOrder_XL": return getGoingOrder(p);
            case "Driver/GetHistoryOrderByDriver_XL": return getHistoryOrderByDriver(p);
            case "Driver/GetDriverSysMsg": return getDriverSysMsg(p);
            case "Driver/GetDriverPochetInfo_All": return getDriverPochetInfo(p);
            case "Driver/GetIncomeDetail": return getIncomeDetail(p);
            case "Driver/GetRechargeDetail": return getRechargeDetail(p);
            case "Driver/GetBankBindingData": return getBankBindingData(p);
            case "Driver/SetBankBindingData_M": return setBankBindingData(p);
            case "Driver/GetRarelyDutyStateAll_M": return getRarelyDutyStateAll(p);
            case "Driver/SetDriverDutyState": return setDriverDutyState(p);
            case "Driver/SetDriverRarelyDuty": return setDriverRarelyDuty(p);
            case "Order/GetSignalOrderDetail_PinByDriver": return orderDetail(p);
            case "Order/getYYOrderDetail": return getYYOrderDetail(p);
            case "Order/getAllOrderQty4Driver": return getAllOrderQty4Driver(p);
            case "Z_Cost/GetCurrentdata": return getCurrentdata(p);
            case "Pocket/UpdateRechareMent_M": return updateRechareMent(p);
            case "PinChe/GetDriverFaLine_All": return getDriverFaLineAll(p);
            case "PinChe/GetDriverFaLine_One": return getDriverFaLineOne(p);
            case "PinChe/SaveDriverLine": return saveDriverLine(p);
            case "PinChe/SubCanDriverLine": return subCanDriverLine(p);
            case "PinChe/OCDriverLine": return ocDriverLine(p);
            default: return null;
        }
    }

    // ---- Public ----

    private String checkVersion(Map<String, String> p) {
        JsonObject v = server.state.getAsJsonObject("version");
        if (compareVersions(str(v, "VersionNO"), p.get("version")) <= 0) {
            return common(0, "已是最新版本", new JsonArray());
        }
        JsonObject entry = pick(v, "VersionNO", "IsUpdate", "IsLast", "LowUpateVersion", "IosUrl", "Content", "apkName");
        entry.addProperty("androidurl", "http://localhost:" + server.port + "/download/" + str(v, "apkName"));
        entry.addProperty("isHaveNew", 1);
        JsonArray data = new JsonArray();
        data.add(entry);
        return common(1, "", data);
    }

    private String isUniquePhone(Map<String, String> p) {
        return result(server.driver(p.get("PhoneNo")) != null ? "US0003" : "US0004");
    }

    /** The SMS gateway's part: a fresh 6-digit code per phone, written to the log. */
    private String getRegNum(Map<String, String> p) {
        String phone = p.get("PhoneNo");
        String code = String.format("%06d", random.nextInt(1000000));
        server.smsCodes.put(phone, code);
        System.out.println("[SMS] to " + phone + " code " + code);
        return result("SM0008");
    }

    private String authenticatePhoneByCode(Map<String, String> p) {
        String code = server.smsCodes.get(p.get("PhoneNo"));
        return result(code != null && code.equals(p.get("key")) ? "SM0009" : "SM0010");
    }

    /** The app URL-encodes the Base64 text before the form does. */
    private String upImage(Map<String, String> p) {
        try {
            String text = URLDecoder.decode(p.get("strbase64"), "UTF-8");
            byte[] png = java.util.Base64.getMimeDecoder().decode(text);
            if (png.length == 0) {
                return result("SM0011");
            }
            String name = "img" + (server.images.size() + 1) + "_" + System.currentTimeMillis() + ".png";
            server.images.put(name, png);
            log("image " + name + " (" + png.length + " bytes)");
            return result(name);
        } catch (Exception e) {
            return result("SM0011");
        }
    }

    // ---- Driver ----

    private String driverLoginCheck(Map<String, String> p) {
        JsonObject d = server.driver(p.get("phoneNo"));
        if (d == null) {
            return result("US0001");
        }
        if (!str(d, "Pwd").equals(p.get("pwd"))) {
            return result("US0002");
        }
        if (!"1".equals(str(d, "VerifyStatus"))) {
            return result("US0021");
        }
        return result(str(d, "WorkNo") + "," + str(d, "MobilePhone"));
    }

    private String returnDriverType(Map<String, String> p) {
        JsonObject d = server.driverById(p.get("driverId"));
        JsonArray list = new JsonArray();
        if (d != null) {
            list.add(pick(d, "DriverType", "DriverChildType", "TerminalType", "CarID", "CarNo", "DeviceID", "SimNo", "SysDriverID"));
        }
        JsonObject o = new JsonObject();
        o.add("dataList", list);
        return GSON.toJson(o);
    }

    /** Flat DriverInfo; an unknown driver gets an empty body so the app keeps its session driver. */
    private String getDriverDetail(Map<String, String> p) {
        JsonObject d = server.driverById(p.get("driverID"));
        return d == null ? "" : GSON.toJson(pick(d, DRIVER_DETAIL));
    }

    private String getDriverPersonPage(Map<String, String> p) {
        JsonObject d = server.driverById(p.get("driverID"));
        if (d == null) {
            return common(0, "司机不存在", null);
        }
        JsonObject data = pick(d, "HeadImg", "Name", "ServiceLevel", "CarNo", "Ranking", "Success");
        JsonObject company = server.find("companies", "COMPANYID", str(d, "CompanyId"));
        data.addProperty("CompanyName", str(company, "COMPANYNAME"));
        JsonObject bank = binding(d, "4");
        data.addProperty("Bank_BannkID", str(bank, "BankID"));
        data.addProperty("Bank_AccountName", str(bank, "AccountName"));
        data.addProperty("Bank_Account", str(bank, "Account"));
        data.addProperty("Bank_BankCode", str(bank, "BankCode"));
        data.addProperty("Bank_SubBankCode", str(bank, "SubBankCode"));
        data.addProperty("Bank_Province", str(bank, "Province"));
        data.addProperty("Bank_City", str(bank, "City"));
        JsonObject alipay = binding(d, "1");
        data.addProperty("ZFB_BannkID", str(alipay, "BankID"));
        data.addProperty("ZFB_AccountName", str(alipay, "AccountName"));
        data.addProperty("ZFB_Account", str(alipay, "Account"));
        return common(1, "", data);
    }

    private String resetPassword(Map<String, String> p) {
        JsonObject d = server.driver(p.get("PhoneNo"));
        if (d == null || StandInServer.desDecrypt(p.get("newpwd")) == null) {
            return result("US0011");
        }
        d.addProperty("Pwd", p.get("newpwd"));
        return result("US0010");
    }

    private String changePwd(Map<String, String> p) {
        JsonObject d = server.driverById(p.get("driverID"));
        if (d == null || !str(d, "Pwd").equals(p.get("opwd")) || StandInServer.desDecrypt(p.get("npwd")) == null) {
            return result("US0019");
        }
        d.addProperty("Pwd", p.get("npwd"));
        return result("US0020");
    }

    private String getCompanyList() {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.list("companies")) {
            list.add(pick(e.getAsJsonObject(), "COMPANYNAME", "COMPANYID"));
        }
        JsonObject o = new JsonObject();
        o.add("CompanyList", list);
        return GSON.toJson(o);
    }

    /** A new driver is under review (VerifyStatus 0); the reply is the new WorkNo. */
    private String driverRegister(Map<String, String> p) {
        String phone = p.get("phoneNo");
        if (phone == null || phone.isEmpty() || server.driver(phone) != null) {
            return result("US0003");
        }
        int max = 1000;
        for (JsonElement e : server.list("drivers")) {
            max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), "WorkNo")));
        }
        String workNo = String.valueOf(max + 1);
        JsonObject d = new JsonObject();
        d.addProperty("WorkNo", workNo);
        d.addProperty("MobilePhone", phone);
        d.addProperty("Pwd", p.get("pwd"));
        d.addProperty("VerifyStatus", "0");
        d.addProperty("Name", p.get("userName"));
        d.addProperty("CompanyId", p.get("companyid"));
        d.addProperty("TaxiDriverPermitNumber", p.get("permitNumber"));
        d.addProperty("CarNo", p.get("carNumber"));
        d.addProperty("IdentityCard", p.get("identityCard"));
        JsonObject imgs = new JsonObject();
        for (String k : new String[]{"driverImgName", "permitNumberImgName", "shenImg", "jiaImg", "xingImg", "shangImg", "yunImg"}) {
            if (p.containsKey(k)) {
                imgs.addProperty(k, p.get(k));
            }
        }
        d.add("images", imgs);
        d.addProperty("HeadImg", p.get("driverImgName"));
        d.addProperty("ServiceLevel", "5");
        d.addProperty("Credits", "0");
        d.addProperty("RMBMoney", "0.00");
        d.addProperty("JoinDate", now().substring(0, 10));
        d.addProperty("DriverType", "1");
        d.addProperty("DriverChildType", "0");
        d.addProperty("TerminalType", "mob");
        d.addProperty("WorkState", "1");
        d.addProperty("Ranking", 0);
        d.addProperty("Success", 0);
        d.add("bindings", new JsonObject());
        d.add("duty", new JsonArray());
        d.add("income", new JsonArray());
        d.add("withdrawals", new JsonArray());
        server.list("drivers").add(d);
        log("registered driver " + workNo + " " + phone + " (under review)");
        return result(workNo);
    }

    private String getDriverWorkState(Map<String, String> p) {
        JsonObject d = server.driverById(p.get("driverID"));
        if (d == null) {
            return common(0, "司机不存在", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("WorkState", str(d, "WorkState"));
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.add("data", data);
        return GSON.toJson(o);
    }

    private String getDriverTodayInfo(Map<String, String> p) {
        JsonObject d = server.driverById(p.get("driverID"));
        if (d == null) {
            return result("SM0014");
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("Income", sum(d.getAsJsonArray("income"), "PayFair", "PayTime", now().substring(0, 10)).toPlainString());
        JsonObject o = new JsonObject();
        o.addProperty("Result", "SM0013");
        o.add("Msg", msg);
        return GSON.toJson(o);
    }

    /** An order of this driver still running: waiting for pick-up (9), on board (2) or at payment (3). The app munges this reply. */
    private String getGoingOrder(Map<String, String> p) {
        JsonArray data = new JsonArray();
        for (JsonObject o : server.ordersOf(p.get("DriverID"))) {
            String s = str(o, "Status");
            if (s.equals("9") || s.equals("2") || s.equals("3")) {
                JsonObject item = pick(o, "OrderAttritute", "IsVoice", "BookingTime", "StartAddr", "StartLat", "StartLng", "EndAddr", "EndLat",
                        "EndLng", "CreateDate", "Status", "PayStatus", "DriversID");
                item.addProperty("ID", str(o, "OrderID"));
                item.addProperty("PayTotal", str(o, "Amount"));
                item.addProperty("MobilePhone", str(o, "PassengerPhoneNumber"));
                data.add(item);
            }
        }
        return data.size() > 0 ? common(1, "", data) : common(0, "没有进行中的订单", data);
    }

    private String getHistoryOrderByDriver(Map<String, String> p) {
        List<JsonObject> orders = server.ordersOf(p.get("driverID"));
        newestFirst(orders, "CreateDate");
        JsonArray list = new JsonArray();
        for (JsonObject o : page(orders, p)) {
            JsonObject item = pick(o, "OrderID", "OrderAttritute", "OrderType", "IsVoice", "BookingTime", "StartAddr", "StartLat", "StartLng",
                    "EndAddr", "EndLat", "EndLng", "CreateDate", "Status", "PayStatus", "MultiUserInfo");
            item.addProperty("PayTotal", str(o, "Amount"));
            item.addProperty("MobilePhone", str(o, "PassengerPhoneNumber"));
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("OrderList", list);
        return GSON.toJson(o);
    }

    /** System messages go to every driver. */
    private String getDriverSysMsg(Map<String, String> p) {
        List<JsonObject> msgs = objects(server.list("messages"));
        newestFirst(msgs, "SendTime");
        JsonArray data = new JsonArray();
        for (JsonObject m : page(msgs, p)) {
            data.add(pick(m, "SendMessages", "SendTime"));
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return GSON.toJson(o);
    }

    private String getDriverPochetInfo(Map<String, String> p) {
        JsonObject d = server.driverById(p.get("driverID"));
        if (d == null) {
            return result("SM0014");
        }
        JsonArray tx = d.getAsJsonArray("withdrawals");
        BigDecimal pending = BigDecimal.ZERO.setScale(2);
        for (JsonElement e : tx) {
            if (!e.getAsJsonObject().get("Done").getAsBoolean()) {
                pending = pending.add(money(str(e.getAsJsonObject(), "TradeFair")));
            }
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("RMBMoney", money(str(d, "RMBMoney")).toPlainString());
        msg.addProperty("Income", sum(d.getAsJsonArray("income"), "PayFair", "PayTime", "").toPlainString());
        msg.addProperty("TradeFair", sum(tx, "TradeFair", "TradeTime", "").toPlainString());
        msg.addProperty("NodoneTixian", pending.toPlainString());
        msg.addProperty("TodayIncome", sum(d.getAsJsonArray("income"), "PayFair", "PayTime", now().substring(0, 10)).toPlainString());
        JsonObject o = new JsonObject();
        o.addProperty("Result", "SM0013");
        o.add("Msg", msg);
        return GSON.toJson(o);
    }

    private String getIncomeDetail(Map<String, String> p) {
        JsonObject d = server.driverById(p.get("driverID"));
        JsonArray list = new JsonArray();
        if (d != null) {
            List<JsonObject> income = objects(d.getAsJsonArray("income"));
            newestFirst(income, "PayTime");
            for (JsonObject i : page(income, p)) {
                list.add(pick(i, "PayFair", "PayTime"));
            }
        }
        JsonObject o = new JsonObject();
        o.add("IncomeList", list);
        return GSON.toJson(o);
    }

    private String getRechargeDetail(Map<String, String> p) {
        JsonObject d = server.driverById(p.get("driverID"));
        JsonArray list = new JsonArray();
        if (d != null) {
            List<JsonObject> tx = objects(d.getAsJsonArray("withdrawals"));
            newestFirst(tx, "TradeTime");
            for (JsonObject t : tx) {
                list.add(pick(t, "TransactionID", "TradeFair", "TradeType", "TradeAccount", "TradeTime", "BankCode"));
            }
        }
        JsonObject o = new JsonObject();
        o.add("RechargeList", list);
        return GSON.toJson(o);
    }

    /** type 4 bank, 1 Alipay; nothing bound = empty fields. */
    private String getBankBindingData(Map<String, String> p) {
        JsonObject b = binding(server.driverById(p.get("driverID")), p.get("type"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"BankID", "AccountName", "Account", "BankCode", "SubBankCode", "Province", "City"}) {
            o.addProperty(k, str(b, k));
        }
        return GSON.toJson(o);
    }

    private String setBankBindingData(Map<String, String> p) {
        JsonObject d = server.driverById(p.get("driverID"));
        String type = p.get("type");
        if (d == null || p.get("account") == null || p.get("account").isEmpty() || !("4".equals(type) || "1".equals(type))) {
            return result("fail");
        }
        JsonObject bindings = d.getAsJsonObject("bindings");
        JsonObject b = bindings.has(type) ? bindings.getAsJsonObject(type) : new JsonObject();
        if (!b.has("BankID")) {
            b.addProperty("BankID", str(d, "WorkNo") + type);
        }
        b.addProperty("AccountName", p.get("accountName"));
        b.addProperty("Account", p.get("account"));
        b.addProperty("BankCode", p.get("bankCode"));
        b.addProperty("SubBankCode", "");
        b.addProperty("Province", p.get("province"));
        b.addProperty("City", p.get("city"));
        bindings.add(type, b);
        return result("ok");
    }

    /** The app munges this reply. */
    private String getRarelyDutyStateAll(Map<String, String> p) {
        JsonObject d = server.driverById(p.get("driverID"));
        if (d == null) {
            return common(0, "司机不存在", new JsonArray());
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("duty")) {
            JsonObject item = pick(e.getAsJsonObject(), "DutyID", "MobilePhone", "DestinationAddr", "SearchRadius", "ChangeWorkTime",
                    "ForwardTime", "DutyType", "IsOn");
            item.addProperty("DriverID", str(d, "WorkNo"));
            item.addProperty("CompanyID", str(d, "CompanyId"));
            data.add(item);
        }
        return common(1, "", data);
    }

    private String setDriverDutyState(Map<String, String> p) {
        JsonObject duty = duty(server.driverById(p.get("driverID")), p.get("dutyType"));
        if (duty == null) {
            return result("fail");
        }
        duty.addProperty("IsOn", "1".equals(p.get("isOn")) ? 1 : 0);
        return result("ok");
    }

    /** Each sub-setting sends its own fields and "" for the rest: the non-empty ones are stored. */
    private String setDriverRarelyDuty(Map<String, String> p) {
        JsonObject duty = duty(server.driverById(p.get("driverID")), p.get("dutyType"));
        if (duty == null) {
            return result("fail");
        }
        String[][] fields = {{"phoneNo", "MobilePhone"}, {"address", "DestinationAddr"}, {"changeTime", "ChangeWorkTime"}, {"sliceTime", "ForwardTime"}};
        for (String[] f : fields) {
            String v = p.get(f[0]);
            if (v != null && !v.isEmpty()) {
                duty.addProperty(f[1], v);
            }
        }
        String radius = p.get("radius");
        if (radius != null && !radius.isEmpty()) {
            duty.addProperty("SearchRadius", Integer.parseInt(radius));
        }
        return result("ok");
    }

    // ---- Order, cost ----

    /** BookingTime as yyyy/MM/dd HH:mm:ss. */
    private String orderDetail(Map<String, String> p) {
        JsonObject order = server.order(p.get("orderID"));
        JsonObject o = new JsonObject();
        if (order == null) {
            o.addProperty("Result", "SM0002");
            return GSON.toJson(o);
        }
        JsonObject info = pick(order, ORDER_DETAIL);
        info.addProperty("BookingTime", StandInServer.format(str(order, "BookingTime"), "yyyy/MM/dd HH:mm:ss"));
        JsonObject d = server.driverById(str(order, "DriversID"));
        if (d != null) {
            info.addProperty("DriverName", str(d, "Name"));
            info.addProperty("CarNum", str(d, "CarNo"));
            info.addProperty("MobilePhone", str(d, "MobilePhone"));
            info.addProperty("HeadImg", str(d, "HeadImg"));
            info.addProperty("ServiceLevel", str(d, "ServiceLevel"));
            info.addProperty("DriverLat", str(d, "Lat"));
            info.addProperty("DriverLng", str(d, "Lng"));
        }
        o.addProperty("Result", "SM0001");
        o.add("Msg", info);
        return GSON.toJson(o);
    }

    /** Reservations taken by this driver and not started (Status 10); BookingTime as yyyy-MM-dd HH:mm:ss. */
    private String getYYOrderDetail(Map<String, String> p) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject o : server.ordersOf(p.get("driverID"))) {
            if (str(o, "Status").equals("10")) {
                orders.add(o);
            }
        }
        Collections.sort(orders, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return str(a, "BookingTime").compareTo(str(b, "BookingTime"));
            }
        });
        JsonArray data = new JsonArray();
        for (JsonObject o : orders) {
            JsonObject item = pick(o, "BookingTime", "StartAddr", "StartLat", "StartLng", "EndAddr", "EndLat", "EndLng", "CreateDate",
                    "OrderAttritute", "IsVoice", "Status", "DriversID");
            item.addProperty("ID", str(o, "OrderID"));
            item.addProperty("MobilePhone", str(o, "PassengerPhoneNumber"));
            data.add(item);
        }
        return listReply(data);
    }

    /** Orders this driver completed. */
    private String getAllOrderQty4Driver(Map<String, String> p) {
        int n = 0;
        for (JsonObject o : server.ordersOf(p.get("driverid"))) {
            if (str(o, "Status").equals("11") || str(o, "Status").equals("3")) {
                n++;
            }
        }
        return common(1, "", String.valueOf(n));
    }

    /** The running fare of a boarded order (StandInServer.fare); the driver's last location is the current point. */
    private String getCurrentdata(Map<String, String> p) {
        JsonObject order = server.order(p.get("orderID"));
        JsonArray list = new JsonArray();
        JsonObject item = order == null ? null : server.fare(order);
        if (item != null) {
            item.addProperty("orderID", str(order, "OrderID"));
            item.addProperty("startLat", str(order, "StartLat"));
            item.addProperty("startLng", str(order, "StartLng"));
            item.addProperty("startOrderTime", str(order, "GetOnCarTime"));
            JsonObject d = server.driverById(str(order, "DriversID"));
            item.addProperty("currentLat", str(d, "Lat"));
            item.addProperty("currentLng", str(d, "Lng"));
            item.addProperty("currentTime", now());
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("dataList", list);
        return GSON.toJson(o);
    }

    // ---- Pocket ----

    /** Withdrawal: the amount arrives DES-encrypted; it leaves the balance at once and waits as not done. */
    private String updateRechareMent(Map<String, String> p) {
        JsonObject d = server.driverById(p.get("driverID"));
        if (d == null) {
            return common(0, "司机不存在", "");
        }
        String type = p.get("tradeType");
        JsonObject b = binding(d, type);
        if (str(b, "Account").isEmpty() || !str(b, "Account").equals(p.get("tradeAccount"))) {
            return common(0, "请先绑定收款账户", "");
        }
        String plain = StandInServer.desDecrypt(p.get("wallet"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(plain.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (RuntimeException e) {
            return common(0, "金额有误", "");
        }
        BigDecimal balance = money(str(d, "RMBMoney"));
        if (amount.signum() <= 0 || amount.compareTo(balance) > 0) {
            return common(0, "余额不足", "");
        }
        d.addProperty("RMBMoney", balance.subtract(amount).toPlainString());
        JsonArray tx = d.getAsJsonArray("withdrawals");
        JsonObject t = new JsonObject();
        t.addProperty("TransactionID", "TX" + str(d, "WorkNo") + String.format("%04d", tx.size() + 1));
        t.addProperty("TradeFair", amount.toPlainString());
        t.addProperty("TradeType", type);
        t.addProperty("TradeAccount", p.get("tradeAccount"));
        t.addProperty("TradeTime", now());
        t.addProperty("BankCode", bankCode(str(b, "BankCode"), type));
        t.addProperty("Done", false);
        tx.add(t);
        log("withdrawal " + amount + " by driver " + str(d, "WorkNo") + " to " + p.get("tradeAccount"));
        return common(1, "提现申请已提交", "");
    }

    // ---- PinChe (carpool lines) ----

    private String getDriverFaLineAll(Map<String, String> p) {
        JsonArray data = new JsonArray();
        for (JsonElement e : server.list("lines")) {
            if (str(e.getAsJsonObject(), "DriverID").equals(p.get("driverID"))) {
                data.add(pick(e.getAsJsonObject(), LINE));
            }
        }
        return listReply(data);
    }

    private String getDriverFaLineOne(Map<String, String> p) {
        JsonObject line = server.line(p.get("lineID"));
        JsonArray data = new JsonArray();
        if (line != null) {
            JsonObject item = pick(line, LINE);
            item.addProperty("LinePoints", str(line, "LinePoints"));
            data.add(item);
        }
        return listReply(data);
    }

    /** lineID "" makes a new draft line (AuditStatus -2); the reply is the bare line id. */
    private String saveDriverLine(Map<String, String> p) {
        JsonObject line = server.line(p.get("lineID"));
        if (line == null) {
            int max = 300;
            for (JsonElement e : server.list("lines")) {
                max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), "ID")));
            }
            line = new JsonObject();
            line.addProperty("ID", String.valueOf(max + 1));
            line.addProperty("AuditStatus", -2);
            line.addProperty("IsOpen", 0);
            line.addProperty("CreateTime", now());
            line.addProperty("CreatID", p.get("DriverID"));
            line.add("EndTime", null);
            server.list("lines").add(line);
        }
        line.addProperty("DriverID", p.get("DriverID"));
        line.addProperty("CarID", p.get("CarID"));
        line.addProperty("CompanyID", p.get("compnayID"));
        line.addProperty("StarAdstxt", p.get("startAdd"));
        line.addProperty("StarAdsLng", p.get("startLng"));
        line.addProperty("StarAdsLat", p.get("startLat"));
        line.addProperty("EndAdstxt", p.get("endAdd"));
        line.addProperty("EndAdsLng", p.get("endLng"));
        line.addProperty("EndAdsLat", p.get("endLat"));
        line.addProperty("LinePoints", p.get("tuJing"));
        int seats = (int) number(p.get("zuoNum"));
        double price = number(p.get("singlePrice"));
        line.addProperty("PeopleNum", seats);
        line.addProperty("OnePrice", price);
        line.addProperty("AllPrice", (int) Math.round(seats * price));
        line.addProperty("StarTime", p.get("startTime"));
        line.addProperty("ValidStartDate", day(p.get("validStart")));
        line.addProperty("ValidEndDate", day(p.get("validEnd")));
        line.addProperty("CT", now());
        log("line " + str(line, "ID") + " saved");
        return str(line, "ID");
    }

    /** status "0" submits for review, "-2" takes it back to draft. */
    private String subCanDriverLine(Map<String, String> p) {
        JsonObject line = server.line(p.get("lineID"));
        String status = p.get("status");
        if (line == null || !("0".equals(status) || "-2".equals(status))) {
            return common(0, "操作失败", "");
        }
        line.addProperty("AuditStatus", Integer.parseInt(status));
        return common(1, "", "");
    }

    /** An approved line: status "1" applies to open (AuditStatus 3, 申请开通中), "0" to close (2, 申请关闭中). */
    private String ocDriverLine(Map<String, String> p) {
        JsonObject line = server.line(p.get("lineID"));
        String status = p.get("status");
        if (line == null || !("1".equals(status) || "0".equals(status))) {
            return common(0, "操作失败", "");
        }
        line.addProperty("AuditStatus", "1".equals(status) ? 3 : 2);
        return common(1, "", "");
    }

    // ---- helpers ----

    private static String result(String r) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", r);
        return GSON.toJson(o);
    }

    /** ApiCommonResult: code, desc, data (a JSON array or object, or a plain text). */
    private static String common(int code, String desc, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("desc", desc);
        if (data instanceof JsonElement) {
            o.add("data", (JsonElement) data);
        } else {
            o.addProperty("data", (String) data);
        }
        return GSON.toJson(o);
    }

    /** A list reply read as code, msg and data: carpool lines, reservations, the push token. */
    static String listReply(JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", "");
        o.add("data", data);
        return GSON.toJson(o);
    }

    private static JsonObject binding(JsonObject driver, String type) {
        if (driver == null || type == null || !driver.getAsJsonObject("bindings").has(type)) {
            return null;
        }
        return driver.getAsJsonObject("bindings").getAsJsonObject(type);
    }

    /** A driver's part-time duty record of one type (0..3), made on first use. */
    private static JsonObject duty(JsonObject driver, String type) {
        if (driver == null || !("0".equals(type) || "1".equals(type) || "2".equals(type) || "3".equals(type))) {
            return null;
        }
        JsonArray list = driver.getAsJsonArray("duty");
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), "DutyType").equals(type)) {
                return e.getAsJsonObject();
            }
        }
        JsonObject duty = new JsonObject();
        duty.addProperty("DutyID", str(driver, "WorkNo") + type);
        duty.addProperty("MobilePhone", "");
        duty.addProperty("DestinationAddr", "");
        duty.addProperty("SearchRadius", 0);
        duty.addProperty("ChangeWorkTime", "");
        duty.addProperty("ForwardTime", "");
        duty.addProperty("DutyType", Integer.parseInt(type));
        duty.addProperty("IsOn", 0);
        list.add(duty);
        return duty;
    }

    /** For a bank, its number in the seed's bank list (1-based), as the withdrawal history's icons expect. */
    private String bankCode(String bankName, String type) {
        if (!"4".equals(type)) {
            return "";
        }
        JsonArray banks = server.state.getAsJsonArray("banks");
        for (int i = 0; i < banks.size(); i++) {
            if (banks.get(i).getAsString().equals(bankName)) {
                return String.valueOf(i + 1);
            }
        }
        return "";
    }

    /** Sum of a money field, over the records whose time starts with the given day ("" = all). */
    private static BigDecimal sum(JsonArray records, String field, String timeField, String day) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (JsonElement e : records) {
            if (str(e.getAsJsonObject(), timeField).startsWith(day)) {
                total = total.add(money(str(e.getAsJsonObject(), field)));
            }
        }
        return total;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static void newestFirst(List<JsonObject> list, final String timeField) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return str(b, timeField).compareTo(str(a, timeField));
            }
        });
    }

    /** curPage is 1-based; pageSize defaults to 20. */
    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int size = (int) number(p.containsKey("pageSize") ? p.get("pageSize") : "20");
        int cur = (int) number(p.containsKey("curPage") ? p.get("curPage") : "1");
        int from = Math.max(cur - 1, 0) * size;
        if (size <= 0 || from >= all.size()) {
            return new ArrayList<>();
        }
        return all.subList(from, Math.min(from + size, all.size()));
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** "yyyy/MM/dd 00:00:00" or "yyyy-MM-dd" -> "yyyy-MM-dd" */
    private static String day(String text) {
        if (text == null) {
            return "";
        }
        String d = text.trim().replace('/', '-');
        return d.length() > 10 ? d.substring(0, 10) : d;
    }

    /** Numeric, part by part: "1.10" > "1.9". */
    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\.");
        String[] y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? (int) number(x[i]) : 0, i < y.length ? (int) number(y[i]) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
