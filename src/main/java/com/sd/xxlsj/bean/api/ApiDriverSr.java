/*
 * Pairs a string Result with a nested MsgEntity whose only value is Income, itself kept as a
 * string.
 */
package com.sd.xxlsj.bean.api;

public class ApiDriverSr {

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

    /**
     * Null until setMsg runs, so getMsg().getIncome() throws NullPointerException when no message
     * was set.
     */
    public MsgEntity getMsg() {
        return Msg;
    }

    public static class MsgEntity {

        private String Income;

        public void setIncome(String Income) {
            this.Income = Income;
        }

        public String getIncome() {
            return Income;
        }
    }
}
