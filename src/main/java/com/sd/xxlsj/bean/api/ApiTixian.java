/*
 * Wraps a list of RechargeListEntity rows, each holding six String fields, with setters that store
 * values and getters that return them unchanged.
 */
package com.sd.xxlsj.bean.api;

import java.util.List;

public class ApiTixian {

    /**
     * Held by reference: the list passed to setRechargeList is the one getRechargeList returns, so
     * edits through either affect both, and it is null until set.
     */
    private List<RechargeListEntity> RechargeList;

    public void setRechargeList(List<RechargeListEntity> RechargeList) {
        this.RechargeList = RechargeList;
    }

    public List<RechargeListEntity> getRechargeList() {
        return RechargeList;
    }

    /**
     * Static nested row type; TradeFair and TradeTime are text, so ordering rows by time or adding
     * up TradeFair values needs the caller to parse them and to handle nulls.
     */
    public static class RechargeListEntity {
        private String TransactionID;
        private String TradeFair;
        private String TradeType;
        private String TradeAccount;
        private String TradeTime;
        private String BankCode;

        public void setTransactionID(String TransactionID) {
            this.TransactionID = TransactionID;
        }

        public void setTradeFair(String TradeFair) {
            this.TradeFair = TradeFair;
        }

        public void setTradeType(String TradeType) {
            this.TradeType = TradeType;
        }

        public void setTradeAccount(String TradeAccount) {
            this.TradeAccount = TradeAccount;
        }

        public void setTradeTime(String TradeTime) {
            this.TradeTime = TradeTime;
        }

        public void setBankCode(String BankCode) {
            this.BankCode = BankCode;
        }

        public String getTransactionID() {
            return TransactionID;
        }

        public String getTradeFair() {
            return TradeFair;
        }

        public String getTradeType() {
            return TradeType;
        }

        public String getTradeAccount() {
            return TradeAccount;
        }

        public String getTradeTime() {
            return TradeTime;
        }

        public String getBankCode() {
            return BankCode;
        }
    }
}
