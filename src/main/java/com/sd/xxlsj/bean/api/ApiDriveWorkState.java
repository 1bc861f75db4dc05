/*
 * Holds a driver's work-state reply: a status code plus a nested object carrying one state string.
 * The state is text, so checks compare strings such as "0", not ints.
 */
package com.sd.xxlsj.bean.api;

/**
 * 司机工作状态
 */
public class ApiDriveWorkState {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested payload; data stays null when it was never set.
     */
    public static class DataBean {
        /**
         * "0" 为上班
         */
        private String WorkState;

        public String getWorkState() {
            return WorkState;
        }

        public void setWorkState(String WorkState) {
            this.WorkState = WorkState;
        }
    }
}
