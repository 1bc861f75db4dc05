/*
 * Models a driver-profile reply made of an int code, a text description and one nested DataEntity.
 * DataEntity gathers display values (head image, name, service level, car number, company name),
 * two int counters and two groups of payout account fields, one prefixed Bank_ and one prefixed
 * ZFB_. Every member is a plain field with a getter and setter, and nothing is computed or
 * validated.
 */
package com.sd.xxlsj.bean.api;

public class ApiDriverInfo {

    /**
     * An int, so an absent value reads as 0 rather than null; nothing here says which values mean
     * success.
     */
    private int code;
    private String desc;
    /**
     * Null until setData runs, so getData() must be checked before reading any nested field.
     */
    private DataEntity data;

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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String HeadImg;
        private String Name;
        private String ServiceLevel;
        private String CarNo;
        private String CompanyName;
        /**
         * Ranking and Success are ints and default to 0 when never set, which cannot be told apart
         * from a real 0.
         */
        private int Ranking;
        private int Success;
        /**
         * Six names in the Bank_ group match ApiBindPayResult after the prefix; this one is
         * spelled Bank_BannkID where that class has BankID.
         */
        private String Bank_BannkID;

        /**
         * The ZFB_ group holds only an ID, an account name and an account number, with no bank
         * code, sub-bank or region fields.
         */
        private String ZFB_BannkID;
        private String ZFB_AccountName;
        private String ZFB_Account;

        private String Bank_AccountName;
        private String Bank_Account;
        private String Bank_BankCode;
        private String Bank_SubBankCode;
        private String Bank_Province;
        private String Bank_City;

        /**
         * Accessor names repeat the field spelling, including BannkID, so renaming a field without
         * its getter and setter leaves them out of step.
         */
        public String getBank_BannkID() {
            return Bank_BannkID;
        }

        public void setBank_BannkID(String bank_BannkID) {
            Bank_BannkID = bank_BannkID;
        }

        public String getBank_AccountName() {
            return Bank_AccountName;
        }

        public void setBank_AccountName(String bank_AccountName) {
            Bank_AccountName = bank_AccountName;
        }

        public String getBank_Account() {
            return Bank_Account;
        }

        public void setBank_Account(String bank_Account) {
            Bank_Account = bank_Account;
        }

        public String getBank_BankCode() {
            return Bank_BankCode;
        }

        public void setBank_BankCode(String bank_BankCode) {
            Bank_BankCode = bank_BankCode;
        }

        public String getBank_SubBankCode() {
            return Bank_SubBankCode;
        }

        public void setBank_SubBankCode(String bank_SubBankCode) {
            Bank_SubBankCode = bank_SubBankCode;
        }

        public String getBank_Province() {
            return Bank_Province;
        }

        public void setBank_Province(String bank_Province) {
            Bank_Province = bank_Province;
        }

        public String getBank_City() {
            return Bank_City;
        }

        public void setBank_City(String bank_City) {
            Bank_City = bank_City;
        }

        public String getZFB_BannkID() {
            return ZFB_BannkID;
        }

        public void setZFB_BannkID(String ZFB_BannkID) {
            this.ZFB_BannkID = ZFB_BannkID;
        }

        public String getZFB_AccountName() {
            return ZFB_AccountName;
        }

        public void setZFB_AccountName(String ZFB_AccountName) {
            this.ZFB_AccountName = ZFB_AccountName;
        }

        public String getZFB_Account() {
            return ZFB_Account;
        }

        public void setZFB_Account(String ZFB_Account) {
            this.ZFB_Account = ZFB_Account;
        }

        public int getSuccess() {
            return Success;
        }

        public void setSuccess(int success) {
            Success = success;
        }

        public int getRanking() {
            return Ranking;
        }

        public void setRanking(int ranking) {
            Ranking = ranking;
        }

        public String getName() {
            return Name;
        }

        /**
         * Setters for Name, HeadImg, ServiceLevel, CarNo and CompanyName name the parameter
         * exactly like the field and so need the this qualifier; the Bank_ setters use a
         * lower-case parameter and assign without it.
         */
        public void setName(String Name) {
            this.Name = Name;
        }

        public String getHeadImg() {
            return HeadImg;
        }

        public void setHeadImg(String HeadImg) {
            this.HeadImg = HeadImg;
        }

        public String getServiceLevel() {
            return ServiceLevel;
        }

        public void setServiceLevel(String ServiceLevel) {
            this.ServiceLevel = ServiceLevel;
        }

        public String getCarNo() {
            return CarNo;
        }

        public void setCarNo(String CarNo) {
            this.CarNo = CarNo;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }
    }
}
