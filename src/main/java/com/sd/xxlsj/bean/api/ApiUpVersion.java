/*
 * Holds a reply with an int code, a desc string and a list of VersionEntity rows. It only stores
 * data; no field is compared or checked here, unlike AppVersion's compareVersion in the same
 * package.
 */
package com.sd.xxlsj.bean.api;

import java.util.List;

public class ApiUpVersion {

    /**
     * Primitive, so it reads 0 until set and cannot show that the value was absent.
     */
    private int code;
    private String desc;
    /**
     * Stored by reference and null until set; a caller reading data.get(0) must first rule out
     * both null and an empty list.
     */
    private List<VersionEntity> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<VersionEntity> getData() {
        return data;
    }

    public void setData(List<VersionEntity> data) {
        this.data = data;
    }

    /**
     * Static nested row; IsUpdate and isHaveNew are int and default to 0, while the other seven
     * fields are Strings and default to null.
     */
    public static class VersionEntity {

        private String VersionNO;
        private int  IsUpdate;
        private String IsLast;
        private String LowUpateVersion;
        private String androidurl;
        private String IosUrl;
        private String Content;
        private String apkName;
        private int isHaveNew;

        public String getAndroidurl() {
            return androidurl;
        }

        public void setAndroidurl(String androidurl) {
            this.androidurl = androidurl;
        }

        public String getApkName() {
            return apkName;
        }

        public void setApkName(String apkName) {
            this.apkName = apkName;
        }

        public int getIsHaveNew() {
            return isHaveNew;
        }

        public void setIsHaveNew(int isHaveNew) {
            this.isHaveNew = isHaveNew;
        }

        public String getVersionNO() {
            return VersionNO;
        }

        /**
         * The parameter starts lowercase, so the bare VersionNO on the left resolves to the field;
         * the setters for IsLast, IsUpdate, LowUpateVersion, Content and IosUrl work the same way.
         */
        public void setVersionNO(String versionNO) {
            VersionNO = versionNO;
        }

        public String getIsLast() {
            return IsLast;
        }

        public void setIsLast(String isLast) {
            IsLast = isLast;
        }

        public int  getIsUpdate() {
            return IsUpdate;
        }

        public void setIsUpdate(int isUpdate) {
            IsUpdate = isUpdate;
        }

        public String getLowUpateVersion() {
            return LowUpateVersion;
        }

        public void setLowUpateVersion(String lowUpateVersion) {
            LowUpateVersion = lowUpateVersion;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getIosUrl() {
            return IosUrl;
        }

        public void setIosUrl(String iosUrl) {
            IosUrl = iosUrl;
        }
    }


}
