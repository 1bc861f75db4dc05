/*
 * Holds one server version record and, through compareVersion, decides whether the installed
 * version needs no update, an update or a forced update. It compares the first three dot-separated
 * parts as numbers via versionPart, then raises an update to forced when IsUpdate parses to 1.
 */
package com.sd.xxlsj.bean.api;

import com.library.utils.StringUtils;

public class AppVersion {

    /**
     * Return codes of compareVersion; FORCE is reached only by raising NEED, never directly.
     */
    public static final int APP_UPDATE_NO = 0;
    public static final int APP_UPDATE_NEED = 1;
    public static final int APP_UPDATE_FORCE = 2;

    //版本号
    private String VersionNo;
    //说明
    private String Introductions;
    //平台
    private String PlatForm;
    //下载地址
    private String DownloadHttp;
    //文件大小
    private String FileSize;
    //是否强更 1-强更
    private String IsUpdate;

    /*
    比较软件版本，
    返回值：
    APP_UPDATE_NO = 0;    无需更新
    APP_UPDATE_NEED = 1;    需要更新
    APP_UPDATE_FORCE = 2;    强更
     */
    public int compareVersion(String versionMsg) {
        // Writes the default back into the field, so after any call getIsUpdate returns "0"
        // instead of null or empty.
        if (StringUtils.isEmpty(IsUpdate)) {
            IsUpdate = "0";
        }
        int upMode = APP_UPDATE_NO;

        if (!StringUtils.isEmpty(VersionNo)) {
            // versionMsg must be non-null, since calling split on null throws
            // NullPointerException; an empty VersionNo skips this block and yields APP_UPDATE_NO.
            String[] nowVersion = versionMsg.split("\\.");
            String[] webVersion = VersionNo.split("\\.");

            // Only three parts count: server "1.2.10" against installed "1.2.9" gives NEED at i=2
            // (10 > 9), and server "1.2" against installed "1.2.1" stops at i=2 with 0 < 1, giving
            // NO; any fourth part is ignored.
            for (int i = 0; i < 3; i++) {
                int webPart = versionPart(webVersion, i);
                int nowPart = versionPart(nowVersion, i);
                if (webPart > nowPart) {
                    upMode = APP_UPDATE_NEED;
                    break;
                }
                // 高位已比服务器版本新，后面的位不再比较
                if (webPart < nowPart) {
                    break;
                }
            }
        }
        if (upMode == APP_UPDATE_NEED) {
            // Reached only for NEED; IsUpdate must then be numeric text, since Integer.parseInt
            // throws NumberFormatException on a value like "yes".
            if (Integer.parseInt(IsUpdate) == 1) {
                upMode = APP_UPDATE_FORCE;
            }
        }
        return upMode;
    }

    /**
     * 版本号第 i 位的数字：缺少的位按 0 算，非数字部分（如 "2-beta" 的 "-beta"）不计
     */
    private static int versionPart(String[] parts, int i) {
        // Leading non-digits count as no number: " 2" or "v2" becomes "" and so 0, and a digit run
        // beyond int range makes parseInt throw.
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }


    public void setVersionNo(String VersionNo) {
        this.VersionNo = VersionNo;
    }

    public void setIntroductions(String Introductions) {
        this.Introductions = Introductions;
    }

    public void setPlatForm(String PlatForm) {
        this.PlatForm = PlatForm;
    }

    public void setDownloadHttp(String DownloadHttp) {
        this.DownloadHttp = DownloadHttp;
    }

    public void setFileSize(String FileSize) {
        this.FileSize = FileSize;
    }

    public void setIsUpdate(String IsUpdate) {
        this.IsUpdate = IsUpdate;
    }

    public String getVersionNo() {
        return VersionNo;
    }

    public String getIntroductions() {
        return Introductions;
    }

    public String getPlatForm() {
        return PlatForm;
    }

    public String getDownloadHttp() {
        return DownloadHttp;
    }

    public String getFileSize() {
        return FileSize;
    }

    public String getIsUpdate() {
        return IsUpdate;
    }

}
