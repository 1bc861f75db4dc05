/*
 * Static helpers with no state of their own, apart from reads through the AppManger singleton.
 * They build page URLs from string resources, interpret server response codes and JSON envelopes,
 * map pay status, and format times and decimals. They also build fare-breakdown rows as views,
 * count seconds of an order inside a daily time window, and DES-encrypt or decrypt with Base64.
 * The rest locate 7E markers in hex command strings, download an APK with FileDownloader, and
 * convert Baidu map search results into AddressInfo lists.
 */
package com.sd.xxlsj.utils;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.library.utils.Base64;
import com.library.utils.CipherUtils;
import com.library.utils.DensityUtils;
import com.library.utils.LogUtil;
import com.library.utils.StringUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.sd.xxlsj.Constants;
import com.sd.xxlsj.R;
import com.sd.xxlsj.bean.AddressInfo;
import com.sd.xxlsj.bean.api.ApiCommonT;
import com.sd.xxlsj.core.splash.SplashInteractorImpl;
import com.sd.xxlsj.manger.AppManger;

import datetime.DateTime;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleUtils {

    /**
     * Builds base?__ct=<unicode resource>&fn=<fn>. Here fn is appended without URL encoding, so
     * any reserved characters must be encoded beforehand.
     */
    public static String getHtmlUrl(String fn) {
        String base_html = AppManger.getInstance().getResourceString(R.string.url_base_html);
        return base_html + "?__ct=" + AppManger.getInstance().getResourceString(R.string.unicode) + "&fn=" + fn;
    }

    /**
     * Produces the same URL as getHtmlUrl with &adviceid=<adviceId> appended, also unencoded.
     */
    public static String getHtmlUrlById(String fn, String adviceId) {
        String base_html = AppManger.getInstance().getResourceString(R.string.url_base_html);
        return base_html + "?__ct=" + AppManger.getInstance().getResourceString(R.string.unicode) + "&fn=" + fn + "&adviceid=" + adviceId;
    }


































    /**
     * Returns true only for code 1. Code 11 calls AppManger.getToken(true), and code 21 calls
     * bindGtID with AppManger's gtCID. Both of those still return false, as does every other code.
     */
    public static boolean handCommon(int code) {
        boolean isHand = true;
        //正常返回
        switch (code) {
            case 1:
                break;
            case 11:
                AppManger.getInstance().getToken(true);
                isHand = false;
                break;
            case 21://绑定个推ID
                AppManger.getInstance().bindGtID(AppManger.getInstance().gtCID);
                isHand = false;
                break;
            default:
                isHand = false;
                break;
        }
        return isHand;
    }

    /**
     * Parses an envelope with an int code, a string msg and data, where data is JSON array text
     * turned into a List<T> by GsonUtils. If the text is not a JSON object, the result is null
     * because the exception is only printed.
     */
    public static <T> ApiCommonT getCommonApi(String response, Class<T> clazz) {
        ApiCommonT<T> commonApi = null;
        try {
            JSONObject jobj = new JSONObject(response);
            // The object exists before the fields are read. If code, msg or data is missing, the
            // exception skips the setters and a blank object is returned instead of null.
            commonApi = new ApiCommonT<>();
            int code = jobj.getInt("code");
            String msg = jobj.getString("msg");
            String data = jobj.getString("data");
            // Empty data text leaves the data list unset, even when code is 1.
            if (!StringUtils.isEmpty(data)) {
                List<T> results = GsonUtils.fromJsonArray(data, clazz);
                commonApi.setData(results);
            }
            commonApi.setCode(code);
            commonApi.setMsg(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commonApi;
    }

    /**
     * Maps the server's pay flag to a local status. Null or empty gives
     * STATUS_ORDER_PAY_NOTCOMMIT, "0" gives STATUS_ORDER_PAY_NO, and any other text, such as "1"
     * or "abc", gives STATUS_ORDER_PAY_YES.
     */
    public static int orderPayStatusAdapter(String oldPayStatus){
        int localPayStatus = Constants.STATUS_ORDER_PAY_NOTCOMMIT;
        if (!StringUtils.isEmpty(oldPayStatus)) {
            if ("0".equals(oldPayStatus)) {
                localPayStatus = Constants.STATUS_ORDER_PAY_NO;
            } else {
                localPayStatus = Constants.STATUS_ORDER_PAY_YES;
            }
        }
        return localPayStatus;
    }

    public static String getStringByResource(Context context, int id) {
        return context.getResources().getString(id);
    }


    /**
     * 获取手机唯一标识
     */
    public static String getUniquePsuedoID(Context context) {
        // Requires the READ_PHONE_STATE permission at runtime, otherwise getDeviceId throws
        // SecurityException.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    /**
     * Turns a minute count into hhmm, with each part padded to two digits. For example, 125.7
     * gives h = 2 and m = 5 (fractions are truncated) and returns "0205". Hours of 100 or more
     * produce more than four digits.
     */
    public static String getTjFyTime(double allMin) {
        int h = (int) (allMin / 60);
        int m = (int) (allMin % 60);
        String strH = String.valueOf(h);
        if (strH.length() == 1) strH = "0" + strH;

        String strM = String.valueOf(m);
        if (strM.length() == 1) strM = "0" + strM;

        return strH + strM;
    }

    /**
     * Removes the two label prefixes and splits on the full-width comma into at most four parts.
     * Missing parts stay empty strings and any extra parts are dropped, so "A，B" gives {"A", "B",
     * "", ""}.
     */
    public static String[] parseXdDesc(String xdDesc) {
        String[] result = new String[]{"", "", "", ""};
        if (!StringUtils.isEmpty(xdDesc)) {
            xdDesc = xdDesc.replaceAll("乘车点：", "");
            xdDesc = xdDesc.replaceAll("目的地：", "");
            String[] splits = xdDesc.split("，");
            for (int i = 0; i < splits.length && i < result.length; i++) {
                result[i] = splits[i];
            }
        }
        return result;
    }

    /**
     * 加载计价
     */
    public static List<LinearLayout> showEstimatedCost(Activity context, String pricingInstructions) {
        // The input is items separated by &, each shaped label|value. Every item with at least two
        // parts becomes one horizontal row with the label on the left and the value on the right,
        // both 16sp in label_white. Empty input returns null; otherwise the list may still be
        // empty.
        List<LinearLayout> costs = null;
        if (!StringUtils.isEmpty(pricingInstructions)) {
            costs = new ArrayList<>();
            String[] items = pricingInstructions.split("&");
            int size = items.length;
            if (size >= 1) {
                // A last item shorter than three characters is skipped. For example, "a|1&b|22&zz"
                // keeps two items and never reads "zz".
                if (items[size - 1].length() < 3) size--;
                //公共属性
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_VERTICAL;

                // Weight 1 on both text views lets them share the row's spare width evenly, so the
                // right-aligned value sits in the right half.
                LinearLayout.LayoutParams paramsTv = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                paramsTv.weight = 1;

                // 3dp is converted to pixels for the screen density and used as each row's top and
                // bottom padding.
                int padding = DensityUtils.dip2px(context, 3);

                //加载数据
                for (int i = 0; i < size; i++) {

                    if (!StringUtils.isEmpty(items[i])) {
                        // split takes a regex, so the pipe is escaped. Unescaped, it would match
                        // the empty string and split between every character.
                        String[] contens = items[i].split("\\|");
                        if (contens.length >= 2) {
                            LinearLayout ll_container = new LinearLayout(context);
                            ll_container.setLayoutParams(params);
                            ll_container.setOrientation(LinearLayout.HORIZONTAL);
                            ll_container.setPadding(0, padding, 0, padding);

                            TextView tv_desc = new TextView(context);
                            tv_desc.setLayoutParams(paramsTv);
                            tv_desc.setGravity(Gravity.LEFT);
                            tv_desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                            tv_desc.setTextColor(context.getResources().getColor(R.color.label_white));

                            TextView tv_content = new TextView(context);
                            tv_content.setLayoutParams(paramsTv);
                            tv_content.setGravity(Gravity.RIGHT);
                            tv_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                            tv_content.setTextColor(context.getResources().getColor(R.color.label_white));

                            tv_desc.setText(contens[0]);
                            tv_content.setText(contens[1]);

                            ll_container.addView(tv_desc);
                            ll_container.addView(tv_content);

                            costs.add(ll_container);
                        }
                    }

                }
            }
        }
        return costs;
    }

    /**
     * Returns the number of seconds, between the order time and now, that fall inside the daily
     * window startTime to endTime. Both times are H:mm strings; anything else throws while
     * parsing. The window may cross midnight. Window boundaries are first set to today's date and
     * then shifted by a day as needed.
     */
    public static long calcNightLength(String startTime, String endTime, long time){
        DateTime now = new DateTime(new Date());
        DateTime orderTime = new DateTime(new Date(time));

        String[] startTimes = startTime.split(":");
        String[] endTimes = endTime.split(":");

        DateTime startNow = new DateTime(new Date());
        startNow.setHour(Integer.parseInt(startTimes[0]));
        startNow.setMinute(Integer.parseInt(startTimes[1]));
        DateTime endNow = new DateTime(new Date());
        endNow.setHour(Integer.parseInt(endTimes[0]));
        endNow.setMinute(Integer.parseInt(endTimes[1]));

        // For a window that crosses midnight, if now is before today's end the window started
        // yesterday; otherwise it ends tomorrow. Take a 23:00–06:00 window with now at 01:00: the
        // start moves to 23:00 yesterday.
        if (endNow.isBefore(startNow) && now.isBefore(endNow)){
            startNow.addDay(-1);
        }else if (endNow.isBefore(startNow)){
            endNow.addDay(1);
        }
        DateTime startTimer = null, endTimer = null;
        // The count starts at the window start if the order came earlier and the window has begun,
        // or at the order time if it lies inside the window. Otherwise the result is 0. With the
        // 23:00–06:00 window, an order at 22:00 and now at 01:00, the count starts at 23:00.
        if (orderTime.isBefore(startNow) && startNow.isBefore(now)){
            startTimer = startNow;
        }else if (startNow.isBefore(orderTime) && orderTime.isBefore(endNow)){
            startTimer = orderTime;
        }

        long length = 0;
        if (startTimer == null){
            return 0;
        }
        //创建结束时间
        if (now.isBefore(endNow)){
            endTimer = now;
        }else if (endNow.isBefore(now)){
            endTimer = endNow;
        }

        long endLong = endTimer.getTimeInMillis();
        long startLong = startTimer.getTimeInMillis();
        length = (endLong - startLong) / 1000;

        return length;

    }

    public static String DesDecrypt(String des){
        // Each %2B is turned back into + first, because % is not a Base64 character. The text is
        // then Base64-decoded and DES-decrypted with the key and IV from Constants. Any failure
        // returns null, and a null argument throws before the try block.
        des=des.replaceAll("%2B","+");
        String decryptData=null;
        try {
            decryptData = CipherUtils.decryptDES(Base64.decode(des), Constants.CONFIG_DES_KEY, Constants.CONFIG_DES_IV);
        } catch (Exception e) {
        }
        return decryptData;
    }
    /**
     * Does the reverse of DesDecrypt: DES-encrypt with the same key and IV, then Base64-encode,
     * returning null on any failure. The + to %2B escaping is not applied here.
     */
    public static String DesEncry(String des){
        byte[] encryptData= null;
        String encryStr=null;
        try {
            encryptData = CipherUtils.encryptDES(des, Constants.CONFIG_DES_KEY, Constants.CONFIG_DES_IV);
            encryStr= Base64.encode(encryptData);
        } catch (Exception e) {
        }
        return encryStr;
    }

    /**
     * 获取命令的标识头和尾部的标识
     * @param cmd
     */
    public static int[] getCmdFlagIndex(String cmd){
        // Reads cmd as hex byte pairs and returns the character offsets of the first two pairs
        // equal to 7E, ignoring case, as {start, end}; either is -1 if absent. Only even offsets
        // are checked, and an odd trailing character is ignored. For example, "7e01027E" gives {0,
        // 6} and "01027E" gives {4, -1}.
        int size = cmd.length();
        int len = size / 2;
        int s = -1;
        int e = -1;
        for (int i = 0; i < len; i++){
            String mid = cmd.substring(i * 2, i * 2 + 2).toUpperCase();
            if ("7E".equals(mid)){
                if (s >= 0){
                    e = i * 2;
                    break;
                }
                s = i * 2;
            }
        }

        return new int[]{s, e};

    }

    public static double formatPoint(double s, int n) {
        // Rounds half-up to n places. BigDecimal.valueOf uses the double's shortest decimal
        // string, so 2.675 with n = 2 gives 2.68, not the 2.67 that the exact binary value would
        // give.
        return BigDecimal.valueOf(s).setScale(n, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static float formatPoint(float s, int n) {
        // Going through String.valueOf avoids the float's binary expansion, so 1.005f with n = 2
        // gives 1.01.
        return new BigDecimal(String.valueOf(s)).setScale(n, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Returns a message for a null or empty number and null when it passes. The format is not
     * checked.
     */
    public static String checkPhone(String phone) {
        String desc = null;
        if (StringUtils.isEmpty(phone)) {
            desc = "手机号不能为空";
        }
        return desc;
    }

    /**
     * Follows the same contract as checkPhone: a message when empty, otherwise null.
     */
    public static String checkPwd(String pwd) {
        String desc = null;
        if (StringUtils.isEmpty(pwd)) {
            desc = "密码不能为空";
        }
        return desc;
    }


    /**
     * Callbacks for downFile: onProcess receives a percentage, onComplted the saved file's path,
     * and onError the failure.
     */
    public interface DownListenre{

        void onComplted(String localPath);

        void onProcess(int pert);

        void onError(Throwable e);
    }

    /**
     * Makes sure appPath exists and deletes any earlier temp.apk there. It then starts an
     * asynchronous FileDownloader task writing to appPath/temp.apk. Progress, completion and
     * errors go to the listener, which may be null; pending, paused and warn events are not
     * forwarded.
     */
    public static void downFile(String downUrl, String appPath, final DownListenre downListenre){
        File file = new File(appPath);
        if (!file.exists()) file.mkdirs();

        final String appFilePath = appPath + File.separator + "temp.apk";
        File appFile = new File(appFilePath);
        // Deleting first means an earlier file at that path is not treated as the result of this
        // download.
        if (appFile.exists()) {
            appFile.delete();
        }

        LogUtil.log(SplashInteractorImpl.class, "down app:" + appFilePath + "---" + downUrl);

        FileDownloader.getImpl().create(downUrl)
                .setPath(appFilePath).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                // For example, 512,000 of 2,048,000 bytes gives 0.25 × 100 = 25. Casting to float
                // avoids integer division, which would give 0 until the last byte.
                int process = (int) (((float) soFarBytes / (float) totalBytes) * 100f);
                if (downListenre != null)
                    downListenre.onProcess(process);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                if (downListenre != null)
                    downListenre.onComplted(task.getPath());
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                if (downListenre != null)
                    downListenre.onError(e);

            }

            @Override
            protected void warn(BaseDownloadTask task) {
                LogUtil.log(SplashInteractorImpl.class, "down warn:");
            }
        }).start();
    }



    /**
     * Copies the name, address, latitude and longitude (as decimal strings) from each POI. A null
     * or empty list gives an empty list, never null.
     */
    public static List<AddressInfo> convertPoiListToAddresList(List<PoiInfo> poiList){

        List<AddressInfo> addresses=new ArrayList<>();

        if(poiList!=null&&poiList.size()!=0){

            for(PoiInfo poiInfo:poiList){
                AddressInfo addressInfo=new AddressInfo();
                addressInfo.setName(poiInfo.name);
                addressInfo.setAddr(poiInfo.address);
                addressInfo.setLati(poiInfo.location.latitude+"");
                addressInfo.setLongi(poiInfo.location.longitude+"");
                addresses.add(addressInfo);
            }
        }

        return addresses;
    }


    /**
     * Does the same conversion for suggestions, skipping any entry without a point, key, city or
     * district. The key becomes the name, and the address is city and district joined with no
     * separator.
     */
    public static List<AddressInfo> convertSugListToAddresList(List<SuggestionResult.SuggestionInfo> suggestionInfos){
        List<AddressInfo> addresses=new ArrayList<>();

        if(suggestionInfos!=null&&suggestionInfos.size()!=0){
            for(SuggestionResult.SuggestionInfo sugInfo:suggestionInfos){
                if(sugInfo.pt==null||StringUtils.isEmpty(sugInfo.key)||StringUtils.isEmpty(sugInfo.city)||StringUtils.isEmpty(sugInfo.district)) continue;
                AddressInfo addressInfo=new AddressInfo();
                addressInfo.setName(sugInfo.key);
                addressInfo.setAddr(sugInfo.city+sugInfo.district);
                addressInfo.setLati(sugInfo.pt.latitude+"");
                addressInfo.setLongi(sugInfo.pt.longitude+"");
                addresses.add(addressInfo);
            }
        }

        return addresses;
    }




}
