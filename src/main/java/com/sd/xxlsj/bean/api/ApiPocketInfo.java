/*
 * Wraps a Result string and one nested MsgEntity of five String fields; setters store and getters
 * return values unchanged, and each stays null until set.
 */
package com.sd.xxlsj.bean.api;

public class ApiPocketInfo {

    private String Result;
    private MsgEntity Msg;

    public void setResult(String Result) {
        this.Result = Result;
    }

    public void setMsg(MsgEntity Msg) {
        this.Msg = Msg;
    }

    public String getResult() {
        return Result;
    }

    public MsgEntity getMsg() {
        return Msg;
    }

    /**
     * Static nested, so it can be built on its own. Every value, including RMBMoney and
     * TodayIncome, is text, so totals or comparisons need parsing: Double.parseDouble("8.5") gives
     * 8.5 and throws on null.
     */
    public static class MsgEntity {
        private String RMBMoney;
        private String Income;
        private String TradeFair;
        private String NodoneTixian;
        private String TodayIncome;

        public void setRMBMoney(String RMBMoney) {
            this.RMBMoney = RMBMoney;
        }

        public void setIncome(String Income) {
            this.Income = Income;
        }

        public void setTradeFair(String TradeFair) {
            this.TradeFair = TradeFair;
        }

        public void setNodoneTixian(String NodoneTixian) {
            this.NodoneTixian = NodoneTixian;
        }

        public void setTodayIncome(String TodayIncome) {
            this.TodayIncome = TodayIncome;
        }

        public String getRMBMoney() {
            return RMBMoney;
        }

        public String getIncome() {
            return Income;
        }

        public String getTradeFair() {
            return TradeFair;
        }

        public String getNodoneTixian() {
            return NodoneTixian;
        }

        public String getTodayIncome() {
            return TodayIncome;
        }
    }
}
