/*
 * Holds a list of system messages, each a content string and a send-time string. The time is raw
 * text, so any sorting or formatting is left to callers.
 */
package com.sd.xxlsj.bean.api;

import java.util.List;

/**
 * 系统消息列表
 */
public class ApiSysMsgList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One message; the capitalised field names must match the reply's keys if it is filled by
     * name.
     */
    public static class DataBean {
        private String SendMessages;    //消息内容
        private String SendTime;        //发送时间

        public String getSendMessages() {
            return SendMessages;
        }

        public void setSendMessages(String SendMessages) {
            this.SendMessages = SendMessages;
        }

        public String getSendTime() {
            return SendTime;
        }

        public void setSendTime(String SendTime) {
            this.SendTime = SendTime;
        }
    }
}
