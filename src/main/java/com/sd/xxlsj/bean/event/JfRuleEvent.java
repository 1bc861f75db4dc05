/*
 * Wraps one ApiJfList in a private field that only the constructor or setJfList can set.
 */
package com.sd.xxlsj.bean.event;

import com.sd.xxlsj.bean.api.ApiJfList;

public class JfRuleEvent {
    public JfRuleEvent(ApiJfList jfList) {
        this.jfList = jfList;
    }

    public ApiJfList getJfList() {
        return jfList;
    }

    public void setJfList(ApiJfList jfList) {
        this.jfList = jfList;
    }

    private ApiJfList jfList;
}
