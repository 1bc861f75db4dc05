/*
 * Holds one set of payout account details as plain strings (an ID, account name, account number,
 * bank code, sub-bank code, province and city), each read and written through its own getter and
 * setter with no checks or conversion.
 */
package com.sd.xxlsj.bean.api;

public class ApiBindPayResult {

    /**
     * Every field starts null and stays null until its setter runs; six of these names reappear
     * with a Bank_ prefix in ApiDriverInfo.DataEntity.
     */
    private String BankID;
    private String AccountName;
    private String Account;
    private String BankCode;
    private String SubBankCode;
    private String Province;
    private String City;

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setBankID(String BankID) {
        this.BankID = BankID;
    }

    public void setAccountName(String AccountName) {
        this.AccountName = AccountName;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public void setBankCode(String BankCode) {
        this.BankCode = BankCode;
    }

    public void setSubBankCode(String SubBankCode) {
        this.SubBankCode = SubBankCode;
    }

    public String getBankID() {
        return BankID;
    }

    public String getAccountName() {
        return AccountName;
    }

    public String getAccount() {
        return Account;
    }

    public String getBankCode() {
        return BankCode;
    }

    public String getSubBankCode() {
        return SubBankCode;
    }
}
